/*
 * Fragment that shows one of several paged user lists, chosen by the integer type, fetching pages
 * through CellListRequest and feeding them to a FriendAdapter inside a swipe-to-refresh,
 * auto-loading RecyclerView. onData(Bundle) builds the adapter and callbacks, then onData() picks
 * the layout manager, spacing and hint for the type, while onVisible and onPlay decide when to
 * refresh. onRefresh and loadMore send requests whose results come back to CellResponse, which
 * adds items, advances page, marks the list end and restores the refresh controls, while the
 * change buttons flip type between paired lists and refresh. EventBus messages carry hints,
 * titles, counts and reload requests to other components.
 */
package com.pellazo.kaikai.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.APP;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.ToastUtils;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.md.data.Friend;
import com.pellazo.kaikai.md.net.CellBag;
import com.pellazo.kaikai.md.net.Count;
import com.pellazo.kaikai.md.net.FriendBag;
import com.pellazo.kaikai.net.CellListRequest;
import com.pellazo.kaikai.net.MessageCountRequest;
import com.pellazo.kaikai.net.SpaceRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.main.FriendAdapter;
import com.pellazo.kaikai.ui.tool.other.AutoLoadRecyclerView;
import com.pellazo.kaikai.ui.tool.other.BaseFM;
import com.pellazo.kaikai.ui.tool.other.ItemSpacingDecoration;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 类说明：卡片
 */
@SuppressLint("ValidFragment")
public final class CellFM extends BaseFM implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecyclerView.LoadMoreListener {

    //Data
    public ItemSpacingDecoration decoration;
    /**
     * failCount is the number of consecutive list request failures. page is the next page to request
     * and starts at 1 on refresh. type selects the list and can change at runtime through
     * fmCellChange.
     */
    public int failCount, page, type;
    //Ui
    @BindView(R.id.fmCellRecycler)
    public AutoLoadRecyclerView fmCellRecycler;
    /**
     * Created in onData(Bundle) with the initial type; fmCellChange later updates its list type
     * through setListType rather than replacing it.
     */
    public FriendAdapter adapter;
    /**
     * Whether the visible change button is currently shifted by move; both long-press handlers
     * share it, so toggling one button flips the state seen by the other.
     */
    public boolean isMove;
    /**
     * Vertical shift for the change buttons, zero until the first tap of fmCellChange sets it to
     * the negative of APP's buttonOffset; before that a long press animates to 0 and so does not
     * visibly move the button.
     */
    public int move;
    /**
     * Sent with every CellListRequest; both are set true in onData(Bundle) and cleared after the
     * first successful response, loadOne for types 0, 1, 2, 4, 6, 8 and 9 and loadTwo for types 3,
     * 5 and 7.
     */
    public boolean loadOne, loadTwo;
    @BindView(R.id.fmCellSwipe)
    public SwipeRefreshLayout fmCellSwipe;
    @BindView(R.id.fmCellChange)
    public FloatingActionButton fmCellChange;
    @BindView(R.id.fmCellChangeOld)
    public FloatingActionButton fmCellChangeOld;
    @BindView(R.id.fmCellGo)
    public FloatingActionButton fmCellGo;
    @BindView(R.id.fmCellGoText)
    public MTextView fmCellGoText;
    /**
     * 请求回调
     */
    public CellResponse event;
    /**
     * Both callbacks are created once in onData(Bundle) and reused for every list and count
     * request.
     */
    public CountResponse countEvent;

    /**
     * 初始化
     */
    public CellFM() {
        // The no-argument form always starts on type 0, which onData() lays out as a three-column
        // grid.
        this.resource = R.layout.fm_cell;
        this.type = 0;
    }

    /**
     * 初始化
     */
    public CellFM(final int type) {
        // type picks the layout in onData(), the page name in onResume and onPause and which
        // refresh rules apply; the switches handle only values 0 to 9.
        this.resource = R.layout.fm_cell;
        this.type = type;
    }

    /**
     * Data
     */
    @Override
    public void onData(Bundle savedInstanceState) {
        // A non-null state means the fragment is being recreated, so a ReloadEvent is posted
        // before the fields are rebuilt.
        if (savedInstanceState != null)
            EventBus.getDefault().post(new EventMessages.ReloadEvent());
        loadOne = true;
        loadTwo = true;
        event = new CellResponse();
        countEvent = new CountResponse();
        // onData() sets this adapter on the recycler, so this overload has to run before it.
        adapter = new FriendAdapter(this.getBaseActivity(), type);
        // Below API 21 the old-style change button is shown instead of fmCellChange; onData() then
        // hides both for types 0, 1, 8 and 9.
        if (Build.VERSION.SDK_INT < 21) {
            fmCellChange.setVisibility(View.GONE);
            fmCellChangeOld.setVisibility(View.VISIBLE);
        } else {
            fmCellChange.setVisibility(View.VISIBLE);
            fmCellChangeOld.setVisibility(View.GONE);
        }
    }

    /**
     * UI
     */
    @Override
    public void onData() {
        // Each type gets its own background, spacing decoration and layout manager, and types 4 to
        // 9 also post a HintEvent with a text for the list. For example type 0 uses a three-column
        // grid, while types 4, 6 and 9 scroll horizontally.
        switch (type) {
            case 0:
                fmCellChange.setVisibility(View.GONE);
                fmCellChangeOld.setVisibility(View.GONE);
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(1.7f, 3);
                fmCellRecycler.setLayoutManager(new GridLayoutManager(this.getBaseActivity(), 3));
                break;
            case 1:
                fmCellChange.setVisibility(View.GONE);
                fmCellChangeOld.setVisibility(View.GONE);
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(1.0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
                break;
            case 2:
            case 3:
                fmCellRecycler.setBackgroundResource(R.color.mail_bg);
                decoration = new ItemSpacingDecoration(2.0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
                break;
            case 4:
                EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_gift_rece)));
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(10.0f, 20.0f, 2.0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
                break;
            case 5:
                EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_gift_send)));
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(1.0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
                break;
            case 6:
                EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_attention_rece)));
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(10.0f, 5.0f, 0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
                break;
            case 7:
                EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_attention_send)));
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(1.0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
                break;
            case 8:
                fmCellChange.setVisibility(View.GONE);
                fmCellChangeOld.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_apply)));
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(1.0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
                break;
            case 9:
                fmCellChange.setVisibility(View.GONE);
                fmCellChangeOld.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_agree)));
                fmCellRecycler.setBackgroundResource(R.color.black05);
                decoration = new ItemSpacingDecoration(10.0f, 5.0f, 0f);
                fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
                break;
            default:
                break;
        }
        // decoration is kept in the field so fmCellChange can remove exactly this instance when it
        // swaps layouts.
        fmCellRecycler.addItemDecoration(decoration);
        fmCellRecycler.setAdapter(adapter);
        fmCellRecycler.setLoadMoreListener(this);
        fmCellSwipe.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_blue_light, android.R.color.holo_green_dark, android.R.color.holo_green_light);
        // Pull-to-refresh and scrolling to the end both route back into this fragment: onRefresh
        // restarts at page 1 and loadMore requests the current page.
        fmCellSwipe.setOnRefreshListener(this);
    }

    /**
     * onVisible
     */
    @Override
    public void onVisible() {
        // Types 0 and 4 to 9 load automatically when they become visible with an empty list and no
        // refresh running; types 1 to 3 rely on onPlay instead.
        switch (type) {
            case 0:
            case 9:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (!fmCellSwipe.isRefreshing() && adapter.getItemCount() == 0)
                    this.onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        // Starts page tracking under a fixed name per type; types 1, 2 and 3 have no name and are
        // not tracked, matching onPause.
        super.onResume();
        switch (type) {
            case 0:
                MobclickAgent.onPageStart("Near");
                break;
            case 4:
                MobclickAgent.onPageStart("Gift_Rece");
                break;
            case 5:
                MobclickAgent.onPageStart("Gift_Send");
                break;
            case 6:
                MobclickAgent.onPageStart("Attention_Rece");
                break;
            case 7:
                MobclickAgent.onPageStart("Attention_Send");
                break;
            case 8:
                MobclickAgent.onPageStart("Apply");
                break;
            case 9:
                MobclickAgent.onPageStart("Agree");
                break;
            default:
                break;
        }
    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        // Ends the page started in onResume, using the same name for each type so start and end
        // calls pair up.
        super.onPause();
        switch (type) {
            case 0:
                MobclickAgent.onPageEnd("Near");
                break;
            case 4:
                MobclickAgent.onPageEnd("Gift_Rece");
                break;
            case 5:
                MobclickAgent.onPageEnd("Gift_Send");
                break;
            case 6:
                MobclickAgent.onPageEnd("Attention_Rece");
                break;
            case 7:
                MobclickAgent.onPageEnd("Attention_Send");
                break;
            case 8:
                MobclickAgent.onPageEnd("Apply");
                break;
            case 9:
                MobclickAgent.onPageEnd("Agree");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.fmCellGo)
    public void fmCellGo() {
        // The reply goes to a new FriendResponse, which opens FriendAC only when rs is 1.
        new SpaceRequest(1, null, new FriendResponse());
    }

    @OnClick(R.id.fmCellChangeOld)
    public void fmCellChangeOld() {
        // Delegates to fmCellChange so both change buttons behave alike.
        fmCellChange();
    }

    /**
     * 切换列表类型
     */
    @OnClick(R.id.fmCellChange)
    public void fmCellChange() {
        // The first tap sets the button offset used by the long-press handlers and shows a toast;
        // later taps skip this because move is then non-zero.
        if (move == 0) {
            move = -APP.getInstance().buttonOffset;
            ToastUtils.showLongToast(this.getBaseActivity().getString(R.string.fm_cell_change), this.getBaseActivity());
        }
        // Ignored while a load is running, so type cannot change under a request that is still in
        // flight.
        if (!fmCellSwipe.isRefreshing()) {
            // Types toggle in pairs: 2 and 3, 4 and 5, 6 and 7. Pairs 2 and 3 only post a
            // TitleEvent; the others also swap the layout manager and decoration to match
            // onData(), removing the old decoration first so spacing is not applied twice, and
            // post the new hint. Any other type keeps its value but is still refreshed.
            switch (type) {
                case 2:
                    type = 3;
                    EventBus.getDefault().post(new EventMessages.TitleEvent(type));
                    break;
                case 3:
                    type = 2;
                    EventBus.getDefault().post(new EventMessages.TitleEvent(type));
                    break;
                case 4:
                    type = 5;
                    fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
                    fmCellRecycler.removeItemDecoration(decoration);
                    decoration = new ItemSpacingDecoration(1.0f);
                    fmCellRecycler.addItemDecoration(decoration);
                    EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_gift_send)));
                    break;
                case 5:
                    type = 4;
                    fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
                    fmCellRecycler.removeItemDecoration(decoration);
                    decoration = new ItemSpacingDecoration(10.0f, 20.0f, 2.0f);
                    fmCellRecycler.addItemDecoration(decoration);
                    EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_gift_rece)));
                    break;
                case 6:
                    type = 7;
                    fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
                    fmCellRecycler.removeItemDecoration(decoration);
                    decoration = new ItemSpacingDecoration(1.0f);
                    fmCellRecycler.addItemDecoration(decoration);
                    EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_attention_send)));
                    break;
                case 7:
                    type = 6;
                    fmCellRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
                    fmCellRecycler.removeItemDecoration(decoration);
                    decoration = new ItemSpacingDecoration(10.0f, 5.0f, 0f);
                    fmCellRecycler.addItemDecoration(decoration);
                    EventBus.getDefault().post(new EventMessages.HintEvent(this.getBaseActivity().getString(R.string.ac_cell_attention_rece)));
                    break;
                default:
                    break;
            }
            // The adapter must learn the new type before onRefresh clears it and requests pages
            // for that type.
            adapter.setListType(type);
            this.onRefresh();
        }
    }

    /**
     * 移动按钮
     */
    @OnLongClick(R.id.fmCellChangeOld)
    public boolean fmCellChangeOldLong() {
        // Toggles between the resting position and the offset move; the running animation is
        // cancelled first so a quick second press starts from the current position.
        if (isMove) {
            fmCellChangeOld.animate().cancel();
            fmCellChangeOld.animate().translationY(0).setDuration(150L).start();
            isMove = false;
        } else {
            fmCellChangeOld.animate().cancel();
            fmCellChangeOld.animate().translationY(move).setDuration(150L).start();
            isMove = true;
        }
        return true;
    }

    @OnLongClick(R.id.fmCellChange)
    public boolean fmCellChangeLong() {
        // Same toggle as fmCellChangeOldLong for the newer button, sharing the isMove flag.
        if (isMove) {
            fmCellChange.animate().cancel();
            fmCellChange.animate().translationY(0).setDuration(150L).start();
            isMove = false;
        } else {
            fmCellChange.animate().cancel();
            fmCellChange.animate().translationY(move).setDuration(150L).start();
            isMove = true;
        }
        return true;
    }

    /**
     * 回到顶部
     */
    @Override
    public void onTitle() {
        // Jumps to the first item and redraws all rows; the list data itself is not reloaded.
        fmCellRecycler.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * 可见
     */
    @Override
    public void onPlay(final boolean isClick) {
        // Does nothing until BaseFM marks the view prepared. A click refreshes more eagerly than a
        // plain show: when no refresh is running, type 0 refreshes only if AppSession reports
        // nearby data needs it, types 1 to 9 refresh, and types 1 to 3 also request the message
        // count.
        if (isPrepared) {
            if (isClick) {
                switch (type) {
                    case 0:
                        if (!fmCellSwipe.isRefreshing() && AppSession.getInstance().needRefreshNearby())
                            this.onRefresh();
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        if (!fmCellSwipe.isRefreshing())
                            this.onRefresh();
                        break;
                    case 2:
                    case 3:
                    case 1:
                        if (!fmCellSwipe.isRefreshing())
                            this.onRefresh();
                        new MessageCountRequest(countEvent);
                        break;
                    default:
                        break;
                }
            } else {
                // Without a click, type 0 refreshes whenever no refresh is running, while the
                // other lists refresh only when empty; types 1 to 3 still request the message
                // count every time.
                switch (type) {
                    case 0:
                        if (!fmCellSwipe.isRefreshing())
                            this.onRefresh();
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        if (!fmCellSwipe.isRefreshing() && adapter.getItemCount() == 0)
                            this.onRefresh();
                        break;
                    case 2:
                    case 3:
                    case 1:
                        if (!fmCellSwipe.isRefreshing() && adapter.getItemCount() == 0)
                            this.onRefresh();
                        new MessageCountRequest(countEvent);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 类型
     */
    @Override
    public int onType() {
        // Returns the current type, which may differ from the constructor value after
        // fmCellChange.
        return type;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets paging to page 1 and clears the list before the request, so the first response
        // starts from an empty adapter.
        page = 1;
        adapter.clearItems();
        // Touch is disabled and the loader state reset until a callback re-enables them;
        // setIsBottom(false) clears any end-of-list mark left by the previous type or refresh.
        fmCellRecycler.setTouch(false);
        fmCellRecycler.finishLoading();
        fmCellRecycler.setIsBottom(false);
        // Shows the spinner and locks the swipe gesture so another pull cannot start a second
        // request.
        this.onSwipe(true);
        new CellListRequest(loadOne, loadTwo, page, type, event);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadMore() {
        // Uses page as left by the last successful response, which has already been incremented
        // past the page it loaded.
        new CellListRequest(loadOne, loadTwo, page, type, event);
    }

    /**
     * 显示或隐藏刷新控件
     */
    public void onSwipe(final boolean isShow) {
        // While showing, the gesture is disabled so the user cannot pull again, and hiding
        // re-enables it; the isRefreshing checks only change the spinner when its state differs.
        if (isShow) {
            fmCellSwipe.setEnabled(false);
            if (!fmCellSwipe.isRefreshing())
                fmCellSwipe.setRefreshing(true);
        } else {
            fmCellSwipe.setEnabled(true);
            if (fmCellSwipe.isRefreshing())
                fmCellSwipe.setRefreshing(false);
        }
    }

    /**
     * 好友请求回调
     */
    public final class FriendResponse extends EmptyResponseListener {

        @Override
        public void onResponse(final Object response) {
            // Casts the reply to FriendBag; a reply of another type would throw
            // ClassCastException.
            this.handleFriend((FriendBag) response);
        }

        public void handleFriend(final FriendBag response) {
            // Only rs equal to 1 counts as success: the reply is copied into a new Friend stored
            // on AppSession and FriendAC is started. Other codes are ignored without feedback.
            switch (response.rs) {
                case 1:
                    final Friend friend = new Friend();
                    friend.onData(response);
                    AppSession.getInstance().friend = friend;
                    CellFM.this.getBaseActivity().startActivity(new Intent(CellFM.this.getBaseActivity(), FriendAC.class));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 列表请求回调
     */
    public final class CellResponse extends EmptyResponseListener {

        @Override
        public void onResponse(final Object response) {
            // Casts the reply to CellBag before handling it.
            this.handleCells((CellBag) response);
        }

        public void handleCells(final CellBag response) {
            // If the bound recycler field is null when the reply arrives, the views are looked up
            // again from rootView so the updates below still have targets, and isMove is reset.
            if (fmCellRecycler == null) {
                isMove = false;
                fmCellRecycler = (AutoLoadRecyclerView) rootView.findViewById(R.id.fmCellRecycler);
                fmCellSwipe = (SwipeRefreshLayout) rootView.findViewById(R.id.fmCellSwipe);
                fmCellGo = (FloatingActionButton) rootView.findViewById(R.id.fmCellGo);
                fmCellGoText = (MTextView) rootView.findViewById(R.id.fmCellGoText);
            }
            // rs of 1 is success; any other code skips to the shared cleanup with the end-of-list
            // flag cleared so loading can be tried again.
            switch (response.rs) {
                case 1:
                    // onDatas is given the current type, and a null result is handled the same as
                    // an empty one.
                    final ArrayList<Cell> cells = response.onDatas(type);
                    int num;
                    if (cells != null && (num = cells.size()) > 0) {
                        switch (type) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                // A non-empty page hides fmCellGo and its text for every type
                                // except 0.
                                fmCellGo.setVisibility(View.GONE);
                                fmCellGoText.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        // The second argument is true only for the first page after onRefresh,
                        // since page is still 1 here and is incremented afterward.
                        adapter.updateItems(cells, page <= 1);
                        fmCellRecycler.setIsBottom(false);
                        // 少于一页时视为已到底部
                        if (15 > num) {
                            // Fifteen items counts as a full page: a reply of 12 items marks the
                            // list ended here, while exactly 15 leaves it open and the next
                            // request may come back empty. Type 0 also shows a no-more toast.
                            fmCellRecycler.setIsBottom(true);
                            switch (type) {
                                case 0:
                                    ToastUtils.showShortToast(CellFM.this.getBaseActivity().getString(R.string.no_more_hint), CellFM.this.getBaseActivity());
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // An empty page is the end of the list.
                        fmCellRecycler.setIsBottom(true);
                        // With an empty page, types 1 to 9 show fmCellGo and its text; type 0
                        // leaves them as they are.
                        switch (type) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                fmCellGo.setVisibility(View.VISIBLE);
                                fmCellGoText.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                    // page advances after every successful response, even an empty one. For
                    // example after onRefresh asks for page 1 and gets 15 items, page becomes 2,
                    // which loadMore then requests.
                    page++;
                    // A success ends a failure streak, so onErrorResponse counts only consecutive
                    // failures.
                    failCount = 0;
                    // Types 3, 5 and 7 clear loadTwo and the rest clear loadOne; every branch
                    // returns after restoring touch and hiding the spinner, so the cleanup after
                    // the outer switch runs only for codes other than 1.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                        case 6:
                        case 8:
                        case 9:
                            if (loadOne) {
                                loadOne = false;
                            }
                            fmCellRecycler.finishLoading();
                            fmCellRecycler.setTouch(true);
                            CellFM.this.onSwipe(false);
                            return;
                        case 3:
                        case 5:
                        case 7:
                            if (loadTwo) {
                                loadTwo = false;
                            }
                            fmCellRecycler.finishLoading();
                            fmCellRecycler.setTouch(true);
                            CellFM.this.onSwipe(false);
                            return;
                        default:
                            fmCellRecycler.finishLoading();
                            fmCellRecycler.setTouch(true);
                            CellFM.this.onSwipe(false);
                            return;
                    }
                default:
                    fmCellRecycler.setIsBottom(false);
                    break;
            }
            fmCellRecycler.finishLoading();
            fmCellRecycler.setTouch(true);
            CellFM.this.onSwipe(false);
        }

        @Override
        public void onErrorResponse(final VolleyError e) {
            // Same view recovery as in handleCells.
            if (fmCellRecycler == null) {
                isMove = false;
                fmCellRecycler = (AutoLoadRecyclerView) rootView.findViewById(R.id.fmCellRecycler);
                fmCellSwipe = (SwipeRefreshLayout) rootView.findViewById(R.id.fmCellSwipe);
                fmCellGo = (FloatingActionButton) rootView.findViewById(R.id.fmCellGo);
                fmCellGoText = (MTextView) rootView.findViewById(R.id.fmCellGoText);
            }
            // A failed request leaves page unchanged, so the next loadMore asks for the same page
            // again; the end flag is cleared so scrolling can retry.
            fmCellRecycler.finishLoading();
            fmCellRecycler.setIsBottom(false);
            fmCellRecycler.setTouch(true);
            CellFM.this.onSwipe(false);
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    // For types 1 to 9 a failure shows fmCellGo and its text, just as an empty
                    // result does.
                    fmCellGo.setVisibility(View.VISIBLE);
                    fmCellGoText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // After two failures in a row the counter resets and, if no refresh is running, types
            // 0 to 3 post a ReloadEvent while types 4 to 9 call onRefresh directly. For example
            // fail then fail triggers a retry, but fail, success, fail does not, because the
            // success resets the count.
            failCount++;
            if (failCount >= 2) {
                failCount = 0;
                if (!fmCellSwipe.isRefreshing()) {
                    switch (type) {
                        case 0:
                        case 2:
                        case 3:
                        case 1:
                            EventBus.getDefault().post(new EventMessages.ReloadEvent());
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            CellFM.this.onRefresh();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 消息总数请求回调
     */
    public final class CountResponse extends EmptyResponseListener {

        @Override
        public void onResponse(final Object response) {
            // Casts the reply to Count and handles it.
            this.handleCount((Count) response);
        }

        public void handleCount(final Count response) {
            // Only rs equal to 1 forwards response.data in a CountEvent; other codes are dropped.
            switch (response.rs) {
                case 1:
                    EventBus.getDefault().post(new EventMessages.CountEvent(response.data));
                    break;
                default:
                    break;
            }
        }
    }
}
