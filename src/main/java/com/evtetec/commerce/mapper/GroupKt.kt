/*
 * Wraps already mapped components in a card group only when the style is exactly "default", and in
 * a regular group otherwise.
 */
package com.evtetec.commerce.mapper

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.GroupData

fun buildGroupComponent(
    style: String,
    components: List<CommerceComponentDetail>,
): CommerceComponentDetail = if (style == "default") {
    GroupData.Card(items = components)
} else {
    GroupData.Regular(items = components)
}
