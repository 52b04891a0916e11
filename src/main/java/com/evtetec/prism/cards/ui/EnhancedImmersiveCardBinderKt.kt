/*
 * Fills an enhanced immersive card layout from its detail data and turns clicks into actions. The
 * headline, image, label, badges and detail tags are set first. Then the first inline action, if
 * there is one, is shown. Clicks on the card's root and on the inline action are merged into one
 * stream of actions.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.Inline
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.databinding.CardImmersiveEnhancedBinding
import com.evtetec.prism.cards.ui.helper.getDelimitedDetailTags
import com.evtetec.prism.cards.ui.helper.inlineActionClickEvents
import com.evtetec.prism.cards.ui.helper.updateImmersiveCardImage
import com.evtetec.prism.cards.ui.helper.updateInlineAction
import com.evtetec.prism.cards.ui.helper.updateMediaBadge
import com.evtetec.prism.cards.ui.helper.updateStateBadge
import com.evtetec.prism.cards.ui.helper.updateSubscriberExclusiveBadge
import io.reactivex.Observable

/**
 *  Binds an enhanced immersive card and returns the actions emitted by clicks on the card and its inline action.
 */
internal fun CardImmersiveEnhancedBinding.bind(cardData: ComponentData<ComponentDetail.Card.Enhanced>): Observable<ComponentAction> {
    val detail = cardData.detail
    updateHeadline(
        headlineText = detail.primaryText,
        headlineTextView = immersiveHeadlineText,
        headlineLogo = detail.titleLogoUrl,
        headlineLogoImageView = imageTitleLogo
    )
    immersiveImageView.updateImmersiveCardImage(
        thumbnail = detail.thumbnail,
        deviceAspectRatio = detail.deviceAspectRatio
    )
    immersiveLabelText.updateTextOrGone(detail.secondaryText)

    detail.availabilityBadge.updateSubscriberExclusiveBadge(subscriberExclusiveBadge)
    detail.mediaBadge.updateMediaBadge(immersiveBadge)
    stateBadge.updateStateBadge(stateBadge = detail.stateBadge)
    immersiveDetailTag.updateTextOrGone(detail.getDelimitedDetailTags())

    val inlineAction = detail.inlineAction()
    inline.updateInlineAction(inlineActionData = inlineAction)

    // Each click from clicksThrottleFirst on the root becomes an action whose title is the primary
    // text and whose uri is the detail's tap action, with the whole card data attached.
    val onClickObservable = root.clicksThrottleFirst()
        .map {
            ComponentAction(
                action = ComponentAction.Action(
                    title = detail.primaryText,
                    uri = detail.tapAction
                ), componentData = cardData
            )
        }
    val inlineClickObservable = inline.inlineActionClickEvents(inlineAction, cardData)
    // merge passes on events from both streams as they arrive, so the caller gets card taps and
    // inline action taps through one Observable.
    return Observable.merge(onClickObservable, inlineClickObservable)
}

/**
 * Only the first inline entry is used; a null action, a null inline list or an empty list all give
 * null.
 */
private fun ComponentDetail.Card.Enhanced.inlineAction(): Inline? =
    action?.inline?.firstOrNull()
