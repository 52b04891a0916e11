/*
 * Binds remote images through the shared image binder with the scrim turned off, then applies the
 * detail's top and bottom margins once the image is set.
 */
package com.evtetec.commerce.prism.components.binder.image

import android.view.View
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libCommerce.databinding.CommerceImageRemoteBinding

/**
 * Binds an ImageData.Remote into its layout; the layout has no scrim.
 */
class RemoteImageComponentBinder(
    view: View,
    activityHelper: ActivityHelper
) : ImageComponentBinderBase<ImageData.Remote>(
    CommerceImageRemoteBinding.bind(view).commerceImage,
    null,
    activityHelper,
    false
) {
    /**
     * The margins arrive in dp, and applyMargins scales them to pixels.
     */
    override fun applyLayout(detail: ImageData.Remote) = applyMargins(detail.topMargin, detail.bottomMargin)
}
