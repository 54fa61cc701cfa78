/*
 * Displays one photo with pinch zoom, either loaded from a URL into a NetImageView (mode 0) or
 * decoded from a local file path into a plain ImageView (mode 1). It posts a TapEvent on the
 * default EventBus whenever the photo is tapped. onCreateView inflates the layout, binds the views
 * and immediately calls onData(), which hides the unused view and attaches a PhotoViewAttacher to
 * the visible one. The index is only saved to and restored from the instance state Bundle under
 * STATE_INDEX.
 */
package com.pellazo.kaikai.fm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.ImageUtils;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.net.base.NetImageView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.pellazo.kaikai.ui.tool.other.BaseFM;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 照片界面
 */
@SuppressLint("ValidFragment")
public final class PhotoFM extends BaseFM {

    public static final String STATE_INDEX = "STATE_INDEX";

    public String data;
    public int mode;
    public int index;
    public boolean isWoman;

    @BindView(R.id.fmPhotoPic)
    public ImageView fmPhotoPic;
    @BindView(R.id.fmPhotoNet)
    public NetImageView fmPhotoNet;

    @BindView(R.id.fmPhotoLoad)
    public ProgressBar fmPhotoLoad;

    /**
     * data is a URL for mode 0 and a file path for mode 1; isWoman is set from the session
     * person's sex field and picks the placeholder in mode 1.
     */
    public PhotoFM(String data, int mode, int index) {
        resource = R.layout.fm_photo;
        this.data = data;
        this.mode = mode;
        this.index = index;
        isWoman = "女".equals(AppSession.getInstance().getPerson().sex);
    }

    public PhotoViewAttacher attacher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(resource, container, false);
        bind = ButterKnife.bind(this, view);
        onData();
        return view;
    }

    @Override
    public void onData(Bundle state) {
        // state is null on first creation, so index keeps the value passed to the constructor.
        if (state != null)
            index = state.getInt(STATE_INDEX);
    }

    @Override
    public void onData() {
        switch (mode) {
            case 0:
                fmPhotoPic.setVisibility(View.GONE);
                // The progress bar stays visible until ImageLoadCallback hides it once
                // NetImageView reports a state.
                attacher = new PhotoViewAttacher(fmPhotoNet);
                fmPhotoNet.setImageUrl(data, 0);
                fmPhotoNet.setListener(new ImageLoadCallback(fmPhotoLoad, attacher));
                break;
            case 1:
                fmPhotoNet.setVisibility(View.GONE);
                fmPhotoLoad.setVisibility(View.GONE);
                attacher = new PhotoViewAttacher(fmPhotoPic);
                File file = new File(data);
                // A missing file falls back to the woman or man drawable; both branches call
                // attacher.update() after the drawable changes so the zoom matrix fits the new
                // image.
                if (file.exists()) {
                    fmPhotoPic.setImageBitmap(ImageUtils.loadBitmap(file, 1000, 1000));
                    attacher.update();
                } else {
                    fmPhotoPic.setImageResource(isWoman ? R.drawable.woman : R.drawable.man);
                    attacher.update();
                }
                break;
        }
        // The tap listener is added after the switch, on whichever attacher the chosen mode
        // created.
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                EventBus.getDefault().post(new EventMessages.TapEvent());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_INDEX, index);
    }

    /**
     * 图片加载回调
     */
    public final class ImageLoadCallback implements NetImageView.StateListener {

        PhotoViewAttacher attacher;
        ProgressBar load;

        public ImageLoadCallback(ProgressBar load, PhotoViewAttacher attacher) {
            this.load = load;
            this.attacher = attacher;
        }

        @Override
        public void onState(int state) {
            load.setVisibility(View.GONE);
            attacher.update();
        }
    }
}
