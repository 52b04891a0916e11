/*
 * Binds a regular stacked card's data to its view binding and returns one stream of user actions.
 * bind first fills the image, texts, badges, progress and overflow button. It then builds the
 * accessibility description from whatever ended up visible, so that step relies on running after
 * the view updates. Taps on the root, the first inline action and the overflow button each become
 * a ComponentAction that carries the card data, and the three streams are merged.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.gone
import com.evtetec.extensions.setCustomAccessibilityRole
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.extensions.visible
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Inline
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.OVERFLOW_MENU_URI
import com.evtetec.prism.card.personalization.PersonalizationProgress
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.CardStackedRegularBinding
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.inlineActionClickEvents
import com.evtetec.prism.cards.ui.helper.updateCardThumbnailAndAspectRatio
import com.evtetec.prism.cards.ui.helper.updateIndicatorValue
import com.evtetec.prism.cards.ui.helper.updateInlineAction
import com.evtetec.prism.cards.ui.helper.updateMediaBadge
import com.evtetec.prism.cards.ui.helper.updateStateBadge
import com.evtetec.prism.cards.ui.helper.updateTitleAvailabilityBadge
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

const val CARD_INDICATOR_MAX_PROGRESS = 100

fun CardStackedRegularBinding.bind(cardData: ComponentData<ComponentDetail.Card.Regular>): Observable<ComponentAction> {
    val card = cardData.detail
    // When the card style gives no media aspect ratio, AspectRatio.Fit is used; a missing
    // thumbnail passes null to the helper.
    image.updateCardThumbnailAndAspectRatio(card.thumbnail?.cropOrDefaultUrl(), card.cardStyle.mediaAspectRatio ?: AspectRatio.Fit)
    title.updateTextOrGone(card.primaryText)
    subtitle1.updateTextOrGone(card.delimitedMetaDataTags)
    // At most two detail tags are shown: the first goes to subtitle2 and the second to subtitle3,
    // and a missing tag is passed as null.
    subtitle2.updateTextOrGone(card.detailTags.firstOrNull())
    subtitle3.updateTextOrGone(card.detailTags.getOrNull(1))
    card.availabilityBadge.updateTitleAvailabilityBadge(titleAvailabilityBadge)
    card.mediaBadge.updateMediaBadge(playIcon)
    stateBadge.updateStateBadge(card.stateBadge)
    updateProgress(card, cardData)
    overflowButton.showOrGone(card.overflowMenu)

    // This must stay after the view updates above, because it reads which views are visible and
    // what text they hold.
    createContentDescription()
    regularStackedContainer.setCustomAccessibilityRole(root.context.getString(R.string.link))

    val inline = inlineAction(card)
    // The receiver is the inline view and the local is the Inline data, so `this.` is needed to
    // tell the shadowed names apart.
    this.inline.updateInlineAction(inline)
    val inlineAction = this.inline.inlineActionClickEvents(inline, cardData)

    // Root taps go through clicksThrottleFirst, while overflow taps below use plain clicks with no
    // throttling.
    val cardClicks = root.clicksThrottleFirst().map {
        ComponentAction(ComponentAction.Action(card.primaryText, card.tapAction), cardData)
    }
    val overflowClicks = overflowButton.clicks().map {
        // Overflow taps keep the primary text but replace the tap action with OVERFLOW_MENU_URI,
        // so consumers tell the two apart by URI.
        ComponentAction(ComponentAction.Action(card.primaryText, OVERFLOW_MENU_URI), cardData)
    }

    // merge passes on events from all three streams as they arrive, interleaved.
    return Observable.merge(inlineAction, cardClicks, overflowClicks)
}

// Joins the texts of all visible, non-blank views into one description for the container.
private fun CardStackedRegularBinding.createContentDescription() {
    regularStackedContainer.contentDescription = buildString {
        // The list order sets the reading order. For example, a visible title "A" and subtitle1
        // "B" with the rest hidden gives "A. B. ".
        listOf(
            title.takeIf { it.visible }?.text?.toString(),
            subtitle1.takeIf { it.visible }?.text?.toString(),
            subtitle2.takeIf { it.visible }?.text?.toString(),
            subtitle3.takeIf { it.visible }?.text?.toString(),
            progressIndicator.takeIf { it.visible }?.contentDescription
        )
            .asSequence()
            .filter { !it.isNullOrBlank() }
            .forEach { append("$it. ") }
    }
}

/**
 * Only the first inline entry is bound; the result is null when the card has no action, no inline
 * list, or an empty one.
 */
private fun inlineAction(card: ComponentDetail.Card.Regular): Inline? {
    return card.action?.inline?.firstOrNull()
}

private fun CardStackedRegularBinding.updateProgress(
    card: ComponentDetail.Card.Regular,
    cardData: ComponentData<ComponentDetail.Card.Regular>,
) {
    // With displayProgress set, the read badge starts hidden and comes back only through
    // onProgressMissing; otherwise the badge and the indicator are both hidden.
    if (card.displayProgress) {
        readBadgeLayout.readBadgeText.gone()
        readBadgeLayout.readBadgeIcon.gone()

        // The state is null unless the personalization is a PersonalizationProgress.
        progressIndicator.updateIndicatorValue(
            (cardData.personalization as? PersonalizationProgress)?.progressState,
            onProgressMissing = {
                // Without progress the read badge is shown instead of the indicator.
                readBadgeLayout.readBadgeText.show()
                readBadgeLayout.readBadgeIcon.show()
                progressIndicator.gone()
            }
        )
    } else {
        readBadgeLayout.readBadgeText.gone()
        readBadgeLayout.readBadgeIcon.gone()
        progressIndicator.gone()
    }
}
