/*
 * Converts each module item into a carousel page, in list order, with the title as header and the
 * subtitle as description, shown with a line page indicator.
 */
package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.CarouselData
import com.evtetec.commerce.prism.components.data.CarouselItem
import com.evtetec.commerce.prism.components.data.PageIndicator

fun Module.carousel(): CommerceComponentDetail = CarouselData(
    items = items.map {
        CarouselItem(
            header = it.title,
            description = it.subtitle,
        )
    },
    pageIndicator = PageIndicator.LINE,
)
