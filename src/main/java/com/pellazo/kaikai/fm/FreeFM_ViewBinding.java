/*
 * Connects a FreeFM to its layout. The constructor stores the three labels and the grid in the
 * target, forwards grid item clicks to fmFreeGrid, and loads the two format strings from the
 * view's resources. unbind clears the views, then the click listener, then the target, so a second
 * call throws.
 */
package com.pellazo.kaikai.fm;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class FreeFM_ViewBinding implements Unbinder {
  private FreeFM target;

  private View fmFreeGridView;

  @UiThread
  public FreeFM_ViewBinding(final FreeFM target, View source) {
    this.target = target;

    View view;
    target.fmFreeMoney = Utils.findRequiredViewAsType(source, R.id.fmFreeMoney, "field 'fmFreeMoney'", MTextView.class);
    target.fmFreeEarn = Utils.findRequiredViewAsType(source, R.id.fmFreeEarn, "field 'fmFreeEarn'", MTextView.class);
    target.fmFreeSum = Utils.findRequiredViewAsType(source, R.id.fmFreeSum, "field 'fmFreeSum'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.fmFreeGrid, "field 'fmFreeGrid' and method 'fmFreeGrid'");
    target.fmFreeGrid = Utils.castView(view, R.id.fmFreeGrid, "field 'fmFreeGrid'", GridView.class);
    fmFreeGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked cell view and its position are passed on; the parent and the row id are
        // dropped.
        target.fmFreeGrid(p1, p2);
      }
    });
    Resources res = source.getResources();
    // unbind does not reset the format strings, so the response handlers can still format text
    // after the views are cleared.
    target.moneyText = res.getString(R.string.fm_free_money);
    target.earnText = res.getString(R.string.fm_free_earn);
  }

  @Override
  public void unbind() {
    FreeFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmFreeMoney = null;
    target.fmFreeEarn = null;
    target.fmFreeSum = null;
    target.fmFreeGrid = null;

    ((AdapterView<?>) fmFreeGridView).setOnItemClickListener(null);
    fmFreeGridView = null;
    this.target = null;
  }
}
