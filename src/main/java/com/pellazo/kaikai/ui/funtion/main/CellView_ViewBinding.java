/*
 * Binds a CellView. The constructor looks up its four child views by id and type and stores them
 * in the target. unbind nulls those fields again and throws IllegalStateException if it is called
 * a second time.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class CellView_ViewBinding implements Unbinder {
  private CellView target;

  @UiThread
  public CellView_ViewBinding(CellView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if md_cell lacks the id or the view found there has a
    // different type.
    target.mdCellPic = Utils.findRequiredViewAsType(source, R.id.mdCellPic, "field 'mdCellPic'", ImageView.class);
    target.mdCellTitle = Utils.findRequiredViewAsType(source, R.id.mdCellTitle, "field 'mdCellTitle'", MTextView.class);
    target.mdCellText = Utils.findRequiredViewAsType(source, R.id.mdCellText, "field 'mdCellText'", MTextView.class);
    target.mdCellArray = Utils.findRequiredViewAsType(source, R.id.mdCellArray, "field 'mdCellArray'", ImageView.class);
  }

  @Override
  public void unbind() {
    CellView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mdCellPic = null;
    target.mdCellTitle = null;
    target.mdCellText = null;
    target.mdCellArray = null;
    this.target = null;
  }
}
