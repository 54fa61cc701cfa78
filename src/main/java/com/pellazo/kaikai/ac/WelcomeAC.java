/*
 * Drives the welcome screen's sign-in through WeChat or QQ: a button tap starts the platform's
 * authorization, the resulting token and openid are checked with the server, and then either the
 * account logs in or the platform profile is fetched to register a new one. Network replies arrive
 * in inner listener classes, which share the activity's fields (openid, token, name, sex,
 * province, city, country) and hand work to each other directly or through EventBus events
 * (RegisterEvent, AreaEvent, LocationEvent). isTouch blocks a second login start until a failure,
 * a cancel or onResume clears it. A separate switch request decides whether the welcome text or a
 * gray-tinted picture is shown.
 */
package com.pellazo.kaikai.ac;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Account;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.QQ;
import com.pellazo.kaikai.md.net.Rand;
import com.pellazo.kaikai.md.net.WX;
import com.pellazo.kaikai.net.RandNameRequest;
import com.pellazo.kaikai.net.SwitchRequest;
import com.pellazo.kaikai.net.account.WxAccessTokenRequest;
import com.pellazo.kaikai.net.account.WxCheckRequest;
import com.pellazo.kaikai.net.account.WxRegRequest;
import com.pellazo.kaikai.net.account.WxUserInfoRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.NetworkUtil;
import com.pellazo.kaikai.util.PackageUtils;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 欢迎(登录/注册)
 */
public final class WelcomeAC extends BaseEAC {

    @BindView(R.id.acWelcomeText)
    public MTextView acWelcomeText;

    @BindView(R.id.acWelcomeWX)
    public VaryTextView acWelcomeWX;

    @BindView(R.id.acWelcomeQQ)
    public VaryTextView acWelcomeQQ;

    @BindView(R.id.acWelcomePic)
    public ImageView acWelcomePic;

    @BindColor(R.color.ac_welcome_wx)
    public int wxColor;

    @BindColor(R.color.ac_welcome_qq)
    public int qqColor;

    /**
     * Session user; it is read from AppSession whenever it is null, receives the account data on a
     * successful login, and its filter flag picks what onPic shows.
     */
    public Person person;
    public Tencent tencent;
    public WxLoginListener wxListener;
    public QQLoginListener qqListener;
    /**
     * Shared state of the login in progress. openid is cleared on each tap; once a token reply
     * sets it, the WeChat and QQ listeners read a later reply that lacks an openid as a profile
     * rather than as a failure. token is the WeChat access token for the user-info request, time
     * is the WeChat auth state, and the rest are profile values sent when registering.
     */
    public String openid, token, time, province, city, country, name;
    /**
     * Only 1 or 2 is stored: 2 when the platform reports the female value, 1 otherwise.
     */
    public int sex;
    /**
     * close and isClose carry the back-press state; isTouch is true from a login tap until a
     * failure, a cancel or onResume resets it.
     */
    public boolean close, isTouch, isClose;
    /**
     * Static, so it can be set without a reference to this activity; onResume sends WX_CODE for an
     * access token only while isWXLogin is true and then clears isWXLogin, so each tap leads to at
     * most one exchange.
     */
    public static String WX_CODE;
    public static boolean isWXLogin;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_welcome);
    }

    @Override
    public void onData(Bundle savedInstanceState) {
        person = AppSession.getInstance().getPerson();
        // Captured once per activity and reused as the WeChat auth state on every tap.
        time = StringUtils.currentTimestamp();
        wxListener = new WxLoginListener();
        qqListener = new QQLoginListener();
    }

    @Override
    public void onData() {
        acWelcomeWX.setCorTextColor(wxColor);
        acWelcomeQQ.setCorTextColor(qqColor);

        acWelcomeWX.setCorTextMode(true, true);
        acWelcomeQQ.setCorTextMode(true, true);

        acWelcomeWX.updateDrawable();
        acWelcomeQQ.updateDrawable();

        // Sends the app version and the UMENG_CHANNEL manifest meta-data to the switch request;
        // FilterListener then sets person.filter and calls onPic.
        PackageUtils packageUtils = new PackageUtils();
        String cid = packageUtils.getMetaDataString(context, "UMENG_CHANNEL");
        String ver = packageUtils.getVersionName(context);
        new SwitchRequest(ver, cid, new FilterListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Welcome");
        MobclickAgent.onResume(context);

        // Coming back to this screen, for example from the WeChat app, allows a new login tap.
        isTouch = false;

        // A pending WeChat code is exchanged only when the network is up; otherwise isWXLogin
        // stays set, so the next resume with a network tries again.
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (isWXLogin && WX_CODE != null) {
                LoadingDialog.show(context);
                new WxAccessTokenRequest(WX_CODE, wxListener);
                isWXLogin = false;
            }
        } else {
            ToastUtils.showLongToast(getString(R.string.network_auto_hint), context);
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Welcome");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Logs out of QQ and drops the instance when the screen is destroyed.
        if (tencent != null) {
            tencent.logout(context);
            tencent = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with this request code and RESULT_OK are passed to Tencent, which reports
        // them to qqListener; every result still reaches the superclass.
        if (requestCode == 11101) {
            if (resultCode == RESULT_OK) {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back is pressed twice to exit: the first press shows a hint and sets
                        // isClose for 800 ms, and a second press inside that window finishes the
                        // activity. Both presses are consumed, so the superclass never sees a Back
                        // down event.
                        if (isClose) {
                            close = true;
                            finish();
                            return true;
                        } else {
                            ToastUtils.showLongToast(
                                    getString(R.string.back_hint),
                                    context);
                            // Clears isClose after 800 ms, which ends the window in which a second
                            // press exits.
                            acWelcomeWX.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (close) {
                                        close = false;
                                    }

                                    isClose = false;
                                }
                            }, 800);
                            isClose = true;
                            return true;
                        }
                }
        }

        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.acWelcomeWX)
    public void acWelcomeWX() {
        // A tap is ignored while a login is already in progress.
        if (!isTouch) {
            // Cleared so that a first reply lacking a token or openid is reported as a failure
            // instead of being read as a profile.
            openid = null;

            IWXAPI api = WXAPIFactory.createWXAPI(context, "", true);
            api.registerApp("");

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The timestamp from onData goes out as the request state.
            req.state = time;

            // Set before sendReq so that onResume, on return from WeChat, exchanges WX_CODE.
            isWXLogin = true;

            api.sendReq(req);

            isTouch = true;
        }
    }

    @OnClick(R.id.acWelcomeQQ)
    public void acWelcomeQQ() {
        if (!isTouch) {
            openid = null;

            if (tencent == null) {
                tencent = Tencent.createInstance("", context.getApplicationContext());
            }
            // The QQ login UI starts only when there is no valid session; isTouch is set in both
            // cases.
            if (!tencent.isSessionValid()) {
                tencent.login((Activity) context, "get_simple_userinfo", qqListener);
            }
            
            isTouch = true;
        }
    }

    @Subscribe
    public void onEventMainThread(EventMessages.FinishEvent event) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(EventMessages.LoginTypeEvent event) {
        // Type 1 starts a WeChat login and type 2 a QQ login, as if the button were tapped; other
        // types are ignored.
        switch (event.type) {
            case 1:
                acWelcomeWX();
                break;
            case 2:
                acWelcomeQQ();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventMessages.AreaEvent event) {
        // The name is filtered again; if nothing valid remains, a random name for the current sex
        // is fetched first. In both cases a LocationEvent with the event's type, province and city
        // follows.
        name = StringUtils.filterValidChars(name);
        if (StringUtils.isBlankString(name)) {
            new RandNameRequest(String.valueOf(sex), new EventNameListener(event));
        } else {
            EventBus.getDefault().post(new EventMessages.LocationEvent(event.type, event.province, event.city));
        }
    }

    @Subscribe
    public void onEventMainThread(EventMessages.LocationEvent event) {
        String cid = new PackageUtils().getMetaDataString(context, "UMENG_CHANNEL");

        // Stores the chosen area, then registers through WxRegRequest for type 1 (WeChat) or 2
        // (QQ) with needCheck false, so LoginListener copies this province and city into the
        // account data; type 3 only shows the cancel hint.
        province = event.province;
        city = event.city;
        switch (event.type) {
            case 1:
                LoadingDialog.show(context);
                new WxRegRequest(1, cid, province, city, name, sex, openid, new LoginListener(1, false));
                break;
            case 2:
                LoadingDialog.show(context);
                new WxRegRequest(2, cid, province, city, name, sex, openid, new LoginListener(2, false));
                break;
            case 3:
                ToastUtils.showShortToast(getString(R.string.cancel_hint), context);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventMessages.RegisterEvent event) {
        String cid = new PackageUtils().getMetaDataString(context, "UMENG_CHANNEL");
        switch (event.type) {
            case 1:
                // The WeChat profile location is sent directly only when the country is '中国' or
                // 'CN', province and city are Chinese text, and Labels knows the province;
                // otherwise the dialog closes and AreaAC is opened with i_area 1.
                if (("中国".equals(country)
                        || "CN".equals(country))
                        && StringUtils.isChineseString(province)
                        && StringUtils.isChineseString(city)
                        && Labels.ProvinceChecker.isProvince(province, context)) {
                    new WxRegRequest(1, cid, province, city, name, sex, openid, new LoginListener(1, false));
                } else {
                    LoadingDialog.dismiss();

                    Intent intent = new Intent(context, AreaAC.class);
                    intent.putExtra("i_area", 1);
                    startActivity(intent);
                }
                break;
            case 2:
                // QQ data only needs a province that Labels knows; otherwise AreaAC is opened with
                // i_area 2.
                if (Labels.ProvinceChecker.isProvince(province, context)) {
                    new WxRegRequest(2, cid, province, city, name, sex, openid, new LoginListener(2, false));
                } else {
                    LoadingDialog.dismiss();

                    Intent intent = new Intent(context, AreaAC.class);
                    intent.putExtra("i_area", 2);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Shows the welcome text when person.filter is true, and otherwise the picture tinted gray by
     * a multiply filter. The views are looked up again if acWelcomePic is null, and nothing is
     * shown if that lookup also fails.
     */
    public void onPic() {
        if (acWelcomePic == null) {
            acWelcomeText = (MTextView) findViewById(R.id.acWelcomeText);
            acWelcomePic = (ImageView) findViewById(R.id.acWelcomePic);
        }

        if (acWelcomePic != null) {
            if (person.filter) {
                acWelcomeText.setVisibility(View.VISIBLE);
            } else {
                acWelcomePic.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                acWelcomePic.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles both WeChat replies: the token response from WxAccessTokenRequest and the profile
     * from WxUserInfoRequest, which LoginListener sends to this same listener.
     */
    public final class WxLoginListener extends EmptyResponseListener {
        @Override
        public void onResponse(Object response) {
            onWxResult((WX) response);
        }

        public void onWxResult(WX result) {
            // A reply with both access_token and openid is a token response. Any other reply is
            // read as a profile, but only when an earlier token response already set openid;
            // otherwise the login failed.
            if (StringUtils.isBlankString(result.access_token)
                    || StringUtils.isBlankString(result.openid)) {
                if (StringUtils.isBlankString(openid)) {
                    LoadingDialog.dismiss();
                    ToastUtils.showShortToast(getString(R.string.ac_welcome_wx_hint), context);

                    isTouch = false;
                } else {
                    // Location names go through Labels, and country is kept for the China check in
                    // the RegisterEvent handler.
                    city = Labels.getCityName(result.city);
                    province = Labels.getProvinceName(result.province);
                    country = result.country;

                    // A null sex, or any value but 2, maps to 1.
                    if (result.sex == null) {
                        sex = 1;
                    } else {
                        switch (result.sex) {
                            case 2:
                                sex = 2;
                                break;
                            default:
                                sex = 1;
                                break;
                        }
                    }

                    name = result.nickname;
                    try {
                        // Turns the nickname's characters back into ISO-8859-1 bytes and decodes
                        // those bytes as UTF-8; for example 'Ã©' becomes the bytes C3 A9 and then
                        // 'é'. If an encoding is unsupported, the default name is used.
                        name = new String(name.getBytes("iso-8859-1"), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        name = getString(R.string.ac_welcome_name);
                    }
                    name = StringUtils.filterValidChars(name);
                    // A name with no valid characters is replaced by a random one before
                    // RegisterEvent(1) is posted.
                    if (StringUtils.isBlankString(name)) {
                        new RandNameRequest(String.valueOf(sex), new RandNameListener(1));
                    } else {
                        EventBus.getDefault().post(new EventMessages.RegisterEvent(1));
                    }
                }
            } else {
                // For a token response, the token is kept for WxUserInfoRequest and the openid is
                // checked with the server.
                token = result.access_token;
                openid = String.valueOf(result.openid);
                new WxCheckRequest(openid, new LoginListener(1, true));
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LoadingDialog.dismiss();
            ToastUtils.showShortToast(getString(R.string.ac_welcome_wx_hint), context);

            isTouch = false;
        }
    }

    /**
     * Receives both the QQ login result and, later, the UserInfo profile; each is turned into text
     * and parsed as JSON into QQ.
     */
    public final class QQLoginListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            QQ qq;
            try {
                // A parse failure ends the attempt like an error: it logs out, closes the dialog,
                // shows the hint and allows a new tap.
                qq = JSON.parseObject(response.toString(), QQ.class);
            } catch (Exception e) {
                if (tencent != null) {
                    tencent.logout(context);
                    tencent = null;
                }
                LoadingDialog.dismiss();
                ToastUtils.showShortToast(getString(R.string.ac_welcome_qq_hint), context);

                isTouch = false;
                return;
            }

            // A reply with an openid is a login result: the token and expiry go into tencent so
            // that UserInfo can use them, and then the openid is checked with the server.
            if (!StringUtils.isBlankString(qq.openid)) {
                LoadingDialog.show(context);

                if (tencent == null) {
                    tencent = Tencent.createInstance("", context.getApplicationContext());
                }
                tencent.setOpenId(qq.openid);
                tencent.setAccessToken(qq.access_token, qq.expires_in);

                openid = String.valueOf(qq.openid);

                new WxCheckRequest(openid, new LoginListener(2, true));
            } else {
                // Without an openid, the reply counts as a profile only if an openid is already
                // stored; otherwise the login failed.
                if (StringUtils.isBlankString(openid)) {
                    if (tencent != null) {
                        tencent.logout(context);
                        tencent = null;
                    }
                    LoadingDialog.dismiss();
                    ToastUtils.showShortToast(getString(R.string.ac_welcome_qq_hint), context);

                    isTouch = false;
                } else {
                    // Gender '女' maps to 2 and anything else to 1.
                    sex = "女".equals(qq.gender) ? 2 : 1;
                    name = qq.nickname;
                    province = qq.province;
                    city = qq.city;

                    name = StringUtils.filterValidChars(name);
                    if (StringUtils.isBlankString(name)) {
                        new RandNameRequest(String.valueOf(sex), new RandNameListener(2));
                    } else {
                        EventBus.getDefault().post(new EventMessages.RegisterEvent(2));
                    }
                }
            }
        }

        @Override
        public void onCancel() {
            if (tencent != null) {
                tencent.logout(context);
                tencent = null;
            }
            LoadingDialog.dismiss();
            ToastUtils.showShortToast(getString(R.string.cancel_hint), context);

            isTouch = false;
        }

        @Override
        public void onError(UiError e) {
            if (tencent != null) {
                tencent.logout(context);
                tencent = null;
            }
            LoadingDialog.dismiss();
            ToastUtils.showShortToast(getString(R.string.ac_welcome_qq_hint), context);

            isTouch = false;
        }
    }

    /**
     * Handles WxCheckRequest replies (needCheck true) and WxRegRequest replies (needCheck false)
     * for loginType 1 (WeChat) or 2 (QQ).
     */
    public final class LoginListener extends EmptyResponseListener {
        public int loginType;
        public boolean needCheck;

        public LoginListener(int loginType, boolean needCheck) {
            this.loginType = loginType;
            this.needCheck = needCheck;
        }

        @Override
        public void onResponse(Object response) {
            onLoginResult((Account) response);
        }

        public void onLoginResult(Account result) {
            // rs 0 after a check fetches the platform profile for registration, rs 0 after a
            // registration is reported as a failure, and any other rs completes the login with the
            // returned account.
            switch (result.rs) {
                case 0:
                    switch (loginType) {
                        case 1:
                            if (needCheck) {
                                new WxUserInfoRequest(token, openid, wxListener);
                            } else {
                                LoadingDialog.dismiss();
                                ToastUtils.showShortToast(getString(R.string.ac_welcome_wx_hint), context);

                                isTouch = false;
                            }
                            break;
                        case 2:
                            if (needCheck) {
                                if (tencent == null) {
                                    tencent = Tencent.createInstance("", context.getApplicationContext());
                                }
                                // Uses the QQ token held by tencent; the profile arrives in
                                // qqListener.onComplete.
                                UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
                                userInfo.getUserInfo(qqListener);
                            } else {
                                LoadingDialog.dismiss();
                                ToastUtils.showShortToast(getString(R.string.ac_welcome_qq_hint), context);

                                isTouch = false;
                            }
                            break;
                    }
                    break;
                default:
                    LoadingDialog.dismiss();

                    if (tencent != null) {
                        tencent.logout(context);
                        tencent = null;
                    }

                    // Adds the login details to the account before Person takes it; province and
                    // city are added only after a registration, where they hold the area that was
                    // sent.
                    result.data.way = loginType;
                    result.data.openid = openid;
                    if (!needCheck) {
                        result.data.resideprovince = province;
                        result.data.residecity = city;
                    }

                    if (WelcomeAC.this.person == null) {
                        WelcomeAC.this.person = AppSession.getInstance().getPerson();
                    }
                    WelcomeAC.this.person.onData(result);

                    // The Umeng sign-in uses the account uid, with the provider argument chosen by
                    // loginType.
                    switch (loginType) {
                        case 1:
                            MobclickAgent.onProfileSignIn("", result.data.uid);
                            break;
                        case 2:
                            MobclickAgent.onProfileSignIn("QQ", result.data.uid);
                            break;
                    }

                    // This is the only path that opens MainAC and closes this screen.
                    startActivity(new Intent(context, MainAC.class));
                    finish();
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LoadingDialog.dismiss();

            // Only the QQ branch logs out of Tencent; isTouch is reset for both types.
            switch (loginType) {
                case 1:
                    ToastUtils.showShortToast(getString(R.string.ac_welcome_wx_hint), context);
                    break;
                case 2:
                    if (tencent != null) {
                        tencent.logout(context);
                        tencent = null;
                    }
                    ToastUtils.showShortToast(getString(R.string.ac_welcome_qq_hint), context);
                    break;
            }

            isTouch = false;
        }
    }

    /**
     * Supplies a random name when the platform name is empty after filtering, then posts
     * RegisterEvent with mode (1 WeChat, 2 QQ); a blank or failed reply falls back to the default
     * name, so registration still goes on.
     */
    public final class RandNameListener extends EmptyResponseListener {
        public int mode;

        public RandNameListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onResponse(Object response) {
            onRandName((Rand) response);
        }

        public void onRandName(Rand result) {
            if (StringUtils.isBlankString(result.name)) {
                name = getString(R.string.ac_welcome_name);
            } else {
                name = result.name;
            }
            EventBus.getDefault().post(new EventMessages.RegisterEvent(mode));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            name = getString(R.string.ac_welcome_name);
            EventBus.getDefault().post(new EventMessages.RegisterEvent(mode));
        }
    }

    /**
     * Works like RandNameListener, but it continues the AreaAC path by posting a LocationEvent
     * with the saved event's type, province and city.
     */
    public final class EventNameListener extends EmptyResponseListener {
        public EventMessages.AreaEvent event;

        public EventNameListener(EventMessages.AreaEvent event) {
            this.event = event;
        }

        @Override
        public void onResponse(Object response) {
            onRandName((Rand) response);
        }

        public void onRandName(Rand result) {
            if (StringUtils.isBlankString(result.name)) {
                name = getString(R.string.ac_welcome_name);
            } else {
                name = result.name;
            }
            EventBus.getDefault().post(new EventMessages.LocationEvent(event.type, event.province, event.city));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            name = getString(R.string.ac_welcome_name);
            EventBus.getDefault().post(new EventMessages.LocationEvent(event.type, event.province, event.city));
        }
    }

    public final class FilterListener extends EmptyResponseListener {
        @Override
        public void onResponse(Object response) {
            onFilterResult((Base) response);
        }

        /**
         * rs 1 clears person.filter and any other rs sets it; person is read from AppSession first
         * if it is still null.
         */
        public void onFilterResult(Base result) {
            switch (result.rs) {
                case 1:
                    if (person == null) {
                        person = AppSession.getInstance().getPerson();
                    }
                    person.filter = false;
                    break;
                default:
                    if (person == null) {
                        person = AppSession.getInstance().getPerson();
                    }
                    person.filter = true;
                    break;
            }
            onPic();
        }

        /**
         * A failed request is treated like rs 1: filter is off, so the gray picture is shown.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            if (person == null) {
                person = AppSession.getInstance().getPerson();
            }
            person.filter = false;
            onPic();
        }
    }
}
