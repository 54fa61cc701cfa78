/*
 * Binds the ListView of a list dialog's content view and throws if dlListList is missing or of
 * another type. On unbind it clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

public final class ListDialog$ListContentView_ViewBinding implements Unbinder {
  private ListDialog.ListContentView target;

  @UiThread
  public ListDialog$ListContentView_ViewBinding(ListDialog.ListContentView target, View source) {
    this.target = target;

    target.dlListList = Utils.findRequiredViewAsType(source, R.id.dlListList, "field 'dlListList'", ListView.class);
  }

  @Override
  public void unbind() {
    ListDialog.ListContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlListList = null;
  }
}
