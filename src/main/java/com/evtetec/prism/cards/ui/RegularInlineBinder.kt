/*
 * Fills an inline regular card layout from a card's detail and personalization, then returns the
 * taps it produces as a stream of ComponentAction values. The public bind hands off to a private
 * extension on the view binding. That extension first sets the thumbnail, the progress or read
 * badge and the download indicator, then the texts and badges, then the overflow button. Only
 * after that does it build the accessibility description, which reads each view's current
 * visibility. Every emitted action carries the card's primaryText and the whole cardData.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.gone
import com.evtetec.extensions.setCustomAccessibilityRole
import com.evtetec.extensions.show
import com.evtetec.extensions.updateTextOrGone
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
import com.evtetec.prism.cards.databinding.CardInlineRegularBinding
import com.evtetec.prism.cards.ui.helper.getDelimitedDetailTags
import com.evtetec.prism.cards.ui.helper.getDelimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.updateCardConstraintAspectRatio
import com.evtetec.prism.cards.ui.helper.updateIndicatorValue
import com.evtetec.prism.cards.ui.helper.updateMediaBadge
import com.evtetec.prism.cards.ui.helper.updateSubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.updateTitleAvailabilityBadge
import com.evtetec.ui.widgets.unison.loadUnisonImage
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class RegularInlineBinder(view: View) : ComponentViewBinder<ComponentDetail.Card.Regular> {
    /**
     * Bound once from the given view and reused by every bind call, so each call overwrites what
     * the previous card left in the views.
     */
    private val binding = CardInlineRegularBinding.bind(view)
    override fun bind(cardData: ComponentData<ComponentDetail.Card.Regular>): Observable<ComponentAction> {
        return binding.bind(cardData)
    }

    /**
     * Collects the title, metadata tag, detail tag, download status text and the progress
     * indicator's own description, dropping hidden or blank ones, and ends each with ". ". For
     * example, a visible title "Pilot" and a visible detail tag "45m" with everything else gone
     * gives "Pilot. 45m. ", including the trailing space.
     */
    private fun CardInlineRegularBinding.createContentDescription() {
        parentConstraint.contentDescription = buildString {
            listOf(
                title.takeIf { it.isVisible }?.text?.toString(),
                metaDataTag.takeIf { it.isVisible }?.text?.toString(),
                detailTag.takeIf { it.isVisible }?.text?.toString(),
                downloadStatus.takeIf { it.isVisible }?.text?.toString(),
                progressIndicator.takeIf { it.isVisible }?.contentDescription
            )
                .asSequence()
                .filter { !it.isNullOrBlank() }
                .forEach { cD ->
                    append("$cD. ")
                }
        }
    }

    private fun CardInlineRegularBinding.bind(
        cardData: ComponentData<ComponentDetail.Card.Regular>
    ): Observable<ComponentAction> {
        val detail = cardData.detail
        // These three run first because they decide whether progressIndicator and downloadStatus
        // are visible, and createContentDescription depends on that.
        updateThumbnail(detail)
        updateProgress(detail, cardData)
        updateDownloadIndicator(cardData)

        title.updateTextOrGone(detail.primaryText)
        metaDataTag.updateTextOrGone(detail.getDelimitedMetaDataTags())
        detailTag.updateTextOrGone(detail.getDelimitedDetailTags())
        durationBadge.updateTextOrGone(detail.durationBadge?.duration)
        detail.mediaBadge.updateMediaBadge(mediaIcon)
        detail.availabilityBadge.updateTitleAvailabilityBadge(titleAvailabilityBadge)
        detail.availabilityBadge.updateSubscriberExclusiveBadge(
            subscriberExclusiveBadge
        )

        // The overflow clicks are still merged below, but a gone button takes no taps, so overflow
        // actions come only from cards with overflowMenu set.
        overflowButton.visibility = if (detail.overflowMenu) View.VISIBLE else View.GONE

        createContentDescription()
        // The role label comes from the string resource named link and is applied to the whole
        // container.
        parentConstraint.setCustomAccessibilityRole(root.context.getString(R.string.link))

        // Card taps go through clicksThrottleFirst, while overflow taps are mapped directly. An
        // overflow tap carries OVERFLOW_MENU_URI, and a card tap carries the detail's tapAction.
        return Observable.merge(
            overflowButton.clicks()
                .map { ComponentAction(ComponentAction.Action(detail.primaryText, OVERFLOW_MENU_URI), cardData) },
            root.clicksThrottleFirst()
                .map { ComponentAction(ComponentAction.Action(detail.primaryText, detail.tapAction), cardData) }
        )
    }

    private fun CardInlineRegularBinding.updateThumbnail(
        detail: ComponentDetail.Card.Regular
    ) {
        // When the style gives no ratio, the view keeps whatever ratio it already had.
        detail.cardStyle.mediaAspectRatio?.let {
            thumbnailImageView.updateCardConstraintAspectRatio(it)
        }

        // A null thumbnail passes a null URL. The trailing lambda clears the image to transparent
        // and sets the unavailable-photo drawable as the background.
        thumbnailImageView.loadUnisonImage(detail.thumbnail?.cropOrDefaultUrl()) {
            thumbnailImageView.setImageResource(android.R.color.transparent)
            thumbnailImageView.setBackgroundResource(R.drawable.icon_photo_unavailable_sized)
        }
    }

    private fun CardInlineRegularBinding.updateProgress(
        detail: ComponentDetail.Card.Regular,
        cardData: ComponentData<ComponentDetail.Card.Regular>
    ) {
        // The indicator gets a progress state only when personalization is a
        // PersonalizationProgress, otherwise it gets null. The lambda, the helper's
        // onMaxProgressReached callback, swaps the indicator for the read badge.
        if (detail.displayProgress) {
            readBadgeLayout.readBadgeText.gone()
            readBadgeLayout.readBadgeIcon.gone()
            progressIndicator.updateIndicatorValue(
                (cardData.personalization as? PersonalizationProgress)
                    ?.progressState
            ) {
                readBadgeLayout.root.show()
                readBadgeLayout.readBadgeText.show()
                readBadgeLayout.readBadgeIcon.show()
                progressIndicator.gone()
            }
        } else {
            // This branch also hides the read badge's root layout, which the callback above shows.
            readBadgeLayout.root.gone()
            readBadgeLayout.readBadgeText.gone()
            readBadgeLayout.readBadgeIcon.gone()
            progressIndicator.gone()
        }
    }

    private fun CardInlineRegularBinding.updateDownloadIndicator(
        cardData: ComponentData<ComponentDetail.Card.Regular>
    ) {
        // This is null when personalization is not a PersonalizationDownload, and null falls
        // through to the else branch.
        val downloadState = (cardData.personalization as? PersonalizationDownload)
            ?.downloadState()

        when {
            // An active state is checked first and wins. Comparing with true treats a null state
            // as not active.
            downloadState?.active == true ->
                showDownloadStateIndicator(R.string.downloading_text, R.drawable.icon_sync)

            downloadState == DownloadState.COMPLETE_SUCCESS ->
                showDownloadStateIndicator(R.string.downloaded_text, R.drawable.icon_success_active)

            downloadState == DownloadState.COMPLETE_ERROR ->
                showDownloadStateIndicator(R.string.download_error_text, R.drawable.icon_error)

            else -> hideDownloadStateIndicator()
        }
    }

    private fun CardInlineRegularBinding.hideDownloadStateIndicator() {
        downloadStatus.gone()
        downloadIcon.gone()
    }

    /**
     * Here binding is the same object as the receiver, so the text is resolved with the card
     * root's context.
     */
    private fun CardInlineRegularBinding.showDownloadStateIndicator(
        @StringRes downloadStateText: Int,
        @DrawableRes downloadStateIcon: Int
    ) {
        downloadStatus.text = binding.root.context.getString(downloadStateText)
        downloadStatus.show()
        downloadIcon.setImageResource(downloadStateIcon)
        downloadIcon.show()
    }
}
