/*
 * Wires a ChooseAC to its layout. It fills eleven view fields and attaches debouncing click
 * listeners to the phone, take, back and title-text views. It attaches item-click listeners to the
 * score, house, video and main lists, each forwarding to the matching activity method. The eight
 * listener views are also kept here so unbind can detach them. unbind nulls the activity's fields,
 * removes every listener and can run once per binding.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.CellView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class ChooseAC_ViewBinding implements Unbinder {
    private ChooseAC target;

    /**
     * Private references to the views that carry a listener; acChooseTitle, acChooseLine,
     * acChooseText, acChooseSum and acChoosePayText carry none and are not stored here.
     */
    private View phoneView;
    private View takeView;
    private View scoreView;
    private View houseView;
    private View videoView;
    private View listView;
    private View backView;
    private View textView;

    @UiThread
    public ChooseAC_ViewBinding(final ChooseAC target, View source) {
        // Stored for unbind, which uses it both to reach the activity's fields and as the flag
        // that the binding is still live.
        this.target = target;

        target.acChooseTitle = Utils.findRequiredViewAsType(source, R.id.acChooseTitle, "field 'acChooseTitle'", TitleView.class);
        // findRequiredView fails at bind time if the layout lacks this id, with a message naming
        // the field and the method that need it.
        View phone = Utils.findRequiredView(source, R.id.acChoosePhone, "field 'acChoosePhone' and method 'acChoosePhone'");
        target.acChoosePhone = Utils.castView(phone, R.id.acChoosePhone, "field 'acChoosePhone'", CellView.class);
        phoneView = phone;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap calls acChoosePhone only once.
        phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acChoosePhone();
            }
        });

        // The divider has no handler, so it is only looked up, with no cast.
        target.acChooseLine = Utils.findRequiredView(source, R.id.acChooseLine, "field 'acChooseLine'");
        View take = Utils.findRequiredView(source, R.id.acChooseTake, "field 'acChooseTake' and method 'acChooseTake'");
        target.acChooseTake = Utils.castView(take, R.id.acChooseTake, "field 'acChooseTake'", CellView.class);
        takeView = take;
        take.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acChooseTake();
            }
        });

        View score = Utils.findRequiredView(source, R.id.acChooseScoreList, "field 'acChooseScoreList' and method 'acChooseScoreList'");
        target.acChooseScoreList = Utils.castView(score, R.id.acChooseScoreList, "field 'acChooseScoreList'", ListView.class);
        scoreView = score;
        ((AdapterView<?>) score).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Score-list taps go through acChooseScoreList, which forwards to acChooseList
                // because both lists show pays.
                target.acChooseScoreList(p2);
            }
        });

        View house = Utils.findRequiredView(source, R.id.acChooseHouse, "field 'acChooseHouse' and method 'acChooseHouse'");
        target.acChooseHouse = Utils.castView(house, R.id.acChooseHouse, "field 'acChooseHouse'", ListView.class);
        houseView = house;
        ((AdapterView<?>) house).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.acChooseHouse(p2);
            }
        });

        View video = Utils.findRequiredView(source, R.id.acChooseVideo, "field 'acChooseVideo' and method 'acChooseVideo'");
        target.acChooseVideo = Utils.castView(video, R.id.acChooseVideo, "field 'acChooseVideo'", ListView.class);
        videoView = video;
        ((AdapterView<?>) video).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.acChooseVideo(p2);
            }
        });

        // A plain lookup with a type check, since these text views take no handler.
        target.acChooseText = Utils.findRequiredViewAsType(source, R.id.acChooseText, "field 'acChooseText'", MTextView.class);
        View list = Utils.findRequiredView(source, R.id.acChooseList, "field 'acChooseList' and method 'acChooseList'");
        target.acChooseList = Utils.castView(list, R.id.acChooseList, "field 'acChooseList'", ListView.class);
        listView = list;
        ((AdapterView<?>) list).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.acChooseList(p2);
            }
        });

        target.acChooseSum = Utils.findRequiredViewAsType(source, R.id.acChooseSum, "field 'acChooseSum'", MTextView.class);
        target.acChoosePayText = Utils.findRequiredViewAsType(source, R.id.acChoosePayText, "field 'acChoosePayText'", MTextView.class);

        View view;
        // The back and title-text views are required only for their click methods, so no activity
        // field receives them.
        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.mdTitleText, "method 'mdTitleText'");
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleText();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of touching cleared views.
        ChooseAC target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields is the state that handlePayList's null test on acChoosePhone later
        // detects, after which it looks the views up again.
        target.acChooseTitle = null;
        target.acChoosePhone = null;
        target.acChooseLine = null;
        target.acChooseTake = null;
        target.acChooseScoreList = null;
        target.acChooseHouse = null;
        target.acChooseVideo = null;
        target.acChooseText = null;
        target.acChooseList = null;
        target.acChooseSum = null;
        target.acChoosePayText = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
        takeView.setOnClickListener(null);
        takeView = null;
        ((AdapterView<?>) scoreView).setOnItemClickListener(null);
        scoreView = null;
        ((AdapterView<?>) houseView).setOnItemClickListener(null);
        houseView = null;
        ((AdapterView<?>) videoView).setOnItemClickListener(null);
        videoView = null;
        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
        backView.setOnClickListener(null);
        backView = null;
        textView.setOnClickListener(null);
        textView = null;
    }
}
