/*
 * Plain data holder for a carousel indicator: two integer offsets and optional default and
 * selected indicator items.
 */
package com.fentatia.dyna_ui.model.carousel

import com.fentatia.dyna_ui.model.item.ItemModel

class CarouselIndicatorModel : ItemModel() {
    var fromBottom: Int = 0
    var fromTop: Int = 0
    var defaultIndicator: ItemModel? = null
    var selectedIndicator: ItemModel? = null
}
