/*
 * Avatar payload passed to ImageUtils.parsePics: a url and a total.
 */
package com.pellazo.kaikai.md.net;

public final class PicBag {

    public String url;
    public Integer total;

}
