/*
 * Binds a BarView. The constructor looks up the five tabs in source and stores each one in the
 * target's field and in a private field of its own. It hooks a click listener that calls the
 * target's method of the same name, then reads the colors and label strings into the target.
 * unbind undoes the view part: it nulls the target's tab fields, detaches each listener and drops
 * its own references, and a second unbind then throws.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

public final class BarView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BarView target;

  /**
   * These references are kept only so that unbind can remove the click listeners set below.
   */
  private View nearView;
  private View playView;
  private View mailView;
  private View meView;
  private View serverView;

  @UiThread
  public BarView_ViewBinding(final BarView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout lacks
    // the id; castView throws in the same way if the view is not a SignView. The same view serves
    // as both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.mdBarNear, "field 'mdBarNear' and method 'mdBarNear'");
    target.mdBarNear = Utils.castView(view, R.id.mdBarNear, "field 'mdBarNear'", SignView.class);
    nearView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdBarNear();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdBarPlay, "field 'mdBarPlay' and method 'mdBarPlay'");
    target.mdBarPlay = Utils.castView(view, R.id.mdBarPlay, "field 'mdBarPlay'", SignView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdBarPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdBarMail, "field 'mdBarMail' and method 'mdBarMail'");
    target.mdBarMail = Utils.castView(view, R.id.mdBarMail, "field 'mdBarMail'", SignView.class);
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdBarMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdBarMe, "field 'mdBarMe' and method 'mdBarMe'");
    target.mdBarMe = Utils.castView(view, R.id.mdBarMe, "field 'mdBarMe'", SignView.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdBarMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdBarServer, "field 'mdBarServer' and method 'mdBarServer'");
    target.mdBarServer = Utils.castView(view, R.id.mdBarServer, "field 'mdBarServer'", SignView.class);
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdBarServer();
      }
    });

    // Colors are resolved against the context's theme, so themed color resources follow the
    // current theme; strings come straight from Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textYes = Utils.getColor(res, theme, R.color.md_bar_text_yes);
    target.textNo = Utils.getColor(res, theme, R.color.md_bar_text_no);
    target.bgYes = Utils.getColor(res, theme, R.color.md_bar_bg_yes);
    target.bgNo = Utils.getColor(res, theme, R.color.md_bar_bg_no);
    target.near = res.getString(R.string.md_sign_near);
    target.play = res.getString(R.string.md_sign_play);
    target.mail = res.getString(R.string.md_sign_mail);
    target.me = res.getString(R.string.md_sign_me);
    target.server = res.getString(R.string.md_sign_server);
  }

  @Override
  public void unbind() {
    BarView target = this.target;
    // Rejects a second unbind, because the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; the colors and label strings stay on the target.
    target.mdBarNear = null;
    target.mdBarPlay = null;
    target.mdBarMail = null;
    target.mdBarMe = null;
    target.mdBarServer = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // callbacks into the target.
    nearView.setOnClickListener(null);
    nearView = null;
    playView.setOnClickListener(null);
    playView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    meView.setOnClickListener(null);
    meView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    this.target = null;
  }
}
