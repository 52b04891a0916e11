/*
 * Fills an immersive regular card layout from a card's detail and returns the stream of actions
 * the card can emit. The public bind passes the view binding, created once at construction, to a
 * private overload. That overload updates the image, headline, badges, detail tags and inline
 * action, then merges root clicks with inline-action clicks into one Observable. updateHeadline
 * shows either a logo or the headline text.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.gone
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.Inline
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardImmersiveRegularBinding
import com.evtetec.prism.cards.ui.helper.getDelimitedDetailTags
import com.evtetec.prism.cards.ui.helper.inlineActionClickEvents
import com.evtetec.prism.cards.ui.helper.updateImmersiveCardImage
import com.evtetec.prism.cards.ui.helper.updateInlineAction
import com.evtetec.prism.cards.ui.helper.updateMediaBadge
import com.evtetec.prism.cards.ui.helper.updateStateBadge
import com.evtetec.prism.cards.ui.helper.updateSubscriberExclusiveBadge
import com.evtetec.ui.widgets.unison.loadUnisonImage
import io.reactivex.Observable

class RegularImmersiveCardBinder(view: View) : ComponentViewBinder<ComponentDetail.Card.Regular> {

    /**
     * Bound once per binder, so every bind call reuses the same views.
     */
    private val binding: CardImmersiveRegularBinding = CardImmersiveRegularBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Card.Regular>): Observable<ComponentAction> = bind(binding, cardData)

    private fun bind(cardBinding: CardImmersiveRegularBinding, cardData: ComponentData<ComponentDetail.Card.Regular>): Observable<ComponentAction> {
        return with(cardBinding) {
            val detail = cardData.detail

            // image
            immersiveImageView.updateImmersiveCardImage(detail.thumbnail, detail.deviceAspectRatio)

            // headline
            updateHeadline(detail.primaryText, immersiveHeadlineText, detail.titleLogoUrl, imageTitleLogo)

            // immersive badges
            detail.mediaBadge.updateMediaBadge(immersiveBadge)
            stateBadge.updateStateBadge(detail.stateBadge)
            detail.availabilityBadge.updateSubscriberExclusiveBadge(subscriberExclusiveBadge)

            // detail tags
            immersiveDetailTag.updateTextOrGone(detail.getDelimitedDetailTags())

            val inlineAction = detail.inlineAction()
            inline.updateInlineAction(inlineAction)

            // Each root click becomes an action carrying the primary text and tap action, plus the
            // whole cardData.
            val clickEvents = root.clicksThrottleFirst()
                .map { ComponentAction(ComponentAction.Action(detail.primaryText, detail.tapAction), cardData) }

            // Merging delivers events from either source in the order they arrive.
            Observable.merge(clickEvents, inline.inlineActionClickEvents(inlineAction, cardData))
        }
    }
}

/**
 * Only the first inline entry is used; a null action, a null inline list or an empty list all
 * yield null.
 */
internal fun ComponentDetail.Card.Regular.inlineAction() : Inline? = action?.inline?.firstOrNull()

/**
 * A logo that is not blank is shown and loaded while the text is hidden; a blank or
 * whitespace-only logo hides the image and leaves headlineText to updateTextOrGone.
 */
fun updateHeadline(headlineText: String, headlineTextView: TextView, headlineLogo: String, headlineLogoImageView: ImageView) {
    headlineLogoImageView.showOrGone(headlineLogo.isNotBlank())
    if (headlineLogo.isNotBlank()) {
        headlineTextView.gone()
        headlineLogoImageView.loadUnisonImage(headlineLogo)
    } else {
        headlineTextView.updateTextOrGone(headlineText)
    }
}
