/*
 * Runs a two-level area picker. The list first shows the entries of R.array.中国; after one is
 * tapped, it shows the city array that getID maps that position to. The field province switches
 * between the levels: null means the province list is showing, non-null means that province's
 * cities are showing. A city tap posts an EventMessages.AreaEvent with the caller's mode and both
 * names, each with its last character removed, then finishes. Back from the city list returns to
 * provinces, and back from provinces finishes. The activity and AreaAdapter share the datas list,
 * which is refilled in place and then followed by notifyDataSetChanged.
 */
package com.pellazo.kaikai.ac;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.account.AreaView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.util.EventMessages;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public final class AreaAC extends BaseAC
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.acAreaTitle)
    public TitleView acAreaTitle;

    @BindView(R.id.acAreaListView)
    public ListView acAreaListView;

    @BindView(R.id.acAreaHint)
    public TextView acAreaHint;

    /**
     * The inner adapter reads this activity's datas list directly, so changing what the list shows
     * means refilling datas, not replacing the adapter.
     */
    public AreaAdapter adapter;
    public ArrayList<String> datas;
    public Resources resources;

    /**
     * Comes from the "i_area" extra, or 4 if the extra is absent. It is sent back as the event
     * type when a city is chosen.
     */
    public int mode;
    /**
     * Null while the province list is shown; holds the tapped province name while its cities are
     * shown.
     */
    public String province;
    public String[] provinces;
    /**
     * City names of the current province, indexed by list position; read only while province is
     * non-null.
     */
    public String[] cities;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // BaseAC calls this hook before view binding, so the layout must be set here for the bound
        // fields to resolve.
        setContentView(R.layout.ac_area);
    }

    @Override
    public void onData(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra("i_area", 4);
        datas = new ArrayList<>();
        resources = getResources();
        provinces = resources.getStringArray(R.array.中国);
        // Starts at the province level. The list view only receives the adapter later, in
        // onData().
        Collections.addAll(datas, provinces);
        adapter = new AreaAdapter();
    }

    @Override
    public void onData() {
        // BaseAC runs this after onData(Bundle), so adapter and datas already exist when they are
        // attached here.
        acAreaTitle.setTitleText(getString(R.string.ac_area_title_province));
        acAreaTitle.setTitleExt(false);
        acAreaListView.setAdapter(adapter);
        acAreaListView.setOnItemClickListener(this);
        acAreaListView.setOnScrollListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Area");
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Area");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getAction()) {
            // Only the key-down of back is consumed and sent to mdTitleBack, so back steps up one
            // level instead of always closing. Other keys and the key-up go to the default
            // handling.
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        mdTitleBack();
                        return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        // At province level, back closes the picker. For modes 1 and 2 it first posts an AreaEvent
        // of type 3 with null names, so listeners for those modes receive an event with no area
        // before the screen closes.
        if (province == null) {
            switch (mode) {
                case 1:
                case 2:
                    EventBus.getDefault().post(new EventMessages.AreaEvent(3, null, null));
                    break;
            }
            finish();
        } else {
            // At city level, back restores the province title, hint and list instead of closing.
            acAreaTitle.setTitleText(getString(R.string.ac_area_title_province));
            acAreaHint.setVisibility(View.VISIBLE);
            province = null;
            datas.clear();
            Collections.addAll(datas, provinces);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap at province level moves down a level. The position indexes provinces and also
        // picks the city array through getID, so both must follow the same order.
        if (province == null) {
            acAreaTitle.setTitleText(getString(R.string.ac_area_title_city));
            acAreaHint.setVisibility(View.GONE);
            province = provinces[position];
            cities = resources.getStringArray(getID(position));
            datas.clear();
            Collections.addAll(datas, cities);
            adapter.notifyDataSetChanged();
        } else {
            // Both names drop their final character before being sent; for example, a
            // three-character entry reaches the listener as its first two characters.
            String pro = province.substring(0, province.length() - 1);
            String city = cities[position].substring(0, cities[position].length() - 1);
            EventBus.getDefault().post(new EventMessages.AreaEvent(mode, pro, city));
            finish();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The hint shows the last character of the first visible entry. It is hidden at city
        // level, so in practice it follows the province list.
        String data = datas.get(firstVisibleItem);
        int length = data.length();
        acAreaHint.setText(data.substring(length - 1, length));
    }

    /**
     * Converts a position in the province array into the id of its city array. Position 0,
     * positions 31–37 and any unlisted position fall back to the default array.
     */
    public int getID(int position) {
        // The default branch catches every remaining position, so id always gets an array before
        // return. For example, position 23 gives R.array.上海 and position 0 gives R.array.安徽.
        int id = 0;
        switch (position) {
            case 1:
                id = R.array.北京;
                break;
            case 2:
                id = R.array.重庆;
                break;
            case 3:
                id = R.array.福建;
                break;
            case 4:
                id = R.array.广东;
                break;
            case 5:
                id = R.array.甘肃;
                break;
            case 6:
                id = R.array.广西;
                break;
            case 7:
                id = R.array.贵州;
                break;
            case 8:
                id = R.array.湖北;
                break;
            case 9:
                id = R.array.河北;
                break;
            case 10:
                id = R.array.黑龙江;
                break;
            case 11:
                id = R.array.湖南;
                break;
            case 12:
                id = R.array.河南;
                break;
            case 13:
                id = R.array.海南;
                break;
            case 14:
                id = R.array.吉林;
                break;
            case 15:
                id = R.array.江苏;
                break;
            case 16:
                id = R.array.江西;
                break;
            case 17:
                id = R.array.辽宁;
                break;
            case 18:
                id = R.array.内蒙古;
                break;
            case 19:
                id = R.array.宁夏;
                break;
            case 20:
                id = R.array.青海;
                break;
            case 21:
                id = R.array.四川;
                break;
            case 22:
                id = R.array.山东;
                break;
            case 23:
                id = R.array.上海;
                break;
            case 24:
                id = R.array.陕西;
                break;
            case 25:
                id = R.array.山西;
                break;
            case 26:
                id = R.array.天津;
                break;
            case 27:
                id = R.array.西藏;
                break;
            case 28:
                id = R.array.新疆;
                break;
            case 29:
                id = R.array.云南;
                break;
            case 30:
                id = R.array.浙江;
                break;
            case 0:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            default:
                id = R.array.安徽;
                break;
        }
        return id;
    }

    /**
     * Each row is an AreaView holding one string from datas.
     */
    public final class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int id) {
            return datas.get(id);
        }

        @Override
        public long getItemId(int id) {
            // The position doubles as the row id, since the entries have no other key.
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Recycled rows can only be AreaViews created here, so the cast holds; reuse just
            // swaps the text through setData.
            if (convertView == null) {
                convertView = new AreaView(context, datas.get(position));
            } else {
                ((AreaView) convertView).setData(datas.get(position));
            }
            return convertView;
        }
    }
}
