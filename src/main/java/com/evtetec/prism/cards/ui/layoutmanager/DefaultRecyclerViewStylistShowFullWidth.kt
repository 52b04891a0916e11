/*
 * Full-width rule: group, group placeholder, ad slot and empty details return true, so
 * PrismSpanSizeLookup gives them the whole row.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import com.evtetec.prism.card.ComponentDetail

class DefaultRecyclerViewStylistShowFullWidth : RecyclerViewStylistShowFullWidth {

    override fun invoke(detail: ComponentDetail): Boolean {
        return detail is ComponentDetail.Card.Group ||
                detail is ComponentDetail.Card.GroupPlaceholder ||
                detail is ComponentDetail.Standard.AdSlot ||
                detail is ComponentDetail.Standard.Empty
    }
}
