package com.pellazo.kaikai.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pellazo.kaikai.AppRun;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.stubs.DatingApi;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The steps the service-page tests share: the service tab after login, taps, waits, what is shown. */
abstract class ServiceRun extends AppRun {

    /** From the app's start, logged in with WeChat, the bottom bar's service tab; returns MainAC. */
    Activity serviceTab(String account) throws Exception {
        Activity main = loginWeChat(account);
        tap(main, R.id.mdBarServer);
        return main;
    }

    /** This user as the server keeps them. */
    DatingApi.User me() {
        return server.api().users.get(AppSession.getInstance().getPerson().uid);
    }

    static Activity tapRow(Activity screen, int list, int row) throws Exception {
        ListView view = screen.findViewById(list);
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        return Start.follow();
    }

    static List<String> texts(Activity screen) {
        return Start.texts(screen.getWindow().getDecorView());
    }

    static boolean shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view != null && view.isShown();
    }

    /** Runs the app (requests, messages, background tasks) until the test holds, at most 10 s. */
    static void until(BooleanSupplier test) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !test.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Start.settle();
        }
    }

    /** Follows the app until the activity on top is a cls (after a background task); returns it. */
    static <T extends Activity> T top(Class<T> cls) throws Exception {
        Activity[] top = {null};
        until(() -> {
            try {
                top[0] = Start.follow();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return cls.isInstance(top[0]);
        });
        return cls.cast(top[0]);
    }

    /** The activity the app asked to start last, not yet started by Start.follow. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
