/*
 * Assigns a PayView's title, text and picture fields from views with matching ids under a source
 * view and resets them to null on unbind; a cleared binding cannot be unbound again.
 */
package com.pellazo.kaikai.ui.funtion.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class PayView_ViewBinding implements Unbinder {
  private PayView boundView;

  @UiThread
  public PayView_ViewBinding(PayView target, View source) {
    boundView = target;

    target.mdPayTitle = Utils.findRequiredViewAsType(source, R.id.mdPayTitle, "field 'mdPayTitle'", MTextView.class);
    target.mdPayText = Utils.findRequiredViewAsType(source, R.id.mdPayText, "field 'mdPayText'", MTextView.class);
    // The picture must be an ImageView and the two text views MTextView, or the lookup throws.
    target.mdPayPic = Utils.findRequiredViewAsType(source, R.id.mdPayPic, "field 'mdPayPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayView target = boundView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundView = null;

    target.mdPayTitle = null;
    target.mdPayText = null;
    target.mdPayPic = null;
  }
}
