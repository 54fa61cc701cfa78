/*
 * Binds HouseAC's title, empty-state text, swipe layout and grid fields to its layout and routes
 * taps on the empty text and on the title's back and other views to HouseAC methods. The
 * constructor throws if any id is missing or of another class. unbind nulls the four fields,
 * detaches the three listeners and then target, and a second unbind throws.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.AutoLoadRecyclerView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class HouseAC_ViewBinding implements Unbinder {
  private HouseAC target;

  private View emptyView;

  private View titleBackView;

  private View titleOtherView;

  @UiThread
  public HouseAC_ViewBinding(final HouseAC target, View source) {
    this.target = target;

    View view;
    target.acHouseTitle = Utils.findRequiredViewAsType(source, R.id.acHouseTitle, "field 'acHouseTitle'", TitleView.class);
    // The empty text is both a field and a click target, so tapping it reruns the list load in
    // acHouseEmpty; the debouncing listener drops a repeat tap that comes before its posted
    // re-enable.
    view = Utils.findRequiredView(source, R.id.acHouseEmpty, "field 'acHouseEmpty' and method 'acHouseEmpty'");
    target.acHouseEmpty = Utils.castView(view, R.id.acHouseEmpty, "field 'acHouseEmpty'", MTextView.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acHouseEmpty();
      }
    });
    target.acHouseSwipe = Utils.findRequiredViewAsType(source, R.id.acHouseSwipe, "field 'acHouseSwipe'", SwipeRefreshLayout.class);
    target.acHouseRecycler = Utils.findRequiredViewAsType(source, R.id.acHouseRecycler, "field 'acHouseRecycler'", AutoLoadRecyclerView.class);
    // The back and other title views have no HouseAC field; they are kept here only so unbind can
    // remove their listeners, which capture target.
    view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdTitleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdTitleOther, "method 'mdTitleOther'");
    titleOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdTitleOther();
      }
    });
  }

  @Override
  public void unbind() {
    HouseAC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acHouseTitle = null;
    target.acHouseEmpty = null;
    target.acHouseSwipe = null;
    target.acHouseRecycler = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleOtherView.setOnClickListener(null);
    titleOtherView = null;
    this.target = null;
  }
}
