/*
 * Connects WelcomeAC's annotated fields and click methods to the inflated layout. The constructor
 * looks up the text, both login buttons and the picture, attaches click listeners that call
 * acWelcomeWX and acWelcomeQQ, and resolves the two button colors. unbind clears the view fields
 * and detaches the listeners, and it may run only once.
 */
package com.pellazo.kaikai.ac;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class WelcomeAC_ViewBinding implements Unbinder {
  private WelcomeAC target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View wxView;
  private View qqView;

  @UiThread
  public WelcomeAC_ViewBinding(final WelcomeAC target, View source) {
    this.target = target;

    target.acWelcomeText = Utils.findRequiredViewAsType(source, R.id.acWelcomeText, "field 'acWelcomeText'", MTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.acWelcomeWX, "field 'acWelcomeWX' and method 'acWelcomeWX'");
    target.acWelcomeWX = Utils.castView(view, R.id.acWelcomeWX, "field 'acWelcomeWX'", VaryTextView.class);
    wxView = view;
    // The debouncing listener drops rapid repeat clicks, on top of the isTouch guard in WelcomeAC.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acWelcomeWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.acWelcomeQQ, "field 'acWelcomeQQ' and method 'acWelcomeQQ'");
    target.acWelcomeQQ = Utils.castView(view, R.id.acWelcomeQQ, "field 'acWelcomeQQ'", VaryTextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acWelcomeQQ();
      }
    });
    target.acWelcomePic = Utils.findRequiredViewAsType(source, R.id.acWelcomePic, "field 'acWelcomePic'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved against the source view's theme.
    target.wxColor = Utils.getColor(res, theme, R.color.ac_welcome_wx);
    target.qqColor = Utils.getColor(res, theme, R.color.ac_welcome_qq);
  }

  @Override
  public void unbind() {
    WelcomeAC target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acWelcomeText = null;
    target.acWelcomeWX = null;
    target.acWelcomeQQ = null;
    target.acWelcomePic = null;

    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    this.target = null;
  }
}
