/*
 * Binds the error placeholder of a card group. It puts only the header's primary text into the
 * title and offers no interactions.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardGroupPlaceholderErrorBinding
import io.reactivex.Observable

class GroupPlaceholderErrorBinder(view: View): ComponentViewBinder<ComponentDetail.Card.GroupPlaceholder.Error> {

    /**
     * The binding is created once, when the binder is constructed for its view.
     */
    private val binding = CardGroupPlaceholderErrorBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Card.GroupPlaceholder.Error>): Observable<ComponentAction> {
        binding.apply {
            cardTitle.updateTextOrGone(newText = cardData.detail.header?.primaryText)
        }

        // never() emits no actions and never completes, because this card has nothing to click.
        return Observable.never()
    }
}
