/*
 * Drives the main screen through whole user flows. Several accounts sign in through the app, each
 * on its own fresh device, and act on each other from a profile by pokes, mail, gifts, follows and
 * meeting requests. The acting account then checks the lists on the other account's tabs and Me
 * rows. The steps at the bottom wrap a tap plus Start.follow, so each action returns the screen
 * then on top. They read pager pages by index: 0 nearby, 1 pokes, 2 mail, 3 Me, 4 service. Rows
 * are scrolled into view before their views are read, and drags replay touch events and then draw
 * frames so animated scrolls and swipe-refresh settle.
 */
package com.pellazo.kaikai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.pellazo.kaikai.AppRun;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.CellAC;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.ac.MailAC;
import com.pellazo.kaikai.ac.MainAC;
import com.pellazo.kaikai.fm.CellFM;
import com.pellazo.kaikai.fm.MeFM;
import com.pellazo.kaikai.stubs.DatingApi;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main tabs, the lists and their row buttons, the empty list's "go" and the visitors
 * strip, with users registered through the app acting on each other from FriendAC.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppRun {

    // ---------- what the user does ----------

    @Test
    public void tabsAndSwipesSwitchPagesTitlesFollowAndCountsShowAsBadges() throws Exception {
        loginWeChat("a");
        // Every account action below is done as "b" from the profile of "a", so the badges then
        // seen by "a" count those actions.
        Activity profile = profile(as("b"), "a");
        poke(profile, 2);
        tap(profile.findViewById(R.id.acFriendAttention));
        mail(profile, "hello a");
        MainAC a = as("a");
        // Each badge is "1": one poke on the poke tab, one mail on the mail tab, one follow on the
        // Me tab.
        assertEquals("1", badge(a.acMainBar.mdBarPlay));
        assertEquals("1", badge(a.acMainBar.mdBarMail));
        assertEquals("1", badge(a.acMainBar.mdBarMe));
        tap(a.acMainBar.mdBarPlay);
        assertPage(a, 1, "招呼");
        tap(a.acMainBar.mdBarMail);
        assertPage(a, 2, "收到的私信");
        tap(a.acMainBar.mdBarServer);
        assertPage(a, 4, "服务");
        // Dragging right from x 50 to x 300 goes back one page, from service (4) to Me (3); the
        // reverse drag goes forward again.
        drag(a.acMainPager, 50, 300, 300, 300);
        assertPage(a, 3, "我的");
        // The follow shows on the Me page as "新 1" in the follows row.
        assertTrue(Start.texts(a.findViewById(R.id.fmMeAttention)).contains("新 1"));
        drag(a.acMainPager, 300, 300, 50, 300);
        assertPage(a, 4, "服务");
    }

    @Test
    public void nearbyLoadsFifteenAPageMoreAtTheBottomPullRefreshesAndOpensThePerson() throws Exception {
        // Makes 15 extra users directly on the server, with uids 5000 to 5014, so the nearby grid
        // for "b" holds more than one page.
        for (int i = 0; i < 15; i++) {
            DatingApi.User u = new DatingApi.User();
            u.uid = String.valueOf(5000 + i);
            u.openid = u.name = "other" + i;
            u.sex = "2";
            server.api().users.put(u.uid, u);
        }
        loginWeChat("a");
        MainAC b = as("b");
        CellFM near = page(b, 0);
        // The first page holds 15 users; scrolling to the bottom loads the rest (here 16 in all)
        // and shows the no-more toast.
        assertEquals(15, near.adapter.getItemCount());
        // Toasts are cleared so the latest toast can only come from the load at the bottom.
        ShadowToast.reset();
        near.fmCellRecycler.scrollBy(0, 10000);
        Start.follow();
        assertEquals(16, near.adapter.getItemCount());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        near.fmCellRecycler.scrollToPosition(0);
        Start.follow();
        // A downward pull from y 20 to y 600 refreshes the list, which drops back to the first
        // page of 15.
        drag(near.fmCellSwipe, 100, 20, 100, 600);
        assertEquals(15, near.adapter.getItemCount());
        Activity friend = profile(b, "a");
        assertTrue(friend instanceof FriendAC);
        assertEquals("a", ((FriendAC) friend).acFriendName.getText().toString());
    }

    @Test
    public void pokesShowTheirPhraseDeleteRemovesARowAndPokeBackPokesThatUser() throws Exception {
        loginWeChat("a");
        Activity profile = profile(as("b"), "a");
        // Phrases 2 and 3 of the action picker are sent; row 1 shows the phrase "想和你握个手" with
        // sender "b".
        poke(profile, 2);
        poke(profile, 3);
        MainAC a = as("a");
        tap(a.acMainBar.mdBarPlay);
        CellFM pokes = page(a, 1);
        assertEquals(2, pokes.adapter.getItemCount());
        assertTrue(Start.texts(row(pokes, 1)).containsAll(List.of("b", "想和你握个手")));
        tap(row(pokes, 0).findViewById(R.id.mdPlayDelete));
        assertEquals(1, pokes.adapter.getItemCount());
        // Poking back from a row picks phrase 0, which "b" then sees as "对你微笑了一下". It also empties
        // the list, so the row answered is removed.
        tap(row(pokes, 0).findViewById(R.id.mdPlayBack));
        pick(R.id.dlActionGrid, 0);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pokes.adapter.getItemCount());
        MainAC b = as("b");
        tap(b.acMainBar.mdBarPlay);
        assertTrue(Start.texts(row(page(b, 1), 0)).containsAll(List.of("a", "对你微笑了一下")));
    }

    @Test
    public void mailSwitchesInboxAndSentDeletesRepliesAndHidesTextBelowVip() throws Exception {
        loginWeChat("a");
        mail(profile(as("b"), "a"), "hello a");
        // The group of "a" is changed on the server before "a" signs in; from here "a" can read
        // mail text and "b" cannot.
        user("a").ugroup = "19";
        MainAC a = as("a");
        tap(a.acMainBar.mdBarMail);
        CellFM mail = page(a, 2);
        assertTrue(Start.texts(row(mail, 0)).containsAll(List.of("b", "hello a")));
        Activity reply = tap(row(mail, 0).findViewById(R.id.mdMailBack));
        assertTrue(reply instanceof MailAC);
        ((EditText) reply.findViewById(R.id.acMailText)).setText("hi b");
        tap(reply.findViewById(R.id.acMailSure));
        // fmCellChange switches the mail page between received and sent; the title tells which one
        // is showing.
        tap(mail.fmCellChange);
        assertPage(a, 2, "发出的私信");
        assertTrue(Start.texts(row(mail, 0)).containsAll(List.of("b", "hi b")));
        tap(row(mail, 0).findViewById(R.id.mdMailDelete));
        assertEquals(0, mail.adapter.getItemCount());
        tap(mail.fmCellChange);
        assertPage(a, 2, "收到的私信");
        MainAC b = as("b");
        tap(b.acMainBar.mdBarMail);
        mail = page(b, 2);
        List<String> texts = Start.texts(row(mail, 0));
        // For "b" the reply row hides its text behind the members-only notice.
        assertTrue(texts.contains("开通会员后才能查看私信内容") && !texts.contains("hi b"));
        // In that state the main back button opens ChooseAC, while the small back button still
        // opens the mail screen.
        assertTrue(tap(row(mail, 0).findViewById(R.id.mdMailBack)) instanceof ChooseAC);
        back();
        assertTrue(tap(row(mail, 0).findViewById(R.id.mdMailBackSmall)) instanceof MailAC);
        back();
        tap(row(mail, 0).findViewById(R.id.mdMailDelete));
        assertEquals(0, mail.adapter.getItemCount());
    }

    @Test
    public void giftsAndFollowsLoadToggleAndTheirRowButtonsWork() throws Exception {
        loginWeChat("a");
        Activity profile = profile(as("b"), "a");
        tap(profile.findViewById(R.id.acFriendGift));
        // Gift picker position 4 is sent from "b" to "a", so "a" has one received gift to answer.
        pick(R.id.dlGiftGrid, 4);
        tap(profile.findViewById(R.id.acFriendAttention));
        MainAC a = as("a");
        tap(a.acMainBar.mdBarMe);
        CellAC gifts = (CellAC) tap(a.findViewById(R.id.fmMeGift));
        assertEquals("收到的礼物", gifts.acCellTitle.mdTitleText.getText().toString());
        tap(row(gifts.fm, 0).findViewById(R.id.mdGiftReceBack));
        // Returning a gift from the received list sends gift 0 to "b", which then appears in the
        // sent list.
        pick(R.id.dlGiftGrid, 0);
        assertEquals("礼物已送出", ShadowToast.getTextOfLatestToast());
        tap(gifts.fm.fmCellChange);
        assertEquals("送出的礼物", gifts.acCellTitle.mdTitleText.getText().toString());
        assertTrue(Start.texts(row(gifts.fm, 0)).contains("b"));
        tap(row(gifts.fm, 0).findViewById(R.id.mdGiftSendDelete));
        assertEquals(0, gifts.fm.adapter.getItemCount());
        back();
        CellAC follows = (CellAC) tap(a.findViewById(R.id.fmMeAttention));
        assertEquals("关注我的人", follows.acCellTitle.mdTitleText.getText().toString());
        tap(row(follows.fm, 0).findViewById(R.id.mdAttentionRecePlay));
        pick(R.id.dlActionGrid, 1);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tap(row(follows.fm, 0).findViewById(R.id.mdAttentionReceMail)) instanceof MailAC);
        back();
        tap(row(follows.fm, 0).findViewById(R.id.mdAttentionReceDelete));
        assertEquals(0, follows.fm.adapter.getItemCount());
        tap(follows.fm.fmCellChange);
        assertEquals("我关注的人", follows.acCellTitle.mdTitleText.getText().toString());
        // "a" follows no one, so the empty list shows its go button.
        assertEquals(View.VISIBLE, follows.fm.fmCellGo.getVisibility());
        MainAC b = as("b");
        tap(b.acMainBar.mdBarPlay);
        // The poke from the follows row picked phrase 1, which "b" sees as "向你挥手打招呼".
        assertTrue(Start.texts(row(page(b, 1), 0)).contains("向你挥手打招呼"));
    }

    @Test
    public void agreeingToAMeetingRequestMovesItToAgreedWhereDeleteRemovesIt() throws Exception {
        loginWeChat("a");
        tap(profile(as("b"), "a").findViewById(R.id.acFriendApply));
        MainAC a = as("a");
        tap(a.acMainBar.mdBarMe);
        CellAC asks = (CellAC) tap(a.findViewById(R.id.fmMeApply));
        assertEquals("见面申请", asks.acCellTitle.mdTitleText.getText().toString());
        // Agreeing answers the request, so it leaves the request list and shows up under the
        // agreed meetings.
        tap(row(asks.fm, 0).findViewById(R.id.mdApplyBack));
        assertEquals("已同意见面", ShadowToast.getTextOfLatestToast());
        assertEquals(0, asks.fm.adapter.getItemCount());
        back();
        CellAC agreed = (CellAC) tap(a.findViewById(R.id.fmMeAgree));
        assertEquals("同意见面", agreed.acCellTitle.mdTitleText.getText().toString());
        assertTrue(Start.texts(row(agreed.fm, 0)).contains("b"));
        tap(row(agreed.fm, 0).findViewById(R.id.mdAgreePlay));
        pick(R.id.dlActionGrid, 0);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tap(row(agreed.fm, 0).findViewById(R.id.mdAgreeMail)) instanceof MailAC);
        back();
        tap(row(agreed.fm, 0).findViewById(R.id.mdAgreeDelete));
        assertEquals(0, agreed.fm.adapter.getItemCount());
    }

    @Test
    public void goOnAnEmptyListShowsAnotherUser() throws Exception {
        loginWeChat("a");
        MainAC b = as("b");
        tap(b.acMainBar.mdBarPlay);
        CellFM pokes = page(b, 1);
        // "b" has no pokes, so the empty view with its go text is shown.
        assertEquals(View.VISIBLE, pokes.fmCellGoText.getVisibility());
        Activity friend = tap(pokes.fmCellGo);
        assertEquals("a", ((FriendAC) friend).acFriendName.getText().toString());
    }

    @Test
    public void visitorsStripShowsWhoOpenedMyProfileAndOpensThem() throws Exception {
        loginWeChat("a");
        profile(as("b"), "a");
        MainAC a = as("a");
        tap(a.acMainBar.mdBarMe);
        // Page 3 holds the Me fragment, not a CellFM, so it is read straight from the adapter's
        // fragments.
        MeFM me = (MeFM) a.adapter.fragments.get(3);
        assertEquals("最近访客", me.fmMeSee.getText().toString());
        assertEquals("b", me.adapter.visitors.get(0).name);
        // Leaving and returning to Me must keep the visitor list, with "b" still first.
        tap(a.acMainBar.mdBarNear);
        tap(a.acMainBar.mdBarMe);
        assertEquals("b", me.adapter.visitors.get(0).name);
        Activity friend = tap(me.fmMeRecycler.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("b", ((FriendAC) friend).acFriendName.getText().toString());
    }

    // ---------- rules ----------

    /** A list's answer that comes after its page left the pager (views unbound) is still taken. */
    @Test
    public void aListAnswerArrivingAfterItsPageWasLeftIsStillTaken() throws Exception {
        MainAC a = (MainAC) loginWeChat("a");
        // Holding the server's lock blocks its answers, so the poke list's request is still
        // pending when the pager leaves page 1.
        synchronized (server) { // a slow network: the server answers nothing while its lock is held
            a.acMainBar.mdBarPlay.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            a.acMainBar.mdBarServer.performClick();
            // Once the pager moves to page 4, page 1's views are unbound, so its go view is null
            // when the answer comes in.
            assertEquals(null, page(a, 1).fmCellGo);
        }
        // Releasing the lock lets the answer arrive, and it must still be applied.
        Start.follow();
        tap(a.acMainBar.mdBarPlay);
        // The list is empty, so the go view is visible after the page binds again.
        assertEquals(View.VISIBLE, page(a, 1).fmCellGo.getVisibility());
    }

    /** Agreeing sends the ignore for the agreed row even when another row was tapped meanwhile. */
    @Test
    public void agreeingThenTappingAnotherRequestKeepsTheOther() throws Exception {
        loginWeChat("a");
        tap(profile(as("b"), "a").findViewById(R.id.acFriendApply));
        tap(profile(as("c"), "a").findViewById(R.id.acFriendApply));
        MainAC a = as("a");
        tap(a.acMainBar.mdBarMe);
        CellAC asks = (CellAC) tap(a.findViewById(R.id.fmMeApply));
        // Requests came from "b" and then "c"; the assertion at the end shows row 0 is the request
        // of "c", so row 1, the agreed one, is the request of "b".
        View agree = row(asks.fm, 1).findViewById(R.id.mdApplyBack), other = row(asks.fm, 0);
        // The agree click and the tap on the other row run before any screen work is followed, so
        // the agree step must act on its own row and not on the row tapped after it.
        agree.performClick();
        other.performClick();
        // The tap on the other row opens a screen, which back() closes before the list is
        // refreshed from the server.
        Start.follow();
        back();
        drag(asks.fm.fmCellSwipe, 100, 20, 100, 600);
        assertEquals(1, asks.fm.adapter.getItemCount());
        assertTrue(Start.texts(row(asks.fm, 0)).contains("c"));
    }

    // ---------- steps ----------

    /** Closes this phone's screens and signs in as account on a new one. */
    MainAC as(String account) throws Exception {
        // Closing every screen and using a new device keeps one account's session from carrying
        // over to the next.
        Start.closeAll();
        newDevice();
        return (MainAC) loginWeChat(account);
    }

    DatingApi.User user(String name) {
        // A linear search by display name over the stub server's users; it gives null when no user
        // has that name.
        for (DatingApi.User u : server.api().users.values())
            if (name.equals(u.name))
                return u;
        return null;
    }

    static Activity tap(View view) throws Exception {
        view.performClick();
        return Start.follow();
    }

    static void back() throws Exception {
        // Finishes the screen at the end of Start.stack, the one on top.
        Start.stack.getLast().get().finish();
        Start.follow();
    }

    static CellFM page(MainAC main, int page) {
        return (CellFM) main.adapter.fragments.get(page);
    }

    static View row(CellFM list, int position) throws Exception {
        // Scrolling first makes the row bound; findViewHolderForAdapterPosition gives null for a
        // row that is not laid out.
        list.fmCellRecycler.scrollToPosition(position);
        Start.follow();
        return list.fmCellRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the nearby grid, the profile of the user named. */
    static Activity profile(Activity main, String name) throws Exception {
        CellFM near = page((MainAC) main, 0);
        // Only the rows already loaded in the grid are searched, so a user past the first page is
        // reported as not nearby.
        for (int i = 0; i < near.adapter.getItemCount(); i++)
            if (name.equals(near.adapter.items.get(i).name))
                return tap(row(near, i));
        throw new AssertionError(name + " is not nearby");
    }

    static void poke(Activity profile, int phrase) throws Exception {
        tap(profile.findViewById(R.id.acFriendPlay));
        pick(R.id.dlActionGrid, phrase);
    }

    static void mail(Activity profile, String text) throws Exception {
        Activity mail = tap(profile.findViewById(R.id.acFriendMail));
        ((EditText) mail.findViewById(R.id.acMailText)).setText(text);
        tap(mail.findViewById(R.id.acMailSure));
    }

    /** Taps item position of the picker dialog on top. */
    static void pick(int grid, int position) throws Exception {
        AdapterView<?> items = ShadowDialog.getLatestDialog().findViewById(grid);
        items.performItemClick(items.getChildAt(position), position, position);
        Start.follow();
    }

    static String badge(View tab) {
        View count = tab.findViewById(R.id.mdSignCount);
        // A hidden count reads as "", so a test can tell no badge apart from a badge of "0".
        return count.getVisibility() == View.VISIBLE ? Start.texts(count).get(0) : "";
    }

    static void assertPage(MainAC main, int page, String title) {
        assertEquals(page, main.acMainPager.getCurrentItem());
        assertEquals(title, main.acMainTitle.mdTitleText.getText().toString());
    }

    /** A finger drawn across view, then the frames the system draws while the view settles. */
    static void drag(View view, float x0, float y0, float x1, float y1) throws Exception {
        // All events share the down time t and are spaced 20 ms apart: 10 moves, each 1/10 of the
        // way, then the up at t + 220 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        View root = view.getRootView();
        // An off-screen bitmap as big as the root gives draw() a canvas, since animations such as
        // scrolls and refresh spinners step forward while drawing.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // 40 frames, each idling the main looper 20 ms, let the view settle over about 800 ms.
        for (int i = 0; i < 40; i++) {
            // The drawing time that views read during draw is set to the current clock, so each
            // frame sees time move on.
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Start.follow();
    }
}
