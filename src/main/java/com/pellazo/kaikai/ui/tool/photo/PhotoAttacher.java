package com.pellazo.kaikai.ui.tool.photo;

import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Zoom and tap handling for a photo (PhotoView's attacher under the name the screens use).
 */
public final class PhotoAttacher extends PhotoViewAttacher {

    public PhotoAttacher(ImageView imageView) {
        super(imageView);
    }
}
