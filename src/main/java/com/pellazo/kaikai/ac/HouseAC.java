/*
 * Shows a three-column grid of entries fetched from the server and lets the signed-in person apply
 * to be listed or open an entry. onData(Bundle) creates the Person and adapter, and onData()
 * configures the title and grid and starts the first load through acHouseEmpty(). Each network
 * call shows LoadingDialog, and its listener dismisses it before handling the result. The list
 * listener replaces the shared datas field that HouseAdapter reads and updates num, which
 * mdTitleOther checks. Confirm dialogs carry DialogEvent values that onEventMainThread turns into
 * finishing the screen or opening ChooseAC.
 */
package com.pellazo.kaikai.ac;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.md.data.Friend;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.HouseBag;
import com.pellazo.kaikai.net.ApplyRequest;
import com.pellazo.kaikai.net.TonightRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.dialog.ConfirmDialog;
import com.pellazo.kaikai.ui.funtion.main.HouseView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.AnimatedRecyclerAdapter;
import com.pellazo.kaikai.ui.tool.other.AutoLoadRecyclerView;
import com.pellazo.kaikai.ui.tool.other.ItemSpacingDecoration;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.EventMessages.DialogEvent;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

public final class HouseAC extends BaseEAC {
  @BindView(R.id.acHouseTitle) public TitleView acHouseTitle;
  @BindView(R.id.acHouseEmpty) public MTextView acHouseEmpty;
  @BindView(R.id.acHouseSwipe) public SwipeRefreshLayout acHouseSwipe;
  @BindView(R.id.acHouseRecycler) public AutoLoadRecyclerView acHouseRecycler;
  
  /**
   * Read from AppSession; both click paths reload it when null before reading pics and degree.
   */
  public Person person;
  public HouseAdapter adapter;
  /**
   * Replaced wholesale by each successful list response; HouseAdapter reads it directly, so it is
   * null, and the grid empty, until the first load succeeds.
   */
  public ArrayList<Cell> datas;
  
  /**
   * Size of the last non-null list; stays 0 until a list arrives, so the 30-entry limit in
   * mdTitleOther does not block before then.
   */
  public int num;
  
  @Override
  public final void onCreate() {
    getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    setContentView(R.layout.ac_house);
  }

  @Override
  public final void onData(Bundle b) {
    person = AppSession.getInstance().getPerson();
    adapter = new HouseAdapter();
  }

  /**
   * Depends on adapter from onData(Bundle), so that hook must have run first. The decoration's
   * column count matches the grid's 3 spans. Pull-to-refresh is switched off; reloading happens
   * only by tapping the empty view, which this method also calls once to start the first load.
   */
  @Override
  public final void onData() {
    acHouseTitle.setTitleText(getString(R.string.fm_me_house));
    acHouseTitle.setTitleOtherText(getString(R.string.ac_house_sure));
    
    acHouseRecycler.setLayoutManager(new GridLayoutManager(context, 3));
    acHouseRecycler.addItemDecoration(new ItemSpacingDecoration(1.7f, 3));
    acHouseRecycler.setAdapter(adapter);
    
    acHouseSwipe.setEnabled(false);
    
    acHouseEmpty();
  }

  @Override
  public final void onResume() {
    super.onResume();
    
    MobclickAgent.onPageStart("House");
    MobclickAgent.onResume(context);
  }

  @Override
  public final void onPause() {
    MobclickAgent.onPageEnd("House");
    MobclickAgent.onPause(context);
    super.onPause();
  }
  
  @OnClick(R.id.mdTitleBack)
  public final void mdTitleBack() {
    finish();
  }

  /**
   * Builds a TonightRequest whose result or error arrives in HouseListResponseListener, which
   * dismisses the loading dialog either way.
   */
  @OnClick(R.id.acHouseEmpty)
  public final void acHouseEmpty() {
    LoadingDialog.show(context);
    new TonightRequest(new HouseListResponseListener());
  }
  
  /**
   * Checks run in order: a person without pictures gets the head-photo dialog, then the hour in
   * device local time, then num. Example: at 21:15 getHours returns 21, which is over 20, so the
   * late dialog shows and no request is sent.
   */
  @OnClick(R.id.mdTitleOther)
  public final void mdTitleOther() {
    if(person == null) person = AppSession.getInstance().getPerson();
    if(person.pics.size() > 0) {
      // applying is only possible from 8:00 to 20:59 and while fewer than 30 are listed
      int hour = new Date().getHours();
      if(hour < 8) {
        new ConfirmDialog(context, R.string.dl_house_apply_title, R.string.dl_house_apply_early, R.string.dl_yes, 0, null, null);
      } else if(hour > 20) {
        new ConfirmDialog(context, R.string.dl_house_apply_title, R.string.dl_house_apply_late, R.string.dl_yes, 0, null, null);
      } else if(num >= 30) {
        new ConfirmDialog(context, R.string.dl_house_apply_title, R.string.dl_house_apply_num, R.string.dl_yes, 0, null, null);
      } else {
        LoadingDialog.show(context);
        new ApplyRequest(new ApplyResponseListener());
      }
    } else {
      // DialogEvent(2) matches the case in onEventMainThread that finishes the screen.
      new ConfirmDialog(context, R.string.dl_house_apply_title, R.string.dl_house_apply_head, R.string.dl_yes, 0, new DialogEvent(2), null);
    }
  }

  @Subscribe
  public final void onEventMainThread(DialogEvent e) {
    // Types 0 and 2 finish the screen, and 1 opens ChooseAC with i_choose MODE_PAY. Any other type is
    // ignored.
    switch(e.type) {
      case 0:
      case 2: this.mdTitleBack(); break;
      case 1:
        Intent intent = new Intent(context, ChooseAC.class);
        intent.putExtra("i_choose", ChooseAC.MODE_PAY);
        startActivity(intent);
        break;
    }
  }
  
  public final class HouseListResponseListener extends EmptyResponseListener {

    @Override
    public void onResponse(Object result) {
      handleResult((HouseBag) result);
    }
    
    /**
     * Only rs 1 changes the list; any other value shows the message Labels gives for eid. An empty
     * list sets num to 0, a null list leaves num unchanged, and in both cases the empty view stays
     * visible and the adapter is not notified.
     */
    public void handleResult(HouseBag result) {
      LoadingDialog.dismiss();
      switch(result.rs) {
        case 1:
          datas = result.onDatas();
          if(datas != null && (num = datas.size()) > 0) {
            // The bound field is looked up again by id if it has been cleared.
            if(acHouseEmpty == null) acHouseEmpty = (MTextView) findViewById(R.id.acHouseEmpty);
            if(acHouseEmpty != null) acHouseEmpty.setVisibility(View.GONE);
            
            adapter.notifyDataSetChanged();
          }
          break;
        default:
          ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
          break;
      }
    }

    @Override
    public void onErrorResponse(VolleyError e) {
      LoadingDialog.dismiss();
      ToastUtils.showShortToast(getString(R.string.network_hint), context);
    }
  }
  
  public final class ApplyResponseListener extends EmptyResponseListener {

    @Override
    public void onResponse(Object result) {
      handleResult((Base) result);
    }

    /**
     * Any rs outside 0 to 4, for example 7, falls to the fifth error text; success only shows a
     * dialog and does not reload the list.
     */
    public void handleResult(Base result) {
      LoadingDialog.dismiss();
      int resId;
      switch(result.rs) {
        case 0: resId = R.string.dl_house_apply_error_one; break;
        case 1: resId = R.string.dl_house_apply_success; break;
        case 2: resId = R.string.dl_house_apply_error_two; break;
        case 3: resId = R.string.dl_house_apply_error_three; break;
        case 4: resId = R.string.dl_house_apply_error_four; break;
        default: resId = R.string.dl_house_apply_error_five; break;
      }
      new ConfirmDialog(context, R.string.dl_house_apply_title, resId, R.string.dl_yes, 0, null, null);
    }

    @Override
    public void onErrorResponse(VolleyError e) {
      LoadingDialog.dismiss();
      ToastUtils.showShortToast(getString(R.string.network_hint), context);
    }
    
  }

  public final class HouseAdapter extends AnimatedRecyclerAdapter {
    
    @Override
    public final int getItemCount() {
      // Reports zero items while datas is null, so the grid can be attached before any data
      // arrives.
      return datas == null ? 0 : datas.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored; every holder wraps a fresh HouseView built with the activity context.
      return new HouseViewHolder(new HouseView(context));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((HouseView) holder.itemView).setData(datas.get(position));
      animateItem(holder.itemView, position);
    }
    
    public final class HouseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      public HouseViewHolder(HouseView v) {
        super(v);
        
        v.setOnClickListener(this);
      }

      /**
       * getLayoutPosition indexes datas as currently laid out. Only degree 4 opens FriendAC,
       * handing over the chosen entry through AppSession.friend before the start. Any other degree
       * gets a dialog carrying DialogEvent(1), which onEventMainThread turns into ChooseAC in pay
       * mode. A person without pictures gets DialogEvent(0), which finishes the screen.
       */
      @Override
      public final void onClick(View v) {
        if(person == null) person = AppSession.getInstance().getPerson();
        if(person.pics.size() > 0) {
          switch(person.degree) {
            case 4: AppSession.getInstance().friend = new Friend(datas.get(getLayoutPosition())); context.startActivity(new Intent(context, FriendAC.class)); break;
            default: new ConfirmDialog(context, R.string.dl_house_friend_title, R.string.dl_house_friend_vip, R.string.dl_yes, 0, new DialogEvent(1), null); break;
          }
        } else {
          new ConfirmDialog(context, R.string.dl_house_friend_title, R.string.dl_house_friend_head, R.string.dl_yes, 0, new DialogEvent(0), null);
        }
      }
    }
  }
}
