package com.evtetec.commerce.prism.components.binder.legacy

import android.view.View
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.extensions.showOrHide
import com.evtetec.libCommerce.databinding.CommerceButtonBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Binds a legacy button: its text, its style and whether it shows (a purchase button stays hidden
 * until its product is available). A click sends the button's event; a button without an event
 * sends nothing.
 */
internal class LegacyButtonComponentBinder(view: View) : ComponentViewBinder<LegacyButtonData> {

    private val binding = CommerceButtonBinding.bind(view)

    override fun bind(cardData: ComponentData<LegacyButtonData>): Observable<ComponentAction> {
        val button = binding.commerceButton
        button.text = cardData.detail.text
        button.showOrHide(cardData.detail.enabled)

        // Each button type maps to the button view's style, from 0 for GOLD up to 3 for
        // BLUE_OUTLINE.
        button.setButtonType(
            when (cardData.detail.type) {
                LegacyButtonData.ButtonType.GOLD -> 0
                LegacyButtonData.ButtonType.GOLD_OUTLINE -> 1
                LegacyButtonData.ButtonType.BLUE -> 2
                LegacyButtonData.ButtonType.BLUE_OUTLINE -> 3
            }
        )

        return button.clicks()
            .flatMap { cardData.detail.toComponentActionObservable(cardData, cardData.detail.text) }
    }
}
