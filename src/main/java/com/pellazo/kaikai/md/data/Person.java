/*
 * Current user's state, saved through Prefs. onInit loads the saved keys and must run before the
 * other methods, because it creates the pics list that onRecord uses. An Account login result
 * overwrites and saves the core keys, and a SelfBag refresh updates degree and the latest visitor.
 * Phone, bank details and up to eight picture paths are stored under keys prefixed with uid.
 */
package com.pellazo.kaikai.md.data;

import com.pellazo.kaikai.md.net.Account;
import com.pellazo.kaikai.md.net.SelfBag;
import com.pellazo.kaikai.util.Prefs;
import com.pellazo.kaikai.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public final class Person {

    //0（游客）1（用户）2（专属）3（视频）4（住房）
    public static final int DEGREE_VISITOR = 0, DEGREE_USER = 1, DEGREE_VIP = 2,
            DEGREE_VIDEO = 3, DEGREE_HOUSE = 4;
    //登录方式：微信、QQ
    public static final int WAY_WX = 1, WAY_QQ = 2;

    public boolean sign, entry, earner, filter,
    //最新访客是否有变化
            visitorChange = true;

    public int degree, way;
    public float money;

    public String uid, phone, province, city, sex, currency,
            bank, bankName, bankNum, visitor, name, openid;

    public ArrayList<String> pics;

    //从本地存储读取用户信息
    public void onInit() {
        uid = Prefs.getString("p_uid");
        // Missing keys default to DEGREE_VISITOR and WAY_WX.
        degree = Prefs.getInt("p_degree", DEGREE_VISITOR);
        way = Prefs.getInt("p_way", WAY_WX);
        city = Prefs.getString("p_city");
        province = Prefs.getString("p_province");
        name = Prefs.getString("p_name");
        openid = Prefs.getString("p_openid");
        pics = new ArrayList<>();
        onRecord();
    }

    //用登录结果更新用户信息并保存到本地
    public void onData(Account result) {
        // uid is set before onRecord so that the per-user keys are read for the new account.
        uid = result.data.uid;
        onRecord();
        degree = result.getDegree();
        sex = result.getSex();

        // A null field in the result keeps the previous value.
        if (result.data.currency != null) {
            currency = result.data.currency;
        }
        if (result.data.residecity != null) {
            city = result.data.residecity;
        }
        if (result.data.resideprovince != null) {
            province = result.data.resideprovince;
        }
        if (result.data.uname != null) {
            name = result.data.uname;
        }
        if (result.data.openid != null) {
            openid = result.data.openid;
        }
        if (result.data.way != null) {
            way = result.data.way;
        }

        Prefs.putString("p_uid", uid);
        Prefs.putInt("p_degree", degree);
        Prefs.putInt("p_way", way);
        Prefs.putString("p_city", city);
        Prefs.putString("p_province", province);
        Prefs.putString("p_name", name);
        Prefs.putString("p_openid", openid);
    }

    //更新等级、性别和最新访客，并保存等级
    public void onData(SelfBag result) {
        degree = result.getDegree();
        sex = result.getSex();
        if (result.data.currency != null) {
            currency = result.data.currency;
        }
        result.getDatas();
        if (result.datas != null) {
            // True when no visitor was known yet or the first entry's uid differs; for example, a
            // stored "12" and a new "15" give true.
            visitorChange = StringUtils.isBlankString(visitor) ||
                    !visitor.equals(result.datas.get(0).uid);
            visitor = result.datas.get(0).uid;
        }
        Prefs.putInt("p_degree", degree);
    }

    //将图片路径保存到本地并加入列表
    public void onAddPic(String pic) {
        // Appends at the next slot: with 3 pictures for uid "a", the path is saved under "a3".
        Prefs.putString(uid + pics.size(), pic);
        pics.add(pic);
        pics.trimToSize();
    }

    public void onDelPic(int index) {
        // Clearing a slot leaves a gap, and onRecord then reloads and rewrites the slots so the
        // later pictures shift down.
        Prefs.putString(uid + index, null);
        onRecord();
    }

    public void onRecord() {
        if (!StringUtils.isBlankString(uid)) {
            phone = Prefs.getString(uid, null);
            bankName = Prefs.getString(uid + "bankName", null);
            bank = Prefs.getString(uid + "bank", null);
            bankNum = Prefs.getString(uid + "bankNum", null);

            // Eight fixed slots, with keys uid+0 through uid+7.
            final int size = 8;
            // read pics
            pics.clear();
            for (int i = 0; i < size; i++) {
                String path = Prefs.getString(uid + i, null);
                if (!StringUtils.isBlankString(path)) {
                    // A path whose file no longer exists is dropped here and then erased by the
                    // rewrite below.
                    if (new File(path).exists()) {
                        pics.add(path);
                    }
                }
            }
            pics.trimToSize();
            // save pics
            int length = pics.size();
            // Rewrites the slots in compact order: if paths sat in slots 0 and 2, they end up in 0
            // and 1, and slot 2 is cleared.
            for (int i = 0; i < size; i++) {
                if (i < length) {
                    Prefs.putString(uid + i, pics.get(i));
                } else {
                    Prefs.putString(uid + i, null);
                }
            }
        }
    }
    //女性返回2，否则返回1
    public String sexCode() {
        String code = "1";
        if ("女".equals(sex)) {
            code = "2";
        }
        return code;
    }

    //登出后恢复为游客等级
    public void onLogOut() {
        // Only degree is reset; uid and the other stored keys stay as they are.
        visitorChange = true;
        degree = DEGREE_VISITOR;
        Prefs.putInt("p_degree", degree);
    }
}
