package com.evtetec.braze.images

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import com.braze.enums.BrazeViewBounds
import com.braze.images.IBrazeImageLoader
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import com.evtetec.extensions.loadImage
import com.evtetec.extensions.loadImageAsBitmap
import com.evtetec.log.DevLog

/**
 * This class handles loading images for Braze through the app's image loading extensions, taking
 * the offline state into account.
 */
class BrazeInAppMessageImageLoader: IBrazeImageLoader {

    /**
     * Shared by every load path below and only changed through setOffline, so all later loads
     * follow the last value set.
     */
    private var isOffline = false

    /** Loads the bitmap for push notification images. */
    override fun getPushBitmapFromUrl(context: Context, extras: Bundle?, imageUrl: String, viewBounds: BrazeViewBounds?): Bitmap? {
        // A null bounds value is treated as unbounded, so the bitmap is requested at its natural
        // size in both dimensions.
        return loadImageAsBitmap(context, imageUrl, viewBounds ?: BrazeViewBounds.NO_BOUNDS)
    }

    /** Loads the bitmap for in-app message images. */
    override fun getInAppMessageBitmapFromUrl(context: Context, inAppMessage: IInAppMessage, imageUrl: String, viewBounds: BrazeViewBounds?): Bitmap? {
        return loadImageAsBitmap(context, imageUrl, viewBounds ?: BrazeViewBounds.NO_BOUNDS)
    }

    /** Loads the image into the card view. */
    override fun renderUrlIntoCardView(context: Context, card: Card, imageUrl: String, imageView: ImageView, viewBounds: BrazeViewBounds?) {
        // Card and in-app views ignore the given bounds and let the view's own size drive the
        // load.
        imageView.loadImage(imageUrl, isOffline)
    }

    /** Loads the image into the in-app view. */
    override fun renderUrlIntoInAppMessageView(context: Context, inAppMessage: IInAppMessage, imageUrl: String, imageView: ImageView, viewBounds: BrazeViewBounds?) {
        imageView.loadImage(imageUrl, isOffline)
    }

    /** Sets whether images are loaded in offline mode. */
    override fun setOffline(isOffline: Boolean) {
        this.isOffline = isOffline
    }

    /**
     * Transform the Braze bounds into the actual bound sizes. Checks to see if the bound is
     * unbounded, in which case Int.MIN_VALUE is used.
     */
    private fun getActualSizeBound(boundSize: Int, sizeRelativeToMax: Int) =
        if (sizeRelativeToMax == boundSize) { Int.MIN_VALUE } else { (boundSize * Resources.getSystem().displayMetrics.density).toInt() }

    /** Loads the image from the url as a bitmap, returning null on failure. **/
    private fun loadImageAsBitmap(context: Context, imageUrl: String, viewBounds: BrazeViewBounds): Bitmap? {
        // Any exception from the load is logged and turned into null, so Braze gets no bitmap
        // instead of a crash.
        return try {
            // Width and height are converted on their own, so one side can be unbounded while the
            // other stays limited.
            imageUrl.loadImageAsBitmap(
                context,
                getActualSizeBound(
                    boundSize = viewBounds.widthDp,
                    sizeRelativeToMax = BrazeViewBounds.NO_BOUNDS.widthDp
                ),
                getActualSizeBound(
                    boundSize = viewBounds.heightDp,
                    sizeRelativeToMax = BrazeViewBounds.NO_BOUNDS.heightDp
                ),
                isOffline)
        } catch (e: Exception) {
            DevLog.error("Failed to load image from $imageUrl with $e")
            null
        }
    }
}
