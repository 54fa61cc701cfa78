/*
 * Binds a GiftReceView. The constructor finds the picture, name, time and two button views by id
 * and type, then reads two colors and two sizes into the target. unbind nulls the five view fields
 * and throws IllegalStateException on a second call.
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

public final class GiftReceView_ViewBinding implements Unbinder {
  private GiftReceView target;

  @UiThread
  public GiftReceView_ViewBinding(GiftReceView target, View source) {
    this.target = target;

    // Each lookup throws if md_giftrece lacks the id or the view has a different type.
    target.mdGiftRecePic = Utils.findRequiredViewAsType(source, R.id.mdGiftRecePic, "field 'mdGiftRecePic'", ImageView.class);
    target.mdGiftReceName = Utils.findRequiredViewAsType(source, R.id.mdGiftReceName, "field 'mdGiftReceName'", TextView.class);
    target.mdGiftReceTime = Utils.findRequiredViewAsType(source, R.id.mdGiftReceTime, "field 'mdGiftReceTime'", TextView.class);
    target.mdGiftReceDelete = Utils.findRequiredViewAsType(source, R.id.mdGiftReceDelete, "field 'mdGiftReceDelete'", VaryTextView.class);
    target.mdGiftReceBack = Utils.findRequiredViewAsType(source, R.id.mdGiftReceBack, "field 'mdGiftReceBack'", VaryTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved with the context's theme.
    target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
    target.backColor = Utils.getColor(res, theme, R.color.fm_back);
    // getDimensionPixelSize rounds to whole pixels; GiftReceView passes these values on as the
    // card's radius and elevation.
    target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
    target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
  }

  @Override
  public void unbind() {
    GiftReceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The colors and sizes stay on the target; only the view references are cleared.
    target.mdGiftRecePic = null;
    target.mdGiftReceName = null;
    target.mdGiftReceTime = null;
    target.mdGiftReceDelete = null;
    target.mdGiftReceBack = null;
    this.target = null;
  }
}
