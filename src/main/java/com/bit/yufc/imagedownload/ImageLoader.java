package com.bit.yufc.imagedownload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows the placeholder at once, fetches the picture off the main thread and shows it when it
 * arrives. Pictures are kept in a memory cache shared by all loaders.
 */
public class ImageLoader {

	private static final int TIMEOUT = 15000;

	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			// Must be in KiB, like the budget. A bitmap under 1 KiB counts as 0.
			return bitmap.getByteCount() / 1024;
		}
	};

	/**
	 * The url each view was last given; list rows are recycled, so a picture that arrives late is
	 * shown only if its view still wants it. Used on the main thread only.
	 */
	private static final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	private final Handler handler;
	private final int placeholder;

	public ImageLoader(Context context, int placeholderResId) {
		// Results are posted to the main looper, since views may only be touched there.
		handler = new Handler(context.getMainLooper());
		placeholder = placeholderResId;
	}

	/**
	 * A null or empty url, or a failed fetch, leaves the placeholder.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		// Recorded first, even on a cache hit, so an older fetch still pending for this view is
		// not shown when it arrives.
		wanted.put(imageView, url);
		Bitmap bitmap = url == null ? null : cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(placeholder);
		if (url == null || url.isEmpty()) {
			return;
		}
		// Two calls for the same url before the first fetch finishes fetch it twice. The cache
		// keeps the last one.
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap fetched = fetch(url);
				if (fetched == null) {
					return;
				}
				// Cached even when the view has moved on, so a later call shows it at once.
				cache.put(url, fetched);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Skipped when the view was given another url in the meantime.
						if (url.equals(wanted.get(imageView))) {
							imageView.setImageBitmap(fetched);
						}
					}
				});
			}
		});
	}

	private static Bitmap fetch(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each give up after 15 s. Any failure, including a malformed url, is
			// logged and returns null.
			con.setConnectTimeout(TIMEOUT);
			con.setReadTimeout(TIMEOUT);
			InputStream in = con.getInputStream();
			try {
				// Returns null for data that is not a picture, so the placeholder stays.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("ImageLoader", "No picture from " + url + ": " + e);
			return null;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}
}
