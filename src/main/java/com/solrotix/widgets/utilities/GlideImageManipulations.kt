package com.solrotix.widgets.utilities

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

class GlideImageManipulations {
    companion object {
        /**
         * Returns a custom Bitmap ImageView target that displays the image with rounded corners.
         * This can be used with Glide's custom target method:
         *
         *
         * Glide.with(context)
         * .load()
         * .asBitmap()
         * .placeholder()
         * .into(GlideImageManipulations.getRoundedImageTarget(... & params... ));
         *
         * @param pContext  Drawable context (ie: your activity)
         * @param imageView The imageView to display the bitmap into
         * @param pxRadius  Corner radius in pixels
         * @return Custom Bitmap ImageView target
         */
        fun getRoundedImageTarget(pContext: Context, imageView: ImageView, pxRadius: Float): BitmapImageViewTarget {
            return object : BitmapImageViewTarget(imageView) {
                /**
                 * The plain bitmap is set first by the superclass, then replaced by a rounded
                 * drawable built from the same bitmap.
                 */
                override fun setResource(resource: Bitmap?) {
                    super.setResource(resource)
                    // The factory is handed the bitmap as given, including null, so a cleared load
                    // still reaches this path.
                    val roundedBitmap = RoundedBitmapDrawableFactory.create(pContext.resources, resource)
                    roundedBitmap.cornerRadius = pxRadius
                    // Setting the drawable directly overrides what the superclass displayed;
                    // skipping this would leave square corners.
                    imageView.setImageDrawable(roundedBitmap)
                }
            }
        }
    }
}
