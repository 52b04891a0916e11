package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardStackedRegularBinding
import io.reactivex.Observable

class RegularStackedCardBinder(view: View) : ComponentViewBinder<ComponentDetail.Card.Regular> {
    /**
     * Binding is done through a CardStackedRegularBinding extension bind that is imported from
     * elsewhere, since this class declares none of its own.
     */
    private val binding = CardStackedRegularBinding.bind(view)
    override fun bind(cardData: ComponentData<ComponentDetail.Card.Regular>): Observable<ComponentAction> {
        return binding.bind(cardData)
    }
}
