/*
 * Bank and identity record response, with every field kept as a string.
 */
package com.pellazo.kaikai.md.net;

public final class Bank extends Base {

    public Data data;

    public final class Data {
        public String status, money, uid, idcard, detail,
                uname, bankname, bankaccount, mgroup, expires, id,
                sex, name, mobile, qq;
    }

}
