/*
 * Checks the report screen opened from a profile. It checks the listed reasons, a report that
 * succeeds and closes back to the profile, and a report made with no network, which stays open
 * with the network hint. The report helper waits for a toast because the report finishes in the
 * background after a delay.
 */
package com.pellazo.kaikai.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.ac.ReportAC;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends FriendRun {

    /** Taps a reason and waits out the report's 1.5 s wait in the background; returns the screen on top. */
    static Activity report(Activity screen, int reason) throws Exception {
        // Positions are the reasons in list order, so reason 2 is the third entry.
        ListView list = screen.findViewById(R.id.acReportList);
        // A new toast marks the end of the report, so the count before the click is kept to tell
        // it apart.
        int toasts = ShadowToast.shownToastCount();
        list.performItemClick(list.getChildAt(reason), reason, reason);
        // Waits in 50 ms steps, at most 100 times (about 5 s), running pending screen work each
        // time until a new toast appears.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            Start.follow();
        }
        // One more follow lets a closing screen finish, so the caller sees what is really on top.
        return Start.follow();
    }

    @Test
    public void aTappedReasonReportsAndCloses() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        Activity report = tap(screen, R.id.acFriendReport);
        assertEquals(Arrays.asList("色情低俗", "广告骚扰", "诈骗钱财", "资料虚假", "辱骂攻击", "其他"),
                Start.texts(report.findViewById(R.id.acReportList)));

        assertSame(screen, report(report, 2));
        assertEquals(screen.getString(R.string.ac_report_success), toast());
    }

    @Test
    public void offlineTheReportShowsTheNetworkHintAndStays() throws Exception {
        register("a");
        Activity report = tap(open("b", "a"), R.id.acFriendReport);
        ConnectivityManager connectivity = (ConnectivityManager) report.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the report screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Offline, the report does not close: the report screen itself is still on top.
        assertSame(report, report(report, 1));
        assertEquals(report.getString(R.string.network_hint), toast());
        assertFalse(report.isFinishing());
        assertEquals(ReportAC.class, report.getClass());
    }
}
