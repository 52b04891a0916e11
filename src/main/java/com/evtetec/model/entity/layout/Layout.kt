/*
 * Holds a layout's id, its kind (standard unless given), an optional header and its sections.
 */
package com.evtetec.model.entity.layout

import com.evtetec.prism.card.ComponentData

data class Layout(
    val id: String,
    val type: Type = Type.STANDARD,
    val header: ComponentData<*>? = null,
    val sections: List<LayoutSection>
) {
    enum class Type {
        SEARCH,
        STANDARD
    }
}
