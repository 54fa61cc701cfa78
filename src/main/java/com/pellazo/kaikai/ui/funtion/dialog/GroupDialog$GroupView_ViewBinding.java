/*
 * Binds the avatar and check-mark views of one group cell. mdGroupHead must be a NetImageView and
 * mdGroupChoose an ImageView, or the constructor throws. unbind nulls both fields and the target,
 * and a second unbind call throws IllegalStateException.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;

public final class GroupDialog$GroupView_ViewBinding implements Unbinder {
  private GroupDialog.GroupView target;

  @UiThread
  public GroupDialog$GroupView_ViewBinding(GroupDialog.GroupView target, View source) {
    this.target = target;

    target.mdGroupHead = Utils.findRequiredViewAsType(source, R.id.mdGroupHead, "field 'mdGroupHead'", NetImageView.class);
    target.mdGroupChoose = Utils.findRequiredViewAsType(source, R.id.mdGroupChoose, "field 'mdGroupChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupDialog.GroupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind fail fast.
    this.target = null;

    target.mdGroupHead = null;
    target.mdGroupChoose = null;
  }
}
