package com.pellazo.kaikai;

import android.app.Activity;

import com.pellazo.kaikai.ac.WelcomeAC;
import com.pellazo.kaikai.stubs.ApiServer;
import com.pellazo.kaikai.util.Prefs;

import org.junit.After;
import org.junit.Before;

/**
 * What each job test starts from: the replacement API server in-process, with the JVM's HTTP proxy
 * setting pointed at it, a device with nothing saved, and the app driven from its start by
 * Start's host steps. Robolectric keeps static fields between tests, so the session's are cleared.
 */
public abstract class AppRun {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0).useAsProxy();
        newDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What a second phone would be: nothing saved, no session. */
    protected void newDevice() {
        Prefs.getPreferences().edit().clear().commit();
        AppSession.session = null;
        WelcomeAC.WX_CODE = null;
        WelcomeAC.isWXLogin = false;
    }

    /** From the app's start, the WeChat button with the account named (registered when new); returns the screen reached. */
    protected Activity loginWeChat(String account) throws Exception {
        System.setProperty("wechat.account", account);
        Activity welcome = Start.launch();
        welcome.findViewById(R.id.acWelcomeWX).performClick();
        return Start.follow();
    }
}
