/*
 * Binds an enhanced card's data into a stacked card layout and returns one stream of the user
 * actions the card can raise. It first fills the image, texts, badges and progress views, then
 * builds the container's accessibility description from whatever ended up visible. After that it
 * maps clicks on the inline action, the root view and the overflow button into ComponentAction
 * values that all carry the same cardData. The order matters: createContentDescription reads the
 * visibility and text of views that the earlier steps set.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.gone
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
import com.evtetec.prism.cards.databinding.CardStackedEnhancedBinding
import com.evtetec.prism.cards.ui.helper.getDelimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.inlineActionClickEvents
import com.evtetec.prism.cards.ui.helper.updateCardThumbnailAndAspectRatio
import com.evtetec.prism.cards.ui.helper.updateIndicatorValue
import com.evtetec.prism.cards.ui.helper.updateInlineAction
import com.evtetec.prism.cards.ui.helper.updateMediaBadge
import com.evtetec.prism.cards.ui.helper.updateStateBadge
import com.evtetec.prism.cards.ui.helper.updateTitleAvailabilityBadge
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

fun CardStackedEnhancedBinding.bind(
    cardData: ComponentData<ComponentDetail.Card.Enhanced>
): Observable<ComponentAction> {
    val card = cardData.detail
    // When the card style gives no media aspect ratio, the image falls back to Fit.
    val mediaAspectRatio = card.cardStyle.mediaAspectRatio ?: AspectRatio.Fit
    image.updateCardThumbnailAndAspectRatio(thumbnail = card.thumbnail?.url, mediaAspectRatio = mediaAspectRatio)

    title.updateTextOrGone(value = card.primaryText)
    subtitle1.updateTextOrGone(value = card.secondaryText)
    subtitle2.updateTextOrGone(value = card.getDelimitedMetaDataTags())
    // Only the first detail tag is shown; if the list is empty the value is null.
    subtitle3.updateTextOrGone(value = card.detailTags.firstOrNull())

    card.availabilityBadge.updateTitleAvailabilityBadge(titleAvailabilityBadge)

    card.mediaBadge.updateMediaBadge(playIcon)

    stateBadge.updateStateBadge(card.stateBadge)

    // This must run before createContentDescription, which reads progressIndicator's visibility
    // and content description.
    updateProgress(this, card, cardData)

    overflowButton.showOrGone(isVisible = card.overflowMenu)
    // This is placed after all text and progress updates so it describes the final visible state.
    createContentDescription(this)

    // Each overflow click emits an action whose label is the primary text and whose url is
    // OVERFLOW_MENU_URI; unlike the root tap, it uses plain clicks() without throttling.
    val overflowAction = overflowButton.clicks()
        .map {
            ComponentAction(
                action = ComponentAction.Action(label = card.primaryText, url = OVERFLOW_MENU_URI),
                component = cardData
            )
        }

    // The inline action is looked up once, so the rendered inline view and its click events use
    // the same Inline value.
    val inlineData = card.inlineAction()
    inline.updateInlineAction(inlineData)

    val inlineActionAction = inline.inlineActionClickEvents(inlineData, cardData)

    // Root taps go through clicksThrottleFirst and carry the card's own tapAction as the url.
    val tapAction: Observable<ComponentAction> = root
        .clicksThrottleFirst()
        .map {
            ComponentAction(
                action = ComponentAction.Action(label = card.primaryText, url = card.tapAction),
                component = cardData
            )
        }

    // No click is mapped until a caller subscribes to this merged stream.
    return Observable.merge(inlineActionAction, tapAction, overflowAction)
}

/**
 * Joins the visible, non-blank texts, each followed by ". ". For example, a visible title "Movie"
 * and subtitle1 "Drama" with the rest hidden give "Movie. Drama. ", including the trailing space.
 */
private fun createContentDescription(binding: CardStackedEnhancedBinding) = with(binding) {
    val contentDescriptionBuilder = StringBuilder()
    listOf(
        title.visible.takeIf { it }?.let { title.text.toString() },
        subtitle1.visible.takeIf { it }?.let { subtitle1.text.toString() },
        subtitle2.visible.takeIf { it }?.let { subtitle2.text.toString() },
        subtitle3.visible.takeIf { it }?.let { subtitle3.text.toString() },
        progressIndicator.visible.takeIf { it }?.let { progressIndicator.contentDescription }
    ).asSequence().filter { !it.isNullOrBlank() }.forEach { contentDescriptionBuilder.append("$it. ") }
    enhancedStackedContainer.contentDescription = contentDescriptionBuilder.toString()
}

/**
 * Uses only the first inline entry; the result is null when action or its inline list is null, or
 * when that list is empty.
 */
private fun ComponentDetail.Card.Enhanced.inlineAction(): Inline? {
    return action?.inline?.firstOrNull()
}

private fun updateProgress(
    binding: CardStackedEnhancedBinding,
    card: ComponentDetail.Card.Enhanced,
    data: ComponentData<ComponentDetail.Card.Enhanced>
) {
    // With progress on, the read badge starts hidden and the indicator is filled. The touch
    // callback swaps the indicator back to the read badge.
    if (card.displayProgress) {

        binding.readBadgeLayout.readBadgeText.gone()
        binding.readBadgeLayout.readBadgeIcon.gone()

        // progressData is null when the personalization is not a PersonalizationProgress.
        binding.progressIndicator.updateIndicatorValue(
            progressData = (data.personalization as? PersonalizationProgress)?.progressState,
            onTouchResponse = {
                binding.readBadgeLayout.readBadgeText.show()
                binding.readBadgeLayout.readBadgeIcon.show()
                binding.progressIndicator.gone()
            }
        )
    } else {
        // With progress off, the read badge and the indicator are both hidden.
        binding.readBadgeLayout.readBadgeText.gone()
        binding.readBadgeLayout.readBadgeIcon.gone()
        binding.progressIndicator.gone()
    }
}
