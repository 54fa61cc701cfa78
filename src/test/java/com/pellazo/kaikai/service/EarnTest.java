/*
 * Drives the earn screen end to end against the server kept by the test base. Each test logs in
 * through serviceTab, sets the user's mgroup and money on the server's record, and opens EarnAC
 * from the service page. The helpers hit, type and swipe act on its views and then let the app
 * carry out what they started. The assertions then read both the screen and the server's user
 * record, which changes only through the requests the screen sends.
 */
package com.pellazo.kaikai.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.EarnAC;
import com.pellazo.kaikai.ac.PayAC;
import com.pellazo.kaikai.stubs.DatingApi;
import com.pellazo.kaikai.ui.tool.pager.MPager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Earn (EarnAC): free ad wall (FreeFM), the earner offer (MoreFM), bank card and withdraw (TakeFM). */
@RunWith(RobolectricTestRunner.class)
public class EarnTest extends ServiceRun {

    /** Logged in, with the server's earner group and money set, on the earn screen. */
    EarnAC earn(String account, String mgroup, float money) throws Exception {
        // serviceTab logs in first, so me() can find the record by the session's uid. The group
        // and money are set before the tap so that the earn screen opened next shows them.
        Activity main = serviceTab(account);
        me().mgroup = mgroup;
        me().money = money;
        return (EarnAC) tap(main, R.id.fmServerEarn);
    }

    /**
     * Clicks an ad tile by position, which is also passed as its id. getChildAt needs the tile to
     * be laid out already. Start.follow then lets the app finish what the click started.
     */
    static void hit(Activity earn, int tile) throws Exception {
        GridView grid = earn.findViewById(R.id.fmFreeGrid);
        grid.performItemClick(grid.getChildAt(tile), tile, tile);
        Start.follow();
    }

    /**
     * Sets the box's text directly, with no key events; the screen reads it only when a button is
     * tapped.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void earnAndWithdraw() throws Exception {
        // Uses mgroup "1" and 350 yuan: enough for the default 300 withdrawal, in a group the
        // server lets withdraw (see withdrawRules).
        EarnAC earn = earn("earn1", "1", 350);
        assertEquals(earn.acEarnBottom.free, text(earn, R.id.mdTitleText));
        assertTrue(texts(earn).containsAll(Arrays.asList("余额：350元", "今日已点击：0次", str(R.string.fm_free_sum_vip))));
        // The first tap on tile 3 adds one to both numbers: the balance goes from 350 to 351 and
        // the count from 0 to 1.
        hit(earn, 3);
        assertTrue(texts(earn).containsAll(Arrays.asList("余额：351元", "今日已点击：1次")));
        // A second tap on the same tile the same day is refused by the server, and the money stays
        // at 351.
        hit(earn, 3);
        assertEquals("该广告今日已点击过", toast()); // the server's eid m1
        assertEquals(351, me().money, 0);

        tap(earn, R.id.mdBottomMore);
        assertEquals(earn.acEarnBottom.more, text(earn, R.id.mdTitleText));
        // The earner offer opens the pay screen with choose 3, priced at 98 yuan. Back from there
        // returns to this same EarnAC.
        Activity pay = tap(earn, R.id.fmMoreChoose);
        assertEquals(3, ((PayAC) pay).choose);
        assertTrue(texts(pay).containsAll(Arrays.asList(str(R.string.fm_more_choose_title), "98元")));
        assertEquals(earn, tap(pay, R.id.mdTitleBack));

        tap(earn, R.id.mdBottomTake);
        assertEquals(earn.acEarnBottom.take, text(earn, R.id.mdTitleText));
        // The take page shows the 351 left after the ad click, and the amount box starts at 300.
        assertEquals("可提现余额：351元", text(earn, R.id.fmTakeMoney));
        assertEquals("300", text(earn, R.id.fmTakeNum));
        type(earn, R.id.fmTakeBankName, "张三");
        type(earn, R.id.fmTakeBank, "工商银行");
        type(earn, R.id.fmTakeBankNum, "6222020000000000");
        tap(earn, R.id.fmTakeSure);
        assertEquals("申请成功，请耐心等待审核", toast());
        // The server keeps the amount as the typed string, and 351 − 300 leaves 51.
        assertEquals("300", me().withdrawals.get(0).get("amount"));
        assertEquals(51, me().money, 0);
    }

    /** A finger's swipe to the next page; the settling scroll runs on the frames that draw the screen. */
    static void swipe(EarnAC earn) throws Exception {
        MPager pager = earn.acEarnPager;
        pager.beginFakeDrag();
        // Drags left by 60% of the page's width; the tests expect ending the drag to settle on the
        // next page.
        pager.fakeDragBy(-pager.getWidth() * 0.6F);
        pager.endFakeDrag();
        Canvas frame = new Canvas(Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888));
        // Each pass advances the main looper by one 16 ms frame and then draws. It stops once
        // scrollState is back at 0, or after 100 frames (about 1.6 s).
        for (int i = 0; i < 100 && earn.scrollState != 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            earn.getWindow().getDecorView().draw(frame);
        }
        // Lets the app act on the page it settled on, such as changing the title.
        Start.follow();
    }

    @Test
    public void swipesAndBarSwitchPages() throws Exception {
        // Uses mgroup "0" and no money, so the take page later shows 0 yuan.
        EarnAC earn = earn("earn2", "0", 0);
        swipe(earn);
        assertEquals(1, earn.acEarnPager.getCurrentItem());
        assertEquals(earn.acEarnBottom.more, text(earn, R.id.mdTitleText));
        swipe(earn);
        assertEquals(2, earn.acEarnPager.getCurrentItem());
        assertEquals(earn.acEarnBottom.take, text(earn, R.id.mdTitleText));
        assertEquals("可提现余额：0元", text(earn, R.id.fmTakeMoney));
        // The bar's free tab jumps straight from page 2 back to page 0, with no swipe.
        tap(earn, R.id.mdBottomFree);
        assertEquals(0, earn.acEarnPager.getCurrentItem());
        assertEquals(earn.acEarnBottom.free, text(earn, R.id.mdTitleText));
    }

    /** The card comes from the server, and an edit is sent when the screen is left. */
    @Test
    public void bankCardLoadsAndSavesOnLeaving() throws Exception {
        // The card is put on the server's record after login but before EarnAC opens, so the
        // fields can only get it from what the screen loads.
        Activity main = serviceTab("earn3");
        DatingApi.User me = me();
        me.bankName = "张三";
        me.bank = "工商银行";
        me.bankAccount = "6222020000000000";
        EarnAC earn = (EarnAC) tap(main, R.id.fmServerEarn);
        tap(earn, R.id.mdBottomTake);
        assertEquals(Arrays.asList("张三", "工商银行", "6222020000000000"), Arrays.asList(
                text(earn, R.id.fmTakeBankName), text(earn, R.id.fmTakeBank), text(earn, R.id.fmTakeBankNum)));

        // Only the card number changes; the name and bank stay as loaded.
        type(earn, R.id.fmTakeBankNum, "6222021111111111");
        // Leaving by the title's back returns to MainAC, and by then the edit has reached the
        // server.
        assertEquals(main, tap(earn, R.id.mdTitleBack));
        assertEquals(Arrays.asList("张三", "工商银行", "6222021111111111"), Arrays.asList(me.bankName, me.bank, me.bankAccount));
    }

    /** Client rules first (bank card, a whole amount, the balance, 100 or more in hundreds), then the server's. */
    @Test
    public void withdrawRules() throws Exception {
        EarnAC earn = earn("earn4", "1", 350);
        tap(earn, R.id.mdBottomTake);
        // With no card details typed, the first client rule stops the tap with error one.
        tap(earn, R.id.fmTakeSure);
        assertEquals(str(R.string.fm_take_error_one), toast());
        type(earn, R.id.fmTakeBankName, "张三");
        type(earn, R.id.fmTakeBank, "工商银行");
        type(earn, R.id.fmTakeBankNum, "6222020000000000");
        // Each case pairs an amount with the suffix of its fm_take_error_ string. Empty,
        // non-numeric and zero give two. 400 is over the 350 balance and gives three. 50 (under
        // 100) and 250 (not whole hundreds) give four.
        String[][] cases = {{"", "two"}, {"abc", "two"}, {"0", "two"}, {"400", "three"}, {"50", "four"}, {"250", "four"}};
        for (String[] c : cases) {
            type(earn, R.id.fmTakeNum, c[0]);
            tap(earn, R.id.fmTakeSure);
            // The string is looked up by name, and the amount is the assertion message, so a
            // failure names its case.
            assertEquals(c[0], str(earn.getResources().getIdentifier("fm_take_error_" + c[1], "string", earn.getPackageName())), toast());
        }
        assertTrue(me().withdrawals.isEmpty());
        // 100 passes every client rule and reaches the server, leaving 250 of the balance.
        type(earn, R.id.fmTakeNum, "100");
        tap(earn, R.id.fmTakeSure);
        assertEquals("100", me().withdrawals.get(0).get("amount"));

        // With mgroup set to "0" on the server, 200 passes the client rules but the server refuses
        // it, so no second withdrawal is recorded.
        me().mgroup = "0";
        type(earn, R.id.fmTakeNum, "200");
        tap(earn, R.id.fmTakeSure);
        assertEquals("高级赚钱会员才可以提现", toast()); // eid m7
        assertEquals(1, me().withdrawals.size());
    }
}
