/*
 * Fields common to every response class that extends it: rs and eid.
 */
package com.pellazo.kaikai.md.net;

public class Base {
    public Integer rs;
    public String eid;
}
