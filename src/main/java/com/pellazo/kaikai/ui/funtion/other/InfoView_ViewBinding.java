/*
 * Connects an InfoView's two text fields to the views with matching ids under a source view, and
 * later clears them; one binding serves one target and can be cleared once.
 */
package com.pellazo.kaikai.ui.funtion.other;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class InfoView_ViewBinding implements Unbinder {
  private InfoView boundView;

  @UiThread
  public InfoView_ViewBinding(InfoView target, View source) {
    boundView = target;

    target.mdInfoTitle = Utils.findRequiredViewAsType(source, R.id.mdInfoTitle, "field 'mdInfoTitle'", MTextView.class);
    target.mdInfoText = Utils.findRequiredViewAsType(source, R.id.mdInfoText, "field 'mdInfoText'", MTextView.class);
  }

  @Override
  public void unbind() {
    InfoView target = boundView;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundView = null;

    target.mdInfoTitle = null;
    target.mdInfoText = null;
  }
}
