/*
 * Drives the app from launch through Start, choosing what the WeChat and QQ steps hand over by
 * system properties: wechat.account, wechat.profile.<account> read as name, sex, province and
 * city, and qq.cancel. Each test then checks the screen reached, the users held by the in-process
 * server, the saved Prefs and the session's Person. AppRun gives each test a new server and an
 * empty device; the properties are cleared after each test here.
 */
package com.pellazo.kaikai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.pellazo.kaikai.AppRun;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.AreaAC;
import com.pellazo.kaikai.ac.MainAC;
import com.pellazo.kaikai.ac.WelcomeAC;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.stubs.DatingApi;
import com.pellazo.kaikai.util.Prefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, WeChat and QQ login or registration, area pick, re-login, log out, back twice. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRun {

    @After
    public void clearAccounts() {
        // System properties live for the whole JVM, so any profile or cancel flag left set would
        // change the next test's login; this list must cover every key the tests set.
        for (String key : new String[]{"wechat.account", "wechat.profile.wxnew", "wechat.profile.wxarea", "wechat.profile.wxzx", "qq.cancel"})
            System.clearProperty(key);
    }

    // ---------- what the user does ----------

    @Test
    public void launchSendsANewUserToTheWelcomePicture() throws Exception {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeAC);
        assertFalse(person().filter);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.acWelcomePic).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.acWelcomeText).getVisibility());
        // a switch answer other than rs 1 is filter mode: the text instead of the picture
        Base filter = new Base();
        filter.rs = 0;
        ((WelcomeAC) welcome).new FilterListener().onFilterResult(filter);
        assertTrue(person().filter);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.acWelcomeText).getVisibility());
    }

    @Test
    public void weChatRegistersANewUserFromNingxiaWithARandomName() throws Exception {
        // An empty name with an English province and city: the test expects a generated non-blank
        // name and the Chinese names 宁夏 and 银川 on the server.
        System.setProperty("wechat.profile.wxnew", ",2,Ningxia,Yinchuan");
        assertTrue(login("wxnew") instanceof MainAC);
        // The server starts empty in each test, so its first user is the one just registered.
        DatingApi.User user = server.api().users.values().iterator().next();
        assertEquals("o_wxnew", user.openid);
        assertEquals("宁夏", user.province);
        assertEquals("银川", user.city);
        assertEquals("2", user.sex);
        assertFalse(user.name.trim().isEmpty());
        // The openid "o_" plus the account name comes from the WeChat step; login saves uid,
        // openid, way and degree in Prefs.
        assertEquals(user.uid, Prefs.getString("p_uid"));
        assertEquals("o_wxnew", Prefs.getString("p_openid"));
        assertEquals(Person.WAY_WX, Prefs.getInt("p_way", 0));
        assertEquals(Person.DEGREE_USER, Prefs.getInt("p_degree", 0));
    }

    @Test
    public void weChatLogsAKnownUserStraightIn() throws Exception {
        login("wxold");
        String uid = person().uid;
        // closeAll and newDevice clear the screens, the session and Prefs, so the second login
        // must find the existing server user rather than register another one.
        Start.closeAll();
        newDevice();
        MainAC main = (MainAC) login("wxold");
        assertEquals(uid, person().uid);
        // 广州 is the city this account got with no profile property set; the single server user
        // confirms that nothing was registered twice.
        assertEquals("广州", main.acMainTitle.mdTitleText.getText().toString());
        assertEquals(1, server.api().users.size());
    }

    @Test
    public void qqRegistersAsWayTwo() throws Exception {
        Activity welcome = launch();
        welcome.findViewById(R.id.acWelcomeQQ).performClick();
        assertTrue(Start.follow() instanceof MainAC);
        DatingApi.User user = server.api().users.values().iterator().next();
        // QQ takes no account property here; the server records way 2 and the openid "qq1".
        assertEquals(2, user.way);
        assertEquals("qq1", user.openid);
        assertEquals("广东", user.province);
        assertEquals(Person.WAY_QQ, person().way);
        assertEquals(Person.WAY_QQ, Prefs.getInt("p_way", 0));
    }

    @Test
    public void areaPickRegistersWithThePickedProvinceAndCity() throws Exception {
        System.setProperty("wechat.profile.wxarea", "小明,1,Taiwan,Taipei");
        Activity area = login("wxarea");
        // With this profile, login opens AreaAC instead of registering straight away.
        assertTrue(area instanceof AreaAC);
        ListView list = area.findViewById(R.id.acAreaListView);
        tap(list, "广东");
        tap(list, "潮州");
        // Picking a city finishes the area screen; the next follow reaches MainAC with the user
        // registered under the picked province and city and the profile's name.
        assertTrue(area.isFinishing());
        assertTrue(Start.follow() instanceof MainAC);
        DatingApi.User user = server.api().users.values().iterator().next();
        assertEquals("小明", user.name);
        assertEquals("广东", user.province);
        assertEquals("潮州", user.city);
    }

    @Test
    public void areaBackGoesUpALevelAndCancelsAtTheProvinces() throws Exception {
        System.setProperty("wechat.profile.wxarea", "小明,1,Taiwan,Taipei");
        AreaAC area = (AreaAC) login("wxarea");
        ListView list = area.findViewById(R.id.acAreaListView);
        tap(list, "广东");
        // Back from the city level returns to the province list (its first item starts with 安徽)
        // without finishing the screen.
        back(area);
        assertFalse(area.isFinishing());
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("安徽"));
        // The title back button at province level cancels: the app returns to Welcome with the
        // cancel hint, and no user is registered.
        area.findViewById(R.id.mdTitleBack).performClick();
        assertTrue(Start.follow() instanceof WelcomeAC);
        assertEquals(str(R.string.cancel_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(server.api().users.isEmpty());
    }

    @Test
    public void reLoginOnResumeOffersTheGroupGreetingAndPokesTheChosen() throws Exception {
        // Ten other users are registered first, each on a cleared device, so the group greeting
        // has people to offer; its grid shows 9.
        for (int i = 0; i < 10; i++) {
            login("other" + i);
            Start.closeAll();
            newDevice();
        }
        login("me");
        assertTrue(relaunch() instanceof MainAC);
        assertTrue(person().entry);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.dlGroupGrid);
        assertEquals(9, grid.getAdapter().getCount());
        // Tapping position 2 leaves that user out; each other position i is expected to be poked
        // with id i + 5, so position 0 gives 5 and position 8 gives 13.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 9; i++)
            if (i != 2)
                expected.add(((Cell) grid.getAdapter().getItem(i)).uid + ":" + (i + 5));
        dialog.findViewById(R.id.dlGroupYes).performClick();
        Start.follow();
        // Sorting both lists compares them as sets of "to:pokeid" regardless of the order of the
        // server's rows.
        assertEquals(sorted(expected), sorted(pokesFrom(person().uid)));
    }

    @Test
    public void logOutReturnsToWelcomeAlsoAfterARelaunch() throws Exception {
        assertTrue(logOut(login("wxout")) instanceof WelcomeAC);
        // Reading with -1 as the default shows that the visitor degree was actually written, not
        // merely missing.
        assertEquals(Person.DEGREE_VISITOR, Prefs.getInt("p_degree", -1));
        assertTrue(relaunch() instanceof WelcomeAC);
    }

    @Test
    public void anotherRegisteredAccountAfterALogOutShowsItsOwnProvinceAndCity() throws Exception {
        System.setProperty("wechat.profile.wxzx", "周迅,2,Zhejiang,Quzhou");
        login("wxzx");
        Start.closeAll();
        newDevice();
        // wxzx was registered on another device; here wxout logs in and out first, so the Welcome
        // screen reached has wxout's province and city saved.
        Activity welcome = logOut(login("wxout"));
        System.setProperty("wechat.account", "wxzx");
        welcome.findViewById(R.id.acWelcomeWX).performClick();
        MainAC main = (MainAC) Start.follow();
        // Logging in as wxzx on that same screen must replace the saved place: the title and Prefs
        // show 衢州 and 浙江.
        assertEquals("衢州", main.acMainTitle.mdTitleText.getText().toString());
        assertEquals("浙江", Prefs.getString("p_province"));
        assertEquals("衢州", Prefs.getString("p_city"));
    }

    @Test
    public void backOnceHintsAndTwiceLeavesWelcomeAndMain() throws Exception {
        backOnceThenTwice(launch());
        Start.closeAll();
        // The same double back is checked on Main after a login.
        backOnceThenTwice(login("wxback"));
    }

    // ---------- rules and error paths ----------

    @Test
    public void failedLoginsStayOnWelcomeAndLetTheUserTryAgain() throws Exception {
        Activity welcome = launch();
        System.setProperty("wechat.account", ""); // WeChat hands over a code its server refuses
        welcome.findViewById(R.id.acWelcomeWX).performClick();
        assertTrue(Start.follow() instanceof WelcomeAC);
        assertEquals(str(R.string.ac_welcome_wx_hint), ShadowToast.getTextOfLatestToast());
        System.setProperty("qq.cancel", "true");
        welcome.findViewById(R.id.acWelcomeQQ).performClick();
        assertTrue(Start.follow() instanceof WelcomeAC);
        assertEquals(str(R.string.cancel_hint), ShadowToast.getTextOfLatestToast());
        // Neither failed attempt registered anyone, and the Welcome screen still accepts the next
        // WeChat login.
        assertTrue(server.api().users.isEmpty());
        System.setProperty("wechat.account", "wxretry");
        welcome.findViewById(R.id.acWelcomeWX).performClick();
        assertTrue(Start.follow() instanceof MainAC);
    }

    @Test
    public void aSavedUserTheServerNoLongerKnowsIsSentToWelcome() throws Exception {
        login("wxgone");
        // Emptying the server's users leaves the saved uid unknown, so the relaunch must end on
        // Welcome.
        server.api().users.clear();
        assertTrue(relaunch() instanceof WelcomeAC);
    }

    // ---------- steps ----------

    private static Person person() {
        return AppSession.getInstance().getPerson();
    }

    private Activity login(String account) throws Exception {
        loginWeChat(account);
        return Start.follow();
    }

    /** The Service tab's log out, confirmed; returns the screen reached. */
    private static Activity logOut(Activity main) throws Exception {
        tap(main, R.id.mdBarServer);
        main.findViewById(R.id.fmServerOut).performClick();
        // btn_p is the confirm button of the log out dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_p).performClick();
        return Start.follow();
    }

    private static Activity launch() throws Exception {
        Start.launch();
        return Start.follow();
    }

    /** The app started again in a new process: the saved Prefs stay, the session goes. */
    private static Activity relaunch() throws Exception {
        Start.closeAll();
        // Unlike newDevice, Prefs stay, so the saved login is what decides the screen reached.
        AppSession.session = null;
        return launch();
    }

    private static void tap(ListView list, String prefix) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((String) list.getAdapter().getItem(i)).startsWith(prefix)) {
                // ListView children only cover visible rows, so the child index is the position
                // minus the first visible position.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                Start.follow();
                return;
            }
        throw new AssertionError(prefix + " not listed");
    }

    private static void back(Activity screen) {
        // Only the key down event is sent.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void backOnceThenTwice(Activity screen) throws Exception {
        ShadowToast.reset();
        back(screen);
        // Moving the main looper 800 ms forward runs posted work, such as the hint toast, before
        // the checks; the next two presses then come without any time passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(str(R.string.back_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        back(screen);
        back(screen);
        assertTrue(screen.isFinishing());
        // With the screen finished, follow finds no screen left and returns null.
        assertNull(Start.follow());
    }

    /** The server's pokes from uid, as "to:pokeid". */
    private List<String> pokesFrom(String uid) {
        List<String> pokes = new ArrayList<>();
        for (DatingApi.Row row : server.api().rows)
            if ("poke".equals(row.kind) && uid.equals(row.from))
                pokes.add(row.to + ":" + row.value);
        return pokes;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts the list in place and returns that same list.
        Collections.sort(list);
        return list;
    }
}
