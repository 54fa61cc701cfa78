/*
 * Shows a list of report reasons read from a string array, with one reason marked as chosen, and
 * runs a delayed submit step for it. The reasons live in datas, which the adapter reads and each
 * ReportView row renders. Tapping a row moves the single checked flag, refreshes the list and
 * starts a background task. That task shows a loading dialog and waits about 1.5 seconds. It then
 * closes the screen with a success toast if NetworkUtil reports the network available, and
 * otherwise stays open with a network hint.
 */
package com.pellazo.kaikai.ac;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.NetworkUtil;
import com.pellazo.kaikai.util.ToastUtils;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.android.percent.support.PercentFrameLayout;

import java.util.ArrayList;

public final class ReportAC extends BaseAC {
    @BindView(R.id.acReportTitle)
    public TitleView acReportTitle;
    @BindView(R.id.acReportList)
    public ListView acReportList;

    public ArrayList<ReportChoice> datas;
    public ReportOptionAdapter adapter;
    public String[] choices;
    public Resources resources;

    public int position;
    public String text;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.ac_report);
    }

    @Override
    public void onData(Bundle bundle) {
        resources = getResources();

        // adapter and datas must both exist before onData() attaches the adapter to the list.
        adapter = new ReportOptionAdapter();
        choices = resources.getStringArray(R.array.report);

        datas = new ArrayList<>(choices.length);
        for (String str : choices) {
            datas.add(new ReportChoice(str));
        }
        // position still holds its default 0 here, so the first reason starts checked; an empty
        // report array makes this get throw.
        datas.get(position).checked = true;
    }

    @Override
    public void onData() {
        acReportTitle.setTitleText(getString(R.string.ac_report_title));
        acReportTitle.setTitleExt(false);

        // The list draws its rows from datas through the adapter, so datas must already be built.
        acReportList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Report");
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Report");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnItemClick(R.id.acReportList)
    public void acReportList(int position) {
        this.position = position;

        // Clearing every flag first keeps exactly one reason checked; for example, tapping row 2
        // after row 0 unchecks 0 and checks 2.
        for (ReportChoice choice : datas) {
            choice.checked = false;
        }
        datas.get(position).checked = true;
        adapter.notifyDataSetChanged();

        // Each tap starts its own task instance.
        new ReportSubmitTask().execute();
    }


    //线程

    public final class ReportSubmitTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected void onPreExecute() {
            LoadingDialog.show(context);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // This runs off the main thread and only waits 1500 ms; params are not read and the
            // result is always null.
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            LoadingDialog.dismiss();

            // Reachability is checked only after the wait, back on the main thread; on success the
            // back handler is reused to finish the activity.
            if (NetworkUtil.isNetworkAvailable(context)) {
                ToastUtils.showShortToast(getString(R.string.ac_report_success), context);
                ReportAC.this.mdTitleBack();
            } else {
                ToastUtils.showShortToast(getString(R.string.network_hint), context);
            }
        }
    }


    //适配器

    public final class ReportOptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows while datas is still null instead of throwing.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReportChoice data = datas.get(position);

            // Rows are recycled: a reused view is cast to ReportView and only given new text and
            // check state, so every row this adapter returns must be a ReportView.
            if (convertView == null) {
                convertView = new ReportView(context, data.text, data.checked);
            } else {
                ((ReportView) convertView).setData(data.text, data.checked);
            }

            return convertView;
        }
    }


    //自界定

    public final class ReportView extends PercentFrameLayout {
        @BindView(R.id.mdReportText)
        public MTextView mdReportText;
        @BindView(R.id.mdReportRadio)
        public ImageView mdReportRadio;

        @BindColor(R.color.md_report_yes)
        public int pressColor;
        @BindColor(R.color.md_report_no)
        public int normalColor;

        public ReportView(Context context, String text, boolean checked) {
            super(context);

            // AbsListView params are used because the parent is a ListView.
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Binding inflates the row layout into this view and fills both views and both colors;
            // it must run before setData, which reads them.
            ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_report, this));

            setBackgroundResource(R.drawable.selector_md);
            setData(text, checked);
        }

        public void setData(String text, boolean checked) {
            mdReportText.setText(text);
            // Checked rows get the pressed color and the filled radio image, and others get the
            // normal color and the empty image.
            mdReportText.setTextColor(checked ? pressColor : normalColor);

            mdReportRadio.setImageResource(checked ? R.drawable.radio_p : R.drawable.radio_n);
        }
    }


    //数据

    public final class ReportChoice {
        /**
         * Each choice holds one reason's text and whether it is the chosen one; checked starts
         * false.
         */
        public String text;
        public boolean checked;

        public ReportChoice(String s) {
            text = s;
        }
    }
}
