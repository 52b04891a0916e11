/*
 * Binds regular images through the shared image binder with the scrim turned off, then applies the
 * detail's top and bottom margins once the image is set.
 */
package com.evtetec.commerce.prism.components.binder.image

import android.view.View
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libCommerce.databinding.CommerceImageBinding

/**
 * Binds an ImageData.Regular into its layout; the layout has no scrim.
 */
class RegularImageComponentBinder(
    view: View,
    activityHelper: ActivityHelper
) : ImageComponentBinderBase<ImageData.Regular>(
    CommerceImageBinding.bind(view).commerceImage,
    null,
    activityHelper,
    false
) {
    /**
     * The margins arrive in dp, and applyMargins scales them to pixels.
     */
    override fun applyLayout(detail: ImageData.Regular) = applyMargins(detail.topMargin, detail.bottomMargin)
}
