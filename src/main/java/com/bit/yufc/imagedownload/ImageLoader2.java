package com.bit.yufc.imagedownload;

import android.content.Context;

/**
 * Loader of the news detail's large picture. ImageLoader keeps pictures at full size, so nothing
 * here differs from it.
 */
public class ImageLoader2 extends ImageLoader {

	public ImageLoader2(Context context, int placeholderResId) {
		// Same placeholder handling and the same shared cache as every other loader.
		super(context, placeholderResId);
	}
}
