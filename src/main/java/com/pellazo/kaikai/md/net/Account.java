/*
 * Login response; getDegree checks vgroup first and ugroup second to map the user onto the Person
 * degree scale.
 */
package com.pellazo.kaikai.md.net;

public final class Account extends Base {

    public Data data;

    //根据vgroup和ugroup计算用户等级
    public int getDegree() {
        // vgroup "2" gives 4 and vgroup "1" gives 3. Otherwise ugroup "19" gives 2 and anything
        // else gives 1, so a null vgroup falls through to the ugroup check.
        int degree;
        if ("2".equals(data.vgroup)) {
            degree = 4;
        } else {
            if ("1".equals(data.vgroup)) {
                degree = 3;
            } else {
                degree = "19".equals(data.ugroup) ? 2 : 1;
            }
        }
        return degree;
    }

    //enabled不为1时返回true
    public boolean isNotice() {
        return !"1".equals(data.enabled);
    }

    //登录返回的用户数据
    public final class Data {

        public String uid, vgroup, uname, portrait, ugroup,
                currency, openid, residecity, resideprovince,
                name, email, password, enabled, sex, vexpires, expires;

        public Integer way;

    }

    public String getSex() {
        return "2".equals(data.sex) ? "女" : "男";
    }

}
