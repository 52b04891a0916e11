/*
 * Models toggle component details as a sealed pair of parcelable layouts that share one option
 * list, so a when over the type covers both cases.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import kotlinx.parcelize.Parcelize

/**
 * Subclasses pass only sections, so tags always stays empty.
 */
sealed class ToggleData(
    open val sections: List<ToggleSection>,
    override val tags: List<String> = emptyList()
) : CommerceComponentDetail() {

    @Parcelize
    data class Stacked(
        override val id: String = "",
        override val sections: List<ToggleSection>,
        val toggleOptionSelected: String? = null,
        val variantId: String? = null
    ) : ToggleData(sections), Parcelable

    /**
     * Its fields match Stacked, so only the class tells the two layouts apart.
     */
    @Parcelize
    data class Default(
        override val id: String = "",
        override val sections: List<ToggleSection>,
        val toggleOptionSelected: String? = null,
        val variantId: String? = null
    ) : ToggleData(sections), Parcelable
}
