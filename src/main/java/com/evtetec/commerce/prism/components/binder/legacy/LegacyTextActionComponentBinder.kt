/*
 * Binds text-action card data to an optional pretext and a button labelled with actionText. Each
 * button click is turned into actions by ActionObservables.actionObservable, given the detail and
 * the whole ComponentData. The pretext is cleared before it is checked, so a view bound again with
 * new data shows no leftover text.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.view.View
import com.evtetec.commerce.prism.components.ActionObservables
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextActionData
import com.evtetec.libCommerce.databinding.CommerceTextActionBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class LegacyTextActionComponentBinder(view: View) :
        ComponentViewBinder<LegacyTextActionData> {

    private val binding = CommerceTextActionBinding.bind(view)

    override fun bind(cardData: ComponentData<LegacyTextActionData>): Observable<ComponentAction> {
        // Null or blank text clears whatever pretext the recycled view last held.
        binding.commerceTextActionPretext.text = null
        // Example: text "Hi" is shown, while "  " or null leaves the cleared value in place.
        cardData.detail.text?.let { pretext ->
            if (pretext.isNotBlank()) {
                binding.commerceTextActionPretext.text = cardData.detail.text
            }
        }
        binding.commerceTextActionButton.text = cardData.detail.actionText

        // flatMap starts a new inner stream per click without cancelling the earlier ones.
        return binding.commerceTextActionButton.clicks()
                .flatMap { actionClickSource(cardData, it) }
    }

    companion object {
        /**
         * The click's Unit is ignored; the action depends only on the captured card data.
         */
        private fun actionClickSource(
                data: ComponentData<LegacyTextActionData>,
                @Suppress("UNUSED_PARAMETER") unit: Unit
        ): Observable<ComponentAction> = ActionObservables.actionObservable(data.detail, data)
    }
}
