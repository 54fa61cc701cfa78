/*
 * Process-wide holder, created on first use, for the current user, the selected other user and a
 * picked image path. getPerson creates and initialises the user the first time it is read.
 */
package com.pellazo.kaikai;

import com.pellazo.kaikai.md.data.Friend;
import com.pellazo.kaikai.md.data.Person;

/**
 * 会话数据：当前用户、正在查看的对方和选中的图片
 */
public final class AppSession {

    public static AppSession session;

    /**
     * 当前用户，第一次取用时从本地存储读取
     */
    public Person person;

    /**
     * 选中的对方用户。列表、主页和所有针对对方的请求都用它
     */
    public Friend friend;

    /**
     * 选图或拍照得到的图片路径，MainAC取走后置空
     */
    public String imagePath;

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized AppSession getInstance() {
        if (session == null) {
            session = new AppSession();
        }
        return session;
    }

    public Person getPerson() {
        if (person == null) {
            person = new Person();
            // Because the field stays set after this, onInit runs once unless person is reset to
            // null.
            person.onInit();
        }
        return person;
    }

    /**
     * 点击附近标签时是否需要重新加载；没有任何地方要求，所以总是false
     */
    public boolean needRefreshNearby() {
        return false;
    }
}
