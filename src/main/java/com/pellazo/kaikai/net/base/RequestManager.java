/*
 * Holds one process-wide Volley request queue that init creates once and starts, and that getQueue
 * returns to callers.
 */
package com.pellazo.kaikai.net.base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley请求管理类
 */
public final class RequestManager {

	public static RequestQueue queue;

	/**
	 * 初始化
	 */
	public static synchronized void init(Context context) {
		// 在多线程里只初始化一次
		if (queue == null) {
			synchronized (RequestManager.class) {
				if (queue == null) {
					// Disk cache of 50 * 1024 * 1024 = 52,428,800 bytes.
					queue = Volley.newRequestQueue(context, 50 * 1024 * 1024);
				}
			}
		}

		queue.start();
	}

	/**
	 * 返回队列
	 */
	public static RequestQueue getQueue() {
		if (queue != null) {
			return queue;
		} else {
			// Calling this before init fails with this exception.
			throw new RuntimeException("请先初始化queue");
		}
	}
}
