/*
 * Builds a signed "upinfo" request that sends one of two groups of profile fields from a
 * SelfBag.Data, chosen by type.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.SelfBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class UserInfoUpdateRequest extends SignedRequest<Base> {

    /**
     * 修改用户资料
     *
     * @param type  0或1，决定提交的字段
     * @param from  数据来源
     * @param host  回调控制
     */
    public UserInfoUpdateRequest(int type, SelfBag.Data from, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/user.php?", Base.class, host, host);
        switch (type) {
            case 0:
                // Keys pair with values by position, so from.age goes under birth and
                // from.qqnumber goes under no.
                super.values = new String[]{"upinfo", AppSession.getInstance().getPerson().uid, from.height,
                        from.education, from.marriage, from.bornprovince, from.borncity, from.age, from.qqnumber,
                        from.vocation};
                super.keys = new String[]{"ac", "uid", "height", "edu", "marr", "bprov", "bcity", "birth", "no",
                        "voc"};
                break;
            case 1:
                // Type 1 sends the free-text fields under dest, meet, rende, love, looks and
                // soliloquy.
                super.values = new String[]{"upinfo", AppSession.getInstance().getPerson().uid, from.destination,
                        from.meethope, from.rendezvous, from.lovesense, from.looks, from.soliloquy};
                super.keys = new String[]{"ac", "uid", "dest", "meet", "rende", "love", "looks", "soliloquy"};
                break;
        }
        // Any other type assigns neither array before prepare runs.
        prepare();
    }
}
