/*
 * Binds an ImageData item into a row. It picks one crop from the item's crop list according to the
 * wide_screen boolean resource and loads that crop's URL, or its dark variant in night mode, with
 * the crop's ratio and a fallback drawable. When there is no crop URL, it uses the item's local
 * image resource. It then converts the item's dp margins to pixels on the image view. The scrim
 * overlay is shown only when the holder was built with showScrim and a remote crop was loaded.
 */
package com.evtetec.commerce.screen.view.items

import android.annotation.SuppressLint
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.commerce.screen.view.ImageData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.extensions.showOrGone
import com.evtetec.libCommerce.R
import com.evtetec.log.DevLog
import com.evtetec.mvi.view.helper.activity.ActivityHelper
import com.evtetec.ui.widgets.unison.loadImageWithRatio

internal class ImageViewHolder(
    itemView: View,
    private val activityHelper: ActivityHelper,
    private val showScrim: Boolean = true
) : ScreenViewHolder<ImageData>(itemView) {
    /**
     * Scales the top and bottom margins from dp by the display density, so 16 dp on a density-2.0
     * screen becomes 32 px; the left and right margins are always reset to 0.
     */
    private fun applyMargins(view: ImageView, imageData: ImageData) {
        val topMarginInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            imageData.topMargin.toFloat(),
            itemView.resources.displayMetrics
        )

        val bottomMarginInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            imageData.bottomMargin.toFloat(),
            itemView.resources.displayMetrics
        )

        // This cast only works when the image view's parent is a ConstraintLayout; any other
        // parent throws ClassCastException.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            0,
            topMarginInPixels.toInt(),
            0,
            bottomMarginInPixels.toInt()
        )
        // Assigning layoutParams back is what makes the view lay out again with the new margins.
        view.layoutParams = params
    }

    /**
     * Returns the second crop only when there are at least two crops and wide_screen is true.
     * Otherwise it returns the first crop, or null for a null or empty list; for example, three
     * crops on a narrow screen give crops[0].
     */
    private fun selectCrop(crops: List<ImageData.ImageCrop>?): ImageData.ImageCrop? {
        return if (crops == null || crops.size <= 1 || !itemView.context.resources.getBoolean(R.bool.wide_screen)) {
            crops?.firstOrNull()
        } else {
            crops[1]
        }
    }

    override fun unbind() {}

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bind(itemData: ScreenViewHolderItemData<ImageData>) {
        val imageView = itemView.findViewById<ImageView>(R.id.commerce_image)
        val scrim = itemView.findViewById<ImageView>(R.id.commerce_image_scrim)
        val crop = selectCrop(itemData.screenItem.crops)
        // Remote loading needs a crop with a non-null url; the local imageResource is used only
        // when no such crop exists.
        if (crop?.url != null) {
            // In night mode a missing darkUrl falls back to the light url.
            val url = if (activityHelper.nightMode()) {
                crop.darkUrl ?: crop.url
            } else {
                crop.url
            }
            imageView.loadImageWithRatio(
                url,
                crop.ratio,
                { error ->
                    DevLog.error(error ?: RuntimeException(), "Failed to load ${itemData.screenItem}")
                },
                R.drawable.card_fallback_image
            )
        } else if (itemData.screenItem.imageResource != null) {
            imageView.setImageResource(itemData.screenItem.imageResource!!)
        }
        applyMargins(imageView, itemData.screenItem)
        // The scrim drawable is assigned only above API 23 (M); on M and earlier, bind does not
        // touch the scrim background.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            scrim?.background = scrim?.context?.getDrawable(R.drawable.commerce_scrim)
        }

        // Local-resource images never get a scrim, even when showScrim is true.
        scrim?.showOrGone(showScrim && crop?.url != null)
    }
}
