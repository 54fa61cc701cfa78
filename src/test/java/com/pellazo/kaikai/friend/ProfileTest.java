/*
 * Checks the profile screen (FriendAC) that one user sees for another. It covers how stored
 * profile fields show as labels, the sex icon and the head image, and how the bottom bars hide on
 * scroll. It also covers the title hint, the picture viewer and stepping to the next user. A
 * second test deletes users on the server to cover a user without pictures and a user who is gone.
 */
package com.pellazo.kaikai.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.ac.LookAC;
import com.pellazo.kaikai.stubs.DatingApi;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends FriendRun {

    @Test
    public void profileShowsTheUserAndNextShowsAnother() throws Exception {
        DatingApi.User a = register("a");
        // Sex "2" and the field codes below are the raw server values; the assertions that follow
        // pin the label each one must show.
        a.sex = "2";
        a.pics = 2;
        String[][] fields = {{"age", "25"}, {"height", "165"}, {"looks", "2"}, {"destination", "2"}, {"rendezvous", "1"},
                {"meethope", "3"}, {"lovesense", "1"}, {"marriage", "1"}, {"vocation", "2"}, {"education", "2"}, {"soliloquy", "你好"}};
        // Each pair is a profile key and its stored value, written straight into the stub user
        // before the screen loads it.
        for (String[] field : fields)
            a.profile.put(field[0], field[1]);
        register("c");
        FriendAC screen = open("b", "a");

        // Only the first five texts under the root are checked: name, age, height, looks label and
        // picture count (2 pictures from pics = 2).
        assertEquals(Arrays.asList("a", "25岁", "165 cm", "温柔贤惠", "2张照片"), Start.texts(screen.acFriendHead.getRootView()).subList(0, 5));
        assertEquals(R.drawable.md_sex_woman, shadowOf(screen.acFriendSex.mdSexPic.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("交友目的", "谈恋爱", "约会地点", "咖啡厅", "见面时间", "一个月内", "恋爱观", "一见钟情", "相貌", "温柔贤惠"),
                Start.texts(screen.acFriendWant));
        assertEquals(Arrays.asList("婚姻", "未婚", "身高", "165 cm", "职业", "公司职员", "学历", "高中"), Start.texts(screen.acFriendBase));
        assertEquals("你好", screen.acFriendContent.getText().toString());
        // With pictures, the head loads the first photo, index 0, of that uid.
        assertEquals("http://img.example/photo/" + a.uid + "/0.jpg", screen.acFriendHead.url);

        // Scrolling far down must move the bottom bar and the next button down by exactly the
        // screen height; scrolling back to the top returns the bar to 0.
        screen.acFriendScroll.scrollTo(0, 2000);
        // The translation is animated, so it is only read after the screen settles.
        Start.settle();
        assertEquals(screen.height, screen.acFriendBottom.getTranslationY(), 0);
        assertEquals(screen.height, screen.acFriendNext.getTranslationY(), 0);
        screen.acFriendScroll.scrollTo(0, 0);
        Start.settle();
        assertEquals(0, screen.acFriendBottom.getTranslationY(), 0);

        tap(screen, R.id.mdTitleText);
        assertEquals(screen.getString(R.string.ac_friend_title_hint), toast());

        Activity look = tap(screen, R.id.acFriendHead);
        assertEquals(LookAC.class, look.getClass());
        // The viewer opens on the first of the 2 pictures.
        assertEquals("1 / 2", ((LookAC) look).acLookCount.getText().toString());
        assertSame(screen, tap(look, R.id.mdTitleBack));

        // The next user is not picked in a fixed order, so next is tapped up to 40 times until "c"
        // appears; the assertion after it fails if "c" never comes.
        for (int i = 0; i < 40 && !"c".equals(screen.acFriendName.getText().toString()); i++)
            tap(screen, R.id.acFriendNext);
        assertEquals("c", screen.acFriendName.getText().toString());
    }

    /**
     * The next user without pictures shows their own placeholder, not the previous user's head; a
     * user gone from the server shows the error.
     */
    @Test
    public void nextUserWithoutPicturesShowsOwnPlaceholderAndAGoneUserShowsTheError() throws Exception {
        DatingApi.User a = register("a");
        a.sex = "2";
        a.pics = 1;
        DatingApi.User c = register("c");
        FriendAC screen = open("b", "a");
        // Removing "a" from the server after the screen opened leaves the loaded profile on screen
        // but makes any later lookup of "a" fail.
        server.api().users.remove(a.uid);

        tap(screen, R.id.acFriendNext);
        assertEquals("c", screen.acFriendName.getText().toString());
        // No url and the man placeholder show that the head of "a" was not kept for "c".
        assertNull(screen.acFriendHead.url);
        assertEquals(R.drawable.man, shadowOf(screen.acFriendHead.getDrawable()).getCreatedFromResId());
        // Tapping a head without pictures opens nothing, so the same screen stays on top.
        assertSame(screen, tap(screen, R.id.acFriendHead));

        server.api().users.remove(c.uid);
        // A long click on the title makes the screen ask the server again; with "c" removed, the
        // answer is the error toast and the name shown stays "c".
        screen.findViewById(R.id.mdTitleText).performLongClick();
        Start.follow();
        assertEquals("对方用户不存在", toast());
        assertEquals("c", screen.acFriendName.getText().toString());
    }
}
