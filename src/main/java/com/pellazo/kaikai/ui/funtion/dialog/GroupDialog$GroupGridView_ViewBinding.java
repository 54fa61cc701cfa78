/*
 * Wires a group dialog's grid view. It looks up the grid and the two VaryTextView buttons, routes
 * each button's click to the matching method on the target, and resolves the out color with the
 * source view's theme. unbind clears the target's view fields, removes both click listeners and
 * then drops the held views.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

public final class GroupDialog$GroupGridView_ViewBinding implements Unbinder {
  private GroupDialog.GroupGridView target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View dlGroupNoView;

  private View dlGroupYesView;

  @UiThread
  public GroupDialog$GroupGridView_ViewBinding(final GroupDialog.GroupGridView target, View source) {
    this.target = target;

    View view;
    target.dlGroupGrid = Utils.findRequiredViewAsType(source, R.id.dlGroupGrid, "field 'dlGroupGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.dlGroupNo, "field 'dlGroupNo' and method 'dlGroupNo'");
    target.dlGroupNo = Utils.castView(view, R.id.dlGroupNo, "field 'dlGroupNo'", VaryTextView.class);
    dlGroupNoView = view;
    // Butter Knife's debouncing listener drops further clicks until the re-enable it posts to the
    // main thread has run, so a quick double tap reaches dlGroupNo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dlGroupNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.dlGroupYes, "field 'dlGroupYes' and method 'dlGroupYes'");
    target.dlGroupYes = Utils.castView(view, R.id.dlGroupYes, "field 'dlGroupYes'", VaryTextView.class);
    dlGroupYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dlGroupYes();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Filled during binding, so GroupGridView can read it as the yes button's text color right
    // after bind returns.
    target.color = Utils.getColor(res, theme, R.color.out);
  }

  @Override
  public void unbind() {
    GroupDialog.GroupGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlGroupGrid = null;
    target.dlGroupNo = null;
    target.dlGroupYes = null;

    dlGroupNoView.setOnClickListener(null);
    dlGroupNoView = null;

    dlGroupYesView.setOnClickListener(null);
    dlGroupYesView = null;
  }
}
