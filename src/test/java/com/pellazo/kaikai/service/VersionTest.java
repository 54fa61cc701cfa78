package com.pellazo.kaikai.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.stubs.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Version update: MainAC's check, the dialog, the download (ObjectRequest), the package and signature
 * check, the installer. Robolectric 4.18 (SDK 35) reads an APK's manifest but cannot collect its
 * certificates (StrictJarFile reads no bytes there), so getPackageArchiveInfo(GET_SIGNATURES) answers
 * null for any real APK and the check refuses it (mismatchRefused, first round). For the rest, what
 * the platform would read from the archive is given for the downloaded file, next to the signature
 * of the app as installed (Robolectric's app has none).
 */
@RunWith(RobolectricTestRunner.class)
public class VersionTest extends ServiceRun {

    static final Signature OURS = new Signature("308201"), OTHER = new Signature("308202");

    /** The server offers version 2.0 with an APK (the app's own resource package, an APK with its manifest). */
    File newVersion() throws Exception {
        Properties build = new Properties();
        build.load(getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties"));
        File apk = new File(build.getProperty("android_resource_apk"));
        server.stop();
        server = new ApiServer("2.0", apk).listen(0).useAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowPm().getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{OURS};
        return apk;
    }

    static ShadowPackageManager shadowPm() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    static File download(Activity main) {
        return new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "kaikai.apk");
    }

    /** What the archive would tell: its package name and signature. */
    static void archive(File file, String packageName, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{signature};
        shadowPm().setPackageArchiveInfo(file.getAbsolutePath(), info);
    }

    /** Taps the dialog's yes and runs the app until the download is saved and checked. */
    static void update(Dialog dialog) throws Exception {
        assertEquals(str(R.string.dl_version_title), Start.texts(dialog.getWindow().getDecorView()).get(0));
        dialog.findViewById(R.id.btn_p).performClick();
        until(() -> toast() != null || started() != null);
    }

    @Test
    public void updateToInstaller() throws Exception {
        File apk = newVersion();
        Activity main = loginWeChat("ver1");
        archive(download(main), main.getPackageName(), OURS);
        update(ShadowDialog.getLatestDialog());

        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(download(main).getAbsolutePath(), install.getData().getPath());
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(download(main).toPath()));
    }

    /** Robolectric's own reading of the APK, another signature, another package: each is refused. */
    @Test
    public void mismatchRefused() throws Exception {
        newVersion();
        Activity main = loginWeChat("ver2");
        for (int round = 0; round < 3; round++) {
            if (round == 1)
                archive(download(main), main.getPackageName(), OTHER);
            if (round == 2)
                archive(download(main), "com.other.app", OURS);
            if (round > 0) { // the check runs again when the app comes back to the front
                ShadowToast.reset();
                Start.stack.getLast().pause().resume();
                Start.follow();
            }
            update(ShadowDialog.getLatestDialog());
            assertEquals(str(R.string.dl_version_error), toast());
            assertNull(started());
            assertFalse(download(main).exists());
        }
    }

    @Test
    public void noNewerVersionNoDialog() throws Exception {
        loginWeChat("ver3");
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(Start.texts(dialog.getWindow().getDecorView()).contains(str(R.string.dl_version_title)));
    }
}
