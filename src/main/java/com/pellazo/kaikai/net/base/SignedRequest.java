/*
 * Base for signed POST requests. A subclass passes url, result class and callbacks to the
 * constructor, then sets keys and values and calls prepare, which records the count and a
 * timestamp and sends. send posts the parameters in key order, followed by time and an MD5 sign
 * over the values, time and SECRET. The result goes out as an uncached FastJsonRequest on the
 * shared queue.
 */
package com.pellazo.kaikai.net.base;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pellazo.kaikai.util.StringUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 带签名的请求。子类在构造方法里设置keys、values，最后调用prepare()发送
 */
public abstract class SignedRequest<T> {
	/**
	 * 与服务器共用的签名密钥
	 */
	public static final String SECRET = "kaikai_sign_secret";

	public final String url;
	public final Class<T> clazz;
	public final Response.Listener<T> listener;
	public final Response.ErrorListener errorListener;

	/**
	 * 参数名和参数值，一一对应
	 */
	public String[] keys, values;
	/**
	 * 参与签名的参数个数
	 */
	public int count;
	/**
	 * 时间戳（秒）
	 */
	public String time;

	/**
	 * 这里不发送：子类还要设置参数
	 */
	public SignedRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this.url = url;
		this.clazz = clazz;
		this.listener = listener;
		this.errorListener = errorListener;
	}

	/**
	 * 记下参数个数和时间，然后发送
	 */
	protected void prepare() {
		// count comes from keys, so values must be at least as long. Extra values are neither sent
		// nor signed.
		count = keys.length;
		time = StringUtils.currentTimestamp();
		send();
	}

	/**
	 * 按keys的顺序提交参数（null为""），最后是time和sign
	 */
	public void send() {
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		// LinkedHashMap keeps key order. A repeated key keeps only its last value here, while sign
		// still includes every value.
		for (int i = 0; i < count; i++) {
			params.put(keys[i], values[i] == null ? "" : values[i]);
		}
		params.put("time", time);
		params.put("sign", sign());
		enqueue(params);
	}

	protected String sign() {
		return sign(values, count, time);
	}

	/**
	 * 签名：values的前count个（null为""）依次相连，再接time和SECRET，取UTF-8字节的MD5，32位小写十六进制
	 */
	public static String sign(String[] values, int count, String time) {
		// Keys do not enter the signature, only the values in order. For values {"daka","7"} and
		// time "100", the hashed text is "daka7100" followed by SECRET.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < count; i++) {
			text.append(values[i] == null ? "" : values[i]);
		}
		text.append(time).append(SECRET);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff gives 0 to 255, and two hex digits per byte turn the 16-byte digest
				// into 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5, so this path is not expected to run.
			throw new RuntimeException(e);
		}
	}

	/**
	 * POST到url；params为null时不带参数。不缓存：同一个php的请求地址都相同
	 */
	protected void enqueue(Map<String, String> params) {
		FastJsonRequest<T> request = new FastJsonRequest<>(Request.Method.POST, url, clazz, params, listener, errorListener);
		request.setShouldCache(false);
		RequestManager.getQueue().add(request);
	}
}
