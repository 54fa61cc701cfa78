/*
 * Provides a Volley success and error listener whose callbacks do nothing, for requests whose
 * outcome is ignored.
 */
package com.pellazo.kaikai.net.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyResponseListener<T> implements Response.ErrorListener, Response.Listener<T> {
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }

    @Override
    public void onResponse(T t) {

    }
}
