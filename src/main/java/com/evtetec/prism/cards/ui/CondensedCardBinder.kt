/*
 * Binds a condensed card: it fills the title from primaryText and the detail tag line from
 * getDelimitedDetailTags, then maps each click on the card's root view to a ComponentAction. That
 * action carries the primary text, the tap action and the bound data. The public bind delegates to
 * a private overload that works on the binding, and unbind delegates to ComponentBinderUtils.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentBinderUtils
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.Card
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardCondensedBinding
import com.evtetec.prism.cards.ui.helper.getDelimitedDetailTags
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class CondensedCardBinder(view: View) : ComponentViewBinder<Card.Condensed> {
    private val binding = CardCondensedBinding.bind(view)

    override fun bind(cardData: ComponentData<Card.Condensed>): Observable<ComponentAction> {
        return bind(binding, cardData)
    }

    override fun unbind() {
        ComponentBinderUtils.unbind(this)
    }

    private fun bind(
        cardBinding: CardCondensedBinding,
        cardData: ComponentData<Card.Condensed>
    ): Observable<ComponentAction> {
        cardData.detail.let { cardDetail ->
            cardBinding.title.updateTextOrGone(cardDetail.primaryText)
            cardBinding.detailTag.updateTextOrGone(cardDetail.getDelimitedDetailTags())
            // The click listener is registered only on subscription, so actions are emitted only
            // while the caller stays subscribed, and each click builds a fresh action.
            return cardBinding.root.clicks().map { buildPrimaryAction(cardDetail, cardData, Unit) }
        }
    }

    /**
     * The Unit click event is accepted only so the method fits the map call, and it is ignored.
     */
    private fun buildPrimaryAction(
        cardDetail: Card.Condensed,
        cardData: ComponentData<Card.Condensed>,
        @Suppress("UNUSED_PARAMETER") ignore: Unit
    ) = ComponentAction(
        ComponentAction.Action(
            cardDetail.primaryText,
            cardDetail.tapAction
        ),
        cardData
    )
}
