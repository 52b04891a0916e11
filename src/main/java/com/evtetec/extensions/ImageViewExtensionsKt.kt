@file:JvmName("ImageViewExtensionsKt")

package com.evtetec.extensions

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at [url] into this view. When [isOffline] is true only an image already held in
 * the image caches is shown, and no network request is made.
 */
fun ImageView.loadImage(url: String, isOffline: Boolean) {
    Glide.with(this)
        .load(url)
        .onlyRetrieveFromCache(isOffline)
        .into(this)
}

/**
 * Loads the image at this URL as a bitmap of [width] by [height] pixels; Int.MIN_VALUE for a side
 * keeps that side at the image's own size. It blocks until the bitmap is ready, so it must not be
 * called on the main thread, and throws when the load fails. When [isOffline] is true only an
 * image already held in the image caches is used.
 */
fun String.loadImageAsBitmap(context: Context, width: Int, height: Int, isOffline: Boolean): Bitmap =
    Glide.with(context)
        .asBitmap()
        .load(this)
        .onlyRetrieveFromCache(isOffline)
        .submit(width, height)
        .get()
