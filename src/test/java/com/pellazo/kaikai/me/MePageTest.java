/*
 * Checks the Me page: the signed-in user's name, id, points, badges and visitors, and the screen
 * and intent extra each row opens. It also checks that a screen restored from state restarts the
 * main screen. The second group checks the tonight list (HouseAC). The helpers set the hour, the
 * account degree and the photo count to walk the apply and open rules, and answer each dialog
 * through yes().
 */
package com.pellazo.kaikai.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.CellAC;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.FormAC;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.ac.HouseAC;
import com.pellazo.kaikai.ac.MainAC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me page (MeFM) and the tonight list (HouseAC) it opens. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest extends MeRun {

    /**
     * Only VISIBLE counts, so GONE and INVISIBLE both read as not shown.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mePageShowsSelfAndOpensItsRows() throws Exception {
        Activity main = login("wx1", true);
        // Degree 4 with 120 points; the badges test below shows that degree 4 turns all four
        // badges on.
        degree(4);
        user().currency = 120;
        // A direct "space" call from a new user "lily" to this user makes one visitor, which the
        // visitors strip then counts.
        call("user.php", "ac", "space", "uid", other("lily", "2"), "tuid", person().uid, "type", "0");
        Activity me = tap(main, R.id.mdBarMe);
        assertEquals("wx1", text(me, R.id.fmMeName));
        assertEquals(str(R.string.fm_me_id) + " " + person().uid, text(me, R.id.fmMeID));
        assertEquals("120" + str(R.string.fm_me_ext), text(me, R.id.fmMeScore));
        assertTrue(shown(me, R.id.fmMeVIP) && shown(me, R.id.fmMeVideo) && shown(me, R.id.fmMeHouses));
        assertEquals(str(R.string.fm_me_see_other), text(me, R.id.fmMeSee));
        assertEquals(1, ((RecyclerView) me.findViewById(R.id.fmMeRecycler)).getAdapter().getItemCount());

        // The four arrays run in parallel: for each row, the screen class it opens, the intent
        // extra to read (null for none) and the value that extra must hold.
        int[] rows = {R.id.fmMePerson, R.id.fmMeFriend, R.id.fmMeVIPUp, R.id.fmMeScoreUp, R.id.fmMeHouse,
                R.id.fmMeGift, R.id.fmMeAttention, R.id.fmMeApply, R.id.fmMeAgree};
        Class<?>[] screens = {FormAC.class, FormAC.class, ChooseAC.class, ChooseAC.class, HouseAC.class,
                CellAC.class, CellAC.class, CellAC.class, CellAC.class};
        String[] extras = {"i_formmode", "i_formmode", "i_choose", "i_choose", null, "i_cell", "i_cell", "i_cell", "i_cell"};
        int[] values = {0, 1, 2, 1, 0, 4, 6, 8, 9};
        for (int i = 0; i < rows.length; i++) {
            Activity opened = tap(me, rows[i]);
            assertEquals(screens[i], opened.getClass());
            if (extras[i] != null)
                assertEquals(values[i], opened.getIntent().getIntExtra(extras[i], -1));
            // Each opened screen is closed before the next row, so the tap always starts from the
            // main screen.
            opened.finish();
            assertEquals(main, Start.follow());
        }
    }

    @Test
    public void badgesAndPointsFollowTheServer() throws Exception {
        Activity main = login("wx1", true);
        // One line per degree from 1 to 4, giving the expected visibility of the VIP, video,
        // houses and score-up badges.
        boolean[][] badges = {{false, false, false, false}, {true, false, false, true}, {true, true, false, true}, {true, true, true, true}};
        for (int d = 1; d <= 4; d++) {
            degree(d);
            // Degree 1 has 0 points, which shows the plain score label instead of a count.
            user().currency = d == 1 ? 0 : 10 * d;
            // Moving to another tab and back to Me makes the page load the changed degree and
            // points again.
            tap(main, R.id.mdBarServer);
            tap(main, R.id.mdBarMe);
            assertEquals(badges[d - 1][0], shown(main, R.id.fmMeVIP));
            assertEquals(badges[d - 1][1], shown(main, R.id.fmMeVideo));
            assertEquals(badges[d - 1][2], shown(main, R.id.fmMeHouses));
            assertEquals(badges[d - 1][3], shown(main, R.id.fmMeScoreUp));
            assertEquals(d == 1 ? str(R.string.fm_me_score) : 10 * d + str(R.string.fm_me_ext), text(main, R.id.fmMeScore));
        }
        // No one visited in this test, so the visitors header shows the plain label.
        assertEquals(str(R.string.fm_me_see), text(main, R.id.fmMeSee));
    }

    @Test
    public void restoringStateRestartsMain() throws Exception {
        Activity main = login("wx1", true);
        tap(main, R.id.mdBarMe);
        // recreate() rebuilds the top screen from saved state; that instance finishes itself, and
        // a new MainAC is started.
        Activity recreated = Start.stack.getLast().recreate().get();
        Activity restarted = Start.follow();
        assertTrue(recreated.isFinishing());
        assertTrue(restarted instanceof MainAC);
        assertNotSame(recreated, restarted);
    }


    /** Another user, who applied for tonight today; returns the uid. */
    static String listed(String name) throws Exception {
        String uid = other(name, "2");
        // The "apply" call lists the new user for tonight directly on the server, outside the app.
        call("user.php", "ac", "apply", "uid", uid);
        return uid;
    }

    /** Taps Yes on the dialog on top and follows; returns the screen on top. */
    static Activity yes(int message) throws Exception {
        assertEquals(str(message), message(dialog()));
        // btn_p is the dialog's positive button; its message is checked first, so the wrong dialog
        // fails the test.
        dialog().findViewById(R.id.btn_p).performClick();
        return Start.follow();
    }

    static HouseAC house(Activity main) throws Exception {
        return (HouseAC) tap(tap(main, R.id.mdBarMe), R.id.fmMeHouse);
    }

    static Activity open(HouseAC house) throws Exception {
        // Opens the first row of the tonight list.
        house.acHouseRecycler.getChildAt(0).performClick();
        return Start.follow();
    }

    @Test
    public void tonightListsTodaysUsersAndApplyAddsMe() throws Exception {
        // The hours are set before signing in and applying, since the apply rules depend on the
        // hour.
        atHour(12);
        listed("lily");
        listed("lucy");
        Activity main = login("wx1", true);
        // One photo is needed before applying; without it the dialog sends the user to the Me
        // page.
        photos(1);
        HouseAC house = house(main);
        assertEquals(2, house.adapter.getItemCount());
        assertEquals(View.GONE, house.acHouseEmpty.getVisibility());
        tap(house, R.id.mdTitleOther);
        assertEquals(house, yes(R.string.dl_house_apply_success));
        house.finish();
        // The list is reopened from the main screen and now holds the two users plus this user.
        assertEquals(3, house(Start.follow()).adapter.getItemCount());
    }

    @Test
    public void applyChecksPhotoHourAndLimit() throws Exception {
        atHour(12);
        MainAC main = (MainAC) login("wx1", true);
        tap(house(main), R.id.mdTitleOther);
        // Without a photo the dialog asks for one and returns to the main screen on page 3, Me.
        assertEquals(main, yes(R.string.dl_house_apply_head));
        assertEquals(3, main.acMainPager.getCurrentItem());
        photos(1);
        HouseAC house = house(main);
        // With a photo, 7:00 is too early and 21:00 too late, 8:00 succeeds, and a second apply at
        // 8:00 is refused as already made.
        int[] hours = {7, 21, 8, 8};
        int[] messages = {R.string.dl_house_apply_early, R.string.dl_house_apply_late,
                R.string.dl_house_apply_success, R.string.dl_house_apply_error_two};
        for (int i = 0; i < hours.length; i++) {
            atHour(hours[i]);
            tap(house, R.id.mdTitleOther);
            assertEquals(house, yes(messages[i]));
        }
        // 20:30 may be another day on the server (the zone moves the date): only the hour rule is checked
        atHour(20);
        tap(house, R.id.mdTitleOther);
        assertNotEquals(str(R.string.dl_house_apply_late), message(dialog()));
        // The 20:00 dialog is closed without checking its message beyond it not being the late
        // one.
        dialog().findViewById(R.id.btn_p).performClick();
        atHour(12);
        // 30 more listed users fill tonight's list, so the next apply gets the count-limit
        // message.
        for (int i = 0; i < 30; i++)
            listed("u" + i);
        house.finish();
        house = house(Start.follow());
        tap(house, R.id.mdTitleOther);
        yes(R.string.dl_house_apply_num);
    }

    @Test
    public void aListedUserOpensForHouseMembersWithAPhoto() throws Exception {
        atHour(12);
        String lily = listed("lily");
        MainAC main = (MainAC) login("wx1", true);
        // At degree 2 without a photo, opening a listed user asks for a photo first.
        degree(2);
        open(house(main));
        assertEquals(main, yes(R.string.dl_house_friend_head));
        assertEquals(3, main.acMainPager.getCurrentItem());
        photos(1);
        HouseAC house = house(main);
        open(house);
        // With a photo but still degree 2, the dialog leads to ChooseAC in pay mode.
        Activity choose = yes(R.string.dl_house_friend_vip);
        assertEquals(ChooseAC.class, choose.getClass());
        assertEquals(ChooseAC.MODE_PAY, choose.getIntent().getIntExtra("i_choose", 0));
        choose.finish();
        assertEquals(house, Start.follow());
        house.finish();
        // At degree 4 the listed user opens FriendAC, and the session's friend is "lily".
        degree(4);
        // Switching tabs before reopening makes the main screen read the new degree.
        tap(main, R.id.mdBarServer);
        assertEquals(FriendAC.class, open(house(main)).getClass());
        assertEquals(lily, AppSession.getInstance().friend.id);
    }
}
