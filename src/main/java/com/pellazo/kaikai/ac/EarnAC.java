/*
 * Runs a three-page screen: a pager holding FreeFM, MoreFM and TakeFM, with a title bar and a
 * bottom tab view kept in step with the current page. onData(Bundle) builds the fragment list, and
 * onData() hands that adapter to the pager and registers this activity as its page listener.
 * onPageScrollStateChanged stores scrollState, which onPageScrolled reads to decide when to call
 * onPlay(true); reaching idle syncs the title, the tab and onPlay(false). The Back key uses a
 * two-press timer shared through isClose and close, and two EventBus handlers either move the
 * pager or restart the screen.
 */
package com.pellazo.kaikai.ac;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.fm.FreeFM;
import com.pellazo.kaikai.fm.MoreFM;
import com.pellazo.kaikai.fm.TakeFM;
import com.pellazo.kaikai.ui.funtion.earn.BottomView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.pager.FragmentListPagerAdapter;
import com.pellazo.kaikai.ui.tool.pager.MPager;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.NetworkUtil;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public final class EarnAC extends BaseEAC implements MPager.PageChangeListener {

    @BindView(R.id.acEarnTitle) public TitleView acEarnTitle;
    @BindView(R.id.acEarnPager) public MPager acEarnPager;
    @BindView(R.id.acEarnBottom) public BottomView acEarnBottom;

    /**
     * Holds the fragments in page order 0 to 2; the position switches below index this list
     * directly, so adding or reordering fragments needs matching cases there.
     */
    public FragmentListPagerAdapter adapter;

    /**
     * Last state passed to onPageScrollStateChanged; it starts at 0, which is
     * ViewPager.SCROLL_STATE_IDLE, so onPageScrolled treats the pager as idle before any state
     * change arrives.
     */
    public int scrollState;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.ac_earn);
    }

    @Override
    public void onData(Bundle savedInstanceState) {
        adapter = new FragmentListPagerAdapter(this);
        // The capacity of 3 matches the three pages added below.
        adapter.fragments = new ArrayList<>(3);
        adapter.fragments.add(new FreeFM());
        adapter.fragments.add(new MoreFM());
        adapter.fragments.add(new TakeFM());
    }

    @Override
    public void onData() {
        acEarnTitle.setTitleExt(false);
        acEarnPager.setAdapter(adapter);
        acEarnPager.setOnPageChangeListener(this);
        acEarnBottom.mdBottomFree();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is paired with the call in onPause; there it reports before
        // super.onPause().
        MobclickAgent.onResume(context);

        // Only warns; the screen still loads without a network.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showLongToast(getString(R.string.network_auto_hint), context);
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(context);
        super.onPause();
    }

    /**
     * isClose is true during the 800 ms window after a first Back press; close records that a
     * second press already finished the screen, so the pending runnable skips the hint toast.
     */
    public boolean isClose, close;
    // Back has to be pressed twice within 800 ms to close the screen
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        if (isClose) {
                            close = true;
                            mdTitleBack();
                            handled = true;
                        } else {
                            // Trace: a press at t=0 sets isClose, and at t=800 the runnable shows
                            // the hint and clears isClose. A second press at t=500 sets close and
                            // finishes, so at t=800 the runnable only clears close.
                            acEarnBottom.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (close) {
                                        close = false;
                                    } else {
                                        ToastUtils.showLongToast(getString(R.string.back_hint),
                                                context);
                                    }
                                    isClose = false;
                                }
                            }, 800L);
                            isClose = true;
                            handled = true;
                        }
                        break;
                    default:
                        handled = super.dispatchKeyEvent(event);
                }
                break;
            default:
                // Key-up events, including Back's, take the default dispatch, so only the down
                // event drives the two-press logic.
                handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only while the pager is idle does this start the current page's fragment and set its
        // title. Otherwise it does nothing.
        switch (scrollState) {
            case ViewPager.SCROLL_STATE_IDLE:
                switch (position) {
                    case 0:
                        adapter.fragments.get(0).onPlay(true);
                        acEarnTitle.setTitleText(acEarnBottom.free);
                        break;
                    case 1:
                        adapter.fragments.get(1).onPlay(true);
                        acEarnTitle.setTitleText(acEarnBottom.more);
                        break;
                    case 2:
                        adapter.fragments.get(2).onPlay(true);
                        acEarnTitle.setTitleText(acEarnBottom.take);
                        break;
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) { }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        switch (state) {
            // Once the pager is idle, the title, bottom tab and fragment are synced to the current
            // item. The fragment gets onPlay(false) here.
            case ViewPager.SCROLL_STATE_IDLE:
                switch (acEarnPager.getCurrentItem()) {
                    case 0:
                        acEarnTitle.setTitleText(acEarnBottom.free);
                        acEarnBottom.selectFree();
                        adapter.fragments.get(0).onPlay(false);
                        break;
                    case 1:
                        acEarnTitle.setTitleText(acEarnBottom.more);
                        acEarnBottom.selectMore();
                        adapter.fragments.get(1).onPlay(false);
                        break;
                    case 2:
                        acEarnTitle.setTitleText(acEarnBottom.take);
                        acEarnBottom.selectTake();
                        adapter.fragments.get(2).onPlay(false);
                        break;
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                switch (acEarnPager.getCurrentItem()) {
                    // Dragging clears the bottom selection only when leaving page 1.
                    case 1: acEarnBottom.resetSelection(); break;
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(final EventMessages.PageSelectEvent event) {
        // Moves the pager to the page index carried by the event.
        acEarnPager.setCurrentItemInternal(event.position, false, false);
    }

    @Subscribe
    public void onEventMainThread(final EventMessages.RefreshEvent event) {
        // Recreates the screen by finishing it and starting a new EarnAC, which builds a fresh set
        // of fragments.
        finish();
        startActivity(new Intent(context, EarnAC.class));
    }
}
