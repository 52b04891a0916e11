package com.fentatia.player.ads

import android.net.Uri
import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.data.AdKind
import com.jalvivik.androidmediaplugin.data.CardType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalnovo.sdk.media.qoe.PresentationType
import timber.log.Timber

/**
 * Order matters. An invalid id yields SLATE before any type check, and ad assets win over every
 * card subtype.
 */
fun Asset2.deriveInsertionType(): InsertionType {
    return when {
      !isValid -> InsertionType.SLATE
      isAdAsset -> InsertionType.AD
      subType == CardType.BrandBumper -> InsertionType.BRAND_BUMPER
      subType == CardType.Slug -> InsertionType.SLUG
      isContentPromoAsset -> InsertionType.CONTENT_PROMO
      subType == CardType.NoahCard -> InsertionType.NOAH_CARD
      subType == CardType.TuneInCard -> InsertionType.TUNE_IN_CARD
      else -> {
        // An unmapped asset is logged and becomes UNKNOWN rather than throwing.
        Timber.e("Unmapped asset type:$type / subtype:$subType")
        InsertionType.UNKNOWN
      }
    }
  }

/**
 * Callers can choose what a missing asset maps to. Unmatched non-null assets are always unknown.
 */
fun Asset2?.derivePresentationType(typeIfNull: PresentationType = PresentationType.unknown): PresentationType {
  return when {
    this == null -> typeIfNull
    isAdAsset -> PresentationType.ad
    subType == CardType.Slug -> PresentationType.slug
    isContentPromoAsset -> PresentationType.promo
    subType == CardType.BrandBumper -> PresentationType.bumper
    subType == CardType.NoahCard -> PresentationType.bumper
    subType == CardType.TuneInCard -> PresentationType.bumper
    type == AdKind.Content -> PresentationType.main
    else -> PresentationType.unknown
  }
}

/**
 * A missing id is replaced by an all-zero UUID string. The duration is narrowed to Int, so values
 * above about 24.8 days overflow.
 */
val Asset2.adSlotData: AdSlotData
  get() = AdSlotData(
    id ?: "00000000-0000-0000-0000-000000000000",
    slotNumber,
    playableDurationMs.toInt()
  )

val Asset2.playableDurationMs: Long
  get() = if (stream == Uri.EMPTY) {
    0L
  } else {
    durationMs
  }

val Asset2.isValid: Boolean
  get() = id != "dummy"

/**
 * An ad is a linear or interactive asset without a card subtype; any subtype makes it a card.
 */
val Asset2.isAdAsset: Boolean
  get() = (type == AdKind.LinearAd || type == AdKind.InteractiveAd) && subType == null

val Asset2.isContentPromoAsset: Boolean
  get() = subType == CardType.ContentPromo

/**
 * An asset with no stream has nothing to play; playableDurationMs above counts it as 0 ms.
 */
val Asset2.isAvailableAsset: Boolean
  get() = stream != Uri.EMPTY

/**
 * An asset whose playout is required can't be skipped.
 */
val Asset2.isUnskippable: Boolean
  get() = playoutRequired

/**
 * A slot asset fills real time in the break, so a failed one is taken out of the break total; the
 * "dummy" slate is no slot, the same test as [isValid].
 */
val Asset2.isSlot: Boolean
  get() = isValid
