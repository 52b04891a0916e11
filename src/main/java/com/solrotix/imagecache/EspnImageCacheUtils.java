package com.solrotix.imagecache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.solrotix.network.EspnNetworkManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Helper class used to cache images loaded from a url.
 *
 *
 */
@Deprecated
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EspnImageCacheUtils {

    /**
     * Load a bitmap from a specified url into the supplied {@link ImageView}. A
     * memory and disk cache will be used to store the downloaded images.
     *
     * @param context
     *            the context the call is made from
     * @param url
     *            the url of the image to be downloaded
     * @param imageView
     *            the {@link ImageView} to load the image into
     */
    public static void loadBitmap(Context context, String url, ImageView imageView) {
        loadBitmap(context, url, imageView, url, 0);
    }

    /**
     * Load a bitmap from a specified url into the supplied {@link ImageView}. A
     * memory and disk cache will be used to store the downloaded images.
     *
     * @param context
     *            the context the call is made from
     * @param url
     *            the url of the image to be downloaded
     * @param imageView
     *            the {@link ImageView} to load the image into
     * @param cacheValue
     *            the cacheValue the url of the image to be stored to, used to
     *            load url on a per device bases such as tablet vs mobile vs tv
     */
    public static void loadBitmap(Context context, String url, ImageView imageView, String cacheValue) {
        loadBitmap(context, url, imageView, cacheValue, 0);
    }

    /**
     * Load a bitmap from a specified url into the supplied {@link ImageView}. A
     * memory and disk cache will be used to store the downloaded images.
     *
     * @param context
     *            the context the call is made from
     * @param url
     *            the url of the image to be downloaded
     * @param imageView
     *            the {@link ImageView} to load the image into
     * @param tempColor
     *            the color shown temporally until image has been downloaded
     */
    public static void loadBitmap(Context context, String url, ImageView imageView, int tempColor) {
        loadBitmap(context, url, imageView, url, tempColor);
    }

    /**
     * Load a bitmap from a specified url into the supplied {@link ImageView}. A
     * memory and disk cache will be used to store the downloaded images.
     *
     * @param context
     *            the context the call is made from
     * @param url
     *            the url of the image to be downloaded
     * @param imageView
     *            the {@link ImageView} to load the image into
     * @param cacheValue
     *            the cacheValue the url of the image to be stored to, used to
     *            load url on a per device bases such as tablet vs mobile vs tv
     * @param tempColor
     *            the color shown temporally until image has been downloaded
     */
    public static final void loadBitmap(Context context, String url, ImageView imageView, String cacheValue, int tempColor) {
        // Null arguments make the call a silent no-op.
        if (context == null || url == null || imageView == null) {
            return;
        }
        // check the memory cache to see if we've previously loaded this image
        // into memory / decoded
        final Bitmap imgCache = EspnBitmapCache.getInstance().get(cacheValue);
        if (imgCache != null) {
            imageView.setImageBitmap(imgCache);
        } else if (cancelPotentialWork(cacheValue, imageView)) {
            final LoadImageFromCacheTask task = new LoadImageFromCacheTask(context, url, cacheValue, imageView);

            // The placeholder drawable carries the task, letting later calls for the same view
            // find and cancel it.
            final AsyncDrawable drawable = new AsyncDrawable(tempColor, task);
            imageView.setImageDrawable(drawable);
            // From Honeycomb on, the thread pool is used so that several images load in parallel
            // instead of one at a time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
            } else {
                task.execute((Void) null);
            }
        }
    }

    private static boolean cancelPotentialWork(String url, ImageView imageView) {
        boolean result = true;
        final LoadImageFromCacheTask task = getLoadImageFromCacheTask(imageView);

        if (task != null) {
            final String bitmapData = task.mCacheValue;
            // If bitmapData is set and differs from the new data
            if (bitmapData != null && !bitmapData.equalsIgnoreCase(url)) {
                // Cancel previous task
                task.cancel(true);
            } else {
                // The same work is already in progress
                result = false;
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return result;
    }

    private static LoadImageFromCacheTask getLoadImageFromCacheTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            // Any other drawable means no load is pending for this view.
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable downloadedDrawable = (AsyncDrawable) drawable;
                return downloadedDrawable.getLoadImageFromCacheTask();
            }
        }
        return null;
    }

    /**
     * This will save the image to disk cache
     *
     * @param bitmap
     *            image to be saved
     */
    private static void putBitmap(Context context, String key, Bitmap bitmap) {
        if (bitmap != null && key != null) {
            final EspnImageCache cache = EspnImageCache.getInstance(context);

            // Locking the singleton makes the check and the add one step, so two threads cannot
            // both store the same key.
            synchronized (cache) {
                // Add to disk cache, kept for one week (in seconds)
                if (cache.getCachedImage(key) == null) {
                    // 604800 seconds is seven days.
                    cache.addImageToCache(key, bitmap, 604800L);
                }
            }
        }
    }

    private static class AsyncDrawable extends ColorDrawable {
        /**
         * A weak reference so the drawable does not keep a finished or abandoned task alive.
         */
        private final WeakReference<LoadImageFromCacheTask> mLoadImageFromCacheTaskReference;

        public AsyncDrawable(int tempColor, LoadImageFromCacheTask loadImageFromCacheTask) {
            super(tempColor);
            mLoadImageFromCacheTaskReference = new WeakReference<LoadImageFromCacheTask>(loadImageFromCacheTask);
        }

        public LoadImageFromCacheTask getLoadImageFromCacheTask() {
            return mLoadImageFromCacheTaskReference.get();
        }
    }

    /**
     * Used to store the images in the disk cache.
     *
     *
     */
    private static class AsyncStoreImage extends AsyncTask<Bitmap, Void, Void> {

        private final String mCacheValue;
        private final Context mContext;

        /**
         *
         * @param context
         *            the context the call is made from
         * @param cacheValue
         *            the cacheValue the url of the image to be stored to, used
         *            to load url on a per device bases such as tablet vs mobile
         *            vs tv
         */
        public AsyncStoreImage(Context context, String cacheValue) {
            mCacheValue = cacheValue;
            mContext = context;
        }

        /* (non-Javadoc)
         * @see android.os.AsyncTask#doInBackground(Params[])
         */
        @Override
        protected Void doInBackground(Bitmap... params) {
            // Network loads can return null; only real bitmaps are written to disk.
            if (params[0] != null) {
                putBitmap(mContext, mCacheValue, params[0]);
            }
            return null;
        }

    }

    private static final class LoadImageFromCacheTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Weak so a pending load does not keep a discarded view alive.
         */
        private final WeakReference<ImageView> mImageReference;
        private final String mUrl;
        private final String mCacheValue;
        private final Context mContext;
        private boolean mAnimate;

        public LoadImageFromCacheTask(Context context, String url, String cacheValue, ImageView imgRef) {
            mImageReference = new WeakReference<ImageView>(imgRef);
            mUrl = url;
            mCacheValue = cacheValue;
            mContext = context;
        }

        /* (non-Javadoc)
         * @see android.os.AsyncTask#doInBackground(Params[])
         */
        @Override
        protected Bitmap doInBackground(Void... arg0) {
            Bitmap bitmap = EspnBitmapCache.getInstance().get(mCacheValue);
            if (bitmap == null) {
                // Only images not already held in memory fade in when shown.
                mAnimate = true;
                Uri imageUri = EspnImageCache.getInstance(mContext).getCachedImage(mCacheValue);
                if (imageUri != null) {
                    InputStream in = null;
                    try {
                        in = mContext.getContentResolver().openInputStream(imageUri);
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (OutOfMemoryError e) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        // On running out of memory the bitmap stays null, so the view keeps its
                        // placeholder.
                        System.gc();
                    } catch (IOException e) {
                        //no-op
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                //no-op
                            }
                        }
                    }
                } else {
                    try {
                        bitmap = EspnNetworkManager.getBitmapFromUrl(mContext, mUrl);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // Disk writing is handed to another task so this load returns without
                            // waiting for PNG compression.
                            new AsyncStoreImage(mContext, mCacheValue).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
                        } else {
                            new AsyncStoreImage(mContext, mCacheValue).execute(bitmap);
                        }
                    } catch (Exception e) {
                        //no-op
                    }
                }
                if (bitmap != null) {
                    EspnBitmapCache.getInstance().put(mCacheValue, bitmap);
                }
            }

            return bitmap;
        }

        /* (non-Javadoc)
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            if (isCancelled()) {
                result = null;
            }
            if (mImageReference != null && result != null) {
                final ImageView imageView = mImageReference.get();
                final LoadImageFromCacheTask bitmapTask = getLoadImageFromCacheTask(imageView);
                // Only the task still attached to the view may set its bitmap; a view reused for
                // another url ignores stale results.
                if (this == bitmapTask && imageView != null) {
                    imageView.setImageBitmap(result);
                    if (mAnimate) {
                        final Animation imgAni = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
                        imgAni.setFillAfter(true);
                        imageView.startAnimation(imgAni);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
