/*
 * Lets the user choose a purchase, in score mode or pay mode as picked by the "i_choose" extra. On
 * load it hides the phone and take rows, sets mode-specific texts and requests the price list.
 * PayListCallback then fills the shared pays list, and in pay mode the video and house lists,
 * before revealing the rows. Row taps open PayAC with the chosen item. The phone row opens BindAC
 * when no phone is bound, and the take row sends a BillRequest whose result BaseCallback reports
 * as a toast.
 */
package com.pellazo.kaikai.ac;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Pay;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.PayList;
import com.pellazo.kaikai.net.BillRequest;
import com.pellazo.kaikai.net.pay.PayListRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.main.CellView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.pay.ChooseView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public final class ChooseAC extends BaseAC {
    /**
     * Mode values are read from the "i_choose" extra and passed on to PayAC. Only MODE_SCORE and
     * MODE_PAY have branches here, so under MODE_EARN the lists stay empty and the mode-specific
     * texts are not set.
     */
    public static final int MODE_SCORE = 1;
    public static final int MODE_PAY = 2;
    public static final int MODE_EARN = 3;

    @BindView(R.id.acChooseTitle)
    public TitleView acChooseTitle;
    @BindView(R.id.acChoosePhone)
    public CellView acChoosePhone;
    @BindView(R.id.acChooseLine)
    public View acChooseLine;
    @BindView(R.id.acChooseTake)
    public CellView acChooseTake;
    @BindView(R.id.acChooseScoreList)
    public ListView acChooseScoreList;
    @BindView(R.id.acChooseHouse)
    public ListView acChooseHouse;
    @BindView(R.id.acChooseVideo)
    public ListView acChooseVideo;
    @BindView(R.id.acChooseText)
    public MTextView acChooseText;
    @BindView(R.id.acChooseList)
    public ListView acChooseList;
    @BindView(R.id.acChooseSum)
    public MTextView acChooseSum;
    @BindView(R.id.acChoosePayText)
    public MTextView acChoosePayText;

    public Person person;
    /**
     * Backs both acChooseList and acChooseScoreList through payAdapter. The adapter holds this
     * same list object, so refilling it and calling notifyDataSetChanged refreshes either list.
     */
    public ArrayList<Pay> pays;
    public PayAdapter payAdapter;
    /**
     * Created only by the MODE_PAY branch of onData(), so in other modes videos and houses, and
     * their adapters, stay null.
     */
    public ArrayList<Pay> videos;
    public PayAdapter videoAdapter;
    public ArrayList<Pay> houses;
    public PayAdapter houseAdapter;
    public int mode;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.ac_choose);
        // bind fills the @BindView fields and attaches the @OnClick and @OnItemClick methods
        // through ChooseAC_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onData(Bundle sIS) {
        person = AppSession.getInstance().getPerson();
        pays = new ArrayList<>();
        payAdapter = new PayAdapter(pays);
        // Defaults to MODE_PAY when the extra is missing.
        mode = getIntent().getIntExtra("i_choose", MODE_PAY);
    }

    @Override
    public void onData() {
        acChooseTitle.setTitleExt(false);
        acChooseList.setAdapter(payAdapter);
        // Both lists share one adapter; handlePayList decides, by mode, which of them becomes
        // visible.
        acChooseScoreList.setAdapter(payAdapter);

        // These rows stay hidden until a price list arrives with rs 1.
        acChoosePhone.setVisibility(View.GONE);
        acChooseLine.setVisibility(View.GONE);
        acChooseTake.setVisibility(View.GONE);

        switch (mode) {
            case MODE_SCORE:
                acChooseTitle.setTitleText(getString(R.string.fm_me_score_up));
                acChooseText.setText(getString(R.string.ac_choose_score_text));
                acChooseSum.setText(getString(R.string.ac_choose_score_sum));
                break;
            case MODE_PAY:
                videos = new ArrayList<>();
                houses = new ArrayList<>();
                videoAdapter = new PayAdapter(videos);
                houseAdapter = new PayAdapter(houses);

                acChooseVideo.setAdapter(videoAdapter);
                acChooseHouse.setAdapter(houseAdapter);

                acChooseTitle.setTitleText(getString(R.string.fm_me_vip_up));
                acChooseText.setText(getString(R.string.ac_choose_hint));
                acChooseSum.setText(getString(R.string.ac_choose_pay_sum));
                break;
        }
        // Loading reuses the title-text click handler, so tapping the title later fetches the
        // price list again.
        mdTitleText();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Choose");
        MobclickAgent.onResume(context);
        // Rebuilt on every resume from person.phone. A blank phone shows a mode-specific prompt on
        // the phone row; otherwise the row shows the number with the bound label. The last setData
        // flag is true on the phone row when no phone is bound, and on the take row when one is.
        if (StringUtils.isBlankString(person.phone)) {
            switch (mode) {
                case MODE_PAY:
                    acChoosePhone.setData(R.drawable.phone, getString(R.string.ac_choose_phone), null, true);
                    break;
                case MODE_SCORE:
                    acChoosePhone.setData(R.drawable.phone, getString(R.string.ac_choose_score_hint), null, true);
                    break;
            }
            acChooseTake.setData(R.drawable.coin, getString(R.string.ac_choose_take), null, false);
        } else {
            acChoosePhone.setData(R.drawable.phone, person.phone, getString(R.string.ac_choose_bind_yes), false);
            acChooseTake.setData(R.drawable.coin, getString(R.string.ac_choose_take), null, true);
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Choose");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.mdTitleText)
    public void mdTitleText() {
        new PayListRequest(new PayListCallback());
    }

    @OnClick(R.id.acChoosePhone)
    public void acChoosePhone() {
        if (StringUtils.isBlankString(person.phone)) {
            startActivity(new Intent(context, BindAC.class));
        } else {
            // The bound-phone message is a resource string with its "X" placeholder replaced by
            // the number.
            ToastUtils.showShortToast(getString(R.string.ac_choose_bind).replace("X", person.phone), context);
        }
    }

    @OnClick(R.id.acChooseTake)
    public void acChooseTake() {
        if (StringUtils.isBlankString(person.phone)) {
            ToastUtils.showShortToast(getString(R.string.ac_choose_take_hint), context);
        } else {
            // Reached only with a bound phone; BaseCallback handles the outcome.
            new BillRequest(new BaseCallback());
        }
    }

    @OnItemClick(R.id.acChooseList)
    public void acChooseList(int position) {
        // position indexes pays directly, because payAdapter serves pays' entries in order and
        // uses the position as the item id.
        Pay pay = pays.get(position);
        Intent intent = new Intent(context, PayAC.class);
        // PayAC receives the item title, its amount text and the current mode.
        intent.putExtra("i_pay", pay.title);
        intent.putExtra("i_paynum", pay.text);
        intent.putExtra("i_choose", mode);
        startActivity(intent);
    }

    @OnItemClick(R.id.acChooseScoreList)
    public void acChooseScoreList(int position) {
        // The score list shares pays with acChooseList.
        acChooseList(position);
    }

    @OnItemClick(R.id.acChooseVideo)
    public void acChooseVideo(int position) {
        // videos is created only in MODE_PAY, which is also the only mode in which handlePayList
        // makes this list visible; acChooseHouse below depends on houses in the same way.
        Pay pay = videos.get(position);
        Intent intent = new Intent(context, PayAC.class);
        intent.putExtra("i_pay", pay.title);
        intent.putExtra("i_paynum", pay.text);
        intent.putExtra("i_choose", mode);
        startActivity(intent);
    }

    @OnItemClick(R.id.acChooseHouse)
    public void acChooseHouse(int position) {
        Pay pay = houses.get(position);
        Intent intent = new Intent(context, PayAC.class);
        intent.putExtra("i_pay", pay.title);
        intent.putExtra("i_paynum", pay.text);
        intent.putExtra("i_choose", mode);
        startActivity(intent);
    }

    /**
     * Handles the PayListRequest reply. As an inner class, it reads and writes the activity's
     * lists, adapters and views directly.
     */
    public final class PayListCallback extends EmptyResponseListener {
        @Override
        public void onResponse(Object o) {
            handlePayList((PayList) o);
        }

        public void handlePayList(PayList result) {
            // If the bound view fields were cleared before the reply arrives, the views are looked
            // up again by id so the updates below still have targets. acChoosePhone alone serves
            // as the test for all of them.
            if (acChoosePhone == null) {
                acChoosePhone = (CellView) findViewById(R.id.acChoosePhone);
                acChooseLine = findViewById(R.id.acChooseLine);
                acChooseTake = (CellView) findViewById(R.id.acChooseTake);
                acChooseHouse = (ListView) findViewById(R.id.acChooseHouse);
                acChooseVideo = (ListView) findViewById(R.id.acChooseVideo);
                acChooseText = (MTextView) findViewById(R.id.acChooseText);
                acChooseSum = (MTextView) findViewById(R.id.acChooseSum);
                acChooseList = (ListView) findViewById(R.id.acChooseList);
                acChooseScoreList = (ListView) findViewById(R.id.acChooseScoreList);
                acChoosePayText = (MTextView) findViewById(R.id.acChoosePayText);
            }
            // rs 1 is the only success code; any other value shows the same toast as a transport
            // error.
            switch (result.rs) {
                case 1:
                    // Clearing first means a reload replaces the old rows instead of adding to
                    // them.
                    pays.clear();
                    int length = 0,i;
                    switch (mode) {
                        case MODE_SCORE:
                            // Items and amounts come as parallel lists read with the same index,
                            // so each money list must be at least as long as its item list. For
                            // example, score_item [10, 20] with score_money [1, 2] gives
                            // Pay("10","1") and Pay("20","2").
                            length = result.data.score_item.size();
                            for (i = 0; i < length; i++) {
                                pays.add(new Pay(String.valueOf(result.data.score_item.get(i)),
                                        String.valueOf(result.data.score_money.get(i))));
                            }
                            break;
                        case MODE_PAY:
                            length = result.data.vip_item.size();
                            for (i = 0; i < length; i++) {
                                pays.add(new Pay(String.valueOf(result.data.vip_item.get(i)),
                                        String.valueOf(result.data.vip_money.get(i))));
                            }

                            videos.clear();
                            int size = result.data.video_item.size();
                            for (i = 0; i < size; i++) {
                                videos.add(new Pay(String.valueOf(result.data.video_item.get(i)),
                                        String.valueOf(result.data.video_money.get(i))));
                            }
                            videos.trimToSize();
                            // The hint goes on the last entry, if any: with 4 videos it lands on index 3.
                            if (size > 0) videos.get(size - 1).sum = getString(R.string.ac_choose_video_hint);
                            videoAdapter.notifyDataSetChanged();

                            houses.clear();
                            size = result.data.house_item.size();
                            for (i = 0; i < size; i++) {
                                houses.add(new Pay(String.valueOf(result.data.house_item.get(i)),
                                        String.valueOf(result.data.house_money.get(i))));
                            }
                            houses.trimToSize();
                            if (size > 0) houses.get(size - 1).sum = getString(R.string.ac_choose_house_hint);
                            houseAdapter.notifyDataSetChanged();

                            // The video list, the house list and their heading appear only when
                            // the person's filter is off and the video list view is present.
                            if (!person.filter && null != acChooseVideo) {
                                acChoosePayText.setVisibility(View.VISIBLE);
                                acChooseHouse.setVisibility(View.VISIBLE);
                                acChooseVideo.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    pays.trimToSize();
                    // length is the size of the list for the current mode, so the phone hint lands
                    // on that list's last row; an empty list, or MODE_EARN, has none.
                    if (length > 0) pays.get(length - 1).sum = getString(R.string.ac_choose_phone_hint);
                    payAdapter.notifyDataSetChanged();
                    // acChooseText is the only view checked here; if it is null, none of the views
                    // below is shown.
                    if (null != acChooseText) {
                        acChooseText.setVisibility(View.VISIBLE);
                        acChooseSum.setVisibility(View.VISIBLE);
                        switch (mode) {
                            case MODE_SCORE:
                                acChooseScoreList.setVisibility(View.VISIBLE);
                                break;
                            case MODE_PAY:
                                acChooseList.setVisibility(View.VISIBLE);
                                break;
                        }
                        acChoosePhone.setVisibility(View.VISIBLE);
                        acChooseLine.setVisibility(View.VISIBLE);
                        acChooseTake.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    ToastUtils.showShortToast(getString(R.string.network_auto_hint), context);
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            ToastUtils.showShortToast(getString(R.string.network_auto_hint), context);
        }
    }

    /**
     * Handles the take request. On success it shows the take-success toast, and a server error
     * shows the message Labels maps from the eid. A network failure shows the general network
     * hint, not the auto hint that the price list uses.
     */
    public final class BaseCallback extends EmptyResponseListener {
        @Override
        public void onResponse(Object o) {
            handleBase((Base) o);
        }

        public void handleBase(Base result) {
            switch (result.rs) {
                case 1:
                    ToastUtils.showShortToast(getString(R.string.ac_choose_take_success), context);
                    break;
                default:
                    ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            ToastUtils.showShortToast(getString(R.string.network_hint), context);
        }
    }

    /**
     * Adapts one of the activity's Pay lists. It keeps the list object it was given, so later
     * changes to that list appear after notifyDataSetChanged.
     */
    public final class PayAdapter extends BaseAdapter {
        public ArrayList<Pay> items;

        public PayAdapter(ArrayList<Pay> datas) {
            this.items = datas;
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids, which matches how the click handlers index the lists.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Pay info = items.get(i);
            // A recycled row is reused and given the new Pay, which relies on every row here being
            // a ChooseView; a new ChooseView is built only when nothing can be recycled.
            if (view == null) {
                view = new ChooseView(context, info);
            } else {
                ((ChooseView) view).setData(info);
            }
            return view;
        }
    }
}
