/*
 * Serializable metadata for one cached image file: its location, its byte size (which
 * LruImageCache uses as the entry's weight) and its expiry time in epoch milliseconds.
 */
package com.solrotix.imagecache;

import android.net.Uri;

import java.io.Serializable;

/**
 * File POJO used to track the amount of storage used and the expiration date
 *
 *
 */
public class Image implements Serializable {

    private static final long serialVersionUID = 6620144541789405898L;

    private int mBitmapSize;

    /**
     * With the default of -1, an entry whose expiry was never set already counts as expired.
     */
    private long mExpirationTime = -1;

    /**
     * Held as a String, which Java serialization can write; getUri parses it back on each call.
     */
    private String mUriString;

    public int getBitmapSize() {
        return mBitmapSize;
    }

    public long getExpirationTime() {
        return mExpirationTime;
    }

    public Uri getUri() {
        return Uri.parse(this.mUriString);
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > this.mExpirationTime;
    }

    public void setBitmapSize(int bitmapSize) {
        this.mBitmapSize = bitmapSize;
    }

    public void setExpirationTime(long expirationTime) {
        this.mExpirationTime = expirationTime;
    }

    public void setUri(Uri uri) {
        this.mUriString = uri.toString();
    }

}
