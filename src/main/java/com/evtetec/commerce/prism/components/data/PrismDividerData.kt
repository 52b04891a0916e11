/*
 * Describes a divider component that carries only an id and an optional variantId, and whose tags
 * are always empty.
 */
package com.evtetec.commerce.prism.components.data

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrismDividerData(
    override val id: String = "",
    val variantId: String? = null
) : CommerceComponentDetail() {
    override val tags: List<String>
        get() = emptyList()
}
