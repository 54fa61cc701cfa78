/*
 * Binds MoreFM's hint text and choice view from the inflated layout and routes debounced clicks on
 * the choice view to fmMoreChoose. unbind clears both fields, detaches the listener kept in
 * chooseView and throws IllegalStateException if it is called again.
 */
package com.pellazo.kaikai.fm;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.pay.ChooseView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class MoreFM_ViewBinding implements Unbinder {
  private MoreFM target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View chooseView;

  @UiThread
  public MoreFM_ViewBinding(final MoreFM target, View source) {
    this.target = target;

    target.fmMoreHint = Utils.findRequiredViewAsType(source, R.id.fmMoreHint, "field 'fmMoreHint'", MTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fmMoreChoose, "field 'fmMoreChoose' and method 'fmMoreChoose'");
    target.fmMoreChoose = Utils.castView(view, R.id.fmMoreChoose, "field 'fmMoreChoose'", ChooseView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMoreChoose();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmMoreHint = null;
    target.fmMoreChoose = null;

    chooseView.setOnClickListener(null);
    chooseView = null;
    this.target = null;
  }
}
