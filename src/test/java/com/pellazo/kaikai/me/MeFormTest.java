/*
 * Checks the profile form (FormAC mode 0) and the wishes form (mode 1), both opened from the Me
 * page. Rows are edited through the number or height editor dialog, a list dialog, or the area
 * screen. Each test saves with the title button and checks the toast, the stored server profile
 * and the rows shown when the form is reopened. Other tests cover bad input, failed saves and the
 * soliloquy length limit.
 */
package com.pellazo.kaikai.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.AreaAC;
import com.pellazo.kaikai.ac.FormAC;
import com.pellazo.kaikai.md.data.Info;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing one's profile (FormAC mode 0) and wishes (mode 1) from the Me page. */
@RunWith(RobolectricTestRunner.class)
public class MeFormTest extends MeRun {

    /**
     * Joins each row's Info text with commas, in adapter order, so a whole form can be compared as
     * one string.
     */
    static String rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.add(((Info) list.getAdapter().getItem(i)).text);
        return String.join(",", texts);
    }

    /** Types into the EditorDialog on top and taps Yes; returns whether it took the text (closed). */
    static boolean enter(int field, String text) throws Exception {
        // Reads the dialog on top, so it must be called right after the row that opens an editor.
        Dialog d = dialog();
        ((EditText) d.findViewById(field)).setText(text);
        d.findViewById(R.id.dlEditorYes).performClick();
        Start.follow();
        // Bad input leaves the dialog open, so a still-showing dialog means the text was refused.
        return !d.isShowing();
    }

    /** Opens the row's ListDialog and picks the entry. */
    static void pick(ListView rows, int row, int entry) throws Exception {
        item(rows, row);
        item(dialog().findViewById(R.id.dlListList), entry);
    }

    FormAC form(int row) throws Exception {
        // Signs in as "wx1" with its flag set, taps the Me tab, then taps the given Me row, which
        // opens FormAC.
        return (FormAC) tap(tap(login("wx1", true), R.id.mdBarMe), row);
    }

    @Test
    public void editProfileSavesAndReopens() throws Exception {
        FormAC form = form(R.id.fmMePerson);
        // Row 0 opens the number editor, row 2 the height editor, and rows 1, 3, 4 and 5 open list
        // dialogs.
        item(form.acFormBase, 0);
        assertTrue(enter(R.id.dlEditorNum, "123456789"));
        // Entry 7 of row 1 shows as "25" in the reopened form.
        pick(form.acFormBase, 1, 7);
        item(form.acFormBase, 2);
        assertTrue(enter(R.id.dlEditorHeight, "175"));
        // Rows 3 to 5 pick entries 2, 3 and 4, which show as "高中", "离异" and "教师".
        for (int row = 3; row <= 5; row++)
            pick(form.acFormBase, row, row - 1);
        AreaAC area = (AreaAC) item(form.acFormBase, 6);
        // Picking entry 1 and then entry 0 on the area screen chooses a place, "北京 朝阳区" in the
        // final check, and returns to the form.
        item(area.acAreaListView, 1);
        assertEquals(form, item(area.acAreaListView, 0));
        item(form.acFormOther, 0);
        assertEquals(str(R.string.ac_form_other_hint), ShadowToast.getTextOfLatestToast());
        Activity me = tap(form, R.id.mdTitleOther);
        assertEquals(str(R.string.ac_form_success), ShadowToast.getTextOfLatestToast());
        // Only the district part, "朝阳区", is stored under borncity on the server.
        assertEquals("朝阳区", user().profile.get("borncity"));
        assertEquals("123456789,25,175,高中,离异,教师,北京 朝阳区", rows(((FormAC) tap(me, R.id.fmMePerson)).acFormBase));
    }

    @Test
    public void editorChecksQqAndHeight() throws Exception {
        FormAC form = form(R.id.fmMePerson);
        item(form.acFormBase, 0);
        // A blank value and 11 CJK characters are refused with the number error, while 20 digits
        // are taken.
        for (String wrong : new String[]{" ", "一二三四五六七八九十一"}) {
            assertFalse(enter(R.id.dlEditorNum, wrong));
            assertEquals(str(R.string.form_num_error), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(enter(R.id.dlEditorNum, "12345678901234567890"));
        item(form.acFormBase, 2);
        // "95", "205", "099" and empty are refused; "100" is taken, so 100 is an accepted lower
        // value.
        for (String wrong : new String[]{"95", "205", "099", ""})
            assertFalse(enter(R.id.dlEditorHeight, wrong));
        assertEquals(str(R.string.form_height_error), ShadowToast.getTextOfLatestToast());
        assertTrue(enter(R.id.dlEditorHeight, "100"));
        // The age row, left alone, shows "18" between the number and the height.
        assertTrue(rows(form.acFormBase).startsWith("12345678901234567890,18,100,"));
    }

    @Test
    public void failedSaveKeepsTheForm() throws Exception {
        FormAC form = form(R.id.fmMePerson);
        String port = System.getProperty("http.proxyPort");
        // With the proxy port property set to 1, the save cannot finish and shows the automatic
        // network hint instead.
        System.setProperty("http.proxyPort", "1");
        try {
            assertEquals(form, tap(form, R.id.mdTitleOther));
            assertEquals(str(R.string.network_auto_hint), ShadowToast.getTextOfLatestToast());
        } finally {
            // The old port is put back in finally so the later save in this test, and later tests,
            // still reach the server.
            System.setProperty("http.proxyPort", port);
        }
        // A user removed from the server makes the save answer with error code "e4". The form
        // stays, and the loading dialog is gone afterwards.
        server.api().users.remove(person().uid);
        assertEquals(form, tap(form, R.id.mdTitleOther));
        assertEquals(Labels.getErrorMessage("e4"), ShadowToast.getTextOfLatestToast());
        assertNull(LoadingDialog.dialog);
    }

    @Test
    public void editWishesSavesAndReopens() throws Exception {
        FormAC form = form(R.id.fmMeFriend);
        // A new wishes form shows the default soliloquy text.
        assertEquals(str(R.string.ac_want_default), form.acFormText.getText().toString());
        for (int row = 0; row <= 4; row++)
            pick(form.acFormWant, row, row + 1);
        form.acFormText.setText("周末一起去爬山");
        Activity me = tap(form, R.id.mdTitleOther);
        assertEquals(str(R.string.ac_form_success), ShadowToast.getTextOfLatestToast());
        form = (FormAC) tap(me, R.id.fmMeFriend);
        assertEquals("聊天交友,餐厅,一个月内,及时行乐,幽默风趣", rows(form.acFormWant));
        assertEquals("周末一起去爬山", form.acFormText.getText().toString());
    }

    @Test
    public void soliloquyOver200DisablesSave() throws Exception {
        FormAC form = form(R.id.fmMeFriend);
        // 100 CJK characters count 200, the most allowed; one more character goes over, shows the
        // hint and disables save.
        String text = "好".repeat(100);
        form.acFormText.setText(text);
        assertTrue(form.findViewById(R.id.mdTitleOther).isEnabled());
        form.acFormText.setText(text + "a");
        assertEquals(str(R.string.ac_form_text_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.mdTitleOther).isEnabled());
        form.acFormText.setText("a");
        assertTrue(form.findViewById(R.id.mdTitleOther).isEnabled());
    }
}
