/*
 * Binds a ChooseView's title, sum and text fields to views with those ids under a source view and
 * clears all three on unbind, which may run only once per binding.
 */
package com.pellazo.kaikai.ui.funtion.pay;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class ChooseView_ViewBinding implements Unbinder {
  private ChooseView boundView;

  @UiThread
  public ChooseView_ViewBinding(ChooseView target, View source) {
    boundView = target;

    // Each lookup throws if the id is absent or the view is not an MTextView, naming the field in
    // the message.
    target.mdChooseTitle = Utils.findRequiredViewAsType(source, R.id.mdChooseTitle, "field 'mdChooseTitle'", MTextView.class);
    target.mdChooseSum = Utils.findRequiredViewAsType(source, R.id.mdChooseSum, "field 'mdChooseSum'", MTextView.class);
    target.mdChooseText = Utils.findRequiredViewAsType(source, R.id.mdChooseText, "field 'mdChooseText'", MTextView.class);
  }

  @Override
  public void unbind() {
    ChooseView target = boundView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundView = null;

    target.mdChooseTitle = null;
    target.mdChooseSum = null;
    target.mdChooseText = null;
  }
}
