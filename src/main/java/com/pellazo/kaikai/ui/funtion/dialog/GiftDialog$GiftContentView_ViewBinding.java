/*
 * Binds and later releases the grid view of a gift dialog's content view. The constructor looks
 * the grid up in the inflated layout and stores it on the target, and unbind clears both the
 * target reference and that field.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

/**
 * Fills dlGiftGrid of a GiftContentView. findRequiredViewAsType throws if the view is missing
 * or is not a GridView.
 */
public final class GiftDialog$GiftContentView_ViewBinding implements Unbinder {
  private GiftDialog.GiftContentView target;

  @UiThread
  public GiftDialog$GiftContentView_ViewBinding(GiftDialog.GiftContentView target,
      View source) {
    this.target = target;

    target.dlGiftGrid = Utils.findRequiredViewAsType(source, R.id.dlGiftGrid, "field 'dlGiftGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    GiftDialog.GiftContentView target = this.target;
    // Clearing target first means a second unbind call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlGiftGrid = null;
  }
}
