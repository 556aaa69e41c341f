/*
 * Configures Glide to decode bitmaps as ARGB_8888 and to keep a disk LRU cache in a GlideCache
 * folder at the root of external storage. It registers no extra components.
 */
package com.app.shanghai.metro.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class GlideCache implements GlideModule {

	public GlideCache() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	@Override
	public void registerComponents(Context context, Glide glide) {
		// Intentionally empty.
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
		File storageDirectory = Environment.getExternalStorageDirectory();
		String downloadDirectoryPath = storageDirectory + "/GlideCache";
		// The product is 100,000,000 bytes in decimal units, which is about 95.4 MiB rather than
		// 100 MiB (104,857,600 bytes).
		int diskCacheSize = 100 * 1000 * 1000;

		builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath,diskCacheSize));
	}
}
