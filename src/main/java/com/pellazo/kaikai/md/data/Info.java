/*
 * Title and text row with an enabled flag; the one-argument form leaves text null and the flag
 * false.
 */
package com.pellazo.kaikai.md.data;

public final class Info {

    public String title, text;
    public boolean enable;

    public Info(String title) {
        this(title, null, false);
    }

    public Info(String title, String text, boolean enable) {
        this.title = title;
        this.text = text;
        this.enable = enable;
    }

}
