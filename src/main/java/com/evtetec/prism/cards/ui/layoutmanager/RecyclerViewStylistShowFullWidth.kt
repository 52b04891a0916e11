/*
 * Predicate, implementable by a lambda, returning a Boolean per ComponentDetail.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import com.evtetec.prism.card.ComponentDetail

fun interface RecyclerViewStylistShowFullWidth {
    operator fun invoke(detail: ComponentDetail): Boolean
}
