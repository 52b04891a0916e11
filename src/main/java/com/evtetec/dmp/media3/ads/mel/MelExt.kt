/*
 * Stateless extension functions that convert SDK insertion-point, ad-session, insertion-mode,
 * subtype, visual and URL types into the media plugin's types. The entry point
 * `asListDmpInsertionPoint` turns each VOD SGAI point into a `DMPInsertionPoint`. It delegates
 * content conversion to `getSgaiContent`, which in turn uses the subtype and visual converters
 * below. Nullable receivers are turned into empty or null-filled results rather than throwing.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalvivik.androidmediaplugin.playio.AdSession
import com.jalvivik.androidmediaplugin.playio.AuxiliaryContent
import com.jalvivik.androidmediaplugin.playio.InsertionContent
import com.jalvivik.androidmediaplugin.playio.InsertionMode
import com.jalvivik.androidmediaplugin.playio.InsertionPoint2
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentSubType
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentType as CSDK
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement as Placements
import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import com.jalvivik.androidmediaplugin.playio.LiveAvailType
import com.jalvivik.androidmediaplugin.playio.MidrollInsertionContent
import com.jalnovo.sdk.internal.media.InsertionPoint
import com.jalnovo.sdk.internal.media.InsertionPointContentSubtype
import com.jalnovo.sdk.internal.media.InsertionPointContentType
import com.jalnovo.sdk.internal.media.InsertionPointPlacement
import com.jalnovo.sdk.internal.media.InsertionPointVisualElement
import com.jalnovo.sdk.internal.media.LiveInterstitialType
import com.jalnovo.sdk.internal.media.RangeReplacementOption
import com.jalnovo.sdk.internal.media.SgaiVodAdServiceInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPoint
import com.jalnovo.sdk.internal.media.UrlInfo

/**
 * A null list yields an empty list, and points that are not `SgaiVodInsertionPoint` are dropped
 * silently, so the output can be shorter than the input. Each offset is widened to Long.
 */
internal fun List<InsertionPoint>?.asListDmpInsertionPoint(): List<InsertionPoint2> =
  this.orEmpty()
    .filterIsInstance<SgaiVodInsertionPoint>()
    .map { sgaiPt ->
      DMPInsertionPoint(
        id = sgaiPt.id,
        offset = sgaiPt.offset.toLong(),
        placement = when (sgaiPt.placement) { InsertionPointPlacement.BUMPER_PREROLL -> Placements.bumperPreroll
          InsertionPointPlacement.PREROLL -> Placements.preroll
          InsertionPointPlacement.MIDROLL -> Placements.midroll },
        content = sgaiPt.getSgaiContent(),
      )
    }

/**
 * Unlike `asListDmpInsertionPoint`, a null receiver yields null rather than an empty list. Each
 * option maps by its `id`, with provider becoming publisher and break becoming full.
 */
internal fun List<RangeReplacementOption>?.asListDmpLiveInterstitialType(): List<LiveAvailType>? =
  this?.map { rro ->
    when (rro.id) {
      LiveInterstitialType.liveAvailProvider -> LiveAvailType.LiveAvailPublisher
      LiveInterstitialType.liveAvailDistributor -> LiveAvailType.LiveAvailDistributor
      LiveInterstitialType.liveAvailBreak -> LiveAvailType.LiveAvailFull
    }
  }

/**
 * Produces exactly one result per content entry, in the same order. The plugin content type is
 * resolved before the subclass dispatch, so both known subclasses share it.
 */
internal fun SgaiVodInsertionPoint.getSgaiContent(): List<InsertionContent> =
  content.map { content ->
    val contentType =
      when (content.type) {
        InsertionPointContentType.AUXILIARY_CONTENT -> CSDK.auxiliaryContent
        InsertionPointContentType.AD_SERVICE_CONTENT -> CSDK.adServiceContent
      }
    when (content) {
      is SgaiVodAdServiceInsertionPointContent ->
        object : MidrollInsertionContent {
          override val type = contentType
          override val playoutRequired = content.playoutRequired
          override val midrollIndex = content.midrollIndex
          override val subType = content.subtype?.toInsertionPointContentSubType()
        }
      is SgaiVodAuxiliaryInsertionPointContent ->
        object : AuxiliaryContent {
          override val type = contentType
          override val playoutRequired = content.playoutRequired
          override val path = content.path
          // A missing duration becomes 0 rather than null.
          override val duration = content.duration?.toLong() ?: 0L
          // Converted anew on every read
          override val visuals: List<InsertionVisual>?
            get() = content.visuals?.toInsertionPointVisualElementList()
          override val auxId = content.auxId
          override val subType = content.subtype?.toInsertionPointContentSubType()
        }
      else -> {
        AdsLogger.e { "Could not convert InsertionPointContent. InsertionPointContent type: ${content::class.java.name}" }
        object : MidrollInsertionContent {
          override val type = CSDK.auxiliaryContent
          override val playoutRequired = content.playoutRequired
          override val midrollIndex = null
          override val subType = null
        }
      }
    }
  }

/**
 * A null session still produces an `AdSession`, with an empty session id and null pod and rollover
 * URLs.
 */
internal fun com.jalnovo.sdk.internal.media.AdSession?.toDmpAdSession(): AdSession =
  AdSession(sessionId = this?.id ?: "", podUrl = this?.getPodUrl, rolloverUrl = this?.programRolloverUrl)

/**
 * Both null and any mode other than SGAI or SSAI fall through to none.
 */
internal fun com.jalnovo.sdk.internal.media.InsertionMode?.toDmpInsertionMode() =
  when (this) {
    com.jalnovo.sdk.internal.media.InsertionMode.SGAI -> InsertionMode.sgai
    com.jalnovo.sdk.internal.media.InsertionMode.SSAI -> InsertionMode.ssai
    else -> InsertionMode.none
  }

internal fun InsertionPointContentSubtype.toInsertionPointContentSubType(): InsertionPointContentSubType =
  when (this) {
    InsertionPointContentSubtype.BRAND_BUMPER -> InsertionPointContentSubType.BrandBumper
    InsertionPointContentSubtype.CONTENT_PROMO -> InsertionPointContentSubType.ContentPromo
    InsertionPointContentSubtype.NOAH_CARD -> InsertionPointContentSubType.NoahCard
    InsertionPointContentSubtype.TUNE_IN_CARD -> InsertionPointContentSubType.TuneInCard
    InsertionPointContentSubtype.SLUG -> InsertionPointContentSubType.Slug
}

/**
 * Visual types are matched by the enum constant's name string rather than by the constant itself.
 * For example, a type whose name is "PROMO_TEXT" becomes `VisibleElement`. An unmatched name, such
 * as a newly added constant, is wrapped unchanged in `NamedElement`.
 */
internal fun List<InsertionPointVisualElement>.toInsertionPointVisualElementList():
  List<InsertionVisual> =
    map { visual ->
      DMPInsertionPointVisualElement(
      dictionaryKey = visual.dictionaryKey,
      resourceKey = visual.resourceKey,
      type = when (val typeName = visual.type.name) {
        "TITLE_TREATMENT" -> InsertionPointVisualElementType.DefaultElement
        "PROMO_FULL_TEXT" -> InsertionPointVisualElementType.HiddenElement
        "ON_SCREEN_ADVISORY" -> InsertionPointVisualElementType.BlankElement
        "PROMO_TEXT" -> InsertionPointVisualElementType.VisibleElement
        "ON_SCREEN_RATING" -> InsertionPointVisualElementType.LoadingElement
        else -> InsertionPointVisualElementType.NamedElement(typeName)
      },
      imageId = visual.imageId,
      text = visual.text)
    }

/**
 * A null receiver still yields a `DMPInsertionUrlInfo`, with both base and queryParams set to
 * null.
 */
internal fun UrlInfo?.toInsertionUrlInfo(): InsertionUrlInfo =
  DMPInsertionUrlInfo(base = this?.base, queryParams = this?.queryParams)
