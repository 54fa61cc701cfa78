/*
 * Lets the user pick one device image or take a new photo, stores the chosen path in the app
 * session and closes. A cursor loader queries all images newest first. onLoadFinished turns the
 * rows into Image objects and, on the first non-empty load only, groups them into folders by
 * parent directory. A folder popup, sized from the grid after layout, posts a position event that
 * either reloads everything (position 0) or shows one folder's images. isWork lets onCreateLoader
 * build a loader only after an init or restart request, and a granted storage permission
 * relaunches the screen.
 */
package com.pellazo.kaikai.ac;

import android.Manifest;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pellazo.kaikai.APP;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.util.CameraFileUtil;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.ToastUtils;
import com.pellazo.kaikai.md.data.Folder;
import com.pellazo.kaikai.md.data.Image;
import com.pellazo.kaikai.ui.funtion.dialog.PermissionDialog;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.selector.FolderAdapter;
import com.pellazo.kaikai.ui.funtion.selector.ImageAdapter;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SelectorAC extends BaseEAC implements
        LoaderManager.LoaderCallbacks<Cursor>, AbsListView.OnScrollListener{

    /**
     * Loader id used both at startup and when the all-images entry is picked again.
     */
    public static final int LOADER_ALL = 0;
    public static final int REQUEST_CAMERA = 100;

    /**
     * onLoadFinished reads indices 0 to 2 by position, and index 2 also names the sort column, so
     * reordering this array breaks both.
     */
    public final String[] IMAGE_PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns._ID
    };

    @BindView(R.id.acSelectorTitle)
    public TitleView acSelectorTitle;

    @BindView(R.id.acSelectorGrid)
    public GridView acSelectorGrid;
    @BindView(R.id.acSelectorTime)
    public MTextView acSelectorTime;

    @BindView(R.id.acSelectorLeader)
    public Button acSelectorLeader;

    public SimpleDateFormat format;

    public FolderAdapter folderAdapter;
    public ImageAdapter imageAdapter;
    public ArrayList<Folder> folders;

    public PopupWindow window;
    public ListView pwSelector;

    /**
     * Set just before each loader request and cleared by onCreateLoader, so a loader is built only
     * once per request.
     */
    public boolean isWork;
    /**
     * Becomes true after the first non-empty load; later reloads skip folder grouping, so images
     * are not added to folders twice.
     */
    public boolean hasFolder;

    @BindDimen(R.dimen.base_grid)
    public int padding;
    @BindColor(R.color.selector_camera)
    public int color;

    public File tmpFile;
    /**
     * Twelve percent of the screen height, subtracted from the grid height to size the folder
     * popup.
     */
    public int barHeight;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        setContentView(R.layout.ac_selector);
    }

    @Override
    public void onData(Bundle bundle) {
        folders = new ArrayList<>();
        // For example, a 2000 px screen gives 240, so a 1500 px grid yields a 1260 px popup.
        barHeight = (int) (APP.getInstance().screenHeight * 0.12f);

        folderAdapter = new FolderAdapter(context);
        imageAdapter = new ImageAdapter(context, padding, color);
    }

    @Override
    public void onData() {
        acSelectorTitle.setTitleText(getString(R.string.ac_selector_title));
        acSelectorTitle.setTitleExt(false);

        acSelectorGrid.setOnScrollListener(this);
        acSelectorGrid.setAdapter(imageAdapter);
        // The grid has no size until it is laid out, so the popup is built on the first layout
        // pass and the listener then removes itself.
        acSelectorGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                createPopupFolderList(acSelectorGrid.getWidth(), acSelectorGrid.getHeight());
                acSelectorGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        isWork = true;
        getLoaderManager().initLoader(LOADER_ALL, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Selector");
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Selector");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera request is handled; other request codes fall through.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    if (tmpFile != null) {
                        String path = tmpFile.getAbsolutePath();
                        // The photo's path becomes the chosen image. Both the scan broadcast and
                        // MediaScannerConnection ask the media store to index the new file before
                        // the screen closes.
                        AppSession.getInstance().imagePath = path;

                        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
                        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);

                        mdTitleBack();
                    }
                } else {
                    // On cancel or failure the prepared file is removed; a toast appears only if
                    // the file existed and could not be deleted.
                    if (tmpFile != null && tmpFile.exists() && !tmpFile.delete()) {
                        ToastUtils.showShortToast(getString(R.string.md_selector_delete), context);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.acSelectorLeader)
    public void acSelectorLeader() {
        // The popup may not exist yet if the button is tapped before the grid's first layout.
        if (window == null) {
            createPopupFolderList(acSelectorGrid.getWidth(), acSelectorGrid.getHeight());
        }

        if (window.isShowing()) {
            window.dismiss();
        } else {
            window.showAsDropDown(acSelectorLeader);

            // Scrolls the folder list to the row before the selected one, clamped at 0: index 3
            // selects row 2, and index 0 stays 0.
            int index = folderAdapter.getSelectIndex();
            if (index != 0) {
                index--;
            }
            pwSelector.setSelection(index);
        }
    }

    @OnItemClick(R.id.acSelectorGrid)
    public void acSelectorGrid(int position) {
        Image image = imageAdapter.getImage(position);
        // An existing image is chosen at once, and the camera tile takes a new photo. Other modes
        // do nothing.
        switch (image.mode) {
            case Image.MODE_NORMAL:
                AppSession.getInstance().imagePath = image.path;
                mdTitleBack();
                break;
            case Image.MODE_CAMERA:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // The file is kept in a field because onActivityResult needs it to read or
                    // delete the photo.
                    tmpFile = CameraFileUtil.createImageFile(context);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpFile));
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    // No app can handle the capture intent, so only a toast is shown.
                    Toast.makeText(context, getString(R.string.md_selector_camera_error), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    //监听

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Picasso requests tagged with this context pause while the grid flings and resume when it
        // is idle or dragged by touch.
        Picasso picasso = Picasso.with(context);

        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                picasso.resumeTag(context);
                break;
            default:
                picasso.pauseTag(context);
                break;
        }

        // The date label appears only during a fling and hides when scrolling stops; a touch
        // scroll leaves it as it was.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            acSelectorTime.setVisibility(View.GONE);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            acSelectorTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (acSelectorTime.getVisibility() == View.VISIBLE) {
            // Reads the date of the item after the first visible one, clamped to the last item:
            // with 10 items and first 9, next is 10 and becomes 9.
            int next = firstVisibleItem + 1;
            if (next == view.getAdapter().getCount()) {
                next = view.getAdapter().getCount() - 1;
            }
            Image image = (Image) view.getAdapter().getItem(next);
            if (image != null) {
                acSelectorTime.setText(formatPhotoDate(image.path));
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        // A loader is created only once per request; if isWork is already false or checkPermission
        // refuses, null is returned and nothing is queried.
        if (isWork) {
            isWork = false;
            if (id == LOADER_ALL && checkPermission(333, this)) {
                // The query has no selection filter, and DATE_ADDED descending puts the newest
                // images first.
                loader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
            }
        }
        return loader;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean result = false;
        switch (requestCode) {
            case 333:
                // Empty result arrays, as when the request is interrupted, are ignored.
                if (permissions.length > 0 && grantResults.length > 0) {
                    if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        result = true;
                    }
                    if (result) {
                        // On grant the screen finishes and relaunches itself, so a new loader runs
                        // with the permission.
                        mdTitleBack();
                        startActivity(new Intent(context, SelectorAC.class));
                    } else {
                        //禁止了此权限同时勾选（放弃提醒）
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new PermissionDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            // If the permission was denied but can still be asked for, the screen
                            // simply closes.
                            mdTitleBack();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the adapters untouched; an empty one clears the images and hands
        // over whatever folders already exist.
        if (data != null) {
            if (data.getCount() > 0) {
                ArrayList<Image> images = new ArrayList<>();
                data.moveToFirst();

                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    Image image = new Image(path, name, dateTime);
                    images.add(image);

                    // Folders are matched by parent directory through Folder.equals. Because rows
                    // arrive newest first, each folder's cover is its newest image.
                    if (!hasFolder) {
                        final File imageFile = new File(path);
                        final File folderFile = imageFile.getParentFile();

                        Folder folder = new Folder();
                        folder.name = folderFile.getName();
                        folder.path = folderFile.getAbsolutePath();
                        folder.cover = image;
                        folder.mode = Folder.MODE_OTHER;

                        if (!folders.contains(folder)) {
                            ArrayList<Image> imageList = new ArrayList<>();
                            imageList.add(image);
                            folder.images = imageList;
                            folders.add(folder);
                        } else {
                            Folder f = folders.get(folders.indexOf(folder));
                            f.images.add(image);
                        }
                    }
                } while (data.moveToNext());

                // The loader owns the cursor: it closes it, and delivers it again after a rotation.

                imageAdapter.setData(images);
                folderAdapter.setData(folders);
                hasFolder = true;
            } else {
                imageAdapter.setData(new ArrayList<Image>());
                folderAdapter.setData(folders);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Subscribe
    public void onEventMainThread(EventMessages.PositionEvent event) {
        // Position 0 shows all images with the camera tile and reloads them through the loader.
        // Any other position shows that folder's cached images without the camera tile. Either way
        // the grid scrolls back to the top.
        switch (event.position) {
            case 0:
                imageAdapter.setShowCamera(true);
                acSelectorLeader.setText(getString(R.string.ac_selector_all));
                // isWork must be set before restartLoader, or onCreateLoader returns no loader.
                isWork = true;
                getLoaderManager().restartLoader(LOADER_ALL, null, this);
                break;
            default:
                Folder folder = folderAdapter.getFolder(event.position);
                if (folder != null) {
                    imageAdapter.setShowCamera(false);
                    imageAdapter.setData(folder.images);
                    acSelectorLeader.setText(folder.name);
                }
                break;
        }
        acSelectorGrid.smoothScrollToPosition(0);
    }


    //其它

    public String formatPhotoDate(String path) {
        // Uses the file's last-modified time rather than the media store date. The formatter is
        // built once and reused, and a missing file gives a fixed epoch date string.
        File file = new File(path);
        String s;
        if (file.exists()) {
            Date date = new Date(file.lastModified());
            if (format == null) {
                format = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
            }
            s = format.format(date);
        } else {
            s = "1970-01-01";
        }
        return s;
    }

    /**
     * Each call builds a new popup and list, replacing window and pwSelector.
     */
    public void createPopupFolderList(int width, int height) {
        final View v = LayoutInflater.from(context).inflate(R.layout.pw_selector, null);
        pwSelector = (ListView) v.findViewById(R.id.pwSelector);
        pwSelector.setAdapter(folderAdapter);

        // The popup is focusable, as wide as the grid and shorter by barHeight; the transparent
        // background lets outside touches dismiss it.
        window = new PopupWindow(v, width, height - barHeight, true);
        window.setTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pwSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The selection is marked at once, while dismissal and the event are delayed 100
                // ms on the main thread; onEventMainThread handles the event.
                folderAdapter.setSelectIndex(position);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        window.dismiss();
                        EventBus.getDefault().post(new EventMessages.PositionEvent(position));
                    }
                }, 100);
            }
        });
    }
}
