/*
 * Looks up PhotoFM's picture, network image and progress views by id and stores them in the
 * fragment, with no click listeners to register. unbind nulls the three fields and then target, so
 * a second unbind throws IllegalStateException.
 */
package com.pellazo.kaikai.fm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;

public final class PhotoFM_ViewBinding implements Unbinder {
  private PhotoFM target;

  @UiThread
  public PhotoFM_ViewBinding(PhotoFM target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the quoted description in the message.
    target.fmPhotoPic = Utils.findRequiredViewAsType(source, R.id.fmPhotoPic, "field 'fmPhotoPic'", ImageView.class);
    target.fmPhotoNet = Utils.findRequiredViewAsType(source, R.id.fmPhotoNet, "field 'fmPhotoNet'", NetImageView.class);
    target.fmPhotoLoad = Utils.findRequiredViewAsType(source, R.id.fmPhotoLoad, "field 'fmPhotoLoad'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PhotoFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmPhotoPic = null;
    target.fmPhotoNet = null;
    target.fmPhotoLoad = null;
    this.target = null;
  }
}
