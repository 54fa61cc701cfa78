/*
 * Response with per-category counts, all delivered as strings.
 */
package com.pellazo.kaikai.md.net;

public final class Count extends Base {

    public Data data;

    public final class Data {
        public String friends, gift, poke, sms, ask, atten;
    }

}
