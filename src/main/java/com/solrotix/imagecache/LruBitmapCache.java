package com.solrotix.imagecache;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * Class to manage Bitmap LRU caching.
 */
public class LruBitmapCache extends LruCache<Integer, Bitmap> {

    @Override
    public int sizeOf(Integer key, Bitmap value) {
        // Sizes are counted in whole kilobytes using row bytes times height, e.g. 4000 × 1000
        // bytes counts as 3906.
        return value.getRowBytes() * value.getHeight() / 1024;
    }

    /**
     * @param maxSize the most kilobytes that the cached bitmaps may take together
     */
    protected LruBitmapCache(int maxSize) {
        super(maxSize);
    }
}
