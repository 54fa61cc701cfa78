/*
 * Binds the picture view of one gift cell once its layout is inflated, and on unbind drops both
 * the target and that field. The constructor throws if mdGiftPic is absent or is not an ImageView.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

public final class GiftDialog$GiftView_ViewBinding implements Unbinder {
  private GiftDialog.GiftView target;

  @UiThread
  public GiftDialog$GiftView_ViewBinding(GiftDialog.GiftView target, View source) {
    this.target = target;

    target.mdGiftPic = Utils.findRequiredViewAsType(source, R.id.mdGiftPic, "field 'mdGiftPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftDialog.GiftView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mdGiftPic = null;
  }
}
