/*
 * Binds a GiftSendView. The constructor finds four child views by id and type and reads the delete
 * color, corner radius and elevation into the target. unbind nulls the view fields and throws
 * IllegalStateException if it is called twice.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

public final class GiftSendView_ViewBinding implements Unbinder {
  private GiftSendView target;

  @UiThread
  public GiftSendView_ViewBinding(GiftSendView target, View source) {
    this.target = target;

    // Throws here if md_giftsend lacks an id or a view has a different type.
    target.mdGiftSendPic = Utils.findRequiredViewAsType(source, R.id.mdGiftSendPic, "field 'mdGiftSendPic'", ImageView.class);
    target.mdGiftSendName = Utils.findRequiredViewAsType(source, R.id.mdGiftSendName, "field 'mdGiftSendName'", TextView.class);
    target.mdGiftSendTime = Utils.findRequiredViewAsType(source, R.id.mdGiftSendTime, "field 'mdGiftSendTime'", TextView.class);
    target.mdGiftSendDelete = Utils.findRequiredViewAsType(source, R.id.mdGiftSendDelete, "field 'mdGiftSendDelete'", VaryTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
    // Dimensions are converted to whole pixel sizes.
    target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
    target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
  }

  @Override
  public void unbind() {
    GiftSendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The color and sizes are left set; only the views are released.
    target.mdGiftSendPic = null;
    target.mdGiftSendName = null;
    target.mdGiftSendTime = null;
    target.mdGiftSendDelete = null;
    this.target = null;
  }
}
