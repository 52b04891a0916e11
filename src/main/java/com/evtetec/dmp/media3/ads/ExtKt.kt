/*
 * Extension helpers that turn the stitched-ad session model (assets, break sessions, interstitial
 * sessions) into Media3 player values and into QoE reporting models. Break sessions become
 * window-relative timeline messages, assets become InsertionAsset entries, and pod data and
 * placement are rebuilt from asset sessions when no fetched values exist. Duration rules meet in
 * getDurationMs: an asset with an empty stream counts as zero in every pod total and insertion
 * asset built here. The functions keep no state of their own; only the list helpers mutate their
 * receiver, and the rest map enums, read the HLS manifest or format debug strings.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.sdk.hasAuxiliaryInsertions
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.media3.TimelineMessage
import com.evtetec.dmp.media3.TimelineMessageType
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.daterange.PlaylistType
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.SeekCause
import com.evtetec.dmp.sgai.amp.isAd
import com.evtetec.dmp.sgai.amp.isBrandBumper
import com.evtetec.dmp.sgai.amp.isContentPromo
import com.evtetec.dmp.sgai.amp.isNoahCard
import com.evtetec.dmp.sgai.amp.isSlug
import com.evtetec.dmp.sgai.amp.isTuneInCard
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.PlayState
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.internal.media.Insertion
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.PresentationType
import java.util.UUID
import kotlin.math.max

/**
 * Duration goes through getDurationMs, so an asset with an empty stream yields 0 ms whatever its
 * durationMs says, and the type comes from deriveInsertionType's ordered checks.
 */
internal fun Asset.toDmpInsertionAsset(groupIndex: Int): InsertionAsset = InsertionAsset(
    groupIndex,
    index,
    stream,
    getDurationMs(),
    playoutRequired,
    deriveInsertionType(),
    visuals,
    auxId
)

/**
 * Every asset in the list receives the same groupIndex; each keeps its own index.
 */
internal fun List<Asset>.toDmpInsertionAssets(groupIndex: Int): List<InsertionAsset> =
    map { it.toDmpInsertionAsset(groupIndex) }

/**
 * Converts a BreakSession object into a TimelineMessage for LIVE_BREAK_START.
 */
internal fun BreakSession.toBreakStartMessage(
    groupIndex: Int,
    windowPosition: Long
): TimelineMessage {
    // Converts the absolute break start into a window-relative position, clamping a negative start
    // to 0 and placing the message 1 ms earlier. Start 10,000 with window 4,000 gives 5,999; a
    // window past the start gives a negative position.
    val breakStartAdjusted =
        max(0L, breakData.startPositionMs) - windowPosition - 1
    return TimelineMessage(
        type = TimelineMessageType.LIVE_BREAK_START,
        positionMs = breakStartAdjusted,
        data = groupIndex
    )
}

/**
 * Converts a BreakSession object into a TimelineMessage for LIVE_BREAK_END.
 */
internal fun BreakSession.toBreakEndMessage(
    groupIndex: Int,
    windowPosition: Long
): TimelineMessage {
    // Unlike the start message there is no clamp and no 1 ms offset: resolved end 40,000 with
    // window 4,000 gives 36,000.
    val breakEndAdjusted =
        breakData.resolvedEndPosition() - windowPosition
    return TimelineMessage(
        type = TimelineMessageType.LIVE_BREAK_END,
        positionMs = breakEndAdjusted,
        data = groupIndex
    )
}

/**
 * For filtering out unknown logging from unmapped assets.
 */
fun Asset.isValid() =
    this.id != "dummy"

/**
 * A null receiver returns typeIfNull, which defaults to unknown.
 */
fun InsertionType?.derivePresentationType(typeIfNull: PresentationType = PresentationType.unknown): PresentationType =
    if (this == null) typeIfNull else {
        when (this) {
            // Three distinct insertion types all collapse into bumper, so the presentation type
            // cannot tell them apart.
            InsertionType.BRAND_BUMPER,
            InsertionType.NOAH_CARD,
            InsertionType.TUNE_IN_CARD -> PresentationType.bumper
            InsertionType.AD -> PresentationType.ad
            InsertionType.SLUG -> PresentationType.slug
            InsertionType.CONTENT_PROMO -> PresentationType.promo
            InsertionType.SLATE,
            InsertionType.UNKNOWN -> PresentationType.unknown
        }
    }

/**
 * Matches only id, size, bitrates and frame rate; formats differing in other fields, such as
 * codecs, still count as equal here.
 */
private fun equalEnough(f1: Format, f2: Format) = f1.id == f2.id &&
    f1.width == f2.width &&
    f1.height == f2.height &&
    f1.bitrate == f2.bitrate &&
    f1.averageBitrate == f2.averageBitrate &&
    f1.frameRate == f2.frameRate

/**
 * Uses the ad session id as the ads id. Without one, a random id is generated
 * only when the insertion has auxiliary insertions; otherwise returns null.
 */
internal fun Insertion?.toAdsConfiguration(): MediaItem.AdsConfiguration? {
    // The ads id comes from the ad session id; if that is missing, a new random UUID is drawn on
    // each call when auxiliary insertions exist, and otherwise the function returns null.
    val adsId: String = this?.adSession?.id ?: run {
        if (hasAuxiliaryInsertions()) UUID.randomUUID().toString()
        else null
    } ?: return null
    // The ad tag Uri is empty, so the ads id is the only identifying value this configuration
    // carries.
    return MediaItem.AdsConfiguration.Builder(Uri.EMPTY).setAdsId(adsId).build()
}

/**
 * Fallback id that getAdSlotData reports when the asset is null.
 */
const val AD_ID_DEFAULT: String = "00000000-0000-0000-0000-000000000000"

fun Asset.getDurationMs(): Long {
    // A non-empty stream returns durationMs as is; an empty stream forces 0.
    return if (stream == Uri.EMPTY) 0L else durationMs.toLong()
}

/**
 * A null asset yields the default id, duration 0 and slot -1; otherwise durationMs is narrowed to
 * Int.
 */
fun Asset?.getAdSlotData(): AdSlotData {
    return AdSlotData(
        this?.id ?: AD_ID_DEFAULT,
        this?.durationMs?.toInt() ?: 0,
        this?.slotNumber ?: -1
    )
}

/**
 * Maps to the reporting model's PodPosition; getPodPosition below maps the same three cases to the
 * player's own enum.
 */
fun InterstitialType.getPqoePodPosition(): PodPosition {
    return when (this) {
        InterstitialType.Preroll -> PodPosition.preroll
        InterstitialType.Midroll -> PodPosition.midroll
        InterstitialType.Postroll -> PodPosition.postroll
    }
}

fun Interstitial.getPodPosition(): com.evtetec.dmp.PodPosition {
    return when (type) {
        InterstitialType.Preroll -> com.evtetec.dmp.PodPosition.PRE_ROLL
        InterstitialType.Midroll -> com.evtetec.dmp.PodPosition.MID_ROLL
        InterstitialType.Postroll -> com.evtetec.dmp.PodPosition.POST_ROLL
    }
}

/**
 * Fetched pod data wins. Otherwise only ad assets are counted and summed: ads of 15,000 and 30,000
 * ms plus a bumper give AdPodData(45000, 2); a null list gives (0, 0).
 */
fun AdPodFetchedEventArgs?.getAdPodData(
    assetSessions: List<AssetSession>?
): AdPodData {
    return this?.adPodData ?: run {
        val adSessions = assetSessions?.filter { it.asset.isAd }.orEmpty()
        val durationMs = adSessions.sumOf { it.asset.getDurationMs() }
        AdPodData(durationMs.toInt(), adSessions.size)
    }
}

fun AdPodFetchedEventArgs?.getAdPodPlacement(
    midrollIndex: Int?,
    interstitialType: InterstitialType
): AdPodPlacement {
    // The midroll index is kept only for midrolls; pre- and post-rolls always get a null index.
    return this?.adPodPlacement ?: AdPodPlacement(
        if (interstitialType != InterstitialType.Midroll) null else midrollIndex,
        interstitialType.getPqoePodPosition()
    )
}

/**
 * Matches on asset.index rather than list position, returning the first match or null.
 */
fun InterstitialSession.getAssetSession(index: Int): AssetSession? =
    assetSessions?.find { it.asset.index == index }

val InterstitialSession.groupIndex: Int
    get() = interstitial.order

/**
 * Total duration of the ad assets in this pod.
 */
fun InterstitialSession.getPodDurationMs(): Long =
    assetSessions?.sumOf { if (it.asset.isAd) it.asset.getDurationMs() else 0L } ?: 0L

/**
 * Checks only the sessions after the given list position: with three sessions and index 0,
 * positions 1 and 2 are checked; at the last position the range is empty and the result is false.
 */
fun InterstitialSession.hasUnskippableAssetAfterCurrentAssetSession(currentAssetSessionIndex: Int): Boolean {
    val sessions = assetSessions ?: return false
    return (currentAssetSessionIndex + 1..sessions.lastIndex).any { sessions[it].asset.playoutRequired }
}

/**
 * Inclusive at both ends. The start prefers resolvePositionMs over startPositionMs, the end
 * prefers the opportunity's end over the break's resolved end, and a break with no opportunity
 * never matches.
 */
fun BreakSession.isPositionInResolutionRange(positionMs: Long): Boolean {
    val opportunity = insertionOpportunity ?: return false
    val startMs = opportunity.resolvePositionMs ?: opportunity.startPositionMs
    val endMs = opportunity.endPositionMs ?: breakData.resolvedEndPosition()
    return startMs <= positionMs && positionMs <= endMs
}

/**
 * Adds windowPosition to turn the window-relative position into an absolute one, then returns the
 * first break in list order that contains it.
 */
fun Player.PositionInfo.isWithinBreak(
    breakSessions: List<BreakSession>,
    windowPosition: Long
): BreakSession? =
    breakSessions.firstOrNull { it.isPositionWithinBreak(positionMs + windowPosition) }

/**
 * Reads the VIDEO-RANGE attribute of the stream tag whose variant matches [format], defaulting to SDR.
 */
fun HlsManifest?.playlistVideoRange(format: Format?): String {
    // Parses the tag text by hand. The matching variant's format id is used as an index into the
    // STREAM-INF tags, so it must parse as an Int within that list; a tag with VIDEO-RANGE=PQ
    // followed by a comma yields "PQ", and no matching variant yields "SDR".
    if (this == null || format == null) return "SDR"
    val playlist = multivariantPlaylist
    val formatId = playlist.variants.firstOrNull { equalEnough(it.format, format) }?.format?.id
    val formatTag = formatId?.let { id ->
        playlist.tags.filter { it.contains("#EXT-X-STREAM-INF") }[id.toInt()]
    }
    if (formatTag != null && !formatTag.contains("VIDEO-RANGE")) return "SDR"
    val videoRange = formatTag?.substringAfter("VIDEO-RANGE=")?.substringBefore(",")
    AdsLogger.d(message = { "playlistVideoRange formatId $formatId formatTag $formatTag videoRange $videoRange" })
    return videoRange ?: "SDR"
}

/**
 * Runs block only when both arguments are non-null, else returns null.
 */
fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * For an ad period, prints the bracketed type when one is known, then the group and in-group
 * indices; any other non-null period prints "Main content".
 */
fun MediaSource.MediaPeriodId?.debugLog(insertionType: InsertionType?): String =
    when {
        this == null -> "null"
        isAd() -> {
            val type = insertionType?.let { "[$it]" }.orEmpty()
            "isInsertion:true $type groupIndex:$adGroupIndex indexInGroup:$adIndexInAdGroup"
        }

        else -> "Main content"
    }

fun MediaSource.MediaPeriodId?.debugLog(assetIndexMap: AssetIndexMap? = null): String {
    // A null period id passes INDEX_UNSET for both indices to the type lookup before delegating.
    val insertionType = assetIndexMap?.getType(
        this?.adGroupIndex ?: C.INDEX_UNSET,
        this?.adIndexInAdGroup ?: C.INDEX_UNSET
    )
    return debugLog(insertionType)
}

fun AnalyticsListener.EventTime.debugLogMediaPeriod(assetIndexMap: AssetIndexMap? = null): String {
    return mediaPeriodId.debugLog(assetIndexMap)
}

/**
 * Hours wrap at 24: 3,725,000 ms gives 01:02:05, while 90,000,000 ms (25 h) gives 01:00:00.
 */
fun Long.toHHmmss(): String {
    val seconds = this / 1000 % 60
    val minutes = this / 60000 % 60
    val hours = this / 3600000 % 24
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * Unknown state codes print as the number followed by "?".
 */
fun Int.toStateString(): String = when (this) {
    Player.STATE_IDLE -> "IDLE"
    Player.STATE_BUFFERING -> "BUFFERING"
    Player.STATE_READY -> "READY"
    Player.STATE_ENDED -> "ENDED"
    else -> "$this?"
}

/**
 * Only two reasons have names; any other code prints as the number followed by "?".
 */
fun Int.toTimelineChangeReasonString(): String = when (this) {
    Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED -> "PLAYLIST CHANGED"
    Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE -> "SOURCE UPDATE"
    else -> "$this?"
}

/**
 * Any other value, including 0 when an end tag is present, falls through to VOD.
 */
fun Int.toPlaylistType(hasEndTag: Boolean): PlaylistType {
    // HLS playlist type: 1 = VOD, 2 = EVENT, 0 = unknown
    if (this == 1) return PlaylistType.VOD
    if (this == 2) return PlaylistType.LIVE_COMPLETE

    // Live content only.
    if (this == 0 && !hasEndTag) return PlaylistType.LIVE_SLIDE

    return PlaylistType.VOD
}

fun HlsManifest.startTimeMs(): Long {
    // The media playlist's start time is in microseconds, so it is converted to milliseconds.
    return Util.usToMs(mediaPlaylist.startTimeUs)
}

fun MutableList<BreakInfo>.removeBreakInfo(newItem: BreakInfo) {
    var updateIndex = -1
    // The labelled return leaves forEachIndexed at the first id match, so only that first
    // duplicate is affected.
    run {
        forEachIndexed { index, item ->
            if (item.id == newItem.id) {
                updateIndex = index
                return@run
            }
        }
    }
    // Only remove if index is valid (GTE 0)
    if (updateIndex >= 0) {
        removeAt(updateIndex)
    }
}

/**
 * Upsert by id: a match is replaced in place, keeping its position; otherwise the item is appended
 * at the end.
 */
fun MutableList<BreakInfo>.addOrReplace(newItem: BreakInfo) {
    var updateIndex = -1
    run {
        forEachIndexed { index, item ->
            if (item.id == newItem.id) {
                updateIndex = index
                return@run
            }
        }
    }

    // NOTE: updateIndex will be GTE 0 if already has match
    if (updateIndex >= 0) {
        set(updateIndex, newItem)
    } else {
        // No existing item with this id
        add(newItem)
    }
}

/**
 * Same first-match removal as for BreakInfo, but keyed on breakData.id.
 */
fun MutableList<SgaiBreakSession>.removeBreakSession(newItem: SgaiBreakSession) {
    var updateIndex = -1
    run {
        forEachIndexed { index, item ->
            if (item.breakData.id == newItem.breakData.id) {
                updateIndex = index
                return@run
            }
        }
    }
    // Only remove if index is valid (GTE 0)
    if (updateIndex >= 0) {
        removeAt(updateIndex)
    }
}

/**
 * Upsert keyed on breakData.id: a match is replaced in place, otherwise the session is appended.
 */
fun MutableList<SgaiBreakSession>.addOrReplace(newItem: SgaiBreakSession) {
    var updateIndex = -1
    run {
        forEachIndexed { index, item ->
            if (item.breakData.id == newItem.breakData.id) {
                updateIndex = index
                return@run
            }
        }
    }

    // NOTE: updateIndex will be GTE 0 if already has match
    if (updateIndex >= 0) {
        set(updateIndex, newItem)
    } else {
        // No existing item with this id
        add(newItem)
    }
}

/**
 * Order matters: the first true flag wins, and an asset failing isValid becomes SLATE before any
 * flag is read. An asset matching none is logged and returned as UNKNOWN.
 */
fun Asset.deriveInsertionType(): InsertionType {
    return if (!isValid()) {
        InsertionType.SLATE
    } else if (isAd) {
        InsertionType.AD
    } else if (isBrandBumper) {
        InsertionType.BRAND_BUMPER
    } else if (isSlug) {
        InsertionType.SLUG
    } else if (isContentPromo) {
        InsertionType.CONTENT_PROMO
    } else if (isNoahCard) {
        InsertionType.NOAH_CARD
    } else if (isTuneInCard) {
        InsertionType.TUNE_IN_CARD
    } else {
        AdsLogger.e(message = { "Unmapped asset type:$type / subtype:$subType" })
        InsertionType.UNKNOWN
    }
}

/**
 * Returns true if this [Player.PositionInfo] object contains Content position data, false otherwise
 */
internal fun Player.PositionInfo.isContent(): Boolean {
    // Content means no ad group index is set; isInAdGroup is its exact complement.
    val result = adGroupIndex == C.INDEX_UNSET
    return result
}

/**
 * Returns true if this [Player.PositionInfo] object contains Ad-Interstitial position data, false otherwise
 */
internal fun Player.PositionInfo.isInAdGroup(): Boolean {
    val result = adGroupIndex != C.INDEX_UNSET
    return result
}

/**
 * One-to-one mapping onto the ad layer's SeekCause.
 */
internal fun com.evtetec.dmp.SeekCause.toAmpSeekCause() = when (this) {
    com.evtetec.dmp.SeekCause.GoToLive -> SeekCause.GoToLive
    com.evtetec.dmp.SeekCause.Scrub -> SeekCause.Scrub
    com.evtetec.dmp.SeekCause.Skip -> SeekCause.Skip
    com.evtetec.dmp.SeekCause.StartOver -> SeekCause.StartOver
    com.evtetec.dmp.SeekCause.SkipInsertedContent -> SeekCause.SkipInsertedContent
}

/**
 * Several states merge: every pre-play state maps to Starting, Seeking counts as Paused, and both
 * Error and Complete map to Closing.
 */
internal fun PlaybackSessionState.toPlayState(): PlayState {
    return when (this) {
        PlaybackSessionState.Created -> PlayState.Starting
        PlaybackSessionState.Preparing -> PlayState.Starting
        PlaybackSessionState.Prepared -> PlayState.Starting
        PlaybackSessionState.Starting -> PlayState.Starting
        PlaybackSessionState.Rebuffering -> PlayState.Buffering
        PlaybackSessionState.Error -> PlayState.Closing
        PlaybackSessionState.Paused -> PlayState.Paused
        PlaybackSessionState.Seeking -> PlayState.Paused
        PlaybackSessionState.Playing -> PlayState.Playing
        PlaybackSessionState.Complete -> PlayState.Closing
        PlaybackSessionState.Released -> PlayState.Closed
    }
}
