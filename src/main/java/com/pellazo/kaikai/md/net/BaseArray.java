/*
 * Response whose data payload is kept as a raw fastjson array.
 */
package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;

public final class BaseArray extends Base {
    public JSONArray data;
}
