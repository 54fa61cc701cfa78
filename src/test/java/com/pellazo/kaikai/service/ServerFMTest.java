/*
 * Checks MainAC's service page against the server: the hotline number, a sign-in that succeeds
 * once a day, the VIP and points rows that open ChooseAC in pay and score modes, and the earn row
 * that opens EarnAC. Which rows show depends on the session's degree and on the server's zqState,
 * so those are set before the page is loaded or shown again.
 */
package com.pellazo.kaikai.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.EarnAC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Service page (ServerFM, MainAC page 4). */
@RunWith(RobolectricTestRunner.class)
public class ServerFMTest extends ServiceRun {

    @Test
    public void servicePage() throws Exception {
        Activity main = serviceTab("svc1");
        assertEquals("400-800-8000", text(main, R.id.fmServerNum));

        // Toasts left from login are cleared, so the null check sees only what the first sign-in
        // tap shows.
        ShadowToast.reset();
        tap(main, R.id.fmServerSign);
        // The first tap succeeds without a toast and changes the button's text; the second is
        // refused by the server for that day.
        assertEquals(str(R.string.fm_server_sign_in), text(main, R.id.fmServerSign));
        assertNull(toast());
        tap(main, R.id.fmServerSign);
        assertEquals("用户当天已经签到过了", toast()); // the server's eid u5

        Activity choose = tap(main, R.id.fmServerVIPUp);
        assertTrue(choose instanceof ChooseAC);
        assertEquals(ChooseAC.MODE_PAY, ((ChooseAC) choose).mode);
        assertEquals(main, tap(choose, R.id.mdTitleBack));

        assertTrue(shown(main, R.id.fmServerEarn)); // paylist's zq_state "1", on the first visit
        assertTrue(tap(main, R.id.fmServerEarn) instanceof EarnAC);
    }

    /** The points row is for members only; the earn row follows zq_state. */
    @Test
    public void rowsByDegreeAndEarnState() throws Exception {
        // zqState is set before login, so the earn row is hidden on the very first visit.
        server.api().zqState = "0";
        Activity main = serviceTab("svc2");
        assertFalse(shown(main, R.id.fmServerScoreUp));
        assertFalse(shown(main, R.id.fmServerEarn));

        me().ugroup = "19"; // made a member elsewhere: the Me page's refresh brings the degree
        // Going to the Me tab and back lets its refresh carry the new ugroup into the session's
        // degree before the service page shows again.
        tap(main, R.id.mdBarMe);
        tap(main, R.id.mdBarServer);
        assertTrue(shown(main, R.id.fmServerScoreUp));

        Activity choose = tap(main, R.id.fmServerScoreUp);
        assertEquals(ChooseAC.MODE_SCORE, ((ChooseAC) choose).mode);
        assertEquals(str(R.string.fm_me_score_up), text(choose, R.id.mdTitleText));
    }
}
