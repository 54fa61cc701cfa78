/*
 * Connects a CellFM to its layout: the constructor finds six views by id in source, stores them in
 * the target's fields, and attaches listeners that call the target's handler methods. The three
 * clickable views are also kept here, so that unbind can detach their listeners after the target's
 * fields are cleared. unbind undoes all of this. It can run only once, because it clears the
 * target reference that it checks on entry.
 */
package com.pellazo.kaikai.fm;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.AutoLoadRecyclerView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class CellFM_ViewBinding implements Unbinder {
  private CellFM target;

  private View fmCellChangeView;

  private View fmCellChangeOldView;

  private View fmCellGoView;

  @UiThread
  public CellFM_ViewBinding(final CellFM target, View source) {
    this.target = target;

    View view;
    // If an id is absent from source, each required lookup throws an exception that names the
    // field, so a layout without these ids cannot be bound.
    target.fmCellSwipe = Utils.findRequiredViewAsType(source, R.id.fmCellSwipe, "field 'fmCellSwipe'", SwipeRefreshLayout.class);
    target.fmCellRecycler = Utils.findRequiredViewAsType(source, R.id.fmCellRecycler, "field 'fmCellRecycler'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fmCellChange, "field 'fmCellChange', method 'fmCellChange', and method 'fmCellChangeLong'");
    target.fmCellChange = Utils.castView(view, R.id.fmCellChange, "field 'fmCellChange'", FloatingActionButton.class);
    fmCellChangeView = view;
    // The debouncing listener keeps rapid repeated taps from running fmCellChange several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmCellChange();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The returned boolean tells Android whether the long press was consumed. When it is
        // false, releasing the finger can still deliver the ordinary click above.
        return target.fmCellChangeLong();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmCellChangeOld, "field 'fmCellChangeOld', method 'fmCellChangeOld', and method 'fmCellChangeOldLong'");
    target.fmCellChangeOld = Utils.castView(view, R.id.fmCellChangeOld, "field 'fmCellChangeOld'", FloatingActionButton.class);
    fmCellChangeOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmCellChangeOld();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.fmCellChangeOldLong();
      }
    });
    // Unlike the other two buttons, fmCellGo has only a click handler, so unbind clears just one
    // listener for it.
    view = Utils.findRequiredView(source, R.id.fmCellGo, "field 'fmCellGo' and method 'fmCellGo'");
    target.fmCellGo = Utils.castView(view, R.id.fmCellGo, "field 'fmCellGo'", FloatingActionButton.class);
    fmCellGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmCellGo();
      }
    });
    target.fmCellGoText = Utils.findRequiredViewAsType(source, R.id.fmCellGoText, "field 'fmCellGoText'", MTextView.class);
  }

  @Override
  public void unbind() {
    CellFM target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmCellSwipe = null;
    target.fmCellRecycler = null;
    target.fmCellChange = null;
    target.fmCellChangeOld = null;
    target.fmCellGo = null;
    target.fmCellGoText = null;

    // Listeners are removed through the kept view references rather than the target's fields,
    // because those fields were set to null just above.
    fmCellChangeView.setOnClickListener(null);
    fmCellChangeView.setOnLongClickListener(null);
    fmCellChangeView = null;
    fmCellChangeOldView.setOnClickListener(null);
    fmCellChangeOldView.setOnLongClickListener(null);
    fmCellChangeOldView = null;
    fmCellGoView.setOnClickListener(null);
    fmCellGoView = null;
    this.target = null;
  }
}
