package com.pellazo.kaikai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.pellazo.kaikai.net.base.RequestManager;
import com.pellazo.kaikai.stubs.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host: starts the replacement API server (stubs/server) on
 * this machine, points the JVM's HTTP proxy setting at it, launches the manifest's launcher activity
 * (through APP, as the system would), follows the screens the app opens itself, then prints the texts
 * shown on the screen it reached and writes a PNG screenshot of it (target/start.png, or the path in
 * the system property start.screenshot). The host's steps below are what the tests run the app with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0).useAsProxy();
        try {
            Activity screen = launch();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : texts(screen.getWindow().getDecorView()))
                System.out.println("  " + text);
            File png = new File(System.getProperty("start.screenshot", "target/start.png"));
            screenshot(screen, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            closeAll();
            server.stop();
        }
    }

    /** The app's activities as the system would stack them; the last is on top. */
    public static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Launches the launcher activity as the system does and follows what it starts; returns the screen on top. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name);
        stack.clear();
        stack.addLast(Robolectric.buildActivity(activityClass(intent), intent).setup());
        return follow();
    }

    /**
     * Does what the system does between the app's steps: lets its requests and messages run out,
     * starts each of the app's activities it asked for above the one on top (the system's own, such as
     * the permission request, are left to the tests), destroys those that finished and, when the top
     * one did, resumes the one below. Returns the activity on top.
     */
    public static Activity follow() throws Exception {
        while (true) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null)
                    continue;
                if (!stack.isEmpty())
                    stack.getLast().pause().stop();
                stack.addLast(Robolectric.buildActivity(activityClass(next), next).setup());
            } else if (stack.stream().anyMatch(c -> c.get().isFinishing())) {
                boolean top = stack.getLast().get().isFinishing();
                if (top)
                    stack.getLast().pause().stop();
                for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                    ActivityController<? extends Activity> controller = it.next();
                    if (controller.get().isFinishing()) {
                        controller.destroy();
                        it.remove();
                    }
                }
                if (top && !stack.isEmpty())
                    stack.getLast().restart().start().resume();
            } else
                return stack.isEmpty() ? null : stack.getLast().get();
        }
    }

    /** Closes every activity still open, the top one first, as leaving the app does. */
    public static void closeAll() {
        if (!stack.isEmpty())
            stack.getLast().pause().stop();
        while (!stack.isEmpty())
            stack.removeLast().destroy();
    }

    /** Runs the main looper until no request is in flight and nothing is left to run (at most 20 s). */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (inFlight() > 0) {
                quiet = 0;
                Thread.sleep(20);
            } else
                quiet++;
        }
    }

    /** The texts of the text views shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().length() > 0)
            texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return texts;
    }

    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static int inFlight() throws Exception {
        Set<?> requests = requestsInFlight();
        synchronized (requests) {
            return requests.size();
        }
    }

    /** The requests Volley's queue holds until their answer has been delivered. */
    public static Set<?> requestsInFlight() throws Exception {
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        return (Set<?>) current.get(RequestManager.getQueue());
    }
}
