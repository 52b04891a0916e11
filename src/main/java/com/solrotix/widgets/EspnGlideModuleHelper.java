/*
 * Configures a GlideBuilder with an LRU memory cache and a default request option that prefers
 * ARGB_8888 decoding. applyDefaultOptions is the public entry point. It sizes the cache by calling
 * getCacheMaxSize, which reads the per-app memory class from ActivityManager.
 */
package com.solrotix.widgets;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.request.RequestOptions;

public class EspnGlideModuleHelper {

    /**
     * Fallback cache size of 10 × 1024 × 1024 = 10,485,760 bytes. It is used when the memory class
     * cannot be read.
     */
    private static final int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;

    private static String TAG = EspnGlideModule.class.getSimpleName();

    /**
     * Receives a {@link GlideBuilder} object and apply some defaults.
     *
     * @param context      used to compute the memory cache size.
     * @param glideBuilder the builder to configure.
     */
    public static void applyDefaultOptions(Context context,
            GlideBuilder glideBuilder) {
        Log.d(GlideCombinerImageView.class.getName(),
                "Applying cache and decode format preferences");

        // The cast to int is needed because LruResourceCache takes an int. The value is a quarter
        // of the memory class, so it stays far below the int limit.
        int cacheMaxSize = (int) getCacheMaxSize(context);
        glideBuilder
                .setMemoryCache(new LruResourceCache(cacheMaxSize))
                .setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    /**
     * Returns a quarter of the memory class in bytes, using 1,000,000 bytes per MB. For example, a
     * memory class of 256 gives 256,000,000 / 4 = 64,000,000.
     */
    private static long getCacheMaxSize(Context context) {
        long maxSize = DEFAULT_CACHE_SIZE;

        try {
            ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryInMb = activityManager.getMemoryClass();
            // The long literal forces long multiplication, so the int memory class cannot overflow
            // during the conversion.
            long memoryInBytes = memoryInMb * 1000000L;
            maxSize = memoryInBytes / 4;

            Log.d(TAG, "Device total memory " + memoryInBytes);
            Log.d(TAG, "Glide cache size " + maxSize);
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.d(TAG, "Device total memory not available.");
            Log.d(TAG, "Glide cache size (Default) " + maxSize);
        }

        return maxSize;
    }
}
