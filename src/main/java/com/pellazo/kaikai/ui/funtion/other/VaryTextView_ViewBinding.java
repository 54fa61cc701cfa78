/*
 * Fills a VaryTextView's stroke and radius from dimension resources of the given context;
 * unbinding only drops the reference, since no views are held.
 */
package com.pellazo.kaikai.ui.funtion.other;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.pellazo.kaikai.R;

public final class VaryTextView_ViewBinding implements Unbinder {
  private VaryTextView boundView;

  @Deprecated
  @UiThread
  public VaryTextView_ViewBinding(VaryTextView target, View source) {
    // Delegates to the context constructor using the source view's context.
    this(target, source.getContext());
  }

  @UiThread
  public VaryTextView_ViewBinding(VaryTextView target, Context context) {
    boundView = target;

    Resources res = context.getResources();
    // Stroke is rounded to whole pixels, while radius keeps its fractional pixel value.
    target.stroke = res.getDimensionPixelSize(R.dimen.vary_text_stroke);
    target.radius = res.getDimension(R.dimen.vary_text_radius);
  }

  @Override
  public void unbind() {
    if (boundView == null) throw new IllegalStateException("Bindings already cleared.");
    boundView = null;
  }
}
