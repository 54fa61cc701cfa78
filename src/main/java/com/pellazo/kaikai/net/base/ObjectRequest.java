/*
 * Uncached GET whose result is the raw NetworkResponse, passed to listener as T. It is used for
 * large downloads, hence the 60-second timeout.
 */
package com.pellazo.kaikai.net.base;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * GET请求，原样返回NetworkResponse（下载APK）
 */
public final class ObjectRequest<T> extends Request<T> {
	/**
	 * 失败回调接口
	 */
	public final Response.ErrorListener errorListener;
	/**
	 * 成功回调接口
	 */
	public final Response.Listener<T> listener;

	/**
	 * 不缓存，超时60秒
	 */
	public ObjectRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// No error listener goes to the superclass; deliverError uses this class's own field
		// instead.
		super(Method.GET, url, null);
		this.listener = listener;
		this.errorListener = errorListener;
		setShouldCache(false);
		// 60000 ms initial timeout, with Volley's default retry count and backoff multiplier.
		setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	@SuppressWarnings("unchecked")
	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		// The cast is unchecked, so T must be NetworkResponse or a supertype. The null cache entry
		// fits a request that is never cached.
		return Response.success((T) response, null);
	}

	@Override
	public void deliverResponse(T response) {
		if (listener != null) listener.onResponse(response);
	}

	@Override
	public void deliverError(VolleyError volleyError) {
		if (errorListener != null) errorListener.onErrorResponse(volleyError);
	}
}
