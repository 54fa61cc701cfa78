// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (not served by any registry):
// how Tencent.login and UserInfo.getUserInfo answer the app.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
