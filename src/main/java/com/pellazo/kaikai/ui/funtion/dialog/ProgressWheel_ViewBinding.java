/*
 * Loads the progress wheel's bar width and circle radius from dimension resources into the target.
 * It binds no views, so unbind only clears the target.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.pellazo.kaikai.R;

public final class ProgressWheel_ViewBinding implements Unbinder {
  private ProgressWheel target;

  /**
   * Older entry point that takes the context from source and delegates to the constructor below.
   */
  @Deprecated
  @UiThread
  public ProgressWheel_ViewBinding(ProgressWheel target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ProgressWheel_ViewBinding(ProgressWheel target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels, and a non-zero size gives at
    // least one pixel.
    target.barWidth = res.getDimensionPixelSize(R.dimen.progress_barwidth);
    target.circleRadius = res.getDimensionPixelSize(R.dimen.progress_radius);
  }

  @Override
  public void unbind() {
    ProgressWheel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
