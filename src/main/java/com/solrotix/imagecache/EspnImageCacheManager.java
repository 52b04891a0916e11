/*
 * Singleton that acts as Volley's image cache, with EspnBitmapCache as the storage and an
 * EspnImageLoader that reads and writes through this object. init must run first: before it, every
 * method that uses the cache or loader throws IllegalStateException, except getImageLoader, which
 * returns null. getBitmap and putBitmap derive the cache key the same way, so a later lookup finds
 * what an earlier store saved.
 */
package com.solrotix.imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.solrotix.utilities.EspnUtils;
import com.solrotix.utilities.volley.EspnRequestManager;
import com.solrotix.widgets.utilities.CombinerSettings;

public class EspnImageCacheManager implements ImageLoader.ImageCache {

    private EspnBitmapCache mBitmapCache;
    private EspnImageLoader mImageLoader;

    private static EspnImageCacheManager mInstance;

    /**
     * The first call creates the instance, which has no cache or loader until init runs.
     */
    public static EspnImageCacheManager getInstance() {
        if(mInstance == null) {
            mInstance = new EspnImageCacheManager();
        }

        return mInstance;
    }

    public void init(Context context) {
        mBitmapCache = EspnBitmapCache.getInstance();
        // Passing this object as the loader's cache routes the loader's lookups and stores through
        // getBitmap and putBitmap.
        mImageLoader = new EspnImageLoader(EspnRequestManager.getRequestQueue(), this);
    }

    @Override
    public Bitmap getBitmap(String url) {
        if(mBitmapCache == null) {
            throw new IllegalStateException("Image Cache Not Initialized");
        }

        // The key is the URL after removeKeyFromUrl drops the quality query parameter, matching
        // the key built in putBitmap.
        return mBitmapCache.get(EspnUtils.removeKeyFromUrl(url, CombinerSettings.CombinerUrlQueryParam.PARAM_QUALITY.getQueryParamString()));
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        if(mBitmapCache == null) {
            throw new IllegalStateException("Image Cache Not Initialized");
        }

        // EspnBitmapCache.put ignores a null URL or bitmap and keeps any entry already stored
        // under the same key, so the first bitmap saved for a key stays.
        mBitmapCache.put(EspnUtils.removeKeyFromUrl(url, CombinerSettings.CombinerUrlQueryParam.PARAM_QUALITY.getQueryParamString()), bitmap);
    }

    public void getImage(String url, ImageLoader.ImageListener imageListener) {
        if(mImageLoader == null) {
            throw new IllegalStateException("Image Cache Not Initialized");
        }

        mImageLoader.get(url, imageListener);
    }

    /**
     * Returns null if init has not run yet.
     */
    public EspnImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void clearBitmapCache() {
        if(mBitmapCache == null) {
            throw new IllegalStateException("Image Cache Not Initialized");
        }

        mBitmapCache.clearCache();
    }
}
