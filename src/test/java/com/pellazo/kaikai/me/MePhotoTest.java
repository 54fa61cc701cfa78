/*
 * Drives the Me page's photo flows under Robolectric: tapping add or the head opens SelectorAC,
 * whose grid is fed by the fake media store MeRun installs, and a picked, cropped or shot image
 * ends up in the session person's pics and in the Me page's count. Helpers register answering apps
 * in the shadow package manager, drain the started-for-result queue to find the intent wanted, and
 * answer the system permission screen by reflection before following to the next screen. The
 * permission tests pair STORAGE with request codes 335 (MainAC at start), 333 (SelectorAC and the
 * head tap) and 555 (opening Me), and PHONE with 553.
 */
package com.pellazo.kaikai.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.LookAC;
import com.pellazo.kaikai.ac.MainAC;
import com.pellazo.kaikai.ac.SelectorAC;
import com.pellazo.kaikai.md.data.Image;
import com.pellazo.kaikai.ui.tool.other.CircleBitmapDrawable;
import com.pellazo.kaikai.util.LoadingDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Own photos: picking (SelectorAC), cropping and saving (MainAC), viewing and deleting (LookAC);
 * the storage and phone permissions they wait for.
 */
@RunWith(RobolectricTestRunner.class)
public class MePhotoTest extends MeRun {

    /** An app on the device that answers the action (for images when the type is given). */
    static void answers(String action, String type) throws Exception {
        // Suffixing the class name with the action's length gives the crop and capture actions
        // separate components, since their names differ in length.
        ComponentName app = new ComponentName("com.example.photos", "com.example.photos.A" + action.length());
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The component is registered before its filter because the shadow package manager
        // attaches filters only to activities it already knows.
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents started for a result carry the default category, and an activity's
        // filter must list it to be resolved.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With a null type the filter matches intents without data, which is how the capture
        // intent arrives, carrying only EXTRA_OUTPUT.
        if (type != null)
            filter.addDataType(type);
        pm.addIntentFilterForActivity(app, filter);
    }

    /** What the screen asked the system for with this action (others' intents are passed over). */
    static ShadowActivity.IntentForResult asked(Activity screen, String action) {
        // Intents with other actions are consumed and dropped, so a later call cannot find them;
        // null means the queue ran out before a match.
        ShadowActivity.IntentForResult next;
        do
            next = shadowOf(screen).getNextStartedActivityForResult();
        while (next != null && !action.equals(next.intent.getAction()));
        return next;
    }

    /**
     * Waits until pics holds exactly n and the loading dialog is cleared, then checks the count
     * text is fm_me_count formatted with n.
     */
    static void saved(Activity main, int n) throws Exception {
        await(() -> person().pics.size() == n && LoadingDialog.dialog == null);
        assertEquals(String.format(str(R.string.fm_me_count), n), text(main, R.id.fmMeCount));
    }

    @Test
    public void pickedImageIsSavedAndShownOnMe() throws Exception {
        // Added times 100 and 200 s make newer sort first in the grid after the camera tile.
        File older = deviceImage("DCIM/Camera", "older.jpg", 100);
        File newer = deviceImage("Pictures/Shots", "newer.jpg", 200);
        Activity main = tap(login("wx1", true), R.id.mdBarMe);
        selector(main, 2);
        // A rotation: the loader delivers its cursor again, to the new screen.
        SelectorAC selector = (SelectorAC) Start.stack.getLast().recreate().get();
        // Three entries: the camera tile at 0, newer (200) at 1, older (100) at 2.
        assertEquals(3, selector.imageAdapter.getCount());
        assertEquals(Image.MODE_CAMERA, selector.imageAdapter.getImage(0).mode);
        assertEquals(newer.getPath(), selector.imageAdapter.getImage(1).path);
        // Position 2 picks older; with no app answering the crop action here, the tap leads
        // straight back to main.
        assertEquals(main, item(selector.acSelectorGrid, 2));
        saved(main, 1);
        assertEquals(str(R.string.md_selector_yes), ShadowToast.getTextOfLatestToast());
        assertTrue(((ImageView) main.findViewById(R.id.fmMeHead)).getDrawable() instanceof CircleBitmapDrawable);
        // The saved pic is a copy: the device file stays in place and the stored path differs from
        // it.
        assertTrue(older.exists() && !older.getPath().equals(person().pics.get(0)));
    }

    @Test
    public void aCropperAnswerIsWhatGetsSaved() throws Exception {
        // With a cropper registered, MainAC sends the picked image out for cropping instead of
        // saving it as is.
        answers("com.android.camera.action.CROP", "image/*");
        deviceImage("DCIM/Camera", "a.jpg", 100);
        MainAC main = (MainAC) tap(login("wx1", true), R.id.mdBarMe);
        item(selector(main, 1).acSelectorGrid, 1);
        // The crop intent's output extra must point at cropFile, which is where MainAC later reads
        // the result from.
        ShadowActivity.IntentForResult crop = asked(main, "com.android.camera.action.CROP");
        assertEquals(MainAC.REQUEST_CUT, crop.requestCode);
        File cropped = main.cropFile;
        assertEquals(Uri.fromFile(cropped), crop.intent.getParcelableExtra("output"));
        // Plays the cropper: a 300-pixel image is written to cropFile and RESULT_OK arrives with
        // no data intent, so only the file carries the result.
        image(cropped, 300);
        main.onActivityResult(MainAC.REQUEST_CUT, Activity.RESULT_OK, null);
        saved(main, 1);
        // Width 300 rather than the device image's 120 proves the cropped file was saved; cropFile
        // is removed afterwards.
        assertEquals(300, BitmapFactory.decodeFile(person().pics.get(0)).getWidth());
        assertFalse(cropped.exists());
    }

    @Test
    public void cameraTileTakesAShot() throws Exception {
        Activity main = tap(login("wx1", true), R.id.mdBarMe);
        SelectorAC selector = selector(main, 0);
        // No camera app yet, so tapping the tile stays on the selector and toasts camera_error.
        assertEquals(selector, item(selector.acSelectorGrid, 0));
        assertEquals(str(R.string.md_selector_camera_error), ShadowToast.getTextOfLatestToast());
        answers(MediaStore.ACTION_IMAGE_CAPTURE, null);
        // A cancelled shot, then a taken one: each round must ask the camera anew with tmpFile as
        // output, and only the RESULT_OK round returns to main and saves.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            item(selector.acSelectorGrid, 0);
            assertEquals(Uri.fromFile(selector.tmpFile), asked(selector, MediaStore.ACTION_IMAGE_CAPTURE).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            image(selector.tmpFile, 120);
            selector.onActivityResult(SelectorAC.REQUEST_CAMERA, result, null);
        }
        assertEquals(main, Start.follow());
        saved(main, 1);
        // After both rounds, the folder holding tmpFile contains a single entry.
        assertEquals(1, selector.tmpFile.getParentFile().list().length);
    }

    @Test
    public void foldersFilterTheGridAndTheDateShowsWhileFlinging() throws Exception {
        File a = deviceImage("DCIM/Camera", "a.jpg", 100);
        // b's modified time is set to a fixed day, parsed in the default zone, so the flinging
        // label has a known date to show.
        deviceImage("Pictures/Shots", "b.jpg", 200).setLastModified(new SimpleDateFormat("yyyy-MM-dd").parse("2016-05-04").getTime());
        File c = deviceImage("DCIM/Camera", "c.jpg", 300);
        SelectorAC selector = selector(tap(login("wx1", true), R.id.mdBarMe), 3);
        tap(selector, R.id.acSelectorLeader);
        // Row 0 of the folder list is all images and row 1 is Camera, three rows in all.
        assertEquals(3, selector.pwSelector.getAdapter().getCount());
        item(selector.pwSelector, 1);
        assertFalse(selector.window.isShowing());
        assertEquals("Camera", selector.acSelectorLeader.getText().toString());
        // Camera alone holds two images, c (300) before a (100), and the filtered grid has no
        // camera tile.
        assertEquals(2, selector.imageAdapter.getCount());
        assertEquals(List.of(c.getPath(), a.getPath()), List.of(selector.imageAdapter.getImage(0).path, selector.imageAdapter.getImage(1).path));
        tap(selector, R.id.acSelectorLeader);
        item(selector.pwSelector, 0);
        // Back to all images: three images plus the camera tile make four.
        await(() -> selector.imageAdapter.getCount() == 4);
        assertEquals(str(R.string.ac_selector_all), selector.acSelectorLeader.getText().toString());

        selector.onScrollStateChanged(selector.acSelectorGrid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        // First visible 1, three visible, four in total; only b carries the set date, so
        // 2016-05-04 shows that b's date reached the label.
        selector.onScroll(selector.acSelectorGrid, 1, 3, 4);
        assertEquals("2016-05-04", selector.acSelectorTime.getText().toString());
        assertEquals(View.VISIBLE, selector.acSelectorTime.getVisibility());
        // Idle scrolling hides the date label again.
        selector.onScrollStateChanged(selector.acSelectorGrid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(View.GONE, selector.acSelectorTime.getVisibility());
    }

    @Test
    public void lookShowsOwnPhotosAndDeletesOne() throws Exception {
        Activity main = login("wx1", true);
        photos(2);
        String kept = person().pics.get(1);
        File gone = new File(person().pics.get(0));
        LookAC look = (LookAC) tap(tap(main, R.id.mdBarMe), R.id.fmMeHead);
        // LookAC opens on the first of two own photos.
        assertEquals("1 / 2", look.acLookCount.getText().toString());
        // The title bar's extra button deletes the shown photo; LookAC finishes and a fresh
        // LookAC, returned by await's follow, shows the one left.
        look.findViewById(R.id.mdTitleExt).performClick();
        LookAC again = (LookAC) await(look::isFinishing);
        assertEquals("1 / 1", again.acLookCount.getText().toString());
        assertFalse(LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing());
        // The first file is gone from disk and pics keeps only the second path.
        assertFalse(gone.exists());
        assertEquals(List.of(kept), person().pics);
        again.finish();
        assertEquals(main, Start.follow());
        // Back on main, the count reads fm_me_count with 1.
        assertEquals(String.format(str(R.string.fm_me_count), 1), text(main, R.id.fmMeCount));
    }

    @Test
    public void headAndAddFollowThePhotoCount() throws Exception {
        Activity main = tap(login("wx1", true), R.id.mdBarMe);
        // With no photos, the head opens the selector instead of LookAC.
        Activity selector = tap(main, R.id.fmMeHead);
        assertEquals(SelectorAC.class, selector.getClass());
        selector.finish();
        Start.follow();
        // With eight photos saved, add stays on main and toasts md_selector_limit.
        photos(8);
        assertEquals(main, tap(main, R.id.fmMeAdd));
        assertEquals(str(R.string.md_selector_limit), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Permission names spelled out; STORAGE is the same string login grants through
     * Manifest.permission.
     */
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE", PHONE = "android.permission.READ_PHONE_STATE";

    /** The request codes the app asked the system's permission screen with since last looked. */
    static List<Integer> asked(Activity screen) {
        // Drains the whole queue, so codes from earlier calls are not reported twice and intents
        // other than permission requests are dropped.
        List<Integer> codes = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; )
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()))
                codes.add(next.requestCode);
        return codes;
    }

    /**
     * The system's permission screen answers: granted, or denied (for good when it would no longer
     * show its prompt). As on a device, the activity can ask anew only once the last request is answered.
     */
    static void answer(Activity screen, int code, String permission, boolean grant, boolean forGood) throws Exception {
        // Granting on the shadow application makes later permission checks by the app succeed.
        if (grant)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The app reads the rationale flag after a denial: false means the system will not prompt
        // again, that is, denied for good.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, !forGood);
        // Going through Activity's own dispatch runs the activity's onRequestPermissionsResult and
        // ends the pending request, so the next request can start.
        Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        // Results 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        dispatch.invoke(screen, code, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant ? 0 : -1}));
        Start.follow();
    }

    /** MainAC asks again when it comes back after its pages moved. */
    static void comeBack(Activity main) throws Exception {
        // Switching to Near, back to Me, then opening and finishing the person screen makes MainAC
        // resume and check its permissions.
        tap(main, R.id.mdBarNear);
        tap(tap(main, R.id.mdBarMe), R.id.fmMePerson).finish();
        Start.follow();
    }

    /** Logged in without storage, its first request denied; returns MainAC. */
    Activity noStorage() throws Exception {
        // Storage is denied once, not for good, and the queue is drained so the test starts with
        // nothing pending.
        Activity main = login("wx1", false);
        answer(main, 335, STORAGE, false, false);
        asked(main);
        return main;
    }

    @Test
    public void mainAsksAgainUntilDeniedForGood() throws Exception {
        Activity main = login("wx1", false);
        List<Integer> first = asked(main);
        // At first start MainAC asks only for storage; phone waits for it.
        assertTrue(first.contains(335) && !first.contains(553));
        String[] permissions = {STORAGE, PHONE};
        int[] codes = {335, 553};
        // Each round: a plain denial opens no dialog and is asked again on return; a denial for
        // good shows permission_other; once granted in settings, return asks for the next
        // permission, phone after storage, nothing after phone.
        for (int i = 0; i < 2; i++) {
            Dialog none = dialog();
            answer(main, codes[i], permissions[i], false, false);
            // The same latest dialog as before means no new dialog was opened.
            assertSame(none, dialog());
            comeBack(main);
            assertEquals(List.of(codes[i]), asked(main));
            answer(main, codes[i], permissions[i], false, true);
            assertEquals(str(R.string.permission_other), message(dialog()));
            // allowed in the system's settings
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions[i]);
            comeBack(main);
            assertEquals(i == 0 ? List.of(553) : List.of(), asked(main));
        }
    }

    @Test
    public void selectorWaitsForStorage() throws Exception {
        deviceImage("DCIM/Camera", "a.jpg", 100);
        Activity me = tap(noStorage(), R.id.mdBarMe);
        SelectorAC selector = (SelectorAC) tap(me, R.id.fmMeAdd);
        // The selector asks for storage itself with code 333.
        assertEquals(List.of(333), asked(selector));
        answer(selector, 333, STORAGE, false, false);
        // A plain denial destroys the selector.
        assertTrue(selector.isDestroyed());
        selector = (SelectorAC) tap(me, R.id.fmMeAdd);
        // A denial for good keeps the selector open behind the permission_write dialog.
        answer(selector, 333, STORAGE, false, true);
        assertEquals(str(R.string.permission_write), message(dialog()));
        assertFalse(selector.isFinishing());
        // A grant replaces the selector with a new one that loads the single image plus the camera
        // tile, a count of 2.
        answer(selector, 333, STORAGE, true, false);
        SelectorAC again = (SelectorAC) Start.follow();
        assertTrue(selector.isDestroyed());
        await(() -> again.imageAdapter.getCount() == 2);
    }

    @Test
    public void headAsksForStorageFirst() throws Exception {
        Activity main = noStorage();
        photos(1);
        tap(main, R.id.mdBarMe);
        // Opening Me asked with 555; denying it for good shows permission_write.
        answer(main, 555, STORAGE, false, true);
        assertEquals(str(R.string.permission_write), message(dialog()));
        asked(main);
        // With a photo saved, the head tap stays on main and asks 333 instead of opening LookAC.
        assertEquals(main, tap(main, R.id.fmMeHead));
        assertEquals(List.of(333), asked(main));
        answer(main, 333, STORAGE, true, false);
        // After the grant the app toasts permission_write_hint, and the next head tap opens
        // LookAC.
        assertEquals(str(R.string.permission_write_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(LookAC.class, tap(main, R.id.fmMeHead).getClass());
    }

    @Test
    public void grant555ReloadsThePhotos() throws Exception {
        Activity main = noStorage();
        photos(1);
        tap(main, R.id.mdBarMe);
        // Opening Me asks for storage once, with code 555.
        assertEquals(List.of(555), asked(main));
        ImageView head = main.findViewById(R.id.fmMeHead);
        // Without storage the head shows no round photo; the 555 grant reloads the photos and
        // draws it.
        assertFalse(head.getDrawable() instanceof CircleBitmapDrawable);
        answer(main, 555, STORAGE, true, false);
        assertTrue(head.getDrawable() instanceof CircleBitmapDrawable);
    }
}
