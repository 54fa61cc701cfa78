/*
 * Wires a MeFM instance to its inflated layout: the constructor looks up each required view by id,
 * stores it into the fragment's public fields, attaches click listeners that forward to the
 * fragment's handler methods, and resolves one theme color into scoreColor. Views that carry a
 * listener are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after the fragment's fields have been nulled. The constructor runs on the UI thread
 * once the layout exists, and unbind works only once; a second call throws.
 */
package com.pellazo.kaikai.fm;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.main.CellView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class MeFM_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MeFM target;

  /**
   * Each of the eleven View fields below holds one clickable view so unbind can remove its
   * listener; the fragment never sees these fields.
   */
  private View headView;

  private View vipUpView;

  private View scoreUpView;

  private View houseView;

  private View personView;

  private View friendView;

  private View addView;

  private View giftView;

  private View attentionView;

  private View applyView;

  private View agreeView;

  @UiThread
  public MeFM_ViewBinding(final MeFM target, View source) {
    this.target = target;

    target.fmMeBG = Utils.findRequiredViewAsType(source, R.id.fmMeBG, "field 'fmMeBG'", NetImageView.class);
    View view;
    // Views that are both a field and a click target are fetched once as a plain View and then
    // cast separately, so the same reference can go into target and into headView.
    view = Utils.findRequiredView(source, R.id.fmMeHead, "field 'fmMeHead' and method 'fmMeHead'");
    target.fmMeHead = Utils.castView(view, R.id.fmMeHead, "field 'fmMeHead'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls fmMeHead only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeHead();
      }
    });
    target.fmMeCount = Utils.findRequiredViewAsType(source, R.id.fmMeCount, "field 'fmMeCount'", MTextView.class);
    target.fmMeName = Utils.findRequiredViewAsType(source, R.id.fmMeName, "field 'fmMeName'", MTextView.class);
    target.fmMeID = Utils.findRequiredViewAsType(source, R.id.fmMeID, "field 'fmMeID'", MTextView.class);
    target.fmMeVIP = Utils.findRequiredViewAsType(source, R.id.fmMeVIP, "field 'fmMeVIP'", ImageView.class);
    target.fmMeVideo = Utils.findRequiredViewAsType(source, R.id.fmMeVideo, "field 'fmMeVideo'", ImageView.class);
    target.fmMeHouses = Utils.findRequiredViewAsType(source, R.id.fmMeHouses, "field 'fmMeHouses'", ImageView.class);
    target.fmMeScore = Utils.findRequiredViewAsType(source, R.id.fmMeScore, "field 'fmMeScore'", VaryTextView.class);
    view = Utils.findRequiredView(source, R.id.fmMeVIPUp, "field 'fmMeVIPUp' and method 'fmMeVIPUp'");
    target.fmMeVIPUp = Utils.castView(view, R.id.fmMeVIPUp, "field 'fmMeVIPUp'", CellView.class);
    vipUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeVIPUp();
      }
    });
    // fmMeLine and fmMeLine2 are bound as plain View with no cast, so any view class is accepted
    // at these ids.
    target.fmMeLine = Utils.findRequiredView(source, R.id.fmMeLine, "field 'fmMeLine'");
    view = Utils.findRequiredView(source, R.id.fmMeScoreUp, "field 'fmMeScoreUp' and method 'fmMeScoreUp'");
    target.fmMeScoreUp = Utils.castView(view, R.id.fmMeScoreUp, "field 'fmMeScoreUp'", CellView.class);
    scoreUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeScoreUp();
      }
    });
    target.fmMeLine2 = Utils.findRequiredView(source, R.id.fmMeLine2, "field 'fmMeLine2'");
    view = Utils.findRequiredView(source, R.id.fmMeHouse, "field 'fmMeHouse' and method 'fmMeHouse'");
    target.fmMeHouse = Utils.castView(view, R.id.fmMeHouse, "field 'fmMeHouse'", CellView.class);
    houseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmMePerson, "field 'fmMePerson' and method 'fmMePerson'");
    // fmMePerson and fmMeFriend are cast to VaryTextView rather than CellView, unlike the other
    // clickable rows.
    target.fmMePerson = Utils.castView(view, R.id.fmMePerson, "field 'fmMePerson'", VaryTextView.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMePerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmMeFriend, "field 'fmMeFriend' and method 'fmMeFriend'");
    target.fmMeFriend = Utils.castView(view, R.id.fmMeFriend, "field 'fmMeFriend'", VaryTextView.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeFriend();
      }
    });
    target.fmMeSee = Utils.findRequiredViewAsType(source, R.id.fmMeSee, "field 'fmMeSee'", MTextView.class);
    target.fmMeRecycler = Utils.findRequiredViewAsType(source, R.id.fmMeRecycler, "field 'fmMeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fmMeGift, "field 'fmMeGift' and method 'fmMeGift'");
    target.fmMeGift = Utils.castView(view, R.id.fmMeGift, "field 'fmMeGift'", CellView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmMeAttention, "field 'fmMeAttention' and method 'fmMeAttention'");
    target.fmMeAttention = Utils.castView(view, R.id.fmMeAttention, "field 'fmMeAttention'", CellView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmMeApply, "field 'fmMeApply' and method 'fmMeApply'");
    target.fmMeApply = Utils.castView(view, R.id.fmMeApply, "field 'fmMeApply'", CellView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmMeAgree, "field 'fmMeAgree' and method 'fmMeAgree'");
    target.fmMeAgree = Utils.castView(view, R.id.fmMeAgree, "field 'fmMeAgree'", CellView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeAgree();
      }
    });
    // fmMeAdd has a click handler but no field in the fragment, so the view is kept only in
    // addView and the description names the method alone.
    view = Utils.findRequiredView(source, R.id.fmMeAdd, "method 'fmMeAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fmMeAdd();
      }
    });

    // Resolves R.color.vip_dark through the source view's context and theme into scoreColor; this
    // runs after all view lookups, so a missing view fails before any resource is read.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.scoreColor = Utils.getColor(res, theme, R.color.vip_dark);
  }

  @Override
  public void unbind() {
    MeFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the twenty-two view fields set by the constructor are cleared; scoreColor holds a color
    // value, not a view, and is left unchanged.
    target.fmMeBG = null;
    target.fmMeHead = null;
    target.fmMeCount = null;
    target.fmMeName = null;
    target.fmMeID = null;
    target.fmMeVIP = null;
    target.fmMeVideo = null;
    target.fmMeHouses = null;
    target.fmMeScore = null;
    target.fmMeVIPUp = null;
    target.fmMeLine = null;
    target.fmMeScoreUp = null;
    target.fmMeLine2 = null;
    target.fmMeHouse = null;
    target.fmMePerson = null;
    target.fmMeFriend = null;
    target.fmMeSee = null;
    target.fmMeRecycler = null;
    target.fmMeGift = null;
    target.fmMeAttention = null;
    target.fmMeApply = null;
    target.fmMeAgree = null;

    // The anonymous listeners capture target, so they are removed explicitly; left attached, they
    // would keep the fragment reachable through the views.
    headView.setOnClickListener(null);
    headView = null;
    vipUpView.setOnClickListener(null);
    vipUpView = null;
    scoreUpView.setOnClickListener(null);
    scoreUpView = null;
    houseView.setOnClickListener(null);
    houseView = null;
    personView.setOnClickListener(null);
    personView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    addView.setOnClickListener(null);
    addView = null;
    this.target = null;
  }
}
