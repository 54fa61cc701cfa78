/*
 * Result of RandNameRequest, carrying only the generated name string.
 */
package com.pellazo.kaikai.md.net;

public class Rand {
    public String name;
}
