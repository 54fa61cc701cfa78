/*
 * Looks up a SexView's icon and age views by id under a source view and assigns them to its
 * fields, then clears those fields on unbind; each binding is tied to one target.
 */
package com.pellazo.kaikai.ui.funtion.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

public final class SexView_ViewBinding implements Unbinder {
  private SexView boundView;

  @UiThread
  public SexView_ViewBinding(SexView target, View source) {
    boundView = target;

    // A missing view or one of another type makes the lookup throw.
    target.mdSexPic = Utils.findRequiredViewAsType(source, R.id.mdSexPic, "field 'mdSexPic'", ImageView.class);
    target.mdSexAge = Utils.findRequiredViewAsType(source, R.id.mdSexAge, "field 'mdSexAge'", TextView.class);
  }

  @Override
  public void unbind() {
    SexView target = boundView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundView = null;

    target.mdSexPic = null;
    target.mdSexAge = null;
  }
}
