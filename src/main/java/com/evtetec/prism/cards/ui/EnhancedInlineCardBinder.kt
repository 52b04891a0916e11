/*
 * Binds an enhanced card's detail and personalization data onto the inline card layout and turns
 * its clicks into component actions. The private bind first fills the thumbnail, progress,
 * download indicator, texts and badges. It then builds the accessibility description from whatever
 * ended up visible, so that step has to stay after every visibility change. Overflow button clicks
 * and throttled root clicks are each mapped to a ComponentAction carrying the same card data, and
 * the two streams are merged into the single Observable returned to the caller. The subscribed
 * flag, fixed at construction, is only used for the title's line limit.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evtetec.extensions.*
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.card.OVERFLOW_MENU_URI
import com.evtetec.prism.card.personalization.PersonalizationDownload
import com.evtetec.prism.card.personalization.PersonalizationProgress
import com.evtetec.prism.card.personalization.downloadState
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.CardInlineEnhancedBinding
import com.evtetec.prism.cards.ui.helper.getDelimitedDetailTags
import com.evtetec.prism.cards.ui.helper.getDelimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.maxLinesSwitcher
import com.evtetec.prism.cards.ui.helper.updateCardConstraintAspectRatio
import com.evtetec.prism.cards.ui.helper.updateIndicatorValue
import com.evtetec.prism.cards.ui.helper.updateMediaBadge
import com.evtetec.prism.cards.ui.helper.updateSubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.updateTitleAvailabilityBadge
import com.evtetec.ui.widgets.unison.loadUnisonImage
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * The binding is created once from the given view and reused by every bind call. Each update step
 * therefore sets views to shown or gone in every branch, so state left over from earlier card data
 * is cleared.
 */
internal class EnhancedInlineCardBinder(view: View, private val subscribed: Boolean) : ComponentViewBinder<ComponentDetail.Card.Enhanced> {

    private val binding = CardInlineEnhancedBinding.bind(view)

    /**
     * Delegates to the private overload with the stored binding, so the binding's views are the
     * ones updated and observed.
     */
    override fun bind(cardData: ComponentData<ComponentDetail.Card.Enhanced>) = bind(binding, cardData)

    private fun bind(
        cardBinding: CardInlineEnhancedBinding,
        cardData: ComponentData<ComponentDetail.Card.Enhanced>
    ): Observable<ComponentAction> {
        val content = cardData.detail
        cardBinding.updateThumbnail(content)
        cardBinding.updateProgress(content, cardData)
        cardBinding.updateDownloadIndicator(cardData)

        cardBinding.title.updateTextOrGone(content.primaryText)
        cardBinding.label.updateTextOrGone(content.secondaryText)
        cardBinding.metaDataTag.updateTextOrGone(content.getDelimitedMetaDataTags())
        cardBinding.detailTag.updateTextOrGone(content.getDelimitedDetailTags())
        content.mediaBadge.updateMediaBadge(cardBinding.mediaIcon)
        content.availabilityBadge.updateTitleAvailabilityBadge(cardBinding.titleAvailabilityBadge)
        content.availabilityBadge.updateSubscriberExclusiveBadge(cardBinding.subscriberExclusiveBadge)
        // Both limits are handed to the helper together with the subscribed flag, which decides
        // which one applies to the title.
        cardBinding.title.maxLinesSwitcher(subscribed, SUBSCRIBED_MAX_LINES, NOT_SUBSCRIBED_MAX_LINES)
        cardBinding.overflowButton.visibility = if (content.overflowMenu) View.VISIBLE else View.GONE
        // Must run after all the updates above, because the description only includes views whose
        // visibility those updates have just set.
        cardBinding.createContentDescription()

        // Overflow clicks are not throttled, unlike the root clicks below, so rapid taps on the
        // menu button each emit an action.
        val menuActionClicked = cardBinding.overflowButton.clicks()
            .map(createOverflowAction(content, cardData))
        return Observable.merge(
            menuActionClicked,
            cardBinding.root.clicksThrottleFirst().map(createTapAction(content, cardData))
        )
    }

    /**
     * Hides the read badge on both paths. When progress is displayed, the indicator helper may
     * call back to swap the indicator for the read badge. If personalization is not a
     * PersonalizationProgress, the state passed on is null.
     */
    private fun CardInlineEnhancedBinding.updateProgress(content: ComponentDetail.Card.Enhanced, cardData: ComponentData<ComponentDetail.Card.Enhanced>) {
        if (content.displayProgress) {
            val state = (cardData.personalization as? PersonalizationProgress)?.progressState
            readBadgeLayout.readBadgeText.gone()
            readBadgeLayout.readBadgeIcon.gone()
            progressIndicator.updateIndicatorValue(state) {
                showReadBadge()
            }
        } else {
            readBadgeLayout.readBadgeText.gone()
            readBadgeLayout.readBadgeIcon.gone()
            progressIndicator.gone()
        }
    }

    private fun CardInlineEnhancedBinding.updateDownloadIndicator(cardData: ComponentData<ComponentDetail.Card.Enhanced>) {
        // The state is null when personalization is not a PersonalizationDownload, and a null
        // state falls through to the hidden branch.
        val downloadState = (cardData.personalization as? PersonalizationDownload)?.downloadState()
        when {
            // Active is tested first, so an active state shows "downloading" before either
            // completion state is considered.
            downloadState != null && downloadState.active ->
                showDownloadStateIndicator(
                    downloadStateText = R.string.downloading_text,
                    downloadStateIcon = R.drawable.icon_sync
                )
            downloadState == DownloadState.COMPLETE_SUCCESS ->
                showDownloadStateIndicator(
                    downloadStateText = R.string.downloaded_text,
                    downloadStateIcon = R.drawable.icon_success_active
                )
            downloadState == DownloadState.COMPLETE_ERROR ->
                showDownloadStateIndicator(
                    downloadStateText = R.string.download_error_text,
                    downloadStateIcon = R.drawable.icon_error
                )
            else -> hideDownloadStateIndicator()
        }
    }

    private fun CardInlineEnhancedBinding.showDownloadStateIndicator(
        @StringRes downloadStateText: Int,
        @DrawableRes downloadStateIcon: Int
    ) {
        downloadStatus.apply {
            // Resolves the string through the root view's context, because only a resource id is
            // passed in.
            text = binding.root.context.getString(downloadStateText)
            show()
        }
        downloadIcon.apply {
            setImageResource(downloadStateIcon)
            show()
        }
    }

    private fun CardInlineEnhancedBinding.hideDownloadStateIndicator() {
        downloadStatus.gone()
        downloadIcon.gone()
    }

    private fun CardInlineEnhancedBinding.updateThumbnail(
        content: ComponentDetail.Card.Enhanced
    ) {
        // The aspect ratio is only applied when the card style supplies one; otherwise the view
        // keeps whatever ratio it already has.
        content.cardStyle.mediaAspectRatio?.let {
            thumbnailImageView.updateCardConstraintAspectRatio(it)
        }
        // A missing thumbnail passes a null URL. Load failures go to the callback, which swaps in
        // the unavailable placeholder.
        thumbnailImageView.loadUnisonImage(content.thumbnail?.cropOrDefaultUrl()) {
            thumbnailImageView.showThumbnailError(it)
        }
    }

    private fun CardInlineEnhancedBinding.showReadBadge() {
        readBadgeLayout.readBadgeText.show()
        readBadgeLayout.readBadgeIcon.show()
        progressIndicator.gone()
    }

    private fun ImageView.showThumbnailError(error: Throwable?) {
        // Clears the image to transparent so the placeholder set as background below is what
        // shows.
        this@showThumbnailError.setImageResource(android.R.color.transparent)
        this@showThumbnailError.setBackgroundResource(R.drawable.icon_photo_unavailable_sized)
    }

    // Builds the accessibility description from the texts that are currently visible.
    private fun CardInlineEnhancedBinding.createContentDescription() {
        // Each non-blank text gets ". " appended, so the separator is empty. For example, if only
        // the title "Movie" and the detail tag "HD" are visible, the result is "Movie. HD. ".
        parentConstraint.contentDescription = listOf(
            title.takeIf { it.visible }?.text?.toString(),
            metaDataTag.takeIf { it.visible }?.text?.toString(),
            detailTag.takeIf { it.visible }?.text?.toString(),
            downloadStatus.takeIf { it.visible }?.text?.toString(),
            progressIndicator.takeIf { it.visible }?.contentDescription
        )
            .filter { !it.isNullOrBlank() }
            .joinTo(StringBuilder(), separator = "") { "$it. " }
            .toString()
    }

    companion object {

        /**
         * Returns a mapper from a click's Unit to an action that pairs the card's primary text
         * with its tap URI and the full card data.
         */
        private fun createTapAction(
            content: ComponentDetail.Card.Enhanced,
            cardData: ComponentData<ComponentDetail.Card.Enhanced>
        ) = { _: Unit ->
            ComponentAction(ComponentAction.Action(
                content.primaryText,
                content.tapAction
            ), cardData)
        }

        /**
         * Same shape as the tap action, but always uses the fixed overflow menu URI, so the
         * receiver can tell menu taps apart from card taps.
         */
        private fun createOverflowAction(
            content: ComponentDetail.Card.Enhanced,
            cardData: ComponentData<ComponentDetail.Card.Enhanced>
        ) = { _: Unit ->
            ComponentAction(ComponentAction.Action(
                content.primaryText,
                OVERFLOW_MENU_URI
            ), cardData)
        }
    }
}
