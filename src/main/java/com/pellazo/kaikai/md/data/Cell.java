/*
 * Holds one row of a user list as CellBag or HouseBag fill it, and which fields are set depends on
 * the list layout. getHead returns the first image, or null when imgs is null or empty.
 */
package com.pellazo.kaikai.md.data;

import java.util.ArrayList;

public final class Cell {

    public boolean unChoose;
    public String id, uid, ignore, time, name, sex, age, content, play;
    public ArrayList<String> imgs;
    public Integer gift;

    public String getHead() {
        String pic = null;
        if (imgs != null) {
            if (imgs.size() > 0) {
                pic = imgs.get(0);
            }
        }
        return pic;
    }

    //性别是否为女
    public boolean isWoman() {
        return "女".equals(sex);
    }

}
