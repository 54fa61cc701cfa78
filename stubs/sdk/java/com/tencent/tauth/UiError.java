// Stand-in for the QQ open SDK's com.tencent.tauth.UiError (not served by any registry):
// the error IUiListener.onError receives.
package com.tencent.tauth;

public class UiError {
}
