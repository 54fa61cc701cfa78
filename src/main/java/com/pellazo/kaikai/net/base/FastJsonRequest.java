/*
 * Sends a Volley request and turns the response body into an instance of a given class with
 * fastjson, then hands the object or an error to optional listeners. Volley calls
 * parseNetworkResponse off the main thread and then deliverResponse or deliverError with its
 * result, so every parse failure ends as a VolleyError rather than a thrown exception.
 */
package com.pellazo.kaikai.net.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RedirectError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pellazo.kaikai.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * JavaBean请求
 */
public final class FastJsonRequest<T> extends Request<T> {
	/**
	 * 失败回调接口
	 */
	public final Response.ErrorListener errorListener;
	/**
	 * 成功回调接口
	 */
	public final Response.Listener<T> listener;
	/**
	 * 响应数据的JavaBean
	 */
	public Class<T> clazz;
	/**
	 * 请求的其他参数
	 */
	public final Map<String, String> params;

	public FastJsonRequest(int method, String url, Class<T> clazz, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, null);
		this.clazz = clazz;
		this.listener = listener;
		this.errorListener = errorListener;
		this.params = params;
		// Each attempt waits 8000 ms before timing out; retry count and backoff use Volley's
		// defaults.
		setRetryPolicy(new DefaultRetryPolicy(8000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	/**
	 * Shorthand for a POST with no extra parameters.
	 */
	public FastJsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Method.POST, url, clazz, null, listener, errorListener);
	}

	/**
	 * 返回请求的其他参数集合
	 */
	@Override
	public Map<String, String> getParams() throws AuthFailureError {
		return params != null ? params : super.getHeaders();
	}

	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> result;

		try {
			if (response.data == null) {
				result = Response.error(new RedirectError());
			} else {
				// Decodes the bytes with the charset named in the response headers, or Volley's
				// default when none is named.
				String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				LogUtils.logJson(json);
				// A body of exactly the text null is reported as a NetworkError instead of being
				// parsed.
				if ("null".equals(json)) {
					result = Response.error(new NetworkError());
				} else {
					result = Response.success(JSON.parseObject(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
				}
			}
		} catch (JSONException e) {
			// A malformed body or an unknown charset both end as a ParseError; any other
			// exception, such as one thrown while building the object, ends as a ServerError.
			result = Response.error(new ParseError());
		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError());
		} catch (Exception e) {
			result = Response.error(new ServerError());
		}

		return result;
	}

	@Override
	public void deliverResponse(T response) {
		// With no listener the parsed object is discarded.
		if (listener != null) listener.onResponse(response);
	}

	@Override
	public void deliverError(VolleyError volleyError) {
		if (errorListener != null) errorListener.onErrorResponse(volleyError);
	}

}
