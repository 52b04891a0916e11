package com.solrotix.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.solrotix.utilities.EspnUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * espn implementation of a persistent image cache.
 *
 */
public class EspnImageCache {

    /**
     * The index of cached images is serialized to this file in the app cache directory, next to
     * the image files themselves.
     */
    private static final String CACHE_FILE_NAME = "cache.img";

    /**
     * 100 MiB, 1024 * 1024 * 100 = 104857600, measured against the summed bitmap sizes reported by
     * LruImageCache.sizeOf.
     */
    private static final int MAX_CACHE_SIZE = 1024 * 1024 * 100;

    private static final String TAG = "EspnImageCache";

    private static EspnImageCache sInstance;

    private final Context mContext;

    private final LruImageCache mPersistantCache;

    private EspnImageCache(Context context) {
        // The application context is held so the singleton does not keep an activity alive.
        mContext = context.getApplicationContext();
        mPersistantCache = new LruImageCache(MAX_CACHE_SIZE);

        // Entries written by an earlier process are restored before any lookup, so files already
        // on disk can be found again.
        loadFileList();
    }

    /**
     * This will calculate the expiration date based on the time in seconds and
     * current time.
     *
     * @param key
     *    id of image, either use url hashcode or other domain specific unique
     *    string
     * @param value
     *    bitmap that will be saved
     * @param expTime
     *    time in seconds
     */
    public Uri addImageToCache(String key, Bitmap value, long expTime) {
        Uri uri = null;
        if (value != null) {
            FileOutputStream out = null;
            try {
                // generate file name
                final int filename = key.hashCode();

                // generate expiration date and length
                final long expirationTime = System.currentTimeMillis() + (1000 * expTime);

                // write file to storage
                final File bitDir = new File(mContext.getCacheDir(), String.valueOf(filename));
                out = new FileOutputStream(bitDir);
                value.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();

                // save file information
                final Image img = new Image();
                img.setUri(Uri.fromFile(bitDir));
                img.setExpirationTime(expirationTime);
                // The in-memory size (row bytes times height) is recorded, not the PNG file
                // length; this is what counts toward MAX_CACHE_SIZE.
                img.setBitmapSize(value.getRowBytes() * value.getHeight());

                // Putting into the LruCache may evict older entries from the index; their files
                // are left on disk.
                mPersistantCache.put(filename, img);

                // The whole index is rewritten after every add so it survives a process restart.
                saveCache();
                uri = img.getUri();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    /**
     * To check if an image exists in the cache.
     *
     * @param key
     *    id of image
     * @return
     *    a uri pointing to a persisted version of the image if it exist,
     *    otherwise null
     */
    public Uri getCachedImage(String key) {
        Uri outUri = null;

        // generate file name
        final int filename = key.hashCode();

        // Check to see if the bitmap exists
        Image img = mPersistantCache.get(filename);
        if (img != null) {
            // check to make sure that the file exists
            final File bitDir = new File(mContext.getCacheDir(), String.valueOf(filename));
            // An entry whose file has gone is dropped from the index and reported as a miss.
            if (!bitDir.exists()) {
                mPersistantCache.remove(filename);
                saveCache();
            } else if (img.isExpired()) {
                // Expired images are deleted from both the index and disk on lookup, so the caller
                // sees a miss.
                removeImage(bitDir, filename);
                saveCache();
            } else {
                outUri = img.getUri();
            }

        }
        return outUri;
    }

    /**
     * Lazy singleton with no locking; callers reach it from several background threads.
     */
    public static EspnImageCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EspnImageCache(context);
        }
        return sInstance;
    }

    /**
     * Load the list of images stored in persist storage. This is necessary
     * because we can't reuse our bitmap cache after the app closes.
     */
    @SuppressWarnings("unchecked")
    private void loadFileList() {

        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Map<Integer, Image> persistantCache;

        final File cacheFileDir = new File(mContext.getCacheDir(), CACHE_FILE_NAME);
        try {
            fis = new FileInputStream(cacheFileDir);
            ois = new ObjectInputStream(fis);

            // read the cache from the file
            persistantCache = (Map<Integer, Image>) ois.readObject();

            // load the data into the cache
            for (Integer key : persistantCache.keySet()) {
                final Image img = persistantCache.get(key);
                // make sure image isn't null
                if (img != null) {
                    // delete it otherwise
                    if (img.isExpired()) {
                        // Passing null makes removeImage rebuild the file path from the key.
                        removeImage(null, key);
                    } else {
                        mPersistantCache.put(key, persistantCache.get(key));
                    }
                }
            }

            ois.close();
            fis.close();

        } catch (Exception e) {
            // clean out the files
            final File dir = mContext.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                // Any failure to read the index, including a missing file on first run, deletes
                // the whole cache directory, so no image files are kept without an index entry.
                EspnUtils.deleteDir(dir);
            }
        }
    }

    private void removeImage(File file, int filename) {
        // The index entry is removed even if the file does not exist.
        mPersistantCache.remove(filename);
        File dir = file;
        if (file == null) {
            dir = new File(mContext.getCacheDir(), String.valueOf(filename));
        }
        if (dir != null && dir.exists()) {
            dir.delete();
        }
    }

    private void saveCache() {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        File fileDir = new File(mContext.getCacheDir(), CACHE_FILE_NAME);
        try {
            fos = new FileOutputStream(fileDir);
            oos = new ObjectOutputStream(fos);

            // Locks the cache while its snapshot is taken so that the map being written is one
            // consistent copy.
            synchronized (mPersistantCache) {
                oos.writeObject(mPersistantCache.snapshot());
            }

            oos.close();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Error loading the cache file");
        } catch (IOException e) {
            Log.e(TAG, "Error loading the cache file");
        }
    }

}
