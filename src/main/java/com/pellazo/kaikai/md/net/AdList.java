/*
 * Ad list response: account info with counters and money, plus a list of ad ids.
 */
package com.pellazo.kaikai.md.net;

import java.util.ArrayList;

public final class AdList extends Base {

    public Data data;

    public final class Data {

        public Info info;
        public ArrayList<ADS> ads;

        public final class Info {
            public String mgroup, expires, todayhits, money;
            public Integer allowhists;
        }

        public final class ADS {
            public String adid;
        }
    }

}
