/*
 * Shows a hint and one payment choice, and a tap on the choice opens PayAC with that choice's
 * title and text. The constructor sets the layout and reads the current person from AppSession.
 * onData(Bundle) builds the Pay item, and onData() then pushes the hint and the item into the
 * bound views, so the Bundle variant must run first or fmMoreChoose receives null.
 */
package com.pellazo.kaikai.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.Prefs;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.ac.PayAC;
import com.pellazo.kaikai.md.data.Pay;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.ui.funtion.pay.ChooseView;
import com.pellazo.kaikai.ui.tool.other.BaseFM;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ValidFragment")
public final class MoreFM extends BaseFM {

    @BindView(R.id.fmMoreHint)
    public MTextView fmMoreHint;
    @BindView(R.id.fmMoreChoose)
    public ChooseView fmMoreChoose;

    public Pay data;
    public Person person;

    public MoreFM() {
        resource = R.layout.fm_more;
        person = AppSession.getInstance().getPerson();
    }

    @Override
    public void onData(Bundle bundle) {
        // A blank saved earn number, as judged by StringUtils.isBlankString, falls back to a
        // string resource.
        String earnNum = Prefs.getString("p_earnnum");
        if (StringUtils.isBlankString(earnNum))
            earnNum = getBaseActivity().getString(R.string.fm_more_choose_text);
        data = new Pay(getBaseActivity().getString(R.string.fm_more_choose_title), getBaseActivity().getString(R.string.fm_more_choose_sum), earnNum);
    }

    @Override
    public void onData() {
        // person was read once in the constructor, so a different person set in AppSession later
        // is not picked up here.
        fmMoreHint.setText(getBaseActivity().getString(person.earner ? R.string.fm_more_hint_vip : R.string.fm_more_hint));
        fmMoreChoose.setData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("More");
    }

    @Override
    public void onPause() {
        // onPageEnd is sent before super.onPause, mirroring onPageStart after super.onResume.
        MobclickAgent.onPageEnd("More");
        super.onPause();
    }

    @OnClick(R.id.fmMoreChoose)
    public void fmMoreChoose() {
        Intent intent = new Intent(getBaseActivity(), PayAC.class);
        // PayAC receives the title, the amount text and a fixed choice code of 3 as extras.
        intent.putExtra("i_pay", data.title);
        intent.putExtra("i_paynum", data.text);
        intent.putExtra("i_choose", 3);
        getBaseActivity().startActivity(intent);
    }
}
