// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken (not served by any registry):
// the signed-in QQ session that Tencent.getQQToken hands to UserInfo.
package com.tencent.connect.auth;

public class QQToken {
}
