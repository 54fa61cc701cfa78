/*
 * Runs the main screen: a five-page pager of cell, profile and server fragments under a title view
 * and a bottom bar, kept in step as the pager scrolls and settles. On each resume it routes by the
 * person's degree, rechecks an unconfirmed login through WxCheckRequest, and may offer an update.
 * An accepted update is downloaded, checked against the installed package's name and signatures,
 * and handed to the installer. A photo path left in AppSession goes through the system crop
 * action, its result path is read back with a CursorLoader, and the image is then compressed,
 * saved and added to the person on a background task. Network replies arrive in the inner listener
 * classes, and EventBus subscribers switch pages, set titles and counts, or restart the screen.
 */
package com.pellazo.kaikai.ac;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.pellazo.kaikai.APP;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.fm.CellFM;
import com.pellazo.kaikai.fm.MeFM;
import com.pellazo.kaikai.fm.ServerFM;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Account;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.md.net.CellBag;
import com.pellazo.kaikai.md.net.Count;
import com.pellazo.kaikai.net.MessageCountRequest;
import com.pellazo.kaikai.net.PokeRequest;
import com.pellazo.kaikai.net.RecommendRequest;
import com.pellazo.kaikai.net.SetupRequest;
import com.pellazo.kaikai.net.SwitchRequest;
import com.pellazo.kaikai.net.VersionCheckRequest;
import com.pellazo.kaikai.net.account.WxCheckRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.ObjectRequest;
import com.pellazo.kaikai.net.base.RequestManager;
import com.pellazo.kaikai.ui.funtion.dialog.ConfirmDialog;
import com.pellazo.kaikai.ui.funtion.dialog.GroupDialog;
import com.pellazo.kaikai.ui.funtion.main.BarView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.pager.FragmentListPagerAdapter;
import com.pellazo.kaikai.ui.tool.pager.MPager;
import com.pellazo.kaikai.util.CameraFileUtil;
import com.pellazo.kaikai.util.EventMessages.CellListEvent;
import com.pellazo.kaikai.util.EventMessages.CountEvent;
import com.pellazo.kaikai.util.EventMessages.DialogEvent;
import com.pellazo.kaikai.util.EventMessages.LogoutEvent;
import com.pellazo.kaikai.util.EventMessages.PageEvent;
import com.pellazo.kaikai.util.EventMessages.PhotoEvent;
import com.pellazo.kaikai.util.EventMessages.RefreshMainEvent;
import com.pellazo.kaikai.util.EventMessages.TitleEvent;
import com.pellazo.kaikai.util.EventMessages.UpdateEvent;
import com.pellazo.kaikai.util.ImageUtils;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.NetworkUtil;
import com.pellazo.kaikai.util.PackageUtils;
import com.pellazo.kaikai.util.Prefs;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class MainAC extends BaseEAC implements LoaderManager.LoaderCallbacks<Cursor>, MPager.PageChangeListener {
    /**
     * Serves as both the crop activity's request code and the loader id, so onActivityResult,
     * onResult and onCreateLoader all match on this one value.
     */
    public static final int REQUEST_CUT = 666;
    public LoaderManager manager;
    @BindString(R.string.md_sign_rece)
    public String rece;
    @BindString(R.string.md_sign_send)
    public String send;
    @BindView(R.id.acMainTitle)
    public TitleView acMainTitle;
    @BindView(R.id.acMainPager)
    public MPager acMainPager;
    @BindView(R.id.acMainBar)
    public BarView acMainBar;
    /**
     * Taken from AppSession in onData(Bundle); the response listeners reload it from AppSession if
     * it is still null when a reply arrives.
     */
    public Person person;
    public FragmentListPagerAdapter adapter;
    /**
     * Points at temp.jpg once onTempUri has run; onUploadDone deletes that file after each upload.
     */
    public File cropFile;
    /**
     * Set to the photo to crop, then to the crop output, and cleared in onLoadFinished once its
     * path is read, so a null here means no crop result is pending.
     */
    public Uri uri;
    /**
     * Last state reported to onPageScrollStateChanged; onPageScrolled reads it to act only while
     * the pager is idle.
     */
    public int scrollState;
    /**
     * Guards the two permission checks in onResume so each runs once until onPageScrolled clears
     * these flags again.
     */
    public boolean isWrite;
    public boolean isPhone;
    /**
     * Path of the photo currently being handled: set from AppSession in onResume, replaced by the
     * crop output path in onLoadFinished, and cleared after an upload.
     */
    public String record;
    public String recordId;
    public boolean close;
    /**
     * Set only after the installer has been opened, so the version check repeats on every
     * networked resume until then.
     */
    public boolean isVersion;
    public boolean isClose;

    @Override
    public void onCreate() {
        APP app = APP.getInstance();
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Screen size goes into the APP singleton before the layout is inflated, so views built
        // from ac_main can already read it.
        app.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        app.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.ac_main);
    }

    @Override
    public void onData(Bundle state) {
        // Page order is fixed here and every index lookup in this class depends on it: 0 to 2 are
        // CellFM pages, 3 is MeFM (photo events and uploads) and 4 is ServerFM. This must run
        // before onData(), which hands the adapter to the pager.
        person = AppSession.getInstance().getPerson();
        adapter = new FragmentListPagerAdapter(this);
        adapter.fragments = new ArrayList<>(5);
        adapter.fragments.add(new CellFM(0));
        adapter.fragments.add(new CellFM(1));
        adapter.fragments.add(new CellFM(2));
        adapter.fragments.add(new MeFM());
        adapter.fragments.add(new ServerFM());
    }

    @Override
    public void onData() {
        acMainTitle.setTitleBack(null);
        acMainTitle.setTitleExt(false);
        acMainPager.setAdapter(adapter);
        acMainPager.setOnPageChangeListener(this);
        // All startup requests need a network. The channel id comes from the UMENG_CHANNEL
        // manifest metadata and goes with the version name to SwitchRequest, whose reply sets
        // person.filter.
        if (NetworkUtil.isNetworkAvailable(context)) {
            PackageUtils packageUtils = new PackageUtils();
            String cid = packageUtils.getMetaDataString(context, "UMENG_CHANNEL");
            String ver = packageUtils.getVersionName(context);
            new SwitchRequest(ver, cid, new FilterResponse());
            // SetupRequest is sent on each start until a reply with rs 1 stores the p_setup flag.
            if (!Prefs.getBoolean("p_setup"))
                new SetupRequest(cid, new SetupResponse());
            // Message counts are fetched only for a person with a uid; the reply reaches the bar
            // through a CountEvent.
            if (!StringUtils.isBlankString(person.uid))
                new MessageCountRequest(new CountResponse());
        }
        acMainBar.mdBarNear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission request codes 335 and 553 are each asked only once per set flag; see
        // onPageScrolled for when the flags are reset.
        if (!isWrite) {
            isWrite = true;
            checkPermission(335, this);
        }
        if (!isPhone) {
            isPhone = true;
            checkPermission(553, this);
        }
        MobclickAgent.onResume(context);
        // Degree 0 leaves for WelcomeAC. Degrees 1 to 4 go on to the login, version and photo
        // steps. Any other degree does nothing here beyond the analytics call.
        switch (person.degree) {
            case 0:
                startActivity(new Intent(context, WelcomeAC.class));
                finish();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                if (NetworkUtil.isNetworkAvailable(context)) {
                    // A person whose entry flag is unset is rechecked by openid. Ways 1 and 2 send
                    // the same request but pass their way to LoginResponse, which writes it back
                    // into the account data. Any other way sends the user to WelcomeAC.
                    if (!person.entry) {
                        switch (person.way) {
                            case 1:
                                new WxCheckRequest(person.openid, new LoginResponse(1));
                                break;
                            case 2:
                                new WxCheckRequest(person.openid, new LoginResponse(2));
                                break;
                            default:
                                startActivity(new Intent(context, WelcomeAC.class));
                                finish();
                                break;
                        }
                    }
                    if (!isVersion)
                        new VersionCheckRequest(context, new VersionResponse());
                } else
                    ToastUtils.showLongToast(getString(R.string.network_auto_hint), context);
                // The pending photo is handled even without a network, because only onUp checks
                // connectivity. imagePath is cleared before onZoom, so the resume that follows the
                // return from the crop activity does not start a second crop.
                String photo = AppSession.getInstance().imagePath;
                if (photo != null) {
                    record = photo;
                    AppSession.getInstance().imagePath = null;
                    onZoom(photo);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        // RESULT_OK with a request other than REQUEST_CUT falls through into the RESULT_CANCELED
        // case and breaks, so super.onActivityResult runs exactly once on every path.
        switch (result) {
            case RESULT_OK:
                switch (request) {
                    case REQUEST_CUT:
                        onResult();
                        super.onActivityResult(request, result, data);
                        return;
                }
            case RESULT_CANCELED:
                break;
        }
        super.onActivityResult(request, result, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a back-key ACTION_DOWN is consumed here; its ACTION_UP and every other key go to
        // the default dispatch.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back has to be pressed twice within 800 ms to close the app.
                        if (isClose) {
                            close = true;
                            finish();
                            return true;
                        } else {
                            // The first press shows the back hint. After 800 ms the runnable clears
                            // isClose, and close if a second press already set it.
                            ToastUtils.showLongToast(getString(R.string.back_hint), context);
                            acMainBar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (close)
                                        close = false;
                                    isClose = false;
                                }
                            }, 800);
                            isClose = true;
                            return true;
                        }
                }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.mdTitleText)
    public void mdTitleText() {
        // The title click goes to whichever fragment is on screen, so each page decides what a tap
        // on the title does.
        adapter.fragments.get(acMainPager.getCurrentItem()).onTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Acts only while the pager is idle. It also clears isWrite and isPhone, so the next
        // onResume runs both permission checks again.
        switch (scrollState) {
            case ViewPager.SCROLL_STATE_IDLE:
                isWrite = false;
                isPhone = false;
                // The title only changes on page 2 when that fragment's onType() returns 2 or 3;
                // any other type leaves the previous title in place. On page 0 the title falls
                // back from city to province to the bar's near text.
                switch (position) {
                    case 0:
                        adapter.fragments.get(0).onPlay(true);
                        if (!StringUtils.isBlankString(person.city))
                            acMainTitle.setTitleText(person.city);
                        else if (!StringUtils.isBlankString(person.province))
                            acMainTitle.setTitleText(person.province);
                        else
                            acMainTitle.setTitleText(acMainBar.near);
                        acMainBar.selectNear();
                        break;
                    case 1:
                        adapter.fragments.get(1).onPlay(true);
                        acMainTitle.setTitleText(acMainBar.play);
                        break;
                    case 2:
                        adapter.fragments.get(2).onPlay(true);
                        switch (adapter.fragments.get(2).onType()) {
                            case 2:
                                acMainTitle.setTitleText(rece);
                                break;
                            case 3:
                                acMainTitle.setTitleText(send);
                                break;
                        }
                        break;
                    case 3:
                        adapter.fragments.get(3).onPlay(true);
                        acMainTitle.setTitleText(acMainBar.me);
                        break;
                    case 4:
                        adapter.fragments.get(4).onPlay(true);
                        acMainTitle.setTitleText(acMainBar.server);
                        break;
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored first so that onPageScrolled, which runs between state changes, sees the current
        // state.
        scrollState = state;
        switch (scrollState) {
            case ViewPager.SCROLL_STATE_IDLE:
                // On settling, the title, the bar selection and the fragment's onPlay(false) are
                // set for the current page. Page 0 only sets the title and selects the near tab,
                // without an onPlay call.
                switch (acMainPager.getCurrentItem()) {
                    case 0:
                        if (!StringUtils.isBlankString(person.city))
                            acMainTitle.setTitleText(person.city);
                        else if (!StringUtils.isBlankString(person.province))
                            acMainTitle.setTitleText(person.province);
                        else
                            acMainTitle.setTitleText(acMainBar.near);
                        acMainBar.selectNear();
                        break;
                    case 1:
                        acMainTitle.setTitleText(acMainBar.play);
                        acMainBar.selectPlay();
                        adapter.fragments.get(1).onPlay(false);
                        break;
                    case 2:
                        switch (adapter.fragments.get(2).onType()) {
                            case 2:
                                acMainTitle.setTitleText(rece);
                                break;
                            case 3:
                                acMainTitle.setTitleText(send);
                                break;
                        }
                        acMainBar.selectMail();
                        adapter.fragments.get(2).onPlay(false);
                        break;
                    case 3:
                        acMainTitle.setTitleText(acMainBar.me);
                        acMainBar.selectMe();
                        adapter.fragments.get(3).onPlay(false);
                        break;
                    case 4:
                        acMainTitle.setTitleText(acMainBar.server);
                        acMainBar.selectServer();
                        adapter.fragments.get(4).onPlay(false);
                        break;
                }
                break;
            // When dragging starts, the bar selection is cleared only on pages 1 to 3; pages 0
            // and 4 keep theirs.
            case ViewPager.SCROLL_STATE_DRAGGING:
                switch (acMainPager.getCurrentItem()) {
                    case 1:
                    case 2:
                    case 3:
                        acMainBar.clearSelection();
                        break;
                }
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        CursorLoader loader = null;
        // Only REQUEST_CUT yields a loader, querying the _data and _id columns of the current uri;
        // any other id returns null.
        switch (id) {
            case REQUEST_CUT:
                loader = new CursorLoader(context, uri, new String[]{"_data", "_id"}, null, null, null);
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The crop output's path is copied into record before uri is cleared. If the cursor is
        // null or empty, that path, or the earlier record, is uploaded instead. A redelivery, as
        // after a rotation, finds uri cleared and is skipped.
        if (uri == null)
            return;
        // Example: after a crop into a download directory, the encoded path ends in temp.jpg, and
        // that path becomes record before uri is cleared.
        String encode = uri.getEncodedPath();
        if (!StringUtils.isBlankString(encode))
            record = encode;
        uri = null;
        if (data != null) {
            if (data.getCount() > 0) {
                data.moveToFirst();
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
                // _data or _id column.
                String path = data.getString(data.getColumnIndexOrThrow("_data"));
                recordId = data.getString(data.getColumnIndexOrThrow("_id"));
                onUp(path);
                data.close();
            } else
                onUp(record);
        } else
            onUp(record);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Subscribe
    public void onEventMainThread(CellListEvent event) {
        // Reads exactly nine cells, so event.cells must hold at least nine entries or get throws
        // IndexOutOfBoundsException. Each cell not marked unChoose gets a PokeRequest with its
        // index plus 5 and no reply listener.
        for (int i = 0; i < 9; i++) {
            Cell cell = event.cells.get(i);
            if (!cell.unChoose)
                new PokeRequest(i + 5, cell.uid, null);
        }
    }

    @Subscribe
    public void onEventMainThread(CountEvent event) {
        // Receives counts posted by CountResponse and passes them to the bar.
        acMainBar.updateCounts(event.counts);
    }

    @Subscribe
    public void onEventMainThread(TitleEvent event) {
        // Only types 2 and 3 set a title; other types are ignored.
        switch (event.type) {
            case 2:
                acMainTitle.setTitleText(rece);
                break;
            case 3:
                acMainTitle.setTitleText(send);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(PhotoEvent event) {
        // Forwards the reload flag to the MeFM page at index 3.
        adapter.fragments.get(3).onPhoto(event.reload);
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        // The person is logged out and the analytics profile is signed off before WelcomeAC is
        // opened and this screen closes.
        person.onLogOut();
        MobclickAgent.onProfileSignOff();
        startActivity(new Intent(context, WelcomeAC.class));
        finish();
    }

    @Subscribe
    public void onEventMainThread(PageEvent event) {
        // Used by LoginResponse to return to page 0 after a login check, whether it succeeds or
        // fails.
        acMainPager.setCurrentItemInternal(event.page, false, false);
    }

    @Subscribe
    public void onEventMainThread(DialogEvent event) {
        switch (event.type) {
            // Dialog types 0 and 2 switch the bar to its me state; all other types are ignored.
            case 0:
            case 2:
                acMainBar.mdBarMe();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshMainEvent event) {
        // The screen restarts as a new MainAC instance.
        finish();
        startActivity(new Intent(context, MainAC.class));
    }

    @Subscribe
    public void onEventMainThread(UpdateEvent event) {
        // Code 333 gates the download; when checkPermission returns false nothing happens here.
        if (checkPermission(333, this)) {
            boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (exist) {
                // Files go into the app's external downloads directory, falling back to the
                // external cache. If neither exists, an error toast is shown.
                File parent = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (parent == null) {
                    parent = context.getExternalCacheDir();
                    if (parent == null) {
                        ToastUtils.showLongToast(getString(R.string.write_error), context);
                        return;
                    }
                }
                // The loading dialog shown here is dismissed by ApkResponse on a network error or
                // by openApkInstaller after the save.
                LoadingDialog.show(context);
                if (parent.exists()) {
                    ApkResponse apkListener = new ApkResponse();
                    // The same listener object receives both the response and the error, handing
                    // the raw NetworkResponse to DownloadApkTask.
                    RequestManager.getQueue().add(new ObjectRequest<>(event.url, apkListener, apkListener));
                } else {
                    if (parent.mkdirs()) {
                        ApkResponse apkListener = new ApkResponse();
                        RequestManager.getQueue().add(new ObjectRequest<>(event.url, apkListener, apkListener));
                    } else
                        ToastUtils.showLongToast(getString(R.string.write_error), context);
                }
            } else
                ToastUtils.showLongToast(getString(R.string.write_permission), context);
        }
    }

    // Crops the picked photo to a 1000x1000 square; uploads it directly if no cropper is available.
    public void onZoom(String path) {
        // uri first names the source photo. onTempUri then replaces it with temp.jpg's uri; when
        // no storage is found the source uri stays and is also sent as the output extra.
        uri = Uri.fromFile(new File(path));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 1000);
        intent.putExtra("outputY", 1000);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        onTempUri();
        intent.putExtra("output", uri);
        // With no activity resolving the crop action, the uncropped source path is uploaded
        // directly and onActivityResult is never reached.
        if (intent.resolveActivity(context.getPackageManager()) != null)
            startActivityForResult(intent, REQUEST_CUT);
        else
            onUp(path);
    }

    public void onUp(String data) {
        // A blank path or no network only shows a short toast; nothing is uploaded in those cases.
        if (StringUtils.isBlankString(data))
            ToastUtils.showShortToast(getString(R.string.md_selector_error), context);
        else if (NetworkUtil.isNetworkAvailable(context))
            new UploadPhotoTask().execute(data);
        else
            ToastUtils.showShortToast(getString(R.string.md_selector_network), context);
    }

    /**
     * Same directory fallback as the APK download. The fixed name temp.jpg is overwritten on each
     * crop, and with no storage, cropFile and uri are left unchanged.
     */
    public void onTempUri() {
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (exist) {
            File parent = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (parent == null) {
                parent = context.getExternalCacheDir();
                if (parent == null)
                    return;
            }
            if (parent.exists()) {
                cropFile = new File(parent, "temp.jpg");
                uri = Uri.fromFile(cropFile);
            } else {
                // If mkdirs fails, cropFile and uri also keep their previous values, and a write
                // error toast is shown.
                if (parent.mkdirs()) {
                    cropFile = new File(parent, "temp.jpg");
                    uri = Uri.fromFile(cropFile);
                } else
                    ToastUtils.showLongToast(getString(R.string.write_error), context);
            }
        }
    }

    /**
     * Returns true only when the APK parses, declares this app's own package name, carries at
     * least one signature, and its signature array equals the installed app's array element by
     * element, in order. An APK with the same package name but another signer returns false. A
     * NameNotFoundException also returns false.
     */
    private boolean matchesInstalledApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName) || archive.signatures == null || archive.signatures.length == 0)
                return false;
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onResult() {
        // The first result calls initLoader. Later results must call restartLoader, because
        // initLoader on an existing id would reuse the old loader and redeliver its cached cursor
        // instead of querying the new crop output.
        if (manager == null) {
            manager = getLoaderManager();
            manager.initLoader(REQUEST_CUT, null, this);
        } else
            manager.restartLoader(REQUEST_CUT, null, this);
    }

    public final class FilterResponse extends EmptyResponseListener {
        @Override
        public void onResponse(Object d) {
            Base data = (Base) d;
            // rs 1 clears the filter flag and every other rs sets it. A network error also clears
            // it.
            switch (data.rs) {
                case 1:
                    if (person == null)
                        person = AppSession.getInstance().getPerson();
                    person.filter = false;
                    break;
                default:
                    if (person == null)
                        person = AppSession.getInstance().getPerson();
                    person.filter = true;
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            if (person == null)
                person = AppSession.getInstance().getPerson();
            person.filter = false;
        }
    }

    public final class SetupResponse extends EmptyResponseListener {
        @Override
        public void onResponse(Object d) {
            Base data = (Base) d;
            switch (data.rs) {
                case 1:
                    // Storing the flag only on rs 1 makes onData send SetupRequest again on later
                    // starts until one succeeds.
                    Prefs.putBoolean("p_setup", true);
                    break;
            }
        }
    }

    public final class CountResponse extends EmptyResponseListener {
        @Override
        public void onResponse(Object d) {
            Count data = (Count) d;
            switch (data.rs) {
                case 1:
                    // Only rs 1 is posted; the CountEvent subscriber above hands the counts to the
                    // bar.
                    EventBus.getDefault().post(new CountEvent(data.data));
                    break;
            }
        }
    }

    public final class LoginResponse extends EmptyResponseListener {
        /**
         * The login way that onResume chose, copied into the account data before the person is
         * updated.
         */
        public int way;

        public LoginResponse(int way) {
            this.way = way;
        }

        @Override
        public void onResponse(Object d) {
            Account data = (Account) d;
            // rs 0 sends the user back to WelcomeAC. Any other rs marks the person as entered,
            // which stops onResume from rechecking, loads the account into the person, returns the
            // pager to page 0 and asks for recommendations.
            switch (data.rs) {
                case 0:
                    startActivity(new Intent(context, WelcomeAC.class));
                    finish();
                    break;
                default:
                    if (person == null)
                        person = AppSession.getInstance().getPerson();
                    person.entry = true;
                    data.data.way = way;
                    person.onData(data);
                    EventBus.getDefault().post(new PageEvent(0));
                    new RecommendRequest(new GroupResponse());
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            EventBus.getDefault().post(new PageEvent(0));
            ToastUtils.showShortToast(getString(R.string.network_auto_hint), context);
        }
    }

    public final class VersionResponse extends EmptyResponseListener {
        @Override
        public void onResponse(Object d) {
            BaseArray data = (BaseArray) d;
            switch (data.rs) {
                case 1:
                    // The update url is read from index 1 of data.data, so a reply with rs 1 needs
                    // at least two elements there. A blank url shows no dialog.
                    String url = data.data.get(1).toString();
                    if (!StringUtils.isBlankString(url))
                        new ConfirmDialog(context, R.string.dl_version_title, R.string.dl_version_sum, R.string.dl_version_yes, R.string.dl_version_no, new UpdateEvent(url), null);
                    break;
            }
        }
    }

    public final class GroupResponse extends EmptyResponseListener {
        @Override
        public void onResponse(Object d) {
            CellBag data = (CellBag) d;
            switch (data.rs) {
                case 1:
                    // The group dialog opens only when onDatas(10) returns a list of exactly ten
                    // cells.
                    ArrayList<Cell> datas = data.onDatas(10);
                    if (datas != null) {
                        if (datas.size() == 10)
                            new GroupDialog(context, datas);
                    }
                    break;
            }
        }
    }

    public final class ApkResponse extends EmptyResponseListener {
        @Override
        public void onResponse(Object d) {
            // The raw response bytes are written to disk off the main thread.
            new DownloadApkTask().execute((NetworkResponse) d);
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            // On a network error, the loading dialog shown in the UpdateEvent handler is closed
            // here instead of in openApkInstaller.
            LoadingDialog.dismiss();
            ToastUtils.showLongToast(getString(R.string.network_down), context);
        }
    }

    public final class DownloadApkTask extends AsyncTask<NetworkResponse, Integer, File> {
        @Override
        protected File doInBackground(NetworkResponse... params) {
            return saveApkFile(params);
        }

        @Override
        protected void onPostExecute(File d) {
            openApkInstaller(d);
        }

        /**
         * Uses the same directory fallback as the UpdateEvent handler and the fixed name
         * kaikai.apk, so each download replaces the last. A saved file that fails
         * matchesInstalledApp is deleted and null is returned. If saveFile returns null, that null
         * is passed on unchanged.
         */
        protected File saveApkFile(NetworkResponse... apk) {
            File parent = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (parent == null)
                parent = context.getExternalCacheDir();
            assert parent != null;
            File file = CameraFileUtil.saveFile(apk[0].data, parent.getAbsolutePath(), "kaikai.apk");
            if (file != null && !matchesInstalledApp(file)) {
                file.delete();
                return null;
            }
            return file;
        }

        /**
         * A null file ends in an error toast. Otherwise the installer is opened with a file uri in
         * a new task, and isVersion stops further version checks for this activity.
         */
        protected void openApkInstaller(File apk) {
            LoadingDialog.dismiss();
            if (apk == null)
                ToastUtils.showLongToast(getString(R.string.dl_version_error), context);
            else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                startActivity(intent);
                isVersion = true;
            }
        }
    }

    public final class UploadPhotoTask extends AsyncTask<String, Object, Void> {
        @Override
        protected Void doInBackground(String... params) {
            return compressAndSave(params);
        }

        @Override
        protected void onPostExecute(Void d) {
            onUploadDone(d);
        }


        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work; onUploadDone closes the dialog.
            LoadingDialog.show(context);
        }

        /**
         * Decodes the image at data[0], rotates it by the result of readRotation with bounds 1000
         * by 1000, and compresses it to JPEG bytes. The bytes are saved under the current
         * millisecond time plus .jpg, so successive uploads get distinct names, and the saved path
         * is added to the person.
         */
        protected Void compressAndSave(String... data) {
            byte[] jpeg = ImageUtils.compressToBytes(ImageUtils.rotateBitmap(ImageUtils.decodeFile(data[0]), ImageUtils.readRotation(new File(data[0]), 1000, 1000)), true);
            File parent = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (parent == null)
                parent = context.getExternalCacheDir();
            assert parent != null;
            String name = System.currentTimeMillis() + ".jpg";
            File file = CameraFileUtil.saveFile(jpeg, parent.getAbsolutePath(), name);
            person.onAddPic(file.getAbsolutePath());
            System.gc();
            return null;
        }

        protected void onUploadDone(Void d) {
            LoadingDialog.dismiss();
            // Only the temp.jpg crop output is deleted; the uncropped source and the newly saved
            // JPEG are kept. A failed delete only shows a toast.
            if (cropFile != null) {
                if (!cropFile.delete())
                    ToastUtils.showShortToast(getString(R.string.md_selector_delete), context);
            }
            record = null;
            // Clearing record and calling onPhoto(false) on the MeFM page at index 3 finish the
            // upload.
            adapter.fragments.get(3).onPhoto(false);
        }
    }
}
