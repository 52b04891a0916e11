/*
 * Helpers for video playback that check a MediaData's playback fields, sort PlayerViewType values
 * into groups, pick a stream url, format player time labels, turn a watch Airing into a MediaData
 * and tint the play icon. setStreamUrl writes mediaPlaybackData.streamUrl, which isValidStreamUrl
 * then reads. buildMediaDataFromAiring gives an unauthenticated item with an empty content url
 * list, so canPlayVideo accepts it. The PlayerViewType predicates build on each other, and
 * isLimitedChromeCastControls depends on the full-screen group.
 */
package com.solrotix.fantasy.media.dss.espn

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import android.text.TextUtils
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.share.ShareUtils
import com.solrotix.utilities.TimeHelper
import com.solrotix.vod.R
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.widgets.IconView
import java.util.concurrent.TimeUnit

internal const val CONTENT_URL_BASE = "sportscenter://x-callback-url/showWatchStream?playID="
internal const val CAST_DELAY = 1000L
internal const val MEDIA_ENDING_OFFSET = 1L
internal const val DEFAULT_START_INDEX = 1
internal const val DEFAULT_OFFSET = 2
@VisibleForTesting
internal const val CONTENT_TYPE_SHOW = "show"
@VisibleForTesting
internal const val CONTENT_TYPE_FILM = "film"
@VisibleForTesting
internal const val CONTENT_TYPE_REPLAY = "replay"
/**
 * Compared case-sensitively with Airing.type in isLiveAiring, so a type of "live" in lower case is
 * not treated as live.
 */
internal const val LIVE = "LIVE"
internal const val REPLAY = "replay"
internal const val PLAYER_CONTROLS_TIME_OUT = 5000
internal const val ANIMATION_ALPHA_START = 0.0f
internal const val ANIMATION_ALPHA_END = 1.0f
internal const val VIDEO_COMPLETE_PERCENTAGE = 100
internal const val CONTENT_ID = "contentId"
internal const val MEDIADATA_ID = "mediaDataId"
internal const val LAUNCHED_HIGHLIGHTS_FROM_SCORE_CELL = "launchedHighlightsFromScoreCell"
internal const val EMPTY_PLAYER_TIMER = "--:--"
internal const val CAST_TEXT_FULL_CONTROLS_TOP_MARGIN = 40
internal const val JUMP_AMOUNT_SECONDS = 10
internal const val CONTROLS_TIMEOUT_SECONDS = 3
internal const val AUTH_TYPE_ISP = "isp"
internal const val AUTH_TYPE_MVPD = "mvpd"
internal const val AUTH_TYPE_DTC = "direct"

/**
 * True when streamUrl holds text (TextUtils.isEmpty counts null as empty), or when
 * isAuthenticatedContent holds; an authenticated item with no stream url still passes if it has at
 * least one content url.
 */
internal fun isValidStreamUrl(mediaData: MediaData): Boolean {
    return !TextUtils.isEmpty(mediaData.mediaPlaybackData.streamUrl) ||
            isAuthenticatedContent(mediaData)
}

internal fun isAuthenticatedContent(mediaData: MediaData): Boolean {
    return mediaData.mediaPlaybackData.isAuthenticatedContent &&
            !mediaData.mediaPlaybackData.contentUrls.isEmpty()
}

/**
 * False only for authenticated content with no content urls; unauthenticated content passes even
 * when its content url list is empty.
 */
internal fun canPlayVideo(mediaData: MediaData): Boolean {
    return !mediaData.mediaPlaybackData.contentUrls.isEmpty() ||
            !mediaData.mediaPlaybackData.isAuthenticatedContent
}

internal fun isPVTHomeFeedCarousel(playerViewType: PlayerViewType) = PlayerViewType.HOME_FEED_CAROUSEL == playerViewType
internal fun isPVTWatchTabCarousel(playerViewType: PlayerViewType) = PlayerViewType.WATCH_TAB_CAROUSEL == playerViewType
/**
 * Each predicate is an equality test, so a value outside the named types makes every group
 * predicate false.
 */
internal fun isPVTCarousel(playerViewType: PlayerViewType) = isPVTWatchTabCarousel(playerViewType) || isPVTHomeFeedCarousel(playerViewType)
internal fun isPVTHomeFeedInline(playerViewType: PlayerViewType) = PlayerViewType.HOME_FEED_INLINE == playerViewType
internal fun isPVTHomeFeedHero(playerViewType: PlayerViewType) = PlayerViewType.HOME_FEED_HERO == playerViewType
internal fun isPVTVodFullScreen(playerViewType: PlayerViewType) = PlayerViewType.VOD_FULL_SCREEN == playerViewType
internal fun isPVTLiveFullScreen(playerViewType: PlayerViewType) = PlayerViewType.LIVE_FULL_SCREEN == playerViewType
internal fun isPVTHomeFeed(playerViewType: PlayerViewType) = isPVTHomeFeedHero(playerViewType) || isPVTHomeFeedCarousel(playerViewType) || isPVTHomeFeedInline(playerViewType)
internal fun isPVTFullScreen(playerViewType: PlayerViewType) = isPVTVodFullScreen(playerViewType) || isPVTLiveFullScreen(playerViewType)
internal fun isDurationViewEnabled(playerViewType: PlayerViewType) = isPVTHomeFeedHero(playerViewType) || isPVTHomeFeedCarousel(playerViewType)
/**
 * Every type except VOD_FULL_SCREEN and LIVE_FULL_SCREEN gets the limited cast controls.
 */
internal fun PlayerViewType.isLimitedChromeCastControls() = !isPVTFullScreen(this)

internal const val CONTINOUS_PLAY_NEXT_FETCH = 15L

/**
 * Sets the stream url of this media, preferring the ad-free url, and returns this media.
 */
internal fun MediaData.setStreamUrl(
        startPosition: Int = DEFAULT_START_INDEX,
        offset: Int = DEFAULT_OFFSET,
        specialPreRoll: Boolean = false,
        playlistPositionOverride: Int? = null): MediaData {

    val mediaPlaybackData = mediaPlaybackData
    // An explicit override replaces the media's own playlistPosition.
    val position = playlistPositionOverride ?: playlistPosition
    var counter = startPosition

    if (specialPreRoll) {
        counter -= 1
    }

    if (position != counter) {
        val i = (position - counter) % offset
    }

    // Use the ad-free stream url when present, otherwise the ad stream url.
    mediaPlaybackData.streamUrl = if (mediaPlaybackData.adFreeStreamUrl.isNullOrEmpty()) {
        // isNullOrEmpty treats an empty ad-free url the same as null, so "" falls back to
        // adStreamUrl.
        mediaPlaybackData.adStreamUrl
    } else {
        mediaPlaybackData.adFreeStreamUrl
    }

    // Returns the same instance after mutating it in place, so callers can chain further calls.
    return this
}

internal const val PARAM_PLAYBACK_ORIGIN = "playbackOrigin"
internal const val PARAM_IS_AUTHED_CONTENT = "isAuthedContent"
internal const val PARAM_EVENT = "event"
internal const val PARAM_SEARCH_QUERY = "query"
internal const val NEXT_START_TIME = -10000L

internal fun getFormattedCurrentTimeIndicatorText(currentTime: Int, timeFormat: String): String =
        TimeHelper.stringForTime(currentTime.toLong(), timeFormat)

/**
 * currentTime is taken as milliseconds and duration as seconds; for duration 120 and currentTime
 * 30500, integer division gives 30, leaving 90 seconds, which becomes 90000 ms before formatting.
 */
internal fun getFormattedTotalTimeIndicatorText(currentTime: Int, duration: Int, timeFormat: String): String {
    val totalTime = duration - currentTime.toLong() / 1000
    val hours = TimeUnit.SECONDS.toMillis(totalTime)
    return TimeHelper.stringForTime(hours, timeFormat)
}

/**
 * A null airing, or one for which canDirectAuth is false, yields false.
 */
internal fun isDtcContent(airing: Airing?) = airing?.canDirectAuth() == true

internal val Airing.isLiveAiring
    get() = LIVE == type

internal fun buildMediaDataFromAiring(
    airing: Airing?,
    isPrestitialAd: Boolean = false
): MediaData? = airing?.run {
        // A null airing (through the safe call) or a null or empty share url yields null instead
        // of a MediaData.
        if (TextUtils.isEmpty(shareUrl())) {
            null
        } else {
            // The source url fills two playback url slots of MediaPlaybackData, while the share
            // url becomes the share link.
            val originalShareUrl = sourceUrl()
            val link = shareUrl()

                // The signature text comes from the translation key "sharing.signature" and goes
                // into ShareUtils with the airing name and link to build the share text.
                val signature = ConfigManagerProvider
                    .getInstance()
                    .translationManager.getTranslation("sharing.signature")
                val shareText = ESPNFantasyApplication.getSingleton()
                    .let { application ->
                        ShareUtils.getShareText(
                            application.applicationContext,
                            name,
                            link,
                            signature
                        )
                }

            // Missing values get fixed defaults: a duration of 0 when null, imageUrl for both
            // image slots, an empty content url list with authentication off, placeholder tracking
            // strings, and playlist position -1.
            MediaData.Builder()
                .id(id)
                .mediaMetaData(MediaMetaData(
                    duration?.toInt() ?: 0,
                    name,
                    "",
                    imageUrl(),
                    imageUrl(),
                    Share(shareText, link ?: "")
                ))
                .mediaPlaybackData(MediaPlaybackData(
                    null,
                    ArrayList(),
                    "",
                    "",
                    originalShareUrl, originalShareUrl,
                    0,
                    false,
                    false,
                    false,
                    false,
                    null,
                    false,
                    false,
                    false,
                    0,
                    false))
                .mediaTrackingData(MediaTrackingData(
                    "No League",
                    trackingId(),
                    type,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "No Publish Date",
                    "",
                    "",
                    "No Publish Time",
                    "No Expiration Date",
                    true
                ))
                .canPlayAd(true)
                .isPrestitialAd(isPrestitialAd)
                .playlistPosition(-1)
                .build()
                .apply {
                    // Runs on the built object, so the android model copies the values the builder
                    // stored; orEmpty replaces a null thumbnail or title with "".
                    originalMediaData = com.solrotix.android.media.model.MediaData(
                        id,
                        mediaMetaData.thumbnailUrl.orEmpty(),
                        mediaPlaybackData.adFreeStreamUrl,
                        mediaPlaybackData.adStreamUrl,
                        mediaMetaData.title.orEmpty(),
                        mediaMetaData.duration,
                        mediaTrackingData.trackingName,
                        mediaTrackingData.trackingType,
                        mediaMetaData.share.shareText,
                        mediaMetaData.share.shareLink,
                        mediaMetaData.posterImage,
                        mediaPlaybackData.videoUrlParamConfig
                    )
                }
            }
    }

/**
 * Live content uses the red colour from the vod resources, and anything else uses the hero play
 * button colour; ContextCompat turns the resource id into a colour int through the view's context.
 */
internal fun IconView.setPlayIconFontColor(isLive: Boolean) {
    val color = if (isLive)
        R.color.espn_red
    else
        com.solrotix.fantasy.lm.R.color.watch_hero_play_button_color
    val resolvedColor = ContextCompat.getColor(context, color)
    setIconFontFontColor(resolvedColor)
}
