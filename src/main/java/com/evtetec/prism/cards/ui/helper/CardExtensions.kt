/*
 * Binds card model data onto Android views: thumbnails and their constraint aspect ratio, progress
 * bars, state, media, download and availability badges, inline action buttons, and delimited tag
 * strings. Inline actions work in two steps. updateInlineAction sets the button title and icon and
 * resets the view to its idle state. inlineActionClickEvents turns button clicks into
 * ComponentAction emissions and shows a progress indicator in place of the button for five
 * seconds. Both inline binding types route through the same private helpers by wrapping their
 * root, button and progress indicator in an InlineActionView.
 */
package com.evtetec.prism.cards.ui.helper

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrHide
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadgeType
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Image
import com.evtetec.model.core.Inline
import com.evtetec.model.core.MetadataTag
import com.evtetec.model.core.Progress
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.DeviceAspectRatio
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.card.StateBadge
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.CardActionInlineBinding
import com.evtetec.prism.cards.databinding.CardImmersiveActionInlineBinding
import com.evtetec.prism.cards.databinding.CardStateBadgeBinding
import com.evtetec.ui.widgets.unison.loadUnisonImage
import com.jakewharton.rxbinding3.view.clicks
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Scale of the progress indicator, so progress values are whole percentages.
 */
private const val MAX_PROGRESS = 100

private const val PROGRESS_MAX_DOUBLE = 1.0

private const val PROGRESS_PERCENTAGE_MULTIPLIER = 100

/**
 * The range 1..99 shows the bar only for partly completed items, so 0 and 100 percent hide it by
 * default.
 */
private val DEFAULT_PROGRESS_RANGE = 1..(MAX_PROGRESS - 1)

/**
 * How long the inline button stays in its loading state after a click.
 */
private const val DURATION_LOADING_STATE_INLINE_ACTION_IN_SECONDS = 5L

private const val DETAIL_TAG_DELIMITER = " • "

/**
 * With the defaults, true limits the text to one line and false allows unlimited lines.
 */
fun TextView.maxLinesSwitcher(choice: Boolean, firstValue: Int = 1, secondValue: Int = Int.MAX_VALUE) {
    maxLines = if (choice) firstValue else secondValue
}

@DrawableRes
private fun premiumExclusiveResource(centered: Boolean): Int = if (centered) {
    R.drawable.premium_exclusive_center
} else {
    R.drawable.premium_exclusive_left_aligned
}

@DrawableRes
private fun subscriberExclusiveResource(centered: Boolean): Int = if (centered) {
    R.drawable.subscriber_exclusive_center
} else {
    R.drawable.subscriber_exclusive_left_aligned
}

private fun MaterialButton.applyButtonIconState(data: Inline) {
    // Only the two follow icon strings map to a drawable. Any other value, including null, gives
    // resource 0 and leaves the button unselected.
    val (drawableRes, isSelected) = when (data.icon) {
        "follow-checked" -> Pair(R.drawable.icon_check, true)
        "follow-add" -> Pair(R.drawable.icon_add, false)
        else -> Pair(0, false)
    }
    setIconResource(drawableRes)
    this.isSelected = isSelected
}

fun View.updateCardConstraintAspectRatio(aspectRatio: AspectRatio) {
    when (aspectRatio) {
        is AspectRatio.Fit -> {
            // Do nothing. The constraint layout for the card aspect ratio is left unchanged.
        }
        is AspectRatio.Fractional -> {
            // The cast requires this view to be a direct child of a ConstraintLayout; any other
            // parent type throws ClassCastException.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // The "H," prefix tells ConstraintLayout to derive height from width, so a 16:9 ratio
            // on a 320px-wide view gives a height of 180px.
            layoutParams.dimensionRatio = "H,${aspectRatio.width}:${aspectRatio.height}"
            // Reassigning the params requests a new layout pass so the changed ratio takes effect.
            setLayoutParams(layoutParams)
        }
    }
}

fun ImageView.updateCardThumbnailAndAspectRatio(
    url: String?,
    aspectRatio: AspectRatio,
    @DrawableRes fallbackImage: Int = R.drawable.card_fallback_image
) {
    // The frame's ratio is set before the load starts, and fallbackImage is the resource passed
    // for a failed load.
    updateCardConstraintAspectRatio(aspectRatio)
    loadUnisonImage(url, errorResourceId = fallbackImage)
}

fun ImageView.updateImmersiveCardImage(
    thumbnail: Image?,
    deviceAspectRatio: DeviceAspectRatio
) {
    // The wide_screen boolean resource picks the ratio for the current configuration.
    val aspectRatio = if (resources.getBoolean(R.bool.wide_screen)) {
        deviceAspectRatio.wideScreen
    } else {
        deviceAspectRatio.aspectRatio
    }
    // The URL is requested for the same ratio the view is given, so the crop matches the frame.
    val url = thumbnail?.cropOrDefaultUrl(aspectRatio)
    updateCardThumbnailAndAspectRatio(url, aspectRatio)
}

fun LinearProgressIndicator.updateIndicatorValue(
    progressState: Personalization.State<Progress>?,
    range: IntRange = DEFAULT_PROGRESS_RANGE,
    onMaxProgressReached: () -> Unit = { }
) {
    // Null and any non-Value state hide the bar.
    if (progressState is Personalization.State.Value) {
        val completedPercentage = progressState.data.completedPercentage
        // Values above 1.0 become 0, which falls outside the default range and hides the bar.
        // toInt truncates, so 0.456 becomes 45 and 0.999 becomes 99.
        val value = if (completedPercentage > PROGRESS_MAX_DOUBLE) {
            0
        } else {
            (completedPercentage * PROGRESS_PERCENTAGE_MULTIPLIER).toInt()
        }
        showOrGone(value in range)
        max = MAX_PROGRESS
        progress = value
        contentDescription = "$value% Progress"
        // Only a completedPercentage of exactly 1.0 reaches 100. The callback then still runs even
        // though the default range has just hidden the bar.
        if (value >= MAX_PROGRESS) {
            onMaxProgressReached()
        }
    } else {
        gone()
    }
}

fun CardStateBadgeBinding.updateStateBadge(stateBadge: StateBadge) {
    when (stateBadge) {
        StateBadge.LIVE -> {
            this.root.show()
            // LIVE shows the localized label with the live icon in the start drawable slot.
            badge.text = root.resources.getText(R.string.state_badge_live)
            badge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_live_badge, 0, 0, 0)
        }
        StateBadge.NONE -> this.root.gone()
    }
}

fun updateDownloadStatus(downloadState: DownloadState?, downloadStatus: MaterialTextView, downloadIcon: ImageView) {
    // The active check comes first, so an active state is reported as downloading regardless of
    // the completion checks below. Null and any other state yield no text and no icon.
    val (downloadStatusText, downloadIconRes) = when {
        downloadState?.active == true ->Pair(R.string.downloading_text, R.drawable.icon_sync)
        downloadState == DownloadState.COMPLETE_SUCCESS -> Pair(R.string.downloaded_text, R.drawable.icon_success_active)
        downloadState == DownloadState.COMPLETE_ERROR -> Pair(R.string.download_error_text, R.drawable.icon_error)
        else -> Pair(null, null)
    }
    downloadStatus.updateTextOrGone(downloadStatusText?.let { downloadIcon.context.getString(it) })
    // The icon is set only when a resource was chosen, and its visibility is set separately on the
    // next line.
    downloadIconRes?.let(downloadIcon::setImageResource)
    downloadIcon.showOrGone(downloadIconRes != null)
}

fun MediaBadge.updateMediaBadge(immersiveBadge: MaterialButton) {
    // The badge is shown first, so only NONE ends with it gone.
    immersiveBadge.show()
    when (type) {
        MediaBadge.Type.VIDEO -> immersiveBadge.setIconResource(R.drawable.icon_play)
        MediaBadge.Type.IMAGE -> immersiveBadge.setIconResource(R.drawable.icon_photo_feed)
        MediaBadge.Type.PHOTO -> immersiveBadge.setIconResource(R.drawable.icon_camera)
        MediaBadge.Type.PHOTO_GALLERY -> immersiveBadge.setIconResource(R.drawable.icon_gallery_feed)
        MediaBadge.Type.NONE -> immersiveBadge.gone()
    }
}

/**
 * A null action hides the whole inline container, and no click stream is built for it either.
 */
private fun updateInlineAction(inlineActionData: Inline?, inlineActionView: InlineActionView) {
    if (inlineActionData == null) {
        inlineActionView.root.gone()
        return
    }

    inlineActionView.inlineButton.text = inlineActionData.title

    inlineActionView.inlineButton.applyButtonIconState(inlineActionData)

    // Resetting to idle on every bind clears a loading state left over from an earlier click on a
    // recycled view.
    updateInlineViewState(false, inlineActionView)
    inlineActionView.root.show()
}

private fun updateInlineViewState(loading: Boolean, inlineActionView: InlineActionView) {
    // Clicks are disabled while loading, so a second tap cannot start another action until the
    // reset.
    inlineActionView.inlineButton.isClickable = !loading
    inlineActionView.inlineButton.showOrHide(!loading)
    inlineActionView.inlineProgressIndicator.showOrHide(loading)
}

// Each click emits the action right away and shows the loading state, which is reset once the timer ends.
private fun inlineActionClickEvents(
    inlineActionData: Inline?,
    cardData: ComponentData<*>,
    inlineActionView: InlineActionView,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    timerScheduler: Scheduler = Schedulers.computation()
): Observable<ComponentAction> =
    if (inlineActionData == null) {
        // Without action data no click listener is subscribed.
        Observable.empty()
    } else {
        inlineActionView.inlineButton.clicks()
            .switchMap {
                Observable.just(
                    ComponentAction(
                        ComponentAction.Action(inlineActionData.title, Uri.parse(inlineActionData.action)),
                        cardData
                    )
                ).mergeWith(
                    Completable.timer(DURATION_LOADING_STATE_INLINE_ACTION_IN_SECONDS, TimeUnit.SECONDS, timerScheduler)
                        .observeOn(mainThreadScheduler)
                        .doOnTerminate { updateInlineViewState(false, inlineActionView) }
                )
            }
            .observeOn(mainThreadScheduler)
            .doOnNext { updateInlineViewState(true, inlineActionView) }
    }

/**
 * Wraps this binding's views so the shared helper can drive them.
 */
fun CardActionInlineBinding.updateInlineAction(inlineActionData: Inline?) {
    updateInlineAction(
        inlineActionData = inlineActionData,
        inlineActionView = InlineActionView(root, inlineButton, inlineProgressIndicator)
    )
}

/**
 * Callers can pass schedulers, for example test schedulers, to control threading and the
 * five-second timer.
 */
fun CardActionInlineBinding.inlineActionClickEvents(
    inlineActionData: Inline?,
    cardData: ComponentData<*>,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    timerScheduler: Scheduler = Schedulers.computation(),
): Observable<ComponentAction> =
    inlineActionClickEvents(
        inlineActionData = inlineActionData,
        cardData = cardData,
        inlineActionView = InlineActionView(root, inlineButton, inlineProgressIndicator),
        mainThreadScheduler = mainThreadScheduler,
        timerScheduler = timerScheduler
    )

fun CardImmersiveActionInlineBinding.updateInlineAction(inlineActionData: Inline?) {
    updateInlineAction(
        inlineActionData = inlineActionData,
        inlineActionView = InlineActionView(root, inlineButton, inlineProgressIndicator)
    )
}

/**
 * Same wiring as the regular inline binding, with arguments passed by position in the helper's
 * order.
 */
fun CardImmersiveActionInlineBinding.inlineActionClickEvents(
    inlineActionData: Inline?,
    cardData: ComponentData<*>,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    timerScheduler: Scheduler = Schedulers.computation(),
): Observable<ComponentAction> =
    inlineActionClickEvents(
        inlineActionData,
        cardData,
        InlineActionView(root, inlineButton, inlineProgressIndicator),
        mainThreadScheduler,
        timerScheduler
    )

fun AvailabilityBadge?.updateSubscriberExclusiveBadge(
    subscriberExclusiveBadge: ImageView,
    centered: Boolean = false,
) {
    // A null receiver gives a null type and falls into the else branch, which hides the badge.
    when (this?.availabilityBadgeType) {
        AvailabilityBadgeType.SUBSCRIPTION_REQUIRING -> {
            // centered picks the centered drawable instead of the left-aligned one.
            subscriberExclusiveBadge.setImageResource(subscriberExclusiveResource(centered))
            subscriberExclusiveBadge.contentDescription = subscriberExclusiveBadge.resources.getText(R.string.subscriber_exclusive)
            subscriberExclusiveBadge.show()
        }
        AvailabilityBadgeType.FAMILY_BUNDLE -> {
            subscriberExclusiveBadge.setImageResource(premiumExclusiveResource(centered))
            subscriberExclusiveBadge.contentDescription = subscriberExclusiveBadge.resources.getText(R.string.premium_exclusive)
            subscriberExclusiveBadge.show()
        }
        else -> {
            subscriberExclusiveBadge.gone()
        }
    }
}

fun AvailabilityBadge?.updateTitleAvailabilityBadge(titleBadge: MaterialTextView) {
    // Only the TITLE type shows the badge text. Every other type, or a null badge, hides the view.
    if (this?.availabilityBadgeType == AvailabilityBadgeType.TITLE) {
        titleBadge.updateTextOrGone(this?.title)
    } else {
        titleBadge.visibility = View.GONE
    }
}

/**
 * Blank tags are dropped so no empty segments or doubled delimiters appear. For example, ["HD", "
 * ", "5 min"] with " • " gives "HD • 5 min", and an empty list gives "".
 */
fun generateDelimitedTags(delimiter: String, tags: List<String>): String =
    tags
        .asSequence()
        .filter { tag -> !tag.isBlank() }
        .toList()
        .joinToString(separator = delimiter)

/**
 * All the card tag getters below join with the shared " • " delimiter.
 */
fun ComponentDetail.Card.Regular.getDelimitedDetailTags(): String = generateDelimitedTags(DETAIL_TAG_DELIMITER, detailTags)

fun ComponentDetail.Card.Regular.getDelimitedMetaDataTags(): String = generateDelimitedMetadataTags(DETAIL_TAG_DELIMITER, metadataTags)

fun ComponentDetail.Card.Enhanced.getDelimitedDetailTags(): String = generateDelimitedTags(DETAIL_TAG_DELIMITER, detailTags)

fun ComponentDetail.Card.Enhanced.getDelimitedMetaDataTags(): String = generateDelimitedMetadataTags(DETAIL_TAG_DELIMITER, metadataTags)

fun ComponentDetail.Card.Condensed.getDelimitedDetailTags(): String = generateDelimitedTags(DETAIL_TAG_DELIMITER, detailTags)

/**
 * Tags whose title is null or blank are skipped. For example, titles "New", null and "4K" give
 * "New • 4K".
 */
fun generateDelimitedMetadataTags(delimiter: String, tags: List<MetadataTag>): String =
    tags
        .asSequence()
        .filter { !it.title.isNullOrBlank() }
        .map { it.title }
        .joinToString(separator = delimiter)
