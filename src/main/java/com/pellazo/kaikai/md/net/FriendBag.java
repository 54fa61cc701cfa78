/*
 * Friend profile page response. getDegree maps vgroup "1" to DEGREE_VIDEO, and otherwise ugroup
 * "19" to DEGREE_VIP and anything else to DEGREE_USER; unlike Account, vgroup "2" gets no separate
 * degree. getDatas converts the raw gifts array to integers once and caches the list in datas.
 */
package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.util.ImageUtils;

import java.util.ArrayList;

public final class FriendBag extends Base {

    public Data data;
    public ArrayList<Integer> datas;

    public int getDegree() {
        int degree;
        if ("1".equals(data.vgroup)) {
            degree = Person.DEGREE_VIDEO;
        } else {
            degree = "19".equals(data.ugroup) ? Person.DEGREE_VIP : Person.DEGREE_USER;
        }
        return degree;
    }

    public String getSex() {
        return "2".equals(data.sex) ? "女" : "男";
    }

    public ArrayList<Integer> getDatas() {
        // The list is cached after the first non-empty conversion. A null or empty gifts array
        // leaves datas null, so each later call tries again and returns null.
        if (datas == null) {
            if (data.gifts != null) {
                int length = data.gifts.size();
                if (length > 0) {
                    datas = new ArrayList<>(length);
                    for (Object obj : data.gifts) {
                        // Each entry is converted through its string form.
                        datas.add(ImageUtils.parseInteger(obj.toString()));
                    }
                    datas.trimToSize();
                }
            }
        }
        return datas;
    }

    public final class Data {
        public String taid, vgroup, ugroup, uid, taname, sex, currency,
                qqnumber, destination, borncity, residecity, visittimes,
                camera, meethope, tasklevels, phonedate, phonenumber,
                lovesense, phonever, goldcoin, marriage, enabled, vip,
                resideprovince, education, uname, rendezvous, vexpires,
                age, bornprovince, height, portrait, looks, gifts_num,
                vocation, soliloquy, video;
        public JSONArray gifts;
        public PicBag avatar;
        public Long dateline;
    }

}
