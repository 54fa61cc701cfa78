/*
 * Binds a TakeFM fragment's withdrawal form to its inflated views. The constructor looks up a
 * money label, four edit fields and a confirm button, and gives the button a debounced click
 * handler that calls the target's fmTakeSure. It also copies a color and a string resource into
 * the target. unbind undoes the view part and may run only once, because a second call finds no
 * target and throws.
 */
package com.pellazo.kaikai.fm;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class TakeFM_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private TakeFM bindTarget;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View sureButtonView;

  @UiThread
  public TakeFM_ViewBinding(final TakeFM target, View source) {
    bindTarget = target;
    target.fmTakeMoney = Utils.findRequiredViewAsType(source, R.id.fmTakeMoney, "field 'fmTakeMoney'", MTextView.class);
    target.fmTakeBankName = Utils.findRequiredViewAsType(source, R.id.fmTakeBankName, "field 'fmTakeBankName'", MEditText.class);
    target.fmTakeBank = Utils.findRequiredViewAsType(source, R.id.fmTakeBank, "field 'fmTakeBank'", MEditText.class);
    target.fmTakeBankNum = Utils.findRequiredViewAsType(source, R.id.fmTakeBankNum, "field 'fmTakeBankNum'", MEditText.class);
    target.fmTakeNum = Utils.findRequiredViewAsType(source, R.id.fmTakeNum, "field 'fmTakeNum'", MEditText.class);
    // The view is found once as a plain View so one instance serves both the typed field and the
    // listener. The required lookup throws if the layout lacks this id.
    View view = Utils.findRequiredView(source, R.id.fmTakeSure, "field 'fmTakeSure' and method 'fmTakeSure'");
    target.fmTakeSure = Utils.castView(view, R.id.fmTakeSure, "field 'fmTakeSure'", VaryTextView.class);
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmTakeSure();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.sureColor = Utils.getColor(res, theme, R.color.md_title_other_yes);
    target.moneyText = res.getString(R.string.fm_take_money);
  }

  @Override
  public void unbind() {
    TakeFM target = bindTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // sureColor and moneyText are left set; only view references are cleared.
    target.fmTakeMoney = null;
    target.fmTakeBankName = null;
    target.fmTakeBank = null;
    target.fmTakeBankNum = null;
    target.fmTakeNum = null;
    target.fmTakeSure = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    bindTarget = null;
  }
}
