/*
 * Response to an ad hit, with counters and a money amount.
 */
package com.pellazo.kaikai.md.net;

public final class AdHit extends Base {

    public Data data;

    public final class Data {
        public Integer todayhits, allowhists;
        public Float money;
    }

}
