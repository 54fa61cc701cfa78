/*
 * Connects a FriendAC instance to the views of its layout and routes their clicks to its methods,
 * using ButterKnife helpers. The constructor looks up each required view under the given source
 * view and casts it into the matching FriendAC field. It keeps a private reference to every view
 * that got a listener and resolves the report color once. unbind reverses this by nulling the
 * target's view fields, removing every listener it installed and clearing its own references. It
 * may run only once per binding.
 */
package com.pellazo.kaikai.ac;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.friend.FriendView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.other.SexView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MScrollView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class FriendAC_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran, and a second call then throws.
   */
  private FriendAC target;

  /**
   * Each of these View fields holds a view that received a listener, so unbind can remove the
   * listener later; the three title views and the apply, attention and num views have no matching
   * field in the target and are kept only here.
   */
  private View headView;

  private View videoView;

  private View reportView;

  private View playView;

  private View mailView;

  private View giftView;

  private View nextView;

  private View titleBackView;

  private View titleTextView;

  private View titleOtherView;

  private View applyView;

  private View attentionView;

  private View numView;

  /**
   * Must run on the main thread, as it installs listeners and reads views. Each lookup throws an
   * IllegalStateException naming the quoted field or method when the id is absent under source,
   * and castView throws when the view is not of the stated class, so a layout missing any of these
   * ids fails here rather than later inside FriendAC.
   */
  @UiThread
  public FriendAC_ViewBinding(final FriendAC target, View source) {
    this.target = target;

    // Reused for every view that both fills a field and gets a click listener, so one object can
    // be cast, stored and wired in turn.
    View view;
    target.acFriendTitle = Utils.findRequiredViewAsType(source, R.id.acFriendTitle, "field 'acFriendTitle'", TitleView.class);
    target.acFriendBG = Utils.findRequiredViewAsType(source, R.id.acFriendBG, "field 'acFriendBG'", NetImageView.class);
    target.acFriendScroll = Utils.findRequiredViewAsType(source, R.id.acFriendScroll, "field 'acFriendScroll'", MScrollView.class);
    view = Utils.findRequiredView(source, R.id.acFriendHead, "field 'acFriendHead' and method 'acFriendHead'");
    target.acFriendHead = Utils.castView(view, R.id.acFriendHead, "field 'acFriendHead'", NetImageView.class);
    headView = view;
    // The anonymous listeners capture target, which is why unbind must detach them to drop the
    // reference to the activity. The debouncing base class ignores a further click on any
    // debounced view that arrives before its posted re-enable runs, so a fast double tap calls
    // acFriendHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.acFriendVideo, "field 'acFriendVideo' and method 'acFriendVideo'");
    target.acFriendVideo = Utils.castView(view, R.id.acFriendVideo, "field 'acFriendVideo'", MTextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendVideo();
      }
    });
    target.acFriendName = Utils.findRequiredViewAsType(source, R.id.acFriendName, "field 'acFriendName'", MTextView.class);
    target.acFriendSex = Utils.findRequiredViewAsType(source, R.id.acFriendSex, "field 'acFriendSex'", SexView.class);
    target.acFriendHeight = Utils.findRequiredViewAsType(source, R.id.acFriendHeight, "field 'acFriendHeight'", MTextView.class);
    target.acFriendLook = Utils.findRequiredViewAsType(source, R.id.acFriendLook, "field 'acFriendLook'", MTextView.class);
    target.acFriendCount = Utils.findRequiredViewAsType(source, R.id.acFriendCount, "field 'acFriendCount'", MTextView.class);
    target.acFriendRecycler = Utils.findRequiredViewAsType(source, R.id.acFriendRecycler, "field 'acFriendRecycler'", RecyclerView.class);
    target.acFriendWant = Utils.findRequiredViewAsType(source, R.id.acFriendWant, "field 'acFriendWant'", ListView.class);
    target.acFriendBase = Utils.findRequiredViewAsType(source, R.id.acFriendBase, "field 'acFriendBase'", ListView.class);
    target.acFriendContent = Utils.findRequiredViewAsType(source, R.id.acFriendContent, "field 'acFriendContent'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.acFriendReport, "field 'acFriendReport' and method 'acFriendReport'");
    target.acFriendReport = Utils.castView(view, R.id.acFriendReport, "field 'acFriendReport'", VaryTextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.acFriendPlay, "field 'acFriendPlay' and method 'acFriendPlay'");
    target.acFriendPlay = Utils.castView(view, R.id.acFriendPlay, "field 'acFriendPlay'", FriendView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.acFriendMail, "field 'acFriendMail' and method 'acFriendMail'");
    target.acFriendMail = Utils.castView(view, R.id.acFriendMail, "field 'acFriendMail'", FriendView.class);
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.acFriendGift, "field 'acFriendGift' and method 'acFriendGift'");
    target.acFriendGift = Utils.castView(view, R.id.acFriendGift, "field 'acFriendGift'", FriendView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendGift();
      }
    });
    target.acFriendBottom = Utils.findRequiredViewAsType(source, R.id.acFriendBottom, "field 'acFriendBottom'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.acFriendNext, "field 'acFriendNext' and method 'acFriendNext'");
    target.acFriendNext = Utils.castView(view, R.id.acFriendNext, "field 'acFriendNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendNext();
      }
    });
    // These ids get only a listener; FriendAC has no field for them, so the view is held only in
    // this binding.
    view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdTitleBack();
      }
    });
    // The description names two methods because this view gets both a click and a long-click
    // listener.
    view = Utils.findRequiredView(source, R.id.mdTitleText, "method 'mdTitleText' and method 'mdTitleTextLong'");
    titleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdTitleText();
      }
    });
    // Long clicks are not debounced; the boolean from mdTitleTextLong goes straight back to
    // Android, and returning true consumes the press so no ordinary click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.mdTitleTextLong();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdTitleOther, "method 'mdTitleOther'");
    titleOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mdTitleOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.acFriendApply, "method 'acFriendApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.acFriendAttention, "method 'acFriendAttention'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.acFriendNum, "method 'acFriendNum'");
    numView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acFriendNum();
      }
    });

    // The report color is read through the source view's context and theme once, at bind time, so
    // FriendAC.reportColor does not follow a later theme change.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.reportColor = Utils.getColor(res, theme, R.color.report);
  }

  @Override
  public void unbind() {
    FriendAC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field filled in the constructor is nulled here, including those that also had
    // listeners, so the activity keeps no view after unbinding.
    target.acFriendTitle = null;
    target.acFriendBG = null;
    target.acFriendScroll = null;
    target.acFriendHead = null;
    target.acFriendVideo = null;
    target.acFriendName = null;
    target.acFriendSex = null;
    target.acFriendHeight = null;
    target.acFriendLook = null;
    target.acFriendCount = null;
    target.acFriendRecycler = null;
    target.acFriendWant = null;
    target.acFriendBase = null;
    target.acFriendContent = null;
    target.acFriendReport = null;
    target.acFriendPlay = null;
    target.acFriendMail = null;
    target.acFriendGift = null;
    target.acFriendBottom = null;
    target.acFriendNext = null;

    // Listeners are detached before the view references are dropped because each listener holds
    // target; titleTextView needs both its click and long-click listener cleared.
    headView.setOnClickListener(null);
    headView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    playView.setOnClickListener(null);
    playView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleTextView.setOnClickListener(null);
    titleTextView.setOnLongClickListener(null);
    titleTextView = null;
    titleOtherView.setOnClickListener(null);
    titleOtherView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    numView.setOnClickListener(null);
    numView = null;
    // Nulling target last is what marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
