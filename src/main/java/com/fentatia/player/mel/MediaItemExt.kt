/*
 * Translates media SDK data, and the player's seek sources, into the types the jalvivik media
 * plugin expects. Insertion data flows from MediaItem.insertion through
 * insertionPointsFromMediaItem, which maps each point's placement and hands SgaiVodInsertionPoint
 * content to sgaiContent. That in turn uses the subtype and visual converters below. The other
 * helpers read the default playlist's active source for the stream URL and insertion URL parts,
 * the playback context for the session id, and the descriptor for the insertion mode. Content that
 * cannot be converted is logged through Timber and replaced with empty or placeholder values
 * instead of throwing; streamUrl and streamSessionInfo can still throw.
 */
package com.fentatia.player.mel

import com.fentatia.player.SeekSource
import com.jalvivik.androidmediaplugin.PlaybackSessionInfo
import com.jalvivik.androidmediaplugin.SeekAction
import com.jalvivik.androidmediaplugin.playio.AdSession
import com.jalvivik.androidmediaplugin.playio.AuxiliaryContent
import com.jalvivik.androidmediaplugin.playio.InsertionContent
import com.jalvivik.androidmediaplugin.playio.InsertionMode
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentSubType
import com.jalvivik.androidmediaplugin.playio.InsertionPointGroup
import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import com.jalvivik.androidmediaplugin.playio.MidrollInsertionContent
import com.jalnovo.sdk.internal.media.InsertionPointContentSubtype
import com.jalnovo.sdk.internal.media.InsertionPointContentType
import com.jalnovo.sdk.internal.media.InsertionPointPlacement
import com.jalnovo.sdk.internal.media.InsertionPointVisualElement
import com.jalnovo.sdk.internal.media.SgaiVodAdServiceInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPoint
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.service.NotFoundException
import timber.log.Timber

/**
 * A missing insertion block or a null points list counts as having no insertions, so both return
 * true, just like an empty list.
 */
fun MediaItem.hasZeroInsertions(): Boolean = this.insertion?.points?.isEmpty() ?: true

/**
 * Returns null when there is no insertion block or no ad session; otherwise passes the id, pod URL
 * and rollover URL into the plugin's AdSession.
 */
fun MediaItem.getAdSession(): AdSession? =
    this.insertion?.adSession?.let { adSession ->
        AdSession(
            adSession.id,
            adSession.getPodUrl,
            adSession.programRolloverUrl
        )
    }

val MediaItem.insertionPointsFromMediaItem: List<InsertionPointGroup>
    get() {
        // Each SDK point yields exactly one group in the same order, keeping its id and offset; a
        // null points list gives an empty result.
        val points = this.insertion?.points
        return if (points != null) {
            points.map { insertionPoint ->
                val insPointPlacement = when (insertionPoint.placement) {
                    InsertionPointPlacement.BUMPER_PREROLL -> com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement.bumperPreroll
                    InsertionPointPlacement.PREROLL -> com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement.preroll
                    InsertionPointPlacement.MIDROLL -> com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement.midroll
                }
                // Content items to fetch
                val insertionPointContents = if (insertionPoint is SgaiVodInsertionPoint) {
                    insertionPoint.sgaiContent
                } else {
                    // A point of any other type still produces a group, but with empty content.
                    Timber.e("Could not convert Content items. InsertionPoint type: ${insertionPoint.javaClass.name}")
                    listOf()
                }
                // Content is resolved once here, when the group object is created, rather than on
                // each read.
                object : InsertionPointGroup {
                    override val id: String = insertionPoint.id
                    override val placement: com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement = insPointPlacement
                    override val offset: Long = insertionPoint.offset
                    override val content: List<InsertionContent> = insertionPointContents
                }
            }
        } else {
            listOf()
        }
    }

val SgaiVodInsertionPoint.sgaiContent: List<InsertionContent>
    get() = this.content.map { contentItem ->
        val insPointType = when (contentItem.type) {
            InsertionPointContentType.AUXILIARY_CONTENT -> {
                com.jalvivik.androidmediaplugin.playio.InsertionPointContentType.auxiliaryContent
            }
            InsertionPointContentType.AD_SERVICE_CONTENT -> {
                com.jalvivik.androidmediaplugin.playio.InsertionPointContentType.adServiceContent
            }
        }

        // The content list keeps one entry per source item. Ad-service items become
        // MidrollInsertionContent carrying the midroll index, and auxiliary items become
        // AuxiliaryContent.
        return@map if (contentItem is SgaiVodAdServiceInsertionPointContent) {
            object : MidrollInsertionContent {
                override val type: com.jalvivik.androidmediaplugin.playio.InsertionPointContentType = insPointType
                override val playoutRequired: Boolean = contentItem.playoutRequired
                override val midrollIndex: Int? = contentItem.midrollIndex
                override val subType: InsertionPointContentSubType? = contentItem.subtype?.toInsertionPointContentSubType()
            }
        } else if (contentItem is SgaiVodAuxiliaryInsertionPointContent) {
            object : AuxiliaryContent {
                override val type: com.jalvivik.androidmediaplugin.playio.InsertionPointContentType = insPointType
                override val playoutRequired: Boolean = contentItem.playoutRequired
                /**
                 * A null duration becomes 0 instead of null.
                 */
                override val duration: Long = contentItem.duration?.toLong() ?: 0
                override val path: String? = contentItem.path
                override val subType: InsertionPointContentSubType? = contentItem.subtype?.toInsertionPointContentSubType()
                /**
                 * This is a getter, so the visual list is rebuilt on every read of visuals.
                 */
                override val visuals: List<InsertionVisual>?
                    get() = contentItem.visuals?.toInsertionPointVisualElementList()
            }
        } else {
            // Items of unknown type are replaced by a placeholder whose type is always
            // auxiliaryContent, ignoring the mapped type; only playoutRequired is taken from the
            // source item.
            Timber.e("Could not convert InsertionPointContent. InsertionPointContent type: ${contentItem.javaClass.name}")
            object : MidrollInsertionContent {
                override val midrollIndex: Int? = null
                override val subType: InsertionPointContentSubType? = null
                override val type: com.jalvivik.androidmediaplugin.playio.InsertionPointContentType =
                    com.jalvivik.androidmediaplugin.playio.InsertionPointContentType.auxiliaryContent
                override val playoutRequired: Boolean = contentItem.playoutRequired
            }
        }
    }

/**
 * This is an expression-bodied when without else, so every SDK subtype must map to a plugin
 * subtype or the code will not compile.
 */
fun InsertionPointContentSubtype.toInsertionPointContentSubType() = when (this) {
    InsertionPointContentSubtype.SLUG -> InsertionPointContentSubType.Slug
    InsertionPointContentSubtype.BRAND_BUMPER -> InsertionPointContentSubType.BrandBumper
    InsertionPointContentSubtype.CONTENT_PROMO -> InsertionPointContentSubType.ContentPromo
    InsertionPointContentSubtype.NOAH_CARD -> InsertionPointContentSubType.NoahCard
    InsertionPointContentSubtype.TUNE_IN_CARD -> InsertionPointContentSubType.TuneInCard
}

/**
 * Each plugin visual reads through to its source element on every property access instead of
 * holding copied values.
 */
fun List<InsertionPointVisualElement>.toInsertionPointVisualElementList(): List<InsertionVisual> {
    return this.map { visual ->
        object : InsertionVisual {
            override val imageId: String
                get() = visual.imageId
            override val resourceKey: String
                get() = visual.resourceKey
            override val dictionaryKey: String
                get() = visual.dictionaryKey
            override val type: InsertionPointVisualElementType
                get() = when (visual.type.name) {
                    "TITLE_TREATMENT" -> InsertionPointVisualElementType.DefaultElement
                    "PROMO_FULL_TEXT" -> InsertionPointVisualElementType.HiddenElement
                    "ON_SCREEN_ADVISORY" -> InsertionPointVisualElementType.BlankElement
                    "PROMO_TEXT" -> InsertionPointVisualElementType.VisibleElement
                    "ON_SCREEN_RATING" -> InsertionPointVisualElementType.LoadingElement
                    else -> InsertionPointVisualElementType.NamedElement(visual.type.name)
                }
            override val text: String
                get() = visual.text
        }
    }
}

/**
 * Both SeekBarSource and ScrubSource become Scrub, and every source not listed below falls back to
 * Skip.
 */
fun SeekSource.toSeekCause(): SeekAction {
    return when (this) {
        SeekSource.SeekBarSource -> SeekAction.Scrub
        SeekSource.WatchFromStartSource -> SeekAction.StartOver
        SeekSource.SkipToLiveSource -> SeekAction.GoToLive
        SeekSource.PreSeekSource -> SeekAction.PreSeek
        SeekSource.ScrubSource -> SeekAction.Scrub
        else -> SeekAction.Skip
    }
}

fun MediaItem.insertionUrlInfo(): InsertionUrlInfo {
    // The playlist and its active source's insertion are captured once, when this is called; the
    // getters then read base and queryParams from that captured insertion, and both are null when
    // it is absent.
    val playlist = this.defaultPlaylist
    val insertion = playlist.activeSource.insertion
    return object : InsertionUrlInfo {
        override val base: String?
            get() = insertion?.base
        override val queryParams: String?
            get() = insertion?.queryParams
    }
}

@Throws(NotFoundException::class)
fun MediaItem.streamUrl(): String = this.defaultPlaylist.activeSource.primaryContent.toCompleteUrl()

fun MediaItem.streamSessionInfo(): PlaybackSessionInfo {
    return object : PlaybackSessionInfo {
        /**
         * The double-bang assertion runs while the object is being built, so streamSessionInfo
         * itself throws NullPointerException when playbackContext or its session id is null.
         */
        override val playbackSessionId: String = this@streamSessionInfo.playbackContext?.playbackSessionId!!
        override val initialAvailId: String = ""
    }
}

val MediaItem.insertionModeValue: InsertionMode
    get() {
        // The mapping uses only the descriptor's point strategy.
        return when (this.descriptor.assetInsertionStrategies.point) {
            AssetInsertionStrategy.NONE -> InsertionMode.none
            AssetInsertionStrategy.SSAI -> InsertionMode.ssai
            AssetInsertionStrategy.SGAI -> InsertionMode.sgai
            else -> InsertionMode.sgai
        }
    }
