package com.pellazo.kaikai;

import android.app.Activity;
import android.widget.TextView;

import com.pellazo.kaikai.ac.WelcomeAC;
import com.pellazo.kaikai.stubs.ApiServer;
import com.pellazo.kaikai.util.Prefs;

import java.lang.reflect.Field;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What each test starts from: the replacement API server in-process, with the JVM's HTTP proxy
 * setting pointed at it, a device with nothing saved, and the app driven from its start by
 * Start's steps, with the taps and reads the tests share. Robolectric keeps static fields
 * between tests, so those a new process would start without are cleared.
 */
public abstract class AppRun {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0).useAsProxy();
        newDevice();
        // A new process would also start with no EventBus subscribers (screens an earlier test left
        // open) and no requests in flight (replies an earlier test left unrun would keep settle waiting).
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Set<?> requests = Start.requestsInFlight();
        synchronized (requests) {
            requests.clear();
        }
    }

    @After
    public void stopServer() {
        Start.closeAll();
        server.stop();
    }

    /** What a second phone would be: nothing saved, no session. */
    protected void newDevice() {
        Prefs.getPreferences().edit().clear().commit();
        AppSession.session = null;
        WelcomeAC.WX_CODE = null;
        WelcomeAC.isWXLogin = false;
    }

    /** Taps the view and follows what the app does; returns the screen on top. */
    protected static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return Start.follow();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** From the app's start, the WeChat button with the account named (registered when new); returns the screen reached. */
    protected Activity loginWeChat(String account) throws Exception {
        System.setProperty("wechat.account", account);
        Activity welcome = Start.launch();
        welcome.findViewById(R.id.acWelcomeWX).performClick();
        return Start.follow();
    }
}
