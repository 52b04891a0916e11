/*
 * Binds an icon through the shared image binder, with no scrim. It keeps the image view so that
 * applyLayout can resize it after the base class has set the image.
 */
package com.evtetec.commerce.prism.components.binder.image

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libCommerce.databinding.CommerceIconBinding

/**
 * Binds an ImageData.Icon; an icon size, in dp, sets both sides of the image view.
 */
class IconImageComponentBinder private constructor(
    private val imageView: ImageView,
    activityHelper: ActivityHelper
) : ImageComponentBinderBase<ImageData.Icon>(imageView, null, activityHelper, false) {

    constructor(view: View, activityHelper: ActivityHelper) :
        this(CommerceIconBinding.bind(view).commerceImage, activityHelper)

    override fun applyLayout(detail: ImageData.Icon) {
        applyMargins(detail.topMargin, detail.bottomMargin)
        // Without an icon size, the view keeps the size its layout gives it. With one, 24 dp at a
        // density of 2.0 gives 48 px for both width and height, and toInt truncates any fraction.
        detail.iconSize?.let { size ->
            val pixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                size.toFloat(),
                imageView.resources.displayMetrics
            ).toInt()
            imageView.layoutParams = imageView.layoutParams.apply {
                width = pixels
                height = pixels
            }
        }
    }
}
