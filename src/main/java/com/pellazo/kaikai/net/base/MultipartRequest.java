/*
 * Builds a Volley POST that sends form fields either URL-encoded or, when file bytes are attached,
 * as a multipart body, and parses the JSON reply into a given class with fastjson. The constructor
 * overloads pick one of three shapes: no file, one file in fileData, or a list in fileDataList.
 * getBody and getBodyContentType test the same two fields so the body and its header agree. Reply
 * parsing and delivery match FastJsonRequest.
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
import java.util.ArrayList;
import java.util.Map;

public final class MultipartRequest<T> extends Request<T> {
	/**
	 * 响应数据的JavaBean
	 */
	public Class<T> clazz;
	/**
	 * 成功回调接口
	 */
	public final Response.Listener<T> listener;
	/**
	 * 失败回调接口
	 */
	public final Response.ErrorListener errorListener;
	/**
	 * 要上传的文件
	 */
	public final byte[] fileData;
	/**
	 * 要上传的一组文件
	 */
	public final ArrayList<byte[]> fileDataList;
	/**
	 * 请求的其他参数
	 */
	public final Map<String, String> params;
	/**
	 * 构建multipart请求体
	 */
	public MultipartBuilder builder = new MultipartBuilder();

	/**
	 * File name sent with the single part built from fileData.
	 */
	public final String fileName;
	/**
	 * Names matched by index to fileDataList; it needs at least as many entries or getBody fails.
	 */
	public final ArrayList<String> fileNames;

	public MultipartRequest(int method, String url, Class<T> clazz, Map<String, String> params, byte[] fileData, String fileName, ArrayList<byte[]> fileDataList, ArrayList<String> fileNames, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, null);
		this.clazz = clazz;

		this.listener = listener;
		this.errorListener = errorListener;
		this.params = params;

		this.fileName = fileName;
		this.fileData = fileData;
		this.fileNames = fileNames;
		this.fileDataList = fileDataList;

		// 8000 ms per attempt, with Volley's default retry count and backoff.
		setRetryPolicy(new DefaultRetryPolicy(8000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	/**
	 * 普通的提交不带任何文件
	 */
	public MultipartRequest(String url, Class<T> clazz, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Method.POST, url, clazz, params, null, null, null, null, listener, errorListener);
	}

	/**
	 * 提交一个文件
	 */
	public MultipartRequest(String url, Class<T> clazz, Map<String, String> params, byte[] fileData, String fileName, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Method.POST, url, clazz, params, fileData, fileName, null, null, listener, errorListener);
	}

	/**
	 * 上传的是一组文件。所有的文件将依次作为file1，file2……提交到服务器
	 */
	public MultipartRequest(String url, Class<T> clazz, Map<String, String> params, ArrayList<byte[]> fileDataList, ArrayList<String> fileNames, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Method.POST, url, clazz, params, null, null, fileDataList, fileNames, listener, errorListener);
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
				String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				LogUtils.logJson(json);
				// As in FastJsonRequest, a literal null body is a NetworkError, while parse or
				// charset failures become ParseError.
				if ("null".equals(json)) {
					result = Response.error(new NetworkError());
				} else {
					result = Response.success(JSON.parseObject(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
				}
			}
		} catch (JSONException e) {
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
		// Callbacks are optional; a null listener drops the result.
		if (listener != null) {
			listener.onResponse(response);
		}
	}

	@Override
	public void deliverError(VolleyError volleyError) {
		if (errorListener != null) {
			errorListener.onErrorResponse(volleyError);
		}
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// Without files, Volley's default body encodes getParams as a URL-encoded form.
		if (fileData == null && fileDataList == null) {
			return super.getBody();
		} else if (fileData != null) {
			// With a file, params must be non-null since it is iterated directly; null values go
			// out as empty fields.
			for (Map.Entry<String, String> next : params.entrySet()) {
				builder.addField(next.getKey(), next.getValue() == null ? "" : next.getValue());
			}
			// The single file always travels in a part named file.
			builder.addFile("file", fileName, fileData);
			return builder.finish();
		} else {
			for (Map.Entry<String, String> next : params.entrySet()) {
				builder.addField(next.getKey(), next.getValue() == null ? "" : next.getValue());
			}
			// Parts are numbered from 1: three files become file1, file2 and file3, each paired
			// with fileNames at the same index.
			int length = fileDataList.size();
			for (int i = 0; i < length; i++) {
				builder.addFile("file" + (i + 1), fileNames.get(i), fileDataList.get(i));
			}
			return builder.finish();
		}
	}

	@Override
	public String getBodyContentType() {
		// Checks the same fields as getBody, so a multipart body is announced with the builder's
		// content type and a plain one with Volley's form type.
		return fileData == null && fileDataList == null ? super.getBodyContentType() : builder.contentType();
	}

}
