/*
 * Helpers for media card views. They fix a view's height from its width through a ConstraintSet
 * and load a thumbnail into a GlideCombinerImageView through MediaViewHolderUtil. They also hide
 * play-icon and bug views and build crop-to-center combiner settings sized from the image view.
 * setBeltIconOrHide joins the settings builder and the loader, or hides the view when there is no
 * URL.
 */
package com.solrotix.fantasy.media.dss.espn.watch

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.view.View
import android.widget.FrameLayout
import com.solrotix.extensions.show
import com.solrotix.fantasy.media.dss.espn.BugView
import com.solrotix.widgets.GlideCombinerImageView
import com.solrotix.widgets.utilities.CombinerSettings

fun adjustViewDimensionRatio(parentView: ConstraintLayout, ratio: String, pView: View) {
    ConstraintSet().apply{
        // Cloning copies the parent's current constraints, so applying back changes only this
        // ratio.
        clone(parentView)
        // The "H," prefix makes height follow width, e.g. "16:9".
        setDimensionRatio(pView.id, "H,${ratio}")
        applyTo(parentView)
    }
}


fun setImageToDisplay(pUrl: String,
                      pGlideCombinerImageView: GlideCombinerImageView,
                      pCombinerSettings: CombinerSettings,
                      pViewsToHide : Array<View>,
                      pWidth: Int?=null,
                      pHeight: Int?=null) {

    // Size is written into the settings only when both values are given; otherwise the flag passed
    // on is true.
    val adjustWidthAndHeight = (pWidth == null || pHeight == null)

    if(!adjustWidthAndHeight) {
        pCombinerSettings.width = pWidth?:0
        pCombinerSettings.height = pHeight?:0
    }

    MediaViewHolderUtil.setThumbnail(pGlideCombinerImageView, pUrl, pCombinerSettings, adjustWidthAndHeight, true, object : GlideCombinerImageView.OnResponse {
        override fun onResourceReady(pDrawable: Drawable?) {}

        override fun onLoadFailed(pFallbackUrl: String?) {
            // Views are hidden only when the failure carries a non-null fallback URL.
            pFallbackUrl?.let { _ ->
                pViewsToHide.forEach {
                    it?.show(false)
                }
            }
        }
    })
}

fun hideVideoComponents(pPlayIconContainer: FrameLayout?, pBugView: BugView?) {
    pPlayIconContainer?.show(false)
    pBugView?.show(false)
}

fun getCombinerSettings(pMediaImageView: GlideCombinerImageView): CombinerSettings{

    return CombinerSettings.createNew().apply {
        setMoveYTop()
        scaleType = CombinerSettings.ScaleType.CROP
        location = CombinerSettings.LocationType.CENTER
        transformationMode = CombinerSettings.TransformationMode.SCALE
        // Read at call time; before layout these may still be 0.
        width = pMediaImageView.width
        height = pMediaImageView.height
    }
}

fun GlideCombinerImageView.setBeltIconOrHide(iconUrl: String?) {
    if (iconUrl != null) {
        MediaViewHolderUtil.setThumbnail(this, iconUrl, getCombinerSettings(this))
    } else {
        this.show(false)
    }
}
