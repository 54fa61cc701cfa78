/*
 * Binds FormAC's annotated fields to views found under a given root view and routes clicks to
 * FormAC's handlers. Item clicks on the three lists pass the row position to acFormBase,
 * acFormOther or acFormWant. The title's back and other buttons call mdTitleBack and mdTitleOther
 * through debouncing listeners. The constructor does all the wiring, and unbind reverses it;
 * unbind may run only once.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class FormAC_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null value marks the bindings as released.
   */
  private FormAC target;

  /**
   * Views that carry listeners are kept here so unbind can detach the listeners after the target's
   * fields are nulled.
   */
  private View acFormBaseView;

  private View acFormOtherView;

  private View acFormWantView;

  private View backButtonView;

  private View otherButtonView;

  @UiThread
  public FormAC_ViewBinding(FormAC target, View source) {
    this.target = target;

    View view;
    // Each required lookup is given a description naming the field, the method, or both, that
    // needs the view.
    target.acFormTitle = Utils.findRequiredViewAsType(source, R.id.acFormTitle, "field 'acFormTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.acFormBase, "field 'acFormBase' and method 'acFormBase'");
    target.acFormBase = Utils.castView(view, R.id.acFormBase, "field 'acFormBase'", ListView.class);
    acFormBaseView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position p2 is forwarded; the parent, row view and id are ignored.
        target.acFormBase(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.acFormOther, "field 'acFormOther' and method 'acFormOther'");
    target.acFormOther = Utils.castView(view, R.id.acFormOther, "field 'acFormOther'", ListView.class);
    acFormOtherView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.acFormOther(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.acFormWant, "field 'acFormWant' and method 'acFormWant'");
    target.acFormWant = Utils.castView(view, R.id.acFormWant, "field 'acFormWant'", ListView.class);
    acFormWantView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.acFormWant(p2);
      }
    });
    target.acFormText = Utils.findRequiredViewAsType(source, R.id.acFormText, "field 'acFormText'", MEditText.class);
    target.acFormCard = Utils.findRequiredViewAsType(source, R.id.acFormCard, "field 'acFormCard'", CardView.class);
    target.acFormBaseTitle = Utils.findRequiredViewAsType(source, R.id.acFormBaseTitle, "field 'acFormBaseTitle'", MTextView.class);
    target.acFormOtherTitle = Utils.findRequiredViewAsType(source, R.id.acFormOtherTitle, "field 'acFormOtherTitle'", MTextView.class);
    target.acFormWantTitle = Utils.findRequiredViewAsType(source, R.id.acFormWantTitle, "field 'acFormWantTitle'", MTextView.class);
    target.acFormTextTitle = Utils.findRequiredViewAsType(source, R.id.acFormTextTitle, "field 'acFormTextTitle'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
    backButtonView = view;
    // DebouncingOnClickListener drops repeated rapid taps, so a quick double tap on submit does
    // not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdTitleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdTitleOther, "method 'mdTitleOther'");
    otherButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdTitleOther();
      }
    });
  }

  @Override
  public void unbind() {
    FormAC target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; then the listeners are removed from the stored views so those views
    // stop referencing the target.
    target.acFormTitle = null;
    target.acFormBase = null;
    target.acFormOther = null;
    target.acFormWant = null;
    target.acFormText = null;
    target.acFormCard = null;
    target.acFormBaseTitle = null;
    target.acFormOtherTitle = null;
    target.acFormWantTitle = null;
    target.acFormTextTitle = null;

    ((AdapterView<?>) acFormBaseView).setOnItemClickListener(null);
    acFormBaseView = null;
    ((AdapterView<?>) acFormOtherView).setOnItemClickListener(null);
    acFormOtherView = null;
    ((AdapterView<?>) acFormWantView).setOnItemClickListener(null);
    acFormWantView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    otherButtonView.setOnClickListener(null);
    otherButtonView = null;
  }
}
