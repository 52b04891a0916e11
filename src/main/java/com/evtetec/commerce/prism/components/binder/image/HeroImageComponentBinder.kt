package com.evtetec.commerce.prism.components.binder.image

import android.view.View
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libCommerce.databinding.CommerceHeroBinding

/**
 * Binds an ImageData.Hero; the hero layout has a scrim, shown over a loaded remote crop when
 * showScrim is set (the container configuration's showHeroScrim).
 */
class HeroImageComponentBinder private constructor(
    binding: CommerceHeroBinding,
    activityHelper: ActivityHelper,
    showScrim: Boolean
) : ImageComponentBinderBase<ImageData.Hero>(binding.commerceImage, binding.commerceImageScrim, activityHelper, showScrim) {

    constructor(view: View, activityHelper: ActivityHelper, showScrim: Boolean) :
        this(CommerceHeroBinding.bind(view), activityHelper, showScrim)

    /**
     * A hero has no margins or size of its own.
     */
    override fun applyLayout(detail: ImageData.Hero) = Unit
}
