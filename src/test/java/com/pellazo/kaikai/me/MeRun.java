package com.pellazo.kaikai.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.StaleDataException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pellazo.kaikai.AppRun;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.SelectorAC;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.net.base.SignedRequest;
import com.pellazo.kaikai.stubs.DatingApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** What the Me page's tests share: a logged-in user, the device's images, other users, the clock. */
public abstract class MeRun extends AppRun {

    private final TimeZone zone = TimeZone.getDefault();

    /** A device with a storage card and no images. */
    @Before
    public void noImages() {
        Media.rows.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** From the app's start, logged in with WeChat, storage allowed unless said otherwise; returns MainAC. */
    Activity login(String account, boolean storage) throws Exception {
        if (storage)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return loginWeChat(account);
    }

    static Activity item(AdapterView<?> list, int position) throws Exception {
        list.performItemClick(null, position, position);
        return Start.follow();
    }

    /** Runs the main looper until cond holds (background tasks run on real threads, 10 s at most), then follows. */
    static Activity await(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
        return Start.follow();
    }

    /** MeFM's add opens SelectorAC; waits for the device's images (and the camera tile) to show. */
    static SelectorAC selector(Activity me, int images) throws Exception {
        SelectorAC selector = (SelectorAC) tap(me, R.id.fmMeAdd);
        await(() -> selector.imageAdapter.getCount() == images + 1);
        return selector;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.message)).getText().toString();
    }

    static Person person() {
        return AppSession.getInstance().getPerson();
    }

    DatingApi.User user() {
        return server.api().users.get(person().uid);
    }

    /** The server's groups for degree 1 (user), 2 (VIP), 3 (video), 4 (house). */
    void degree(int degree) {
        DatingApi.User u = user();
        u.vgroup = degree == 4 ? "2" : degree == 3 ? "1" : "0";
        u.ugroup = degree == 2 ? "19" : "1";
    }

    static File image(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** n photos already saved as own photos, as an earlier upload leaves them. */
    static void photos(int n) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        for (int i = 0; i < n; i++)
            person().onAddPic(image(new File(dir, "own" + i + ".jpg"), 120).getAbsolutePath());
    }

    /** An image in the device's media store, in the folder named, added at the time given (s). */
    static File deviceImage(String folder, String name, long added) throws Exception {
        File file = image(new File(Environment.getExternalStorageDirectory(), folder + "/" + name), 120);
        Media.rows.add(new Object[]{file.getAbsolutePath(), name, added, Media.rows.size() + 1});
        return file;
    }

    /** Puts the default time zone where the local time is h:30 now (the app and the server read it). */
    static void atHour(int h) {
        long utc = System.currentTimeMillis() / 60000 % 1440;
        long off = Math.floorMod(h * 60 + 30 - utc + 720, 1440) - 720;
        long a = Math.abs(off);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", off < 0 ? "-" : "+", a / 60, a % 60)));
    }

    /** A signed call to the API as another device would make it; returns the reply's data. */
    static Object call(String file, String... keysAndValues) throws Exception {
        String[] values = new String[keysAndValues.length / 2];
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            values[i] = keysAndValues[2 * i + 1];
            form.append(keysAndValues[2 * i]).append('=').append(URLEncoder.encode(values[i], "UTF-8")).append('&');
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        form.append("time=").append(time).append("&sign=").append(SignedRequest.sign(values, values.length, time));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api2.dating.example/" + file + "?").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).get("data");
    }

    /** Another user, registered from another phone; returns the uid. */
    static String other(String name, String sex) throws Exception {
        return JSON.parseObject(String.valueOf(call("user.php", "ac", "wxreg", "openid", "o_" + name, "name", name,
                "sex", sex, "way", "1", "province", "广东", "city", "广州"))).getString("uid");
    }

    /** The device's media store (MediaStore.Images): rows {path, name, date added, id}, in the order asked for. */
    public static class Media extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<Object[]> sorted = new ArrayList<>(rows);
            if (sort != null && sort.startsWith(projection[2]))
                sorted.sort(Comparator.comparingLong(r -> (sort.endsWith("DESC") ? -1 : 1) * (Long) r[2]));
            MatrixCursor cursor = new MatrixCursor(projection) {
                /** As a provider's cursor on a device, it can't be read once closed. */
                @Override
                public boolean onMove(int oldPosition, int newPosition) {
                    if (isClosed())
                        throw new StaleDataException("closed");
                    return true;
                }
            };
            sorted.forEach(cursor::addRow);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
