package com.solrotix.imagecache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * The Volley image loader that EspnImageCacheManager loads images through, over its cache.
 */
public class EspnImageLoader extends ImageLoader {

    public EspnImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }
}
