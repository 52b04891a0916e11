/*
 * Flattens group details, keeping each group, into one list.
 */
package com.evtetec.commerce.prism.components

import com.evtetec.commerce.prism.components.data.GroupData

/**
 * For example, [A, G(B)] gives [A, G, B].
 */
fun List<CommerceComponentDetail>.flatItems(): List<CommerceComponentDetail> =
    this + filterIsInstance<GroupData>().flatMap { it.items.flatItems() }
