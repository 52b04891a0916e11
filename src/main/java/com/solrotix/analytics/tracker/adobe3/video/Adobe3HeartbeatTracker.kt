/*
 * Turns analytics events into calls on an Adobe Media tracker, one event per deliver call. deliver
 * first checks consent. If no tracker exists yet, it creates one from the player name and channel
 * that the first suitable event yields. It then dispatches on the event family: VodVideoEvent,
 * VideoEvent, or standalone events such as VideoStop and ProgramEnd. Load events build a parameter
 * map and hand it to startSession, which resets the heartbeat job, enables QoE and opens a tracker
 * session once per session. The sessionStarted, adBreakActive and playPending flags carry state
 * between calls, and onConfigurationChanged must grant consent before deliver does anything.
 */
package com.solrotix.analytics.tracker.adobe3.video

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.solrotix.analytics.app.configurator.NotifyTracker
import com.solrotix.analytics.app.configurator.TrackerConfiguration
import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.core.publisher.PublisherData
import com.solrotix.analytics.event.video.EmptyVideoEventOne
import com.solrotix.analytics.event.video.EmptyVideoEventThree
import com.solrotix.analytics.event.video.ErrorOccurred
import com.solrotix.analytics.event.video.MultiviewLayout
import com.solrotix.analytics.event.video.ProgramEnd
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoComplete
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VideoPause
import com.solrotix.analytics.event.video.VideoSeekStart
import com.solrotix.analytics.event.video.VideoSeekStop
import com.solrotix.analytics.event.video.VideoStop
import com.solrotix.analytics.event.video.VideoSegmentType
import com.solrotix.analytics.tracker.adobe.formatter.bucketBounds
import com.solrotix.analytics.tracker.adobe.formatter.dateFormat
import com.solrotix.analytics.tracker.adobe.formatter.defaultParams
import com.solrotix.analytics.tracker.adobe.formatter.pickIsoFormat
import com.solrotix.analytics.tracker.adobe.formatter.putIfNotEmpty
import com.solrotix.analytics.tracker.adobe.formatter.timeFormat
import com.solrotix.analytics.tracker.adobe.formatter.toAdobeParams
import com.solrotix.analytics.tracker.adobe.formatter.toVideoParams
import com.solrotix.analytics.tracker.adobe.formatter.toYesNo
import com.solrotix.logging.Loggable
import com.solrotix.logging.logDebug
import com.solrotix.logging.makeLogTag

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The injected scope runs both the heartbeat collection started in startSession and the
 * cancellation launched by clearHeartbeatJob.
 */
class Adobe3HeartbeatTracker(private val coroutineScope: CoroutineScope) :
    TrackingSink, Loggable, NotifyTracker {

    /**
     * deliver reads the holder's tracking flag to decide whether a tracker must still be created,
     * and routes every later call through its mediaTracker.
     */
    internal val trackerHolder = MediaTrackerHolder()

    /**
     * Assigned by startSession and set back to null by clearHeartbeatJob, so it refers to at most
     * the job of the latest load.
     */
    private var heartbeatJob: Job? = null
    /**
     * True from startSession until the next clearHeartbeatJob; EmptyVideoEventOne sends QoE
     * updates only while it is set.
     */
    internal val qoeEnabled = AtomicBoolean(false)
    /**
     * Set by the first startSession or by the first VideoEvent.Idle, and reset by VideoStop and
     * ProgramEnd; heartbeat-driven events check it before they reach the tracker.
     */
    private val sessionStarted = AtomicBoolean(false)
    /**
     * Starts false, so every deliver call returns early until onConfigurationChanged reports
     * consent.
     */
    private var trackingEnabled: Boolean = false
    /**
     * Raised by VodVideoEvent.Placeholder and lowered by VodVideoEvent.Empty or
     * EmptyVideoEventThree; VOD buffer events are dropped while it is true.
     */
    private var adBreakActive = false

    // Set when a session ends at a program boundary. The next startSession call
    // marks the session as a "Live Show Boundary" start and tracks play immediately.
    private var playPending = false

    /**
     * Each call overwrites the consent flag. Withdrawing consent only stops later deliver calls;
     * it does not end a session that is already open.
     */
    override suspend fun onConfigurationChanged(configuration: TrackerConfiguration) {
        logDebug { "onConfigurationChanged" }
        trackingEnabled = configuration.hasAdobeConsent
    }

    /**
     * Single entry point: consent gate, lazy tracker creation, then one tracker action chosen by
     * event type.
     */
    override fun deliver(analyticsTrackingData: AnalyticsTrackingData) {
        logDebug { "deliver" }
        val vodEvent = analyticsTrackingData.eventData
        val publisherDataSet = analyticsTrackingData.publisherDataSet
        // The consent check comes before tracker creation, so without consent no tracker is ever
        // built.
        if (!trackingEnabled) {
            logDebug { "Invalid Consent" }
            logDebug { "deliver skipped" }
            return
        }
        // Creation needs both a player name and a non-null channel. Events that provide neither
        // leave the tracker absent, and they are dropped.
        if (!trackerHolder.tracking) {
            // Only the first VideoAnalyticsPublisherData in the set supplies the player name.
            val videoPublisherData =
                publisherDataSet
                    .filterIsInstance<com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData>()
                    .firstOrNull()
            var isLive: Boolean? = null
            var channel: String? = null
            // Standalone events such as VideoStop fall to the else branch, so they can never
            // create a tracker.
            when (vodEvent) {
                is VodVideoEvent -> {
                    isLive = vodEvent.contentInfo.isLiveStreaming
                    // VodVideoEvent streams have no network metadata, so an empty channel is still
                    // accepted as non-null, which lets the tracker be created.
                    channel = ""
                }

                is VideoEvent -> {
                    isLive = vodEvent.video.isLiveStreaming
                    val airingsPublisherData = vodEvent.metadata
                    // A multiview airing reports its network ids joined by "|", for example ["a",
                    // "b"] gives "a|b". Otherwise the single network name is used.
                    channel =
                        if (airingsPublisherData.multiviewNetworkIds.isEmpty()) {
                            airingsPublisherData.networkName
                        } else {
                            airingsPublisherData.multiviewNetworkIds.joinToString("|")
                        }
                }

                else -> {
                    // ignore
                }
            }
            // Both the live and the non-live case take the name from the same publisher data. The
            // result is null when that data is missing or when the event gave no live flag.
            val videoPlayerName =
                when {
                    isLive == true -> videoPublisherData?.analyticsPlayerName
                    isLive == false && videoPublisherData != null -> videoPublisherData.analyticsPlayerName
                    else -> null
                }
            val extensionVersion = Media.extensionVersion()

            // When creation is not possible the event is lost; the next delivered event tries
            // again.
            if (videoPlayerName != null && channel != null) {
                trackerHolder.createMediaTracker(extensionVersion, channel, videoPlayerName)
            } else {
                return
            }
        }
        // Checked again after creation, so no tracker call is made unless the holder reports
        // tracking.
        if (!trackerHolder.tracking) return

        // VOD events, airing VideoEvents and standalone events each have their own branch below,
        // and only one branch runs per call.
        if (vodEvent is VodVideoEvent) {
            when (vodEvent) {
                is VodVideoEvent.Placeholder -> {
                    logDebug { "trackPlaceHolder" }
                    // Opens a break at position 1 with start time 0.0 and an ad without name or
                    // id, of length 0.0. This marks the placeholder as ad content.
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.AdBreakStart,
                        Media.createAdBreakObject(
                            "ESPN Ad Break",
                            1,
                            0.0,
                        ),
                        null,
                    )

                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.AdStart,
                        Media.createAdObject(
                            null,
                            null,
                            0,
                            0.0,
                        ),
                        null,
                    )
                    // While an ad break is active, VodVideoEvent buffer start and stop are ignored
                    // until VodVideoEvent.Empty closes the break.
                    adBreakActive = true
                }

                is VodVideoEvent.BreakContentEnd -> {
                    logDebug { "trackContentEnd" }
                    trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdComplete)
                }

                is VodVideoEvent.BreakStart -> {
                    logDebug { "trackBreakStart" }
                    // A missing or zero ad count ends handling here. BreakEnd applies the same
                    // check, so a break without ads is neither opened nor closed; for example
                    // totalAdCount 0 sends nothing.
                    if (!vodEvent.totalAdCount.isPositive()) return
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.AdBreakStart,
                        Media.createAdBreakObject(
                            "ESPN Ad Break", vodEvent.position, 0.0,
                        ),
                        null,
                    )
                }

                is VodVideoEvent.BreakEnd -> {
                    logDebug { "trackBreakEnd" }
                    if (vodEvent.totalAdCount.isPositive()) {
                        trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdBreakComplete)
                    }
                }

                is VodVideoEvent.BreakContentStart -> {
                    logDebug { "trackContentStart" }
                    // The ad object takes the pod name, the duration type as its id, the event
                    // position, and the program length converted to Double.
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.AdStart,
                        Media.createAdObject(
                            vodEvent.adPodName,
                            vodEvent.durationType,
                            vodEvent.position,
                            vodEvent.programLength.toDouble(),
                        ),
                        emptyMap(),
                    )
                }

                is VodVideoEvent.StateStart -> {
                    logDebug { "trackStateStart" }
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.StateStart,
                        Media.createStateObject(
                            vodEvent.eventType,
                        ),
                        null,
                    )
                }

                is VodVideoEvent.StateEnd -> {
                    logDebug { "trackStateEnd" }
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.StateEnd,
                        Media.createStateObject(
                            vodEvent.eventType,
                        ),
                        null,
                    )
                }

                is VodVideoEvent.Play -> {
                    logDebug { "trackPlay" }
                    // Play is sent at once, with no check of sessionStarted.
                    trackerHolder.mediaTracker.trackPlay()
                }

                is VodVideoEvent.Empty -> {
                    logDebug { "trackAdSkip" }
                    // Closes the ad before its break, the reverse of the opening order in
                    // Placeholder.
                    trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdComplete)
                    trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdBreakComplete)
                    adBreakActive = false
                    return
                }

                is VodVideoEvent.BufferStart -> {
                    if (adBreakActive) {
                        return
                    }
                    // Passing true as the heartbeat flag means that, for an authenticated session,
                    // buffering is reported only after sessionStarted is set.
                    handleBufferStart(trackerHolder.mediaTracker, vodEvent.sessionType, true)
                }

                is VodVideoEvent.BufferStop -> {
                    logDebug { "trackBufferStop" }
                    if (adBreakActive) {
                        return
                    }
                    // The end of buffering is reported as play resuming.
                    trackerHolder.mediaTracker.trackPlay()
                }

                is VodVideoEvent.Load -> {
                    val videoLoadData = vodEvent.contentInfo
                    logDebug { "trackLoad" }
                    val videoPublisherData =
                        publisherDataSet
                            .filterIsInstance<com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData>()
                            .firstOrNull()
                    // When both maps hold the same key, the value from defaultParams wins, because
                    // the right operand of Map plus takes precedence.
                    val params = publisherDataSet.toAdobeParams() + defaultParams
                    // Without VideoAnalyticsPublisherData no session is started for this load.
                    if (videoPublisherData == null) return
                    val mediaInfo = videoLoadData.toVideoParams(videoPublisherData)

                    // Fixed values for fields that have no VOD source.
                    val adInfo = buildMap {
                        putIfNotEmpty("PreRoll", "Yes")
                        putIfNotEmpty("IsStudio", "Not Applicable")
                        putIfNotEmpty("AirDate", "Not Applicable")
                        putIfNotEmpty("AirTime", "Not Applicable")
                        putIfNotEmpty("AiringId", "Not Applicable")
                    }

                    // NetworkName is always "VOD" here. Both the Sport and the League fallbacks
                    // depend on whether sport is empty.
                    val metaInfo = vodEvent.mediaInfo.let {
                        buildMap {
                            putIfNotEmpty("ShowCode", it.adSiteSection)
                            putIfNotEmpty("NetworkName", "VOD")
                            putIfNotEmpty(
                                "Sport",
                                if (it.sport.isNullOrEmpty()) "No Sport" else it.sport,
                            )
                            putIfNotEmpty(
                                "League",
                                if (it.sport.isNullOrEmpty()) "No League" else it.league,
                            )
                            putIfNotEmpty("VideoTypeDetail", it.coverageType)
                            putIfNotEmpty("LanguageCode", it.language)
                            putIfNotEmpty("Title", it.assetName)
                            putIfNotEmpty("a.media.genre", "Not Applicable")
                        }
                    }
                    // Later maps override earlier ones on duplicate keys. Publisher params and
                    // defaults therefore replace media, ad and metadata values; for example a
                    // "Title" in params replaces the asset name.
                    val vodParams = mediaInfo + adInfo + metaInfo + params
                    logDebug { ">>> VIDEO LOAD: $vodParams" }
                    // A LinkedHashMap copy keeps the merged insertion order and matches the
                    // parameter type of startSession.
                    startSession(
                        trackerHolder.mediaTracker,
                        LinkedHashMap(vodParams),
                        videoLoadData,
                        publisherDataSet,
                    )
                }
            }
        } else if (vodEvent is VideoEvent) {
            val videoEvent = vodEvent
            val emptyMap = emptyMap<String, String>()
            when (videoEvent) {
                is VideoEvent.VideoLoad -> {
                    logDebug { "trackLoad" }

                    val videoLoadData = videoEvent.video
                    // An airing load requires PlaybackPublisherData, unlike the VOD load, which
                    // looks for VideoAnalyticsPublisherData.
                    val videoPublisherData =
                        publisherDataSet
                            .filterIsInstance<com.solrotix.analytics.app.publisher.PlaybackPublisherData>()
                            .firstOrNull()
                    val params = publisherDataSet.toAdobeParams() + defaultParams
                    if (videoPublisherData == null) return

                    val adInfo = buildMap {
                        putIfNotEmpty("ShowCode", "Not Applicable")
                        putIfNotEmpty("VideoTypeDetail", "Not Applicable")
                    }

                    val metaInfo = videoEvent.metadata.let {
                        // With a brand id, show, genre and asset come from the brand, and missing
                        // parts fall back to "Not Applicable". Without one, every segment field
                        // except show is "Not Applicable".
                        val streamTypeSegmentMap =
                            if (!it.brandId.isNullOrEmpty()) {
                                buildMap {
                                    putIfNotEmpty(
                                        "a.media.show",
                                        it.brandName ?: "Not Applicable",
                                    )
                                    putIfNotEmpty(
                                        "a.media.genre",
                                        if (it.brandType.isNullOrEmpty()) {
                                            "Not Applicable"
                                        } else {
                                            it.brandType
                                        },
                                    )
                                    putIfNotEmpty(
                                        "a.media.asset",
                                        if (it.brandId.isNullOrEmpty()) {
                                            "no brand asset id"
                                        } else {
                                            it.brandId
                                        },
                                    )
                                    // A live airing maps to "3", anything else to "0".
                                    putIfNotEmpty(
                                        "a.media.type",
                                        if (it.live) {
                                            "3"
                                        } else {
                                            "0"
                                        },
                                    )
                                }
                            } else {
                                buildMap {
                                    putIfNotEmpty("a.media.show", it.brandName ?: "Not Applicable")
                                    putIfNotEmpty("a.media.genre", "Not Applicable")
                                    putIfNotEmpty("a.media.asset", "Not Applicable")
                                    putIfNotEmpty("a.media.type", if (it.live) "3" else "0")
                                }
                            }
                        val contentId = it.contentId
                        val mainInfoMap = buildMap {
                            putIfNotEmpty("Title", it.name)
                            putIfNotEmpty("NetworkName", it.networkName)
                            // Locale.ROOT keeps the lowercased yes or no independent of the device
                            // locale.
                            putIfNotEmpty(
                                "IsStudio",
                                toYesNo(it.isStudio).lowercase(Locale.ROOT),
                            )
                            putIfNotEmpty("pinchBackEligible", toYesNo(it.pinchbackEnabled).lowercase(Locale.ROOT))
                            putIfNotEmpty("LanguageCode", it.language)
                            putIfNotEmpty(
                                "videoStartOverRights",
                                if (it.canStartFromBeginning) "yes" else "no",
                            )
                            // Studio shows put "studio show" under both keys, whatever sport and
                            // league names are present.
                            if (it.isStudio) {
                                putIfNotEmpty("Sport", "studio show")
                                putIfNotEmpty("League", "studio show")
                            } else {
                                // A null or empty name falls back to "No Sport"; the League key
                                // below does the same with "No League".
                                putIfNotEmpty(
                                    "Sport",
                                    it.sportName.takeUnless { value -> value.isNullOrEmpty() } ?: "No Sport",
                                )
                                putIfNotEmpty(
                                    "League",
                                    it.leagueName.takeUnless { value -> value.isNullOrEmpty() } ?: "No League",
                                )
                            }

                            // AirDate and AirTime are written only when pickIsoFormat recognizes
                            // the start time and parsing succeeds. runCatching turns a parse
                            // exception into no entry, so the load goes on without the two fields.
                            pickIsoFormat(it.startDateTime)?.let { format ->
                                runCatching { format.parse(it.startDateTime) }
                                    .getOrNull()
                                    ?.let { date ->
                                        putIfNotEmpty(
                                            "AirDate",
                                            dateFormat.format(date),
                                        )
                                        putIfNotEmpty(
                                            "AirTime",
                                            timeFormat.format(date),
                                        )
                                    }
                            }

                            // VOD gets a fixed VideoType. Other types get the lowercased
                            // normalized type, and AiringId falls back to contentId when airingId
                            // is null.
                            if (it.type == "VOD") {
                                putIfNotEmpty("VideoType", "VOD")
                            } else {
                                putIfNotEmpty("VideoType", it.normalizedType.lowercase(Locale.getDefault()))
                                putIfNotEmpty(
                                    "AiringId",
                                    it.airingId ?: contentId,
                                )

                                // Known feed types are matched case-insensitively and normalized,
                                // for example "HOME" becomes "home". A null, blank or unrecognized
                                // feed type becomes "not applicable".
                                val mvAiring =
                                    it.feedType
                                        ?.takeIf { value -> value.isNotBlank() }
                                        ?.let { rawMvdValue ->
                                            when {
                                                rawMvdValue.equals(
                                                    "home",
                                                    ignoreCase = true,
                                                ) -> "home"
                                                rawMvdValue.equals(
                                                    "away",
                                                    ignoreCase = true,
                                                ) -> "away"
                                                rawMvdValue.equals(
                                                    "national_feed",
                                                    ignoreCase = true,
                                                ) -> "national_feed"
                                                rawMvdValue.equals(
                                                    "alternate",
                                                    ignoreCase = true,
                                                ) -> "alternate"
                                                else -> null
                                            }
                                        } ?: "not applicable"
                                putIfNotEmpty("homevsaway", mvAiring)
                            }

                            // Multi view
                            val multiViewGames = it.multiviewAiringIds
                            val multiViewTitles = it.multiviewLeaguesNames
                            val multiViewSports = it.multiviewNetworkIds

                            // The tile id is the content id, and the sub airings are joined by
                            // "|". multiviewType is added only when MultiviewLayout.fromCount
                            // returns a layout for the airing count, for example fromCount(4).
                            if (multiViewGames.isNotEmpty()) {
                                putIfNotEmpty("multiviewtileID", contentId)
                                putIfNotEmpty(
                                    "multiviewSubAiringID",
                                    multiViewGames.joinToString("|"),
                                )
                                val multiViewCount = multiViewGames.size
                                MultiviewLayout.fromCount(multiViewCount)?.let { layout ->
                                    putIfNotEmpty("multiviewType", layout.value)
                                }
                            }

                            // NetworkName is written again with the joined network ids, so for
                            // multiview airings the later write to that key carries the ids.
                            if (multiViewSports.isNotEmpty()) {
                                val multiViewTitleKey = "multiview - ${it.name}"
                                putIfNotEmpty("multiviewTitle", multiViewTitleKey)
                                putIfNotEmpty(
                                    "NetworkName",
                                    multiViewSports.joinToString("|"),
                                )
                            }

                            if (multiViewTitles.isNotEmpty()) {
                                // Duplicates are removed before lowercasing, so names differing
                                // only in case count as distinct. ["NBA", "NBA"] gives "nba",
                                // while ["NBA", "NFL"] gives "multi-sport".
                                val multiViewLeagues =
                                    multiViewTitles.toSet().map { multiViewTitle: String ->
                                        multiViewTitle.lowercase(Locale.getDefault())
                                    }
                                val multiViewLeague =
                                    if (multiViewLeagues.size > 1) {
                                        "multi-sport"
                                    } else {
                                        multiViewLeagues.joinToString("|")
                                    }
                                putIfNotEmpty(
                                    "multiviewLeague",
                                    multiViewLeague,
                                )
                            }
                        }
                        val streamType = it.normalizedType

                        // Picks the VideoType and AiringId entries for the stream kind: VOD,
                        // REPLAY, or any other normalized type.
                        val bucketMap = when {
                            it.type == "VOD" -> buildMap {
                                putIfNotEmpty("VideoType", "VOD")
                            }
                            streamType == "REPLAY" -> {
                                // The playback position in milliseconds is truncated to whole
                                // minutes, for example 150000 ms gives 2.
                                val replayMinutes = TimeUnit.MINUTES.convert(
                                    videoPublisherData.currentPosition().toLong(),
                                    TimeUnit.MILLISECONDS
                                )
                                bucketBounds(replayMinutes.toDouble())
                                buildMap {
                                    putIfNotEmpty("VideoType", streamType.lowercase(Locale.getDefault()))
                                    putIfNotEmpty("AiringId", it.airingId)
                                }
                            }
                            else -> {
                                val airDateStr = it.startDateTime
                                if (airDateStr != null) {
                                    // Seconds between the reference date and the air date, -1 when parsing fails
                                    val elapsedSeconds = runCatching {
                                        val airDateFormat = pickIsoFormat(airDateStr)
                                        val now: String? = null
                                        val nowFormat = pickIsoFormat(now)
                                        val airDate = airDateFormat?.parse(airDateStr) ?: Date()
                                        val currentDate = nowFormat?.parse(now.toString()) ?: Date()
                                        TimeUnit.SECONDS.convert(
                                            currentDate.time - airDate.time,
                                            TimeUnit.MILLISECONDS
                                        ).toDouble()
                                    }.getOrDefault(-1.0)
                                    bucketBounds(
                                        TimeUnit.MINUTES.convert(elapsedSeconds.toLong(), TimeUnit.SECONDS).toDouble()
                                    )
                                }
                                // The default locale is used here, so the lowercase form follows
                                // the device locale, unlike the IsStudio value.
                                val videoType = streamType.lowercase(Locale.getDefault())
                                buildMap {
                                    putIfNotEmpty("VideoType", videoType)
                                    putIfNotEmpty("AiringId", it.airingId)
                                }
                            }
                        }

                        // Added last so that a VOD airing always ends with VideoType "VOD",
                        // whatever the earlier maps wrote.
                        val videoTypeMap =
                            if (it.type == "VOD") {
                                buildMap { putIfNotEmpty("VideoType", "VOD") }
                            } else {
                                emptyMap()
                            }

                        // Where two maps hold the same key, the later map's value is kept.
                        // bucketMap's VideoType and AiringId therefore take precedence over
                        // mainInfoMap's.
                        streamTypeSegmentMap +
                            mainInfoMap +
                            bucketMap +
                            videoTypeMap
                    }

                    // Here params come first, so airing metadata overrides the publisher params.
                    // This is the opposite order from the VodVideoEvent load.
                    val vodParams = params + adInfo + metaInfo
                    logDebug { ">>> VIDEO LOAD: $vodParams" }
                    startSession(
                        trackerHolder.mediaTracker,
                        LinkedHashMap(vodParams),
                        videoLoadData,
                        publisherDataSet,
                    )
                }

                is VideoEvent.VideoBreakStart -> {
                    logDebug { "trackBreakEnd" }

                    // The break position comes from the event's break number, and the start time
                    // is fixed at 0.0.
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.AdBreakStart,
                        Media.createAdBreakObject(
                            "ESPN Ad Break", videoEvent.breakNumber, 0.0,
                        ),
                        null,
                    )
                }

                is VideoEvent.VideoBreakEnd -> {
                    logDebug { "trackContentEnd" }
                    // Closes the break with no count check, unlike the VOD BreakEnd.
                    trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdBreakComplete)
                }

                is VideoEvent.VideoBreakContentEnd -> {
                    logDebug { "trackAdComplete" }
                    // AdComplete needs the same positive length that VideoBreakContentStart
                    // requires, so an ad that was never started is not completed.
                    if (videoEvent.length.isPositive()) {
                        trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdComplete)
                    }
                }

                is VideoEvent.VideoBreakContentStart -> {
                    logDebug { "trackContentStart" }
                    if (videoEvent.length.isPositive()) {
                        // The ad object uses the ad name, the asset id as ad id, the break number
                        // as position, and the length as Double.
                        trackerHolder.mediaTracker.trackEvent(
                            Media.Event.AdStart,
                            Media.createAdObject(
                                videoEvent.name,
                                videoEvent.assetId,
                                videoEvent.breakNumber,
                                videoEvent.length.toDouble(),
                            ),
                            emptyMap,
                        )
                    }
                }

                is VideoEvent.Placeholder -> {
                    logDebug { "trackPlaceHolder" }

                    // Only before a session exists: opens a break at position 0, starts a fixed ad
                    // of length 1.0 and tracks play. Once sessionStarted is set the placeholder
                    // does nothing.
                    if (!sessionStarted.get()) {
                        logDebug { "trackPlaceHolder: no active session" }
                        trackerHolder.mediaTracker.trackEvent(
                            Media.Event.AdBreakStart,
                            Media.createAdBreakObject(
                                "ESPN Ad Break",
                                0,
                                0.0,
                            ),
                            null,
                        )
                        trackerHolder.mediaTracker.trackEvent(
                            Media.Event.AdStart,
                            Media.createAdObject(
                                "ESPN Ad",
                                "ESPN Ad ID",
                                0,
                                1.0,
                            ),
                            emptyMap,
                        )
                        trackerHolder.mediaTracker.trackPlay()
                    }
                }

                is VideoEvent.Idle -> {
                    // getAndSet lets only one caller see false. The first Idle with no session
                    // only sets the flag and tracks play. Because the flag is now set, a later
                    // VideoLoad goes through startSession without calling trackSessionStart.
                    if (!sessionStarted.getAndSet(true)) {
                        logDebug { "trackAdComplete" }
                        trackerHolder.mediaTracker.trackPlay()
                        return
                    }

                    logDebug { "trackIdle" }
                    // Idle inside an ad segment leaves the break open; idle outside one closes the
                    // ad and then its break.
                    if (videoEvent.segmentType == VideoSegmentType.AD) return

                    logDebug { "trackAdComplete" }
                    trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdComplete)
                    trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdBreakComplete)
                }

                is VideoEvent.Blank -> {
                    logDebug {
                        "Blank event received, trackPlaceHolder. " +
                            publisherDataSet.toList()
                    }

                    val videoPublisherData =
                        publisherDataSet
                            .filterIsInstance<com.solrotix.analytics.app.publisher.PlaybackPublisherData>()
                            .firstOrNull()
                    val videoLoadData =
                        publisherDataSet
                            .filterIsInstance<com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData>()
                            .firstOrNull()

                    val params = publisherDataSet.toAdobeParams() + defaultParams
                    if (videoPublisherData != null && videoLoadData != null) {
                        val adInfo = buildMap {
                            putIfNotEmpty("ShowCode", "Not Applicable")
                            putIfNotEmpty("VideoTypeDetail", "Not Applicable")
                        }
                        val vodParams = params + adInfo
                        logDebug {
                            ">>> VIDEO BLANK, media = $videoPublisherData adobeParams = $vodParams"
                        }
                    }
                }

                is VideoEvent.VideoBufferStart -> {
                    // Unlike the VOD buffer start, the event's own heartbeat flag is passed, so a
                    // non-heartbeat buffer start is always reported.
                    handleBufferStart(
                        trackerHolder.mediaTracker,
                        videoEvent.sessionType,
                        videoEvent.isHeartbeat,
                    )
                }

                is VideoEvent.VideoStateStart -> {
                    logDebug { "trackStateStart" }
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.StateStart,
                        Media.createStateObject(
                            videoEvent.stateName,
                        ),
                        null,
                    )
                }

                is VideoEvent.VideoStateEnd -> {
                    logDebug { "trackStateEnd" }
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.StateEnd,
                        Media.createStateObject(
                            videoEvent.stateName,
                        ),
                        null,
                    )
                }

                is VideoEvent.VideoPlay -> {
                    // Heartbeat plays are dropped until a session exists; non-heartbeat plays
                    // always reach the tracker.
                    if (videoEvent.isHeartbeat) {
                        logDebug { "trackPlay" }
                        if (sessionStarted.get()) {
                            logDebug { "trackPlay" }
                            trackerHolder.mediaTracker.trackPlay()
                        }
                    } else {
                        logDebug { "trackPlay" }
                        trackerHolder.mediaTracker.trackPlay()
                    }
                }

                is VideoEvent.VideoSeekStart -> {
                    logDebug { "trackSeekStart" }
                    // Whether the seek is reported depends on the session type, the heartbeat flag
                    // and sessionStarted, as decided by trackSeekStart.
                    trackSeekStart(
                        trackerHolder.mediaTracker,
                        videoEvent.sessionType,
                        videoEvent.isHeartbeat,
                    )
                }

                is VideoEvent.VideoSeekStop -> {
                    logDebug { "trackSeekStop" }
                    trackSeekComplete(
                        trackerHolder.mediaTracker,
                        videoEvent.sessionType,
                        videoEvent.isHeartbeat,
                    )
                }

                is VideoEvent.VideoBufferStop -> {
                    logDebug { "trackBufferStop" }
                    logDebug { "trackBufferStop" }
                    if (videoEvent.isHeartbeat && sessionStarted.get()) {
                        logDebug { ">>> trackPlay" }
                        trackerHolder.mediaTracker.trackPlay()
                    } else {
                        logDebug { "trackPlay" }
                        trackerHolder.mediaTracker.trackPlay()
                    }
                }

                else -> {
                    logDebug {
                        ">>> ${vodEvent.toString()} not processed"
                    }
                    // ignore
                }
            }
        } else {
            when (vodEvent) {
                is VideoStop -> {
                    // Ends the session and clears sessionStarted so the next load opens a new one.
                    // playPending is left as it is, so the next start is not marked as a show
                    // boundary.
                    logDebug { "trackSessionEnd" }
                    trackerHolder.mediaTracker.trackSessionEnd()
                    sessionStarted.set(false)
                    clearHeartbeatJob()
                }
                is ProgramEnd -> {
                    logDebug { "trackProgramEnd: sessionType = ${vodEvent.sessionType}, isHeartbeat = ${vodEvent.isHeartbeat}" }

                    // A heartbeat in an authenticated session ends only a session that is open.
                    // Every other ProgramEnd ends the session unconditionally, and both paths set
                    // playPending.
                    if (vodEvent.sessionType.isAuthSession && vodEvent.isHeartbeat) {
                        // Only track sessionEnd when a session is active.
                        logDebug { "trackProgramEnd: heartbeat-triggered" }
                        if (sessionStarted.get()) {
                            logDebug { "trackProgramEnd: heartbeat-triggered sessionEnd - ending current session, playPending=true" }
                            // Complete is sent before the session end, so the completion is
                            // counted within the session that is closing.
                            trackerHolder.mediaTracker.trackComplete()
                            trackerHolder.mediaTracker.trackSessionEnd()
                            sessionStarted.set(false)
                            playPending = true
                            clearHeartbeatJob()
                        }
                    } else {
                        // Otherwise always track sessionEnd
                        trackerHolder.mediaTracker.trackComplete()
                        trackerHolder.mediaTracker.trackSessionEnd()
                        sessionStarted.set(false)
                        // Set playPending so next startSession tracks play immediately
                        playPending = true
                        clearHeartbeatJob()
                    }
                }
                is VideoPause -> {
                    logDebug { "trackPause" }
                    // Pause is sent whatever the session state.
                    trackerHolder.mediaTracker.trackPause()
                }

                is VideoSeekStart -> {
                    logDebug { "trackSeekStart" }
                    // Standalone seek events always count as heartbeat, so in an authenticated
                    // session they are reported only while sessionStarted is set.
                    trackSeekStart(
                        trackerHolder.mediaTracker,
                        vodEvent.sessionType,
                        true,
                    )
                }

                is VideoSeekStop -> {
                    logDebug { "trackSeekStop" }
                    trackSeekComplete(
                        trackerHolder.mediaTracker,
                        vodEvent.sessionType,
                        true,
                    )
                }

                is VideoComplete -> {
                    logDebug { "trackVideoComplete" }
                    // The session is not ended here, and sessionStarted stays as it was; only the
                    // heartbeat job and QoE are stopped.
                    if (vodEvent.sessionType.isAuthSession && vodEvent.isHeartbeat) {
                        // Only track complete while a session is active.
                        logDebug { "trackVideoComplete: heartbeat" }
                        if (sessionStarted.get()) {
                            logDebug { "trackVideoComplete: SUCCESS" }
                            trackerHolder.mediaTracker.trackComplete()
                        }
                    } else {
                        // Otherwise always track complete
                        trackerHolder.mediaTracker.trackComplete()
                    }
                    // Stop QoE tracking when video completes.
                    clearHeartbeatJob()
                }

                is ErrorOccurred -> {
                    logDebug { "trackError" }
                    // The event's error value is passed to the tracker unchanged.
                    trackerHolder.mediaTracker.trackError(vodEvent.error)
                }

                is EmptyVideoEventThree -> {
                    logDebug { "trackAdSkip" }
                    // The skipped ad is described by an object without name or id, with position 0
                    // and length 0.0.
                    trackerHolder.mediaTracker.trackEvent(
                        Media.Event.AdSkip,
                        Media.createAdObject(
                            null,
                            null,
                            0,
                            0.0,
                        ),
                        null,
                    )
                    // After AdSkip the break is closed and adBreakActive is reset, matching
                    // VodVideoEvent.Empty.
                    trackAdEvent(trackerHolder.mediaTracker, Media.Event.AdBreakComplete)
                    adBreakActive = false
                    return
                }
                is EmptyVideoEventOne -> {
                    // An all-zero QoE object is built for each event, but it reaches the tracker
                    // only while qoeEnabled is set. It is followed by a BitrateChange event
                    // without info or metadata.
                    val qoeData = Media.createQoEObject(
                        0,
                        0.0,
                        0.0,
                        0
                    )
                    if (qoeEnabled.get()) {
                        trackerHolder.mediaTracker.updateQoEObject(qoeData)
                        trackerHolder.mediaTracker.trackEvent(
                            Media.Event.BitrateChange,
                            null,
                            null,
                        )
                    }
                }
                else -> {
                    logDebug { ">>> ${vodEvent.toString()} not processed" }
                    // ignore
                }
            }
        }
    }

    /**
     * Null and zero both count as not positive: null gives false, 0 gives false, 3 gives true.
     */
    private fun Long?.isPositive(): Boolean = this != null && this > 0L

    /**
     * Non-authenticated sessions always report buffering. Authenticated sessions report a
     * heartbeat buffer start only once sessionStarted is set, and a non-heartbeat one always.
     */
    private fun handleBufferStart(
        tracker: MediaTracker,
        sessionType: SessionType,
        isHeartbeat: Boolean,
    ) {
        logDebug { "handleBufferStart" }
        if (!sessionType.isAuthSession) {
            trackAdEvent(tracker, Media.Event.BufferStart)
        } else if (isHeartbeat) {
            if (sessionStarted.get()) {
                trackAdEvent(tracker, Media.Event.BufferStart)
            }
        } else if (!isHeartbeat) {
            trackAdEvent(tracker, Media.Event.BufferStart)
        } else {
            tracker.trackPause()
        }
    }

    /**
     * Called before each new session and on VideoStop, ProgramEnd and VideoComplete, so at most
     * one heartbeat job stays referenced.
     */
    private fun clearHeartbeatJob() {
        // Cancellation runs inside a coroutine on the scope, while the field is nulled right away,
        // so the current job is captured before launching.
        val job = heartbeatJob
        coroutineScope.launch {
            // Only the children of the captured job are cancelled, and a null job makes this a
            // no-op.
            job?.children?.forEach { it.cancel() }
        }
        // QoE is turned off at once, before the launched cancellation runs, so QoE updates stop
        // immediately.
        qoeEnabled.set(false)
        heartbeatJob = null
    }

    /**
     * Only an authenticated heartbeat seek depends on sessionStarted; every other combination
     * sends SeekStart at once.
     */
    private fun trackSeekStart(
        tracker: MediaTracker,
        sessionType: SessionType,
        isHeartbeat: Boolean,
    ) {
        if (sessionType.isAuthSession && isHeartbeat) {
            logDebug { "trackSeekStart: heartbeat" }
            if (sessionStarted.get()) {
                logDebug { "trackSeekStart: trackAdEvent" }
                trackAdEvent(tracker, Media.Event.SeekStart)
            }
        } else if (sessionType.isAuthSession && !isHeartbeat) {
            logDebug { "trackSeekStart: onCreate" }
            trackAdEvent(tracker, Media.Event.SeekStart)
        } else {
            trackAdEvent(tracker, Media.Event.SeekStart)
        }
    }

    /**
     * Mirrors trackSeekStart with SeekComplete, so a seek start and its completion are filtered by
     * the same rules.
     */
    private fun trackSeekComplete(
        tracker: MediaTracker,
        sessionType: SessionType,
        isHeartbeat: Boolean,
    ) {
        if (sessionType.isAuthSession && isHeartbeat) {
            logDebug { "trackSeekComplete: heartbeat" }
            if (sessionStarted.get()) {
                logDebug { "trackSeekComplete: trackAdEvent" }
                trackAdEvent(tracker, Media.Event.SeekComplete)
            }
        } else if (sessionType.isAuthSession && !isHeartbeat) {
            logDebug { "trackSeekComplete: onCreate" }
            trackAdEvent(tracker, Media.Event.SeekComplete)
        } else {
            trackAdEvent(tracker, Media.Event.SeekComplete)
        }
    }

    /**
     * Called on every load: it always replaces the heartbeat job, but it opens a tracker session
     * only when none is marked as started.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun startSession(
        tracker: MediaTracker,
        trackSessionData: LinkedHashMap<String, String>,
        videoLoadData: VideoLoadData,
        publisherDataSetCopy: Set<PublisherData?>,
    ) {
        // Clearing first disables QoE, which is then re-enabled below, and drops the previous job
        // before a new one is assigned.
        clearHeartbeatJob()

        val playbackPublisherData =
            publisherDataSetCopy
                .filterIsInstance<com.solrotix.analytics.app.publisher.PlaybackPublisherData>()
                .firstOrNull()

        qoeEnabled.set(true)
        // The single media name is mapped to a flow of one VideoLoadData, so the collector below
        // runs once per session start and logs the playback position.
        val heartbeatFlow =
            flowOf(videoLoadData.name).flatMapLatest { mediaName ->
                logDebug { "heartbeat: $mediaName" }
                flowOf(videoLoadData)
            }

        heartbeatJob =
            coroutineScope.launch {
                heartbeatFlow.collect {
                    logDebug { "trackQoE: position = ${playbackPublisherData?.currentPosition?.invoke()}" }
                }
            }

        // A live airing length is used when present. Otherwise the playback duration in
        // milliseconds is truncated to seconds, for example 95500 gives 95.0, and missing playback
        // data gives 0.0.
        val duration =
            videoLoadData.lengthLiveAiring
                ?: run {
                    val durationMs = playbackPublisherData?.duration() ?: 0L
                    TimeUnit.SECONDS.convert(durationMs, TimeUnit.MILLISECONDS).toDouble()
                }

        // Only the first startSession after a session end reaches trackSessionStart; later loads
        // while sessionStarted is true only reset the QoE job. ProgramEnd and VideoStop clear the
        // flag.
        if (!sessionStarted.getAndSet(true)) {
            // Flag the session as a show transition when it follows a program boundary.
            val startTrackSession = trackSessionData.toMutableMap()
            // The boundary marker is written into a copy, so it overrides any StartType from the
            // load params without changing the caller's map.
            if (playPending) {
                startTrackSession.put("StartType", "Live Show Boundary")
            }
            // "Live Show Boundary" and "Continuous Play" starts are reported as resumed.
            val isResumed = when {
                // Any other start takes the resumed flag from the playback data. When that data is
                // missing the value is null, which becomes false below.
                startTrackSession["StartType"] in listOf("Live Show Boundary", "Continuous Play") -> true
                else -> playbackPublisherData?.resumed()
            }
            // The media object takes the load name, id and derived duration, falls back to "vod"
            // when no stream type is given, and carries the resumed flag under media.resumed.
            tracker.trackSessionStart(
                Media.createMediaObject(
                    videoLoadData.name,
                    videoLoadData.mediaId,
                    duration,
                    videoLoadData.streamType ?: "vod",
                    Media.MediaType.Video,
                ).apply {
                    put("media.resumed", isResumed ?: false)
                }.toMap(),
                startTrackSession,
            )

            // After a program boundary, track play right after the new session starts.
            if (playPending) {
                logDebug { "startSession: playPending=true, tracking play immediately" }
                // The flag is cleared before play is tracked, so only the first session after a
                // boundary gets the marker and the immediate play.
                playPending = false
                tracker.trackPlay()
            }
        }
    }

    /**
     * The tag is computed from this instance on each read.
     */
    override val logTag: String get() = this.makeLogTag()
}
