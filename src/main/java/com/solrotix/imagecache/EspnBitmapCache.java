package com.solrotix.imagecache;

import android.graphics.Bitmap;

/**
 * Process-wide memory cache of bitmaps keyed by the hash of the URL string.
 */
public class EspnBitmapCache {

    private final LruBitmapCache mMemoryCache;

    private static EspnBitmapCache sInstance;

    /**
     * Example: a 256 MB heap gives maxMemory 262144 KB and a cache size of 32768 KB.
     */
    private EspnBitmapCache() {

        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;

        mMemoryCache = new LruBitmapCache(cacheSize);

    }

    /**
     * Throws on a null url, while put ignores null. Two URLs with the same hashCode share one
     * entry.
     */
    public Bitmap get(String url) {
        return mMemoryCache.get(url.hashCode());
    }

    /**
     * Lazy creation is not synchronized, so two threads calling this at the same moment could each
     * build a cache.
     */
    public static EspnBitmapCache getInstance() {
        if(sInstance == null) {
            sInstance = new EspnBitmapCache();
        }

        return sInstance;
    }

    /**
     * Null arguments are dropped silently.
     */
    public void put(String url, Bitmap bmp) {
        if(url == null || bmp == null) {
            return;
        }

        int hashCode = url.hashCode();

        // The check and the put sit under one lock so the first bitmap stored for a key is kept
        // and later ones are ignored.
        synchronized (mMemoryCache) {
            Bitmap temp = mMemoryCache.get(hashCode);

            if(temp == null) {
                mMemoryCache.put(hashCode, bmp);
            }
        }
    }

    public void clearCache() {
        mMemoryCache.evictAll();
    }
}
