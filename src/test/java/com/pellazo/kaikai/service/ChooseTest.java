/*
 * Tests the purchase screen ChooseAC reached from the service tab against the stub server, whose
 * DatingApi.PRICES table supplies the VIP, video and house lists. Each test logs in a fresh
 * account through serviceTab or loginWeChat, taps into ChooseAC, and reads back list rows, texts
 * and toasts. Binding goes through BindAC and returns to ChooseAC, and claiming phone credit
 * depends on the bound phone, the user's group and the photo count.
 */
package com.pellazo.kaikai.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.BindAC;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.PayAC;
import com.pellazo.kaikai.stubs.DatingApi;
import com.pellazo.kaikai.util.Prefs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase list (ChooseAC), bind phone (BindAC), phone credit (bill). */
@RunWith(RobolectricTestRunner.class)
public class ChooseTest extends ServiceRun {

    @Test
    public void purchaseList() throws Exception {
        Activity choose = tap(serviceTab("ch1"), R.id.fmServerVIPUp);
        assertTrue(texts(choose).containsAll(Arrays.asList(str(R.string.ac_choose_phone),
                str(R.string.ac_choose_take), "专属会员1个月", "30元", "视频会员1个月", "50元", "今夜开房会员1个月", "100元")));
        // Three VIP rows and two each for video and house; the third VIP entry's sum is the phone
        // hint text.
        assertEquals(Arrays.asList(3, 2, 2), Arrays.asList(rows(choose, R.id.acChooseList),
                rows(choose, R.id.acChooseVideo), rows(choose, R.id.acChooseHouse)));
        assertEquals(str(R.string.ac_choose_phone_hint), ((ChooseAC) choose).pays.get(2).sum);
        assertFalse(shown(choose, R.id.acChooseScoreList));
        assertTrue(tap(choose, R.id.acChoosePhone) instanceof BindAC);
    }

    /** A price list with no entries of a kind opens with those lists empty. */
    @Test
    public void emptyPriceListsOpenEmpty() throws Exception {
        // Only the outer array is cloned, so the finally block can put each kind's original row
        // array back.
        String[][] prices = DatingApi.PRICES.clone();
        // Each kind keeps only its first element, which leaves every list with zero rows.
        for (int kind = 0; kind < 3; kind++)
            DatingApi.PRICES[kind] = new String[]{prices[kind][0]};
        try {
            Activity choose = tap(serviceTab("ch5"), R.id.fmServerVIPUp);
            assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(rows(choose, R.id.acChooseList),
                    rows(choose, R.id.acChooseVideo), rows(choose, R.id.acChooseHouse)));
            assertTrue(shown(choose, R.id.acChoosePhone));
        } finally {
            // PRICES is static and shared, so the full table is restored for later tests.
            System.arraycopy(prices, 0, DatingApi.PRICES, 0, 3);
        }
    }

    static int rows(Activity screen, int list) {
        // Counts the rows in the list's adapter.
        return ((ListView) screen.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void bindPhone() throws Exception {
        Activity choose = tap(serviceTab("ch2"), R.id.fmServerVIPUp);
        Activity bind = tap(choose, R.id.acChoosePhone);
        EditText phone = bind.findViewById(R.id.acBindPhone);
        // Ten digits, a leading 2 and a trailing letter each keep the sure button disabled; eleven
        // digits starting with 1 enable it.
        for (String wrong : new String[]{"1381234567", "23812345678", "1381234567a"}) {
            phone.setText(wrong);
            assertFalse(wrong, bind.findViewById(R.id.acBindSure).isEnabled());
        }
        phone.setText("13812345678");
        assertTrue(bind.findViewById(R.id.acBindSure).isEnabled());
        bind.findViewById(R.id.acBindSure).performClick();

        // After binding, ChooseAC is on top again, shows the number and bind_yes, and Prefs stores
        // the number under the user's uid.
        assertEquals(choose, top(ChooseAC.class));
        assertTrue(texts(choose).containsAll(Arrays.asList("13812345678", str(R.string.ac_choose_bind_yes))));
        assertEquals("13812345678", Prefs.getString(AppSession.getInstance().getPerson().uid, null));
        // With a phone bound, tapping the phone row only toasts the bound number.
        tap(choose, R.id.acChoosePhone);
        assertEquals("已绑定手机13812345678", toast());
    }

    /** Phone credit: a bound phone first, then the server answers by membership and photos. */
    @Test
    public void phoneCredit() throws Exception {
        Activity choose = tap(serviceTab("ch3"), R.id.fmServerVIPUp);
        // Without a bound phone, claiming credit toasts take_hint.
        tap(choose, R.id.acChooseTake);
        assertEquals(str(R.string.ac_choose_take_hint), toast());

        // Once a phone is set on the session person, the refusal comes from the server.
        AppSession.getInstance().getPerson().phone = "13812345678";
        tap(choose, R.id.acChooseTake);
        assertEquals("非包年，视频会员，今夜开房会员不能领取话费", toast()); // the server's eid b2
        // ugroup 19 is the VIP group, as MeRun.degree sets it, so the refusal moves to the missing
        // photos.
        me().ugroup = "19";
        tap(choose, R.id.acChooseTake);
        assertEquals("请上传8张真实头像照片方可领取话费", toast()); // eid b3: no photos
    }

    /** Mode 1 shows the points list, and a points package goes to PayAC like the others. */
    @Test
    public void pointsList() throws Exception {
        Activity main = loginWeChat("ch4");
        me().ugroup = "19";
        tap(main, R.id.mdBarMe);
        Activity choose = tap(tap(main, R.id.mdBarServer), R.id.fmServerScoreUp);
        assertTrue(shown(choose, R.id.acChooseScoreList));
        assertFalse(shown(choose, R.id.acChooseList) || shown(choose, R.id.acChooseVideo));
        assertTrue(texts(choose).containsAll(Arrays.asList(str(R.string.ac_choose_score_hint), "500积分", "45元")));

        // Row 1 of the points list opens PayAC with choose 1, showing the package's name and
        // price.
        Activity pay = tapRow(choose, R.id.acChooseScoreList, 1);
        assertEquals(1, ((PayAC) pay).choose);
        assertTrue(texts(pay).containsAll(Arrays.asList("500积分", "45元")));
    }
}
