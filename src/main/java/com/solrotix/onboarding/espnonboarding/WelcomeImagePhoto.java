/*
 * Describes a welcome image from one of three sources: a frosted URL with a path, a drawable
 * resource id, or a Bitmap. Because Bitmap is not serializable, the bitmap field is transient and
 * is written out by hand as PNG bytes.
 */
package com.solrotix.onboarding.espnonboarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class WelcomeImagePhoto implements Serializable {

    private String mFrostedUrl;
    private String mPath;
    private transient Bitmap mImageBitmap;
    private int mResourceId;

    public WelcomeImagePhoto(String frostedUrl, String path) {
        mFrostedUrl = frostedUrl;
        mPath = path;
    }

    public WelcomeImagePhoto(int image) {
        mResourceId = image;
    }

    public WelcomeImagePhoto(Bitmap imageBitmap) {
        mImageBitmap = imageBitmap;
    }

    public boolean isBitmapWelcomePhoto() {
        return mImageBitmap != null;
    }

    public boolean isFilePathWelcomePhoto() {
        // Tests only the frosted URL, so a photo built with a path but a null URL reads as not
        // file-based.
        return mFrostedUrl != null;
    }

    public String getFrostedURL() {
        return mFrostedUrl;
    }

    public String getPath() {
        return mPath;
    }

    public Bitmap getBitmap() {
        return mImageBitmap;
    }

    /**
     * Returns 0 for photos built by the other two constructors.
     */
    public int getImageResource() {
        return mResourceId;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The default fields must be written before the bitmap bytes, because readObject reads
        // them back in that order. PNG is lossless, so the quality value of 100 has no effect.
        out.defaultWriteObject();
        byte[] bytes = null;
        if (mImageBitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            mImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        }
        out.writeObject(bytes);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // A null byte array, meaning there was no bitmap, leaves the bitmap null, so
        // isBitmapWelcomePhoto stays false after deserializing.
        byte[] bytes = (byte[]) in.readObject();
        if (bytes != null) {
            mImageBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }
}
