/*
 * Shows a full-screen, swipeable pager of picture paths with a "current / total" counter. The
 * paths come either from the session's current friend or from the signed-in person, depending on
 * the "i_lookmode" extra. onData(Bundle) picks the list, restores the saved page index and builds
 * one PhotoFM per path, and onData() relies on that list and adapter to set up the pager and
 * title, or closes the screen when there is nothing to show. TapEvent posts close the viewer in
 * friend mode and toggle the title bar in person mode. In person mode the title bar's extra button
 * deletes the current picture through DeletePicTask, which then reopens the viewer if pictures
 * remain and posts a PhotoEvent.
 */
package com.pellazo.kaikai.ac;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.fm.PhotoFM;
import com.pellazo.kaikai.md.data.Friend;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.ui.tool.pager.FragmentListPagerAdapter;
import com.pellazo.kaikai.ui.tool.pager.MPager;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.NetworkUtil;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <b>功能描述：</b>查看大图<br>
 */
public final class LookAC extends BaseEAC implements MPager.PageChangeListener {
    /**
     * Bundle key under which onSaveInstanceState stores the pager's current index and
     * onData(Bundle) reads it back.
     */
    public static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Values of the "i_lookmode" extra: friend mode shows session.friend's pictures with no delete
     * button, and person mode shows the user's own pictures with a delete icon.
     */
    public static final int MODE_FRIEND = 0;
    public static final int MODE_PERSON = 1;

    @BindView(R.id.acLookTitle)
    public TitleView acLookTitle;
    @BindView(R.id.acLookPager)
    public MPager acLookPager;
    @BindView(R.id.acLookCount)
    public MTextView acLookCount;

    public int mode;
    public Friend friend;
    public Person person;
    /**
     * Zero-based index of the shown page: 0 on a fresh start, restored after recreation, and
     * updated on each page change so DeletePicTask removes the picture being viewed.
     */
    public int position;

    public ArrayList<String> datas;
    public FragmentListPagerAdapter adapter;
    public int degree;
    public File data;
    /**
     * Fixed at load time as " / total"; with 5 pictures it is " / 5", and page index 2 shows "3 /
     * 5".
     */
    public String count;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        setContentView(R.layout.ac_look);
    }

    @Override
    public void onData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // savedInstanceState is null on a first launch, which leaves position at 0.
        if (null != savedInstanceState) {
            position = savedInstanceState.getInt(STATE_POSITION);
        }
        mode = intent.getIntExtra("i_lookmode", MODE_FRIEND);
        AppSession session = AppSession.getInstance();
        person = session.getPerson();
        switch (mode) {
            case MODE_FRIEND:
                friend = session.friend;
                // A missing friend leaves datas null, which is replaced below.
                if (null != friend)
                    datas = friend.pics;
                break;
            case MODE_PERSON:
                datas = person.pics;
                break;
            default:
                break;
        }
        // An empty list keeps size() usable here and lets onData() detect the empty case and
        // close.
        if (null == datas)
            datas = new ArrayList<>();
        int size = datas.size();
        count = " / " + size;
        adapter = new FragmentListPagerAdapter(this);
        // Each PhotoFM receives its path, the mode and its own index in the list.
        adapter.fragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
            adapter.fragments.add(new PhotoFM(datas.get(i), mode, i));
    }

    @Override
    public void onData() {
        // With no pictures the pager is never set up and the screen finishes at once.
        if (datas.size() > 0) {
            acLookTitle.setTitleText(getString(R.string.ac_look_title));
            acLookPager.setAdapter(adapter);
            acLookPager.setOnPageChangeListener(this);
            // Comes after setAdapter so that the restored index refers to pages that already
            // exist.
            acLookPager.setCurrentItem(position);
            switch (mode) {
                case MODE_FRIEND:
                    // Friend mode passes false, and only person mode gets the delete drawable that
                    // mdTitleExt acts on.
                    acLookTitle.setTitleExt(false);
                    break;
                case MODE_PERSON:
                    acLookTitle.setTitleExt(R.drawable.delete);
                    break;
                default:
                    break;
            }
            // position is zero-based, so 1 is added before the count suffix.
            acLookCount.setText(String.valueOf(position + 1) + count);
        } else mdTitleBack();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeping the field current matters because DeletePicTask deletes person.pics at this
        // index.
        this.position = position;
        // Swiping hides the title bar if it is showing; in person mode a tap brings it back.
        switch (acLookTitle.getVisibility()) {
            case View.GONE:
                break;
            default:
                acLookTitle.setVisibility(View.GONE);
                break;
        }
        acLookCount.setText(String.valueOf(position + 1) + count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reads the pager itself rather than the position field.
        outState.putInt(STATE_POSITION, acLookPager.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Look");// 统计页面
        MobclickAgent.onResume(context);          //统计时长
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Look");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.mdTitleExt)
    public void mdTitleExt() {
        // The delete task starts only when checkPermission returns true for request code 333.
        if (checkPermission(333, this))
            new DeletePicTask().execute();
    }

    /**
     * Friend mode closes the viewer on a tap, and person mode shows or hides the title bar that
     * carries the delete button.
     */
    @Subscribe
    public void onEventMainThread(EventMessages.TapEvent event) {
        switch (mode) {
            case MODE_FRIEND:
                mdTitleBack();
                break;
            case MODE_PERSON:
                switch (acLookTitle.getVisibility()) {
                    case View.GONE:
                        acLookTitle.setVisibility(View.VISIBLE);
                        break;
                    default:
                        acLookTitle.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog, sleeps one second on a background thread, then on the main thread
     * removes the picture at position.
     */
    public final class DeletePicTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected void onPreExecute() {
            LoadingDialog.show(context);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            LoadingDialog.dismiss();
            // When the network is unavailable nothing is deleted and only a network hint is shown.
            if (NetworkUtil.isNetworkAvailable(context)) {
                // Falls back to the session person if the field was never set.
                if (null == person)
                    person = AppSession.getInstance().getPerson();
                int size = person.pics.size();
                // An index that is no longer inside person.pics leaves everything unchanged.
                if (position < size) {
                    File file = new File(person.pics.get(position));
                    // A file that exists but cannot be removed only raises a toast; its path is
                    // still dropped from person.pics by onDelPic.
                    if (file.exists() && (!file.delete()))
                        ToastUtils.showShortToast(getString(R.string.md_selector_delete), context);
                    person.onDelPic(position);
                    // This screen finishes, and if pictures remain a fresh instance opens in
                    // person mode, starting at page 0 because no position extra is passed.
                    mdTitleBack();
                    if (person.pics.size() > 0) {
                        Intent intent = new Intent(context, LookAC.class);
                        intent.putExtra("i_lookmode", LookAC.MODE_PERSON);
                        startActivity(intent);
                    }
                    // Posted after every in-range deletion, including the one that removes the
                    // last picture.
                    EventBus.getDefault().post(new EventMessages.PhotoEvent(true));
                }
            } else ToastUtils.showShortToast(getString(R.string.network_hint), context);
        }

    }
}
