package com.evtetec.commerce.prism.components.binder.image

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libCommerce.R
import com.evtetec.log.DevLog
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.ui.widgets.unison.loadUnisonImage
import io.reactivex.Observable

/**
 * Shared binding of the commerce image components: picks a crop for the screen width and its dark
 * variant in night mode, falls back to the bundled imageResource when the crop has no url, and
 * shows the scrim (where the layout has one) only over a loaded remote crop when showScrim is set.
 * Images emit no actions.
 */
sealed class ImageComponentBinderBase<Type : ImageData>(
    private val imageView: ImageView,
    private val scrim: View?,
    private val activityHelper: ActivityHelper,
    private val showScrim: Boolean
) : ComponentViewBinder<Type> {

    /**
     * Wide screens take the second crop when there are at least two; otherwise the first crop is
     * used, or null for a null or empty list.
     */
    private fun selectCrop(crops: List<ImageData.Crop>?): ImageData.Crop? =
        if (crops == null || crops.size <= 1 || !imageView.resources.getBoolean(R.bool.wide_screen)) {
            crops?.firstOrNull()
        } else {
            crops[1]
        }

    /**
     * Top and bottom margins arrive in dp and are scaled by the screen density.
     */
    protected fun applyMargins(topMargin: Float, bottomMargin: Float) {
        val metrics = imageView.resources.displayMetrics
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, metrics).toInt(),
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, metrics).toInt()
        )
        imageView.layoutParams = params
    }

    /**
     * Lets a subtype apply its own layout values (margins, size) after the image is set.
     */
    protected abstract fun applyLayout(detail: Type)

    override fun bind(cardData: ComponentData<Type>): Observable<ComponentAction> {
        val detail = cardData.detail
        val crop = selectCrop(detail.crops)
        val imageResource = when (val image: ImageData = detail) {
            is ImageData.Remote -> image.imageResource
            is ImageData.Regular -> image.imageResource
            is ImageData.Icon -> image.imageResource
            is ImageData.Hero -> image.imageResource
        }
        // A crop without a url falls back to the bundled imageResource; with neither, the view
        // keeps whatever image it showed before.
        if (crop?.url != null) {
            // In night mode darkUrl is preferred, and url is the fallback when no dark variant
            // exists.
            val url = if (activityHelper.nightMode()) crop.darkUrl ?: crop.url else crop.url
            imageView.loadUnisonImage(
                url = url,
                errorDrawable = ContextCompat.getDrawable(imageView.context, R.drawable.card_fallback_image),
                onFailure = { error -> DevLog.error(error ?: RuntimeException(), "Failed to load $detail") }
            )
        } else if (imageResource != null) {
            imageView.setImageResource(imageResource)
        }
        imageView.contentDescription = detail.accessibilityCaption
        applyLayout(detail)

        scrim?.let {
            it.background = ContextCompat.getDrawable(it.context, R.drawable.commerce_scrim)
            // The scrim is tied to crop.url, so a bundled imageResource never gets one.
            it.showOrGone(showScrim && crop?.url != null)
        }
        return Observable.never()
    }
}
