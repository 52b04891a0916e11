/*
 * Wraps an enhanced immersive card layout, creating the binding once from the given view; each
 * bind call hands the card data to the binding's bind extension, which fills the views and returns
 * the card's click actions.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentBinderUtils
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardImmersiveEnhancedBinding
import io.reactivex.Observable

class EnhancedImmersiveCardBinder(view: View) :
    ComponentViewBinder<ComponentDetail.Card.Enhanced> {

    /**
     * The binding is created at construction, so every later bind call reuses the same views.
     */
    private val binding = CardImmersiveEnhancedBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Card.Enhanced>): Observable<ComponentAction> {
        return binding.bind(cardData)
    }

    override fun unbind() {
        ComponentBinderUtils.clearBinding(this)
    }
}
