/*
 * ImageView that loads a URL through Volley's ImageLoader, backed by a shared in-memory LRU bitmap
 * cache. Setting a new URL cancels any pending load. The view then shows the bitmap, or an error
 * image on failure. An optional StateListener hears 1 on success and 0 on a network error.
 */
package com.pellazo.kaikai.net.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * 通过Volley的ImageLoader加载网络图片的ImageView
 */
public class NetImageView extends ImageView {

	/**
	 * 加载结束时回调：state 1成功，0失败
	 */
	public interface StateListener {
		void onState(int state);
	}

	/**
	 * Shared by every instance. It is rebuilt whenever RequestManager hands out a different queue
	 * than loaderQueue.
	 */
	public static ImageLoader loader;
	public static RequestQueue loaderQueue;

	public String url;
	/**
	 * 1列表小图，0原图
	 */
	public int mode;
	public int errorImageResId;
	public StateListener listener;
	public ImageLoader.ImageContainer container;

	public NetImageView(Context context) {
		super(context);
	}

	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 与请求共用RequestManager的队列，图片缓存在内存里
	 */
	public static ImageLoader getLoader() {
		RequestQueue queue = RequestManager.getQueue();
		if (loader == null || loaderQueue != queue) {
			// The cap is an eighth of the maximum heap, counted in bytes; with a 256 MB heap that
			// is 32 MB.
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					// Bytes per bitmap. A 300×300 ARGB_8888 image has 1200 bytes per row and costs
					// 360000.
					return value.getRowBytes() * value.getHeight();
				}
			};
			loader = new ImageLoader(queue, new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
			loaderQueue = queue;
		}
		return loader;
	}

	public void setErrorImageResId(int errorImageResId) {
		this.errorImageResId = errorImageResId;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setListener(StateListener listener) {
		this.listener = listener;
	}

	public void setImageUrl(String url) {
		setImageUrl(url, mode);
	}

	/**
	 * 新地址会取消上一次的加载（列表里的行会复用）；url为null时显示出错图片
	 */
	public void setImageUrl(String url, int mode) {
		this.url = url;
		this.mode = mode;
		// Cancelling the older load keeps a reused row from later showing an image meant for its
		// previous URL.
		if (container != null) {
			container.cancelRequest();
			container = null;
		}
		if (url == null) {
			onError();
			return;
		}
		// 小图按屏幕宽度的三分之一解码（三列的网格）
		int max = mode == 1 ? getResources().getDisplayMetrics().widthPixels / 3 : 0;
		container = getLoader().get(url, new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				if (response.getBitmap() != null) {
					setImageBitmap(response.getBitmap());
					if (listener != null) listener.onState(1);
				} else if (isImmediate) {
					setImageDrawable(null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				onError();
				if (listener != null) listener.onState(0);
			}
		}, max, max);
	}

	/**
	 * Does not call the listener itself. A null URL shows the error image without onState, unlike
	 * a network error.
	 */
	public void onError() {
		if (errorImageResId != 0) {
			setImageResource(errorImageResId);
		} else {
			setImageDrawable(null);
		}
	}
}
