/*
 * Hosts a CellFM fragment under a title bar. The fragment type comes from the launching intent,
 * and the fragment is placed into the content container once the view data is set up. Taps on the
 * title text go to the fragment, and hint events coming back replace the title text.
 */
package com.pellazo.kaikai.ac;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.fm.CellFM;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.util.EventMessages;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public final class CellAC extends BaseEAC {
    @BindView(R.id.acCellTitle)
    public TitleView acCellTitle;
    public CellFM fm;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.ac_cell);
    }

    @Override
    public void onData(Bundle sIS) {
        // Falls back to type 4 when the intent carries no "i_cell" extra.
        int type = getIntent().getIntExtra("i_cell", 4);
        fm = new CellFM(type);
    }

    @Override
    public void onData() {
        acCellTitle.setTitleText(getString(R.string.app_ch));
        acCellTitle.setTitleExt(false);

        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace drops whatever fragment is already in the content container, so repeating this
        // step leaves a single CellFM shown.
        ft.replace(R.id.acCellContent, fm);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // fm is dereferenced here, so it must already have been created in onData(Bundle); each
        // resume asks the fragment to play.
        fm.onPlay(true);
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.mdTitleText)
    public void mdTitleText() {
        fm.onTitle();
    }

    @Subscribe
    public void onEventMainThread(EventMessages.HintEvent event) {
        // Event-bus subscriber: each posted HintEvent overwrites the title bar text with the
        // event's text.
        acCellTitle.setTitleText(event.text);
    }
}
