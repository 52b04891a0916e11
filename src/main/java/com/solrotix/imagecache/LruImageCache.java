package com.solrotix.imagecache;

import androidx.collection.LruCache;

/**
 * Custom LruCache which returns the size of an Image object.
 *
 *
 */
public class LruImageCache extends LruCache<Integer, Image> {

    /**
     * @param maxSize
     *            for caches that do not override {@link #sizeOf}, this is the
     *            maximum number of entries in the cache. For all other caches,
     *            this is the maximum sum of the sizes of the entries in this
     *            cache.
     */
    public LruImageCache(int maxSize) {
        super(maxSize);
    }

    /* (non-Javadoc)
     * @see android.support.v4.util.LruCache#sizeOf(java.lang.Object, java.lang.Object)
     */
    @Override
    protected int sizeOf(Integer key, Image value) {
        // Entry weight is the recorded bitmap byte size, so maxSize is a byte budget; an Image
        // with size 0 costs nothing.
        return value.getBitmapSize();
    }

}
