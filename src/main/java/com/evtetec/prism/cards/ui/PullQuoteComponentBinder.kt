/*
 * Binds a pull quote card by showing its quote text and an attribution line, and it emits no
 * actions.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentPullQuoteBinding
import io.reactivex.Observable

/**
 * Component binder for [ComponentDetail.Standard.PullQuote] type.
 */
internal class PullQuoteComponentBinder(view: View) : ComponentViewBinder<ComponentDetail.Standard.PullQuote> {

    private val binding = ComponentPullQuoteBinding.bind(view)

    private fun updateAttribution(detail: ComponentDetail.Standard.PullQuote) {

        // For example, attribution "A" with title "B" shows "A, B", while a blank title adds
        // nothing, so only "A" shows.
        val attribution = if (!detail.title.isBlank()) ", " + detail.title else ""

        binding.quoteAttribution.updateTextOrGone(detail.attribution + attribution)
    }

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.PullQuote>): Observable<ComponentAction> {
        val detail = cardData.detail

        binding.apply {
            quote.updateTextOrGone(detail.text)

            updateAttribution(detail)
        }

        // Observable.empty completes at once, so this card yields no ComponentAction.
        return Observable.empty()
    }
}
