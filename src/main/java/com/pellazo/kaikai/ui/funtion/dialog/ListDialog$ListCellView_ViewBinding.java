/*
 * Binds one list row. It stores the text and radio views on the target, then resolves the two row
 * colors through the source view's theme. unbind only nulls the two views, since the colors are
 * plain ints that hold no view.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class ListDialog$ListCellView_ViewBinding implements Unbinder {
  private ListDialog.ListCellView target;

  @UiThread
  public ListDialog$ListCellView_ViewBinding(ListDialog.ListCellView target, View source) {
    this.target = target;

    target.mdListText = Utils.findRequiredViewAsType(source, R.id.mdListText, "field 'mdListText'", MTextView.class);
    target.mdListRadio = Utils.findRequiredViewAsType(source, R.id.mdListRadio, "field 'mdListRadio'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // md_report_yes becomes pressColor, used for a checked row, and md_report_no becomes
    // normalColor, used for the others.
    target.pressColor = Utils.getColor(res, theme, R.color.md_report_yes);
    target.normalColor = Utils.getColor(res, theme, R.color.md_report_no);
  }

  @Override
  public void unbind() {
    ListDialog.ListCellView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mdListText = null;
    target.mdListRadio = null;
  }
}
