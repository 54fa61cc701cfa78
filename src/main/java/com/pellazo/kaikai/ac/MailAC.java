/*
 * Lets the signed-in user type a message of 1 to 50 characters and send it through MailRequest.
 * check() enables and colors the send button; it runs once during setup and again after every edit
 * through the TextWatcher callback, which also stores the latest input in text. acMailSure sends
 * that text, and SendMailListener dismisses the loading dialog, then either finishes on success or
 * shows an error message. The "up" button opens ChooseAC in pay mode.
 */
package com.pellazo.kaikai.ac;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.MailRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * <b>功能描述：</b>发送邮件<br>
 *
 */
public final class MailAC extends BaseAC implements TextWatcher {
    @BindView(R.id.acMailTitle)
    public TitleView acMailTitle;
    @BindView(R.id.acMailUp)
    public VaryTextView acMailUp;
    @BindView(R.id.acMailText)
    public MEditText acMailText;
    @BindView(R.id.acMailSure)
    public VaryTextView acMailSure;

    @BindColor(R.color.ac_bind_yes)
    public int yesColor;
    @BindColor(R.color.ac_bind_no)
    public int noColor;

    public Person person;
    /**
     * Latest editor content, replaced on each edit; acMailSure sends whatever it holds.
     */
    public String text;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.ac_mail);
    }


    @Override
    public void onData(Bundle savedInstanceState) {
        person = AppSession.getInstance().getPerson();
    }

    @Override
    public void onData() {
        acMailTitle.setTitleText(getString(R.string.ac_mail_title));
        acMailTitle.setTitleExt(false);
        acMailUp.setCorTextColor(yesColor);
        acMailUp.setCorTextMode(true, true);
        acMailUp.updateDrawable();
        acMailSure.setCorTextMode(true, true);
        // Runs before the watcher is attached, so the button's first state is set without going
        // through afterTextChanged and its hint toast.
        check();
        acMailText.addTextChangedListener(this);
        acMailText.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Mail");// 统计页面
        MobclickAgent.onResume(context);          //统计时长
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Mail");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        hideKeyboard(this, acMailTitle);
        super.onDestroy();
    }


    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.acMailUp)
    public void acMailUp() {
        Intent intent = new Intent(context, ChooseAC.class);
        intent.putExtra("i_choose", ChooseAC.MODE_PAY);
        startActivity(intent);
    }

    @OnClick(R.id.acMailSure)
    public void acMailSure() {
        LoadingDialog.show(context);
        // The reply or error is handled by SendMailListener, which dismisses the dialog shown
        // above in both cases.
        new MailRequest(text, new SendMailListener());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The hint toast appears only when check() returns false, that is for non-blank text
        // outside 1 to 50 characters; clearing the field disables the button silently.
        text = s.toString();
        if (!check())
            ToastUtils.showShortToast(getString(R.string.ac_mail_hint), context);
    }

    /**
     * Returns false only for non-blank text that fails the length range; blank text disables the
     * button but still returns true. With 60 characters the button is disabled and the method
     * returns false, an empty field disables it and returns true, and "hi" enables it and returns
     * true.
     */
    public boolean check() {
        boolean flag = true;
        if (StringUtils.isBlankString(text) || (!StringUtils.isLengthInRange(text, 1, 50))) {
            acMailSure.setEnabled(false);
            acMailSure.setTextColor(Color.GRAY);
            acMailSure.setCorTextColor(noColor);
            acMailSure.updateDrawable();
            // Blank input counts as a normal disabled state, not an error worth a toast.
            if (!StringUtils.isBlankString(text))
                flag = false;
        } else {
            acMailSure.setEnabled(true);
            acMailSure.setTextColor(Color.WHITE);
            acMailSure.setCorTextColor(yesColor);
            acMailSure.updateDrawable();
        }
        return flag;
    }

    public final class SendMailListener extends EmptyResponseListener {

        public SendMailListener() {
        }

        @Override
        public void onResponse(Object obj) {
            handleResult((Base) obj);
        }

        public void handleResult(Base result) {
            LoadingDialog.dismiss();
            // rs equal to 1 means the mail was accepted; any other value shows the message that
            // Labels maps to eid.
            switch (result.rs) {
                case 1:
                    ToastUtils.showShortToast(getString(R.string.ac_mail_success), context);
                    finish();
                    break;
                default:
                    ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Transport failures keep the screen open so the user can retry.
            LoadingDialog.dismiss();
            ToastUtils.showShortToast(getString(R.string.network_hint), context);
        }

    }
}
