/*
 * Tests the contact number and video that cost points. b's server record is changed right after
 * registering, before open logs b in again on a new device, so b's session starts from those
 * values. The numbers here show 50 points for the number and 300 for the video (400, then 350,
 * then 50), with the dialog's title and message compared as its first two texts.
 */
package com.pellazo.kaikai.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.stubs.DatingApi;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Contact number and video for points; b's points and degree are set on the server before b logs in. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends FriendRun {

    static List<String> dialog() {
        // Collects the texts in the top dialog's view tree; the tests read the first as the title
        // and the second as the message.
        return Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps a button of the dialog on top. */
    static Activity answer(int button) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return Start.follow();
    }

    @Test
    public void scoreAnswersContactAndVideoAndTheBalanceDrops() throws Exception {
        DatingApi.User a = register("a");
        a.profile.put("qqnumber", "12345");
        a.video = "http://video.example/a.mp4";
        DatingApi.User b = register("b");
        // vgroup "1" with 400 points lets b see both the number and the video.
        b.vgroup = "1";
        b.currency = 400;
        FriendAC screen = open("b", "a");

        tap(screen, R.id.acFriendNum);
        assertEquals(Arrays.asList("TA的QQ", "TA的QQ号是：12345"), dialog().subList(0, 2));
        // 400 minus 50 for the number leaves "350" in b's session, kept there as text.
        assertEquals("350", AppSession.getInstance().getPerson().currency);
        answer(R.id.btn_p);

        tap(screen, R.id.acFriendVideo);
        assertEquals(Arrays.asList("TA的视频", a.video), dialog().subList(0, 2));
        // 350 minus 300 for the video leaves 50 on the server and in the session alike.
        assertEquals(50, b.currency);
        assertEquals("50", AppSession.getInstance().getPerson().currency);
        answer(R.id.btn_p);

        // 50 points are too few for another video: the dialog offers the points purchase
        tap(screen, R.id.acFriendVideo);
        assertEquals(screen.getString(R.string.ac_friend_num_score_video_title), dialog().get(0));
        // The positive answer opens ChooseAC in score mode.
        assertEquals(ChooseAC.MODE_SCORE, answer(R.id.btn_p).getIntent().getIntExtra("i_choose", 0));
    }

    @Test
    public void tooFewPointsOrTooLowADegreeLeadToChoose() throws Exception {
        register("a");
        DatingApi.User b = register("b");
        // ugroup "19" with 40 points: too few points for the number, and a degree too low for the
        // video.
        b.ugroup = "19";
        b.currency = 40;
        FriendAC screen = open("b", "a");

        tap(screen, R.id.acFriendNum);
        assertEquals(screen.getString(R.string.ac_friend_num_score_title), dialog().get(0));
        // The negative answer keeps the same profile screen on top.
        assertSame(screen, answer(R.id.btn_n));
        tap(screen, R.id.acFriendNum);
        Activity choose = answer(R.id.btn_p);
        assertEquals(ChooseAC.class, choose.getClass());
        assertEquals(ChooseAC.MODE_SCORE, choose.getIntent().getIntExtra("i_choose", 0));
        // Back from ChooseAC returns to that same profile screen.
        assertSame(screen, tap(choose, R.id.mdTitleBack));

        tap(screen, R.id.acFriendVideo);
        assertEquals(screen.getString(R.string.ac_friend_num_degree_video_title), dialog().get(0));
        choose = answer(R.id.btn_p);
        assertEquals(ChooseAC.MODE_PAY, choose.getIntent().getIntExtra("i_choose", 0));
        // Being turned away for degree leads to ChooseAC in pay mode and leaves b's 40 points
        // untouched.
        assertEquals(40, b.currency);
    }
}
