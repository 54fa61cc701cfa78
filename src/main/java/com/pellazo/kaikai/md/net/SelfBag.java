/*
 * Wraps the profile response used by SelfRequest and SelfInfoRequest. The data object holds the
 * user's own profile fields, and helper methods turn some of its codes into display values.
 * getDatas converts the raw visitors array into SelfVisitor objects on its first call and caches
 * the result in datas. Every helper except isSee reads data, so data must be populated before they
 * run.
 */
package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pellazo.kaikai.util.ImageUtils;

import java.util.ArrayList;

public final class SelfBag extends Base {
    public Data data;
    public ArrayList<SelfVisitor> datas;

    /**
     * Data is an inner class, so it can only be created through an enclosing SelfBag instance, and
     * this factory supplies one.
     */
    public Data onData() {
        return new Data();
    }

    /**
     * 判断VIP等级
     *
     * @return vgroup为2时4；vgroup为1时3；ugroup为19时2；其余1
     */
    public int getDegree() {
        // vgroup is checked before ugroup, so vgroup "1" with ugroup "19" gives 3, not 2. Null
        // codes fail every equals check and give 1.
        if ("2".equals(data.vgroup))
            return 4;
        else if ("1".equals(data.vgroup))
            return 3;
        else if ("19".equals(data.ugroup))
            return 2;
        else
            return 1;
    }

    /**
     * 获取性别
     *
     * @return “男”或者“女”
     */
    public String getSex() {
        // Only the code "2" maps to female; "1", null or any other value gives male.
        return "2".equals(data.sex) ? "女" : "男";
    }

    /**
     * 是否显示查看访问记录
     *
     * @return true显示；false不显示
     */
    public boolean isSee() {
        // Returns true whatever data holds, so the visit-record entry is always shown.
        return true;
    }

    public ArrayList<SelfVisitor> getDatas() {
        // The list is built once: later calls return the cached list and ignore changes to
        // data.visitors. When visitors is null or empty, datas stays null and null is returned.
        if (datas == null && data.visitors != null) {
            int length = data.visitors.size();
            if (length > 0) {
                datas = new ArrayList<>(length);
                for (Object o : data.visitors) {
                    // Each element is turned back into text with toString and parsed into a
                    // SelfVisitor. Its visitor field is then replaced with the string that
                    // ImageUtils.formatVisitor derives from it.
                    SelfVisitor visitor = JSON.parseObject(o.toString(), SelfVisitor.class);
                    visitor.visitor = ImageUtils.formatVisitor(visitor);
                    datas.add(visitor);
                }
                datas.trimToSize();
            }
        }
        return datas;
    }

    public final class Data {
        public String uid;
        public String uname;
        public String upass;
        public String portrait;
        public String sex;
        public String vgroup;
        public String ugroup;
        public String bornprovince;
        public String birthday;
        public String vocation;
        public String age;
        public String height;
        public String education;
        public String marriage;
        public String qqnumber;
        public String destination;
        public String rendezvous;
        public String meethope;
        public String lovesense;
        public String looks;
        public String soliloquy;
        public String avatar;
        public String enabled;
        public String borncity;
        public String residecity;
        public String phonedate;
        public String phonenumber;
        public String phonever;
        public String camera;
        public String email;
        public Long dateline;
        public String lastsignip;
        public Long lastsigntime;
        public String postip;
        public String tasklevels;
        public String goldcoin;
        public String currency;
        public String fromid;
        public String pwd;
        public String resideprovince;
        public String vexpires;
        public String ut;
        public String expires;
        public String visittimes;
        public JSONArray visitors;
        public Msg msg;

        public final class Msg {
            public String gift;
            public String hello;
            public String sms;
            public String atten;
            public String friends;
            public String ask;
        }
    }
}
