/*
 * Payment option row with a title, a text and either a sum or a picture resource id; each
 * constructor leaves the unused one null or 0.
 */
package com.pellazo.kaikai.md.data;

public final class Pay {

    public String title, sum, text;
    public int pic;

    public Pay(String title, String text) {
        this(title, null, text);
    }

    public Pay(String title, String sum, String text) {
        this.title = title;
        this.sum = sum;
        this.text = text;
    }

    public Pay(String title, String text, int pic) {
        this.title = title;
        this.text = text;
        this.pic = pic;
    }

}
