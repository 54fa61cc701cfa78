/*
 * Profile model filled from a list Cell, a FriendBag profile page or a SelfVisitor. Each onData
 * overload overwrites only the fields its source carries, so calling several in turn layers their
 * data. head is the first parsed picture, or null when there is none, except that SelfVisitor
 * supplies head directly.
 */
package com.pellazo.kaikai.md.data;

import com.pellazo.kaikai.md.net.FriendBag;
import com.pellazo.kaikai.md.net.SelfVisitor;
import com.pellazo.kaikai.util.ImageUtils;

import java.util.ArrayList;
import java.util.Date;

public final class Friend {

    public String id, main, name, sex, age, head, currency, content, height,
            marry, education, vocation, looks, target, meet, place, sense,
            num, video;

    public Date time;
    public int degree;
    public ArrayList<String> pics;
    public ArrayList<Integer> gifts;

    public Friend() {

    }

    public Friend(Cell data) {
        this();
        onData(data);
    }

    public Friend(SelfVisitor data) {
        this();
        onData(data);
    }

    //女返回2，否则返回1
    public String sexCode() {
        String code = "1";
        if ("女".equals(sex)) {
            code = "2";
        }
        return code;
    }

    public void onData(Cell data) {
        // The Cell's uid becomes id here, and the Cell's own id goes to main.
        id = data.uid;
        main = data.id;
        name = data.name;
        // pics refers to the Cell's own list, not a copy, so a change through either object shows
        // in both.
        pics = data.imgs;
        if (pics != null && pics.size() > 0) {
            head = pics.get(0);
        } else {
            head = null;
        }
        sex = data.sex;
        age = data.age;
        content = data.content;
    }

    //将好友主页的内容填充到此对象
    public void onData(FriendBag data) {
        id = data.data.taid;
        sex = data.getSex();
        name = data.data.taname;
        pics = ImageUtils.parsePics(data.data.avatar, id);
        if (pics != null && pics.size() > 0) {
            head = pics.get(0);
        } else {
            head = null;
        }
        age = data.data.age;
        content = data.data.soliloquy;
        height = data.data.height;
        marry = data.data.marriage;
        education = data.data.education;
        vocation = data.data.vocation;
        looks = data.data.looks;
        target = data.data.destination;
        meet = data.data.meethope;
        place = data.data.rendezvous;
        sense = data.data.lovesense;
        video = data.data.video;
        num = data.data.qqnumber;
        // Requires dateline to be present, since the Long is unboxed for the Date constructor.
        time = new Date(data.data.dateline);
        currency = data.data.currency;
        degree = data.getDegree();
        // Converts the bag's raw gift array on first use and reuses the cached list after that.
        gifts = data.getDatas();
    }

    public void onData(SelfVisitor data) {
        id = data.uid;
        name = data.name;
        pics = ImageUtils.parsePics(data.avatar, id);
        head = data.visitor;
    }
}
