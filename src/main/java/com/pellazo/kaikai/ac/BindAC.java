/*
 * Lets the user type a phone number and save it for the session's person. Each edit stores the
 * text in phone and reruns checkPhone, which enables the confirm button only for a valid number. A
 * click runs BindPhoneTask, which shows a loading dialog and waits 1.5 seconds off the main
 * thread. Back on the main thread, it either saves the number into the Person and Prefs and
 * closes, or shows a network toast when no network is available.
 */
package com.pellazo.kaikai.ac;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.NetworkUtil;
import com.pellazo.kaikai.util.Prefs;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public final class BindAC extends BaseAC implements TextWatcher {

    @BindView(R.id.acBindTitle)
    public TitleView acBindTitle;

    @BindView(R.id.acBindPhone)
    public MEditText acBindPhone;

    @BindView(R.id.acBindSure)
    public VaryTextView acBindSure;

    @BindColor(R.color.ac_bind_no)
    public int noColor;

    @BindColor(R.color.ac_bind_yes)
    public int yesColor;

    /**
     * Fetched from AppSession at startup; the task fetches it again if it is still null.
     */
    public Person person;

    /**
     * The latest text of the input; null until the first edit.
     */
    public String phone;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.ac_bind);
    }

    @Override
    public void onData(Bundle savedInstanceState) {
        person = AppSession.getInstance().getPerson();
    }

    @Override
    public void onData() {
        acBindTitle.setTitleText(getString(R.string.ac_bind_title));
        acBindTitle.setTitleExt(false);
        acBindSure.setCorTextMode(true, true);
        // Runs once while phone is still null, so the button starts disabled.
        checkPhone();
        acBindPhone.addTextChangedListener(this);
        acBindPhone.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Bind");
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Bind");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Must run before super.onDestroy, which unbinds and nulls acBindTitle.
        hideKeyboard(this, acBindTitle);
        super.onDestroy();
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.acBindSure)
    public void acBindSure() {
        new BindPhoneTask().execute();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        phone = editable.toString();
        checkPhone();
    }

    public void checkPhone() {
        // isBlankString is tested first, so isPhoneNumber never receives null.
        if (StringUtils.isBlankString(phone) || !StringUtils.isPhoneNumber(phone)) {
            acBindSure.setEnabled(false);
            acBindSure.setTextColor(Color.GRAY);
            acBindSure.setCorTextColor(noColor);
            acBindSure.updateDrawable();
        } else {
            acBindSure.setEnabled(true);
            acBindSure.setTextColor(Color.WHITE);
            acBindSure.setCorTextColor(yesColor);
            acBindSure.updateDrawable();
        }
    }

    public final class BindPhoneTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            LoadingDialog.show(context);
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            try {
                // Only waits; no work is done in the background.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            LoadingDialog.dismiss();
            // The network check happens after the wait, on the main thread.
            if (NetworkUtil.isNetworkAvailable(context)) {
                if (person == null) {
                    person = AppSession.getInstance().getPerson();
                }
                person.phone = phone;
                // Saved under the person's uid, so the number is stored for that user.
                Prefs.savePhone(person.uid, person.phone);
                mdTitleBack();
            } else {
                ToastUtils.showShortToast(getString(R.string.network_hint), context);
            }
        }
    }
}
