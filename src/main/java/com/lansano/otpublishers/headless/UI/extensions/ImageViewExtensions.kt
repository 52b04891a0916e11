package com.lansano.otpublishers.headless.UI.extensions

import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** Image loading of the SDK's screens. */
object ImageViewExtensions {
    /**
     * Loads a screen's logo into the view, through the proxy address when there is one; the placeholder stands
     * while it loads and when it does not.
     */
    @JvmStatic
    fun loadLogo(@DrawableRes placeholder: Int, imageView: ImageView, proxyUrl: String?, url: String?, screen: String) {
        val address = proxyUrl ?: url
        OTLogger.log(Log.DEBUG, "OTImageLoad", "Loading the $screen logo from $address")
        Glide.with(imageView).load(address).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
