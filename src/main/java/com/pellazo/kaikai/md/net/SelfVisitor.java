/*
 * One visitor entry; SelfBag.getDatas parses these and then fills visitor.
 */
package com.pellazo.kaikai.md.net;

public final class SelfVisitor extends Base {
    public String uid;
    public String name;
    public Long time;
    public PicBag avatar;
    public String visitor;
}
