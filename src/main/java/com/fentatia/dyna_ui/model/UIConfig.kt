package com.fentatia.dyna_ui.model

import com.calvetra.config.strings.LanguageStrings
import com.fentatia.dyna_ui.model.carousel.CarouselModel
import com.fentatia.dyna_ui.model.item.ItemModel

/**
 * The root object for our model system that represents the data inside of a json view component.
 */

class UIConfig : ItemModel() {

    /**
     * The default background object
     */
    override var background: BackgroundModel? = null

    /**
     * The translated strings for this UIConfig
     */
    var translations: LanguageStrings? = null

    /**
     * The default background carousel object
     */
    var backgroundCarousel: CarouselModel? = null

    /**
     * A list of item models that represent all the top level views available for this UIConfig
     */
    lateinit var contentItems: List<ItemModel>

    /**
     * A list of item models that represent all the bottom level views available for this UIConfig
     */
    lateinit var bottomContentItems: List<ItemModel>

}
