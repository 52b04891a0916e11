/*
 * Turns player telemetry events into StreamingAnalytics calls for video-on-demand playback.
 * consume only pushes each event into a serialized subject. The subscription made in init decides
 * whether to initialize and then hands the event to updateSession. A StreamingAnalytics instance
 * and a ContentMetadata builder exist only from a video-on-demand initializer until end, so every
 * analytics call outside that window does nothing. Ad start writes ad labels into the shared
 * content builder, and ad complete puts the content labels back.
 */
package com.solrotix.fantasy.application.telemetry

import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.local.telx.PlayerAdCompleteEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerAdStartEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerCompleteEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerDestroyEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerInitializeEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerPauseEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerPlayEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerResumeEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerSeekStartEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerSeekStopEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.player.local.telx.SessionInitializer
import com.evtetec.player.data.AuthorizationType
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxSession
import com.solrotix.fantasy.i
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ComscoreTelxSession(
    private val stringHelper: StringHelper
) : TelxSession {
    /**
     * Null before a video-on-demand initializer and after end, and every call goes through ?., so
     * events without a session are ignored.
     */
    private var streamingAnalytics: StreamingAnalytics? = null
    /**
     * Kept for the whole session so that ad handling can rebuild the content metadata with other
     * custom labels.
     */
    private var contentMetadataBuilder: ContentMetadata.Builder? = null
    /**
     * Serialized so that consume may be called from several threads without overlapping emissions
     * into the pipeline.
     */
    private val eventQueue: Subject<TelxEvent> = PublishSubject.create<TelxEvent>().toSerialized()
    private val compositeDisposable = CompositeDisposable()

    init {
        // BUFFER keeps every event rather than dropping any, and each event becomes a synchronous
        // Completable run as it is emitted.
        eventQueue.toFlowable(BackpressureStrategy.BUFFER)
            .flatMapCompletable { event ->
                if (event is PlayerInitializeEvent) {
                    Completable.fromAction { initialize(event) }
                } else {
                    // An initializer that is not a PlayerInitializeEvent and arrives with no
                    // session, either first or after end, both sets up the session and is then
                    // handled as an ordinary event.
                    if (streamingAnalytics == null &&
                        event is SessionInitializer) {
                        Completable.fromAction {
                            initialize(event)
                            updateSession(event)
                        }
                    } else {
                        Completable.fromAction { updateSession(event) }
                    }
                }
            }
            .subscribe().addTo(compositeDisposable)
    }

    private fun updateSession(event: TelxEvent) {
        // Events of any type not listed here pass through with no effect.
        when (event) {
            is PlayerInitializeEvent -> initialize(event)
            is PlayerPlayEvent -> play(event)
            is PlayerPauseEvent -> pause()
            is PlayerCompleteEvent -> end()
            is PlayerStoppedEvent -> stop()
            is PlayerResumeEvent -> resume(event)
            is PlayerDestroyEvent -> end()
            is PlayerAdStartEvent -> adStart(event)
            is PlayerSeekStartEvent -> seekStart()
            is PlayerSeekStopEvent -> seekStop()
            is PlayerAdCompleteEvent -> adComplete()
        }
    }

    private fun seekStart() {
        streamingAnalytics?.notifySeekStart()
    }

    private fun seekStop() {
        streamingAnalytics?.notifyPlay()
    }

    /**
     * Authenticated content (E_PLUS or TVE) gives "0" and anything else gives "1"; initialize
     * turns "1" into carrying TV ad load.
     */
    private fun adLoadFlag(initializeEvent: SessionInitializer) =
        if (authenticatedContent(initializeEvent)) "0" else "1"

    // 211 = pre-roll, 212 = mid-roll, 213 = post-roll
    private fun advertisementType(currentPositionMilliSeconds: Long, durationMilliseconds: Long): Int =
        when {
            // Checks run in order, so 3000 ms is 211 even in an 8000 ms video; with a duration of
            // 60000, 56000 ms gives 213 and 30000 ms gives 212.
            currentPositionMilliSeconds <= 5000 -> 211
            currentPositionMilliSeconds >= durationMilliseconds - 5000 -> 213
            else -> 212
        }

    private fun authenticatedContent(initializeEvent: SessionInitializer): Boolean =
        initializeEvent.authorizationType == AuthorizationType.E_PLUS ||
                initializeEvent.authorizationType == AuthorizationType.TVE

    private fun initialize(initializeEvent: SessionInitializer) {
        // Missing media or tracking data becomes empty strings, which c6 turns into "*null".
        val sportName = initializeEvent.mediaData?.trackingData?.sportName ?: ""
        val leagueName = initializeEvent.mediaData?.trackingData?.leagueName ?: ""

        // For any other authorization type this method changes nothing, leaving existing fields as
        // they are.
        if (initializeEvent.authorizationType == AuthorizationType.VIDEO_ON_DEMAND) {
            // This branch requires VIDEO_ON_DEMAND, so the E_PLUS/TVE check is false here, giving
            // carry ad load true and complete episode false.
            contentMetadataBuilder = ContentMetadata.Builder()
                .carryTvAdvertisementLoad(adLoadFlag(initializeEvent) == "1")
                .dictionaryClassificationC3(VOD)
                .dictionaryClassificationC4(stringHelper.retrieve(i.g))
                .dictionaryClassificationC6(c6(sportName, leagueName))
                .clipUrl(null)
                .classifyAsCompleteEpisode(completeEpisodeFlag(initializeEvent) == "1")
                .genreName("SPORTS")
                .episodeNumber("*null")
                .episodeTitle(initializeEvent.mediaData?.title ?: "")
                .uniqueId(initializeEvent.mediaData?.id ?: "")
                .totalSegments(1)
                .programTitle(initializeEvent.mediaData?.title ?: "")
                .publisherName("Acme Sports")
                .episodeSeasonNumber("*null")
                .stationTitle("Acme Sports")
                .length(mediaDataDuration(initializeEvent)?.toLong() ?: 0)
                .customLabels(contentMetadataCustomLabels())

            // An existing instance is reused, so a repeated initializer only replaces the
            // metadata.
            if (streamingAnalytics == null) streamingAnalytics = StreamingAnalytics()

            contentMetadataBuilder?.let { streamingAnalytics?.setMetadata(it.build()) }
        }
    }

    /**
     * Missing or non-positive durations give null, which initialize maps to length 0; 90000
     * becomes "90000" and then 90000L.
     */
    private fun mediaDataDuration(initializeEvent: SessionInitializer) =
        initializeEvent.mediaData?.durationMilliseconds?.takeIf { it > 0 }?.let { it.toString() }

    /**
     * Gives "1" only for authenticated content whose tracking data says not live; a null live flag
     * gives "0".
     */
    private fun completeEpisodeFlag(initializeEvent: SessionInitializer) =
        if (authenticatedContent(initializeEvent) &&
            initializeEvent.mediaData?.trackingData?.live == false
        ) "1" else "0"

    /**
     * ("A", "B") gives "A/B", a single non-empty part stands alone, and two empty parts give
     * "*null".
     */
    private fun c6(sport: String, leagueName: String) =
        if (sport.isNotEmpty() && leagueName.isNotEmpty()) {
            "$sport/$leagueName"
        } else if (sport.isNotEmpty()) {
            sport
        } else if (leagueName.isNotEmpty()) {
            leagueName
        } else {
            "*null"
        }

    private fun play(playEvent: PlayerPlayEvent) {
        // Both play and resume restart from the player's reported position before notifying play.
        streamingAnalytics?.startFromPosition(playEvent.currentPositionMilliSeconds)
        streamingAnalytics?.notifyPlay()
    }

    private fun resume(playEvent: PlayerResumeEvent) {
        streamingAnalytics?.startFromPosition(playEvent.currentPositionMilliSeconds)
        streamingAnalytics?.notifyPlay()
    }

    private fun pause() {
        streamingAnalytics?.notifyPause()
    }

    private fun adStart(event: PlayerAdStartEvent) {
        streamingAnalytics?.setMetadata(advertisementMetadata(event))
        streamingAnalytics?.startFromPosition(event.currentPositionMillisecondsFunction() as Long)
        streamingAnalytics?.notifyPlay()
    }

    private fun adComplete() {
        // Ends the ad segment, then rebuilds the content metadata with the default labels (type
        // -1), replacing the ad-type labels that relatedContentMetadata wrote.
        streamingAnalytics?.notifyEnd()
        contentMetadataBuilder?.let {
            streamingAnalytics?.setMetadata(it.customLabels(contentMetadataCustomLabels()).build())
        }
    }

    private fun advertisementMetadata(adStartEvent: PlayerAdStartEvent): AdvertisementMetadata {
        // The type code sets both the ad's mediaType and the classification label of its related
        // content metadata.
        val type = advertisementType(
            adStartEvent.currentPositionMillisecondsFunction() as Long,
            adStartEvent.durationMillisecondsFunction() as Long
        )

        val advertisementMetadataBuilder = AdvertisementMetadata.Builder()
            .mediaType(type)
            .relatedContentMetadata(relatedContentMetadata(type))
            .clipUrl(adStartEvent.mediaData?.adStreamUrl ?: "")
            .classifyAsAudioStream(false)

        // Without ad details the ad gets id "0" and length 0; with them, length is duration times
        // 1000, so 15 becomes 15000.
        val ad = adStartEvent.adEvent?.ad

        if (ad != null) {
            advertisementMetadataBuilder
                .uniqueId(ad.adId)
                .title(ad.title)
                .length((ad.duration * 1000).toLong())
                .videoDimensions(ad.width, ad.height)
        } else {
            advertisementMetadataBuilder
                .uniqueId("0")
                .length(0L)
        }

        return advertisementMetadataBuilder.build()
    }

    private fun relatedContentMetadata(type: Int): ContentMetadata? {
        // This writes the ad-type labels into the shared content builder, which keeps them until
        // adComplete puts the content labels back.
        return contentMetadataBuilder?.customLabels(contentMetadataCustomLabels(type))?.build()
    }

    /**
     * The default -1 matches no ad code and gives CLASSIFICATION_VA_UNKNOWN; codes 211 to 213
     * select the matching ad classification.
     */
    private fun contentMetadataCustomLabels(type: Int = -1) = mapOf(
        C2 to CPG,
        NS_ST_PN to "1",
        NS_ST_CT to classificationType(type),
        NS_ST_TI to "*null",
        NS_ST_TDT to "*null",
        NS_ST_CN to "1"
    )

    private fun classificationType(type: Int) =
        when (type) {
            211 -> CLASSIFICATION_VA_11
            212 -> CLASSIFICATION_VA_12
            213 -> CLASSIFICATION_VA_13
            else -> CLASSIFICATION_VA_UNKNOWN
        }

    private fun stop() {
        // Stopping is reported as a pause and keeps the session, unlike end.
        streamingAnalytics?.notifyPause()
    }

    private fun end() {
        // Clearing both fields ends the session; the next initializer event sets them up again.
        streamingAnalytics?.notifyEnd()
        streamingAnalytics = null
        contentMetadataBuilder = null
    }

    override fun destroy() {
        // Returns without disposing while streamingAnalytics is set; otherwise clears the builder
        // and stops the event subscription, after which queued events are no longer handled.
        if (streamingAnalytics != null) return

        contentMetadataBuilder = null
        compositeDisposable.dispose()
    }

    override fun consume(event: TelxEvent, chain: TelxContextChain) {
        // The chain is not used; the event is only queued for the subscription made in init.
        eventQueue.onNext(event)
    }

    companion object {
        /**
         * Keys and values for the custom labels map built by contentMetadataCustomLabels and for
         * the classification fields set in initialize.
         */
        private const val NS_ST_CN = "ns_st_cn"
        private const val NS_ST_TDT = "ns_st_tdt"
        private const val NS_ST_TI = "ns_st_ti"
        private const val C2 = "c2"
        private const val NS_ST_PN = "ns_st_pn"
        private const val NS_ST_CT = "ns_st_ct"
        private const val CPG = "COMSCORE_PUBLISHER_ID"
        private const val CLASSIFICATION_VA_11 = "va11"
        private const val CLASSIFICATION_VA_12 = "va12"
        private const val CLASSIFICATION_VA_13 = "va13"
        private const val CLASSIFICATION_VA_UNKNOWN = "vc11"
        private const val VOD = "vod"
    }
}
