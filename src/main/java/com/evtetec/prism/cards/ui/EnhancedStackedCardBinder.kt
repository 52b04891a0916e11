package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardStackedEnhancedBinding

/**
 * Stacked variant. All binding is done by the binding's own bind extension, which returns the
 * action stream to the caller.
 */
internal class EnhancedStackedCardBinder(view: View) : ComponentViewBinder<ComponentDetail.Card.Enhanced> {

    private val binding = CardStackedEnhancedBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Card.Enhanced>) = binding.bind(cardData)
}
