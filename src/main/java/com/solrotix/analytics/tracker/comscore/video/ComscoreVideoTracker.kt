/*
 * Routes video and VOD playback events to comScore streaming analytics, using a configurator that
 * holds the measurement instances and player state. Each call to deliver finds the comScore config
 * entry and the playback entry in the event's publisher set. While no start has been requested, it
 * registers the publisher and runs a starter. If comScore is enabled, a type switch updates
 * playbackState (CONTENT, AD or OTHER) and queues notify calls onto the main dispatcher through
 * the supplied scope. ComscoreConfigurator.started is shared through the companion and suppresses
 * single-stream position and content calls while multiview sessions run. publisherId and
 * trackingEnabled keep their defaults until onConfigurationChanged has run.
 */
package com.solrotix.analytics.tracker.comscore.video

import android.content.Context

import com.comscore.streaming.AdvertisementMetadata
import com.solrotix.analytics.app.configurator.TrackerConfiguration
import com.solrotix.analytics.app.configurator.NotifyTracker
import com.solrotix.analytics.app.publisher.ComscoreConfigPublisherData
import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.core.publisher.PublisherData
import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.event.video.MultiviewSessionEvent
import com.solrotix.analytics.event.video.VideoComplete
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.event.video.VideoPause
import com.solrotix.analytics.event.video.VideoSegmentType
import com.solrotix.analytics.event.video.VideoSeekStart
import com.solrotix.analytics.event.video.VideoSeekStop
import com.solrotix.analytics.event.video.VideoStop
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.analytics.tracker.comscore.video.configuration.ComscoreConfigurator
import com.solrotix.analytics.tracker.comscore.video.formatter.createAiringMetadata
import com.solrotix.analytics.tracker.comscore.video.formatter.createVodMetadata
import com.solrotix.analytics.tracker.comscore.video.formatter.secondsBetween
import com.solrotix.analytics.tracker.comscore.video.pool.StreamingAnalyticsPool
import com.solrotix.logging.Loggable
import com.solrotix.logging.logDebug
import com.solrotix.logging.logError
import com.solrotix.logging.makeLogTag

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A tracking sink that turns analytics events into comScore calls. scope only launches the queued
 * notify actions. configuration carries the shared measurement state: metadataSent, playerState,
 * the main streamingAnalytics instance and the multiview pool.
 */
@Suppress("NAME_SHADOWING", "FunctionName")
class ComscoreVideoTracker(
    context: Context,
    val scope: CoroutineScope,
    @JvmField val configuration: ComscoreConfigurator
): TrackingSink, NotifyTracker, Loggable {

    /**
     * Set by onConfigurationChanged; sent with the publisher registration as whether to send the
     * user consent.
     */
    private var trackingEnabled: Boolean = false

    /**
     * comScore UCFR value from the last configuration change. It is null until
     * onConfigurationChanged runs and is passed to configurePublisher as the second argument.
     */
    private var publisherId: String? = null

    /**
     * Content id of the multiview tile last made active by StartInitialMultiviewPlayback.
     * EndMultiviewSessions and EmptyMultiviewEvent both reset it to null.
     */
    private var activeTileId: String? = null

    /**
     * Only stores values for later use; nothing is sent to comScore here. Registration happens in
     * deliver, through configurePublisher.
     */
    override suspend fun onConfigurationChanged(trackerConfiguration: TrackerConfiguration) {
        logDebug { "Tracker configuration changed." }

        val comscoreEnabled = trackerConfiguration.hasComscoreConsent
        // True when any one of the three regional flags is set; for example, CCPA alone gives
        // true, and all three false gives false.
        trackingEnabled = trackerConfiguration.isUnderGDPR || trackerConfiguration.isUnderCCPA || trackerConfiguration.isUnderCPRA

        publisherId = trackerConfiguration.comscoreUCFR
    }

    /**
     * Segment the main instance is measuring. Placeholder, BreakStart and BreakContentStart set
     * AD. trackVideoMetrics, handleContentEvent and VOD Empty set CONTENT. Blank turns CONTENT
     * into OTHER. Many branches read it to decide whether notifyEnd or notifyPause applies.
     */
    private var playbackState : VideoSegmentType = VideoSegmentType.CONTENT

    /**
     * Handles one event per call. The start/registration step runs before the comScore-enabled
     * check, so the publisher can be registered even for an event that is then dropped as not
     * enabled.
     */
    override fun deliver(analyticsTrackingData: AnalyticsTrackingData) {
        val analyticsPool = configuration.analyticsPool

        logDebug { "Event received." }

        val trackerEvent = analyticsTrackingData.eventData

        // comscore initialization
        val publisherDataSet = analyticsTrackingData.publisherDataSet
        // Takes the first ComscoreConfigPublisherData in the set, or null if there is none. Null
        // entries are allowed in the set and never match the type test.
        val comscoreData = publisherDataSet.firstOrNull { data->
            data is ComscoreConfigPublisherData
        } as? ComscoreConfigPublisherData

        // Runs both callbacks only when the set holds both a config entry and a playback entry.
        // publisherAction runs first, then bothAction. If either entry is missing, neither
        // callback runs and nothing is logged.
        fun withPublisherData(
            publiherDataDependencies: Set<PublisherData?>,
            bothAction: (ComscoreConfigPublisherData, PlaybackPublisherData) -> Unit,
            publisherAction: (ComscoreConfigPublisherData) -> Unit
        ) {
            val configData = publiherDataDependencies.firstOrNull { data -> data is ComscoreConfigPublisherData } as? ComscoreConfigPublisherData
            val playbackData = publiherDataDependencies.firstOrNull { data -> data is PlaybackPublisherData } as? PlaybackPublisherData

            if (configData == null || playbackData == null) {
                return
            }

            publisherAction.invoke(configData)
            bothAction.invoke(configData, playbackData)
        }

        // This block runs only while startRequested reads false. This method never sets the flag,
        // so the block is tried on every video event while the flag stays false.
        if (configuration.startRequested.get().not()) {
            if (trackerEvent is VideoEvent) {
                // The starter object is passed as the bothAction callback, so it is called with
                // the config and playback entries right after configurePublisher.
                withPublisherData(publisherDataSet,
                    bothAction = ComScorePlaybackStarter(this, trackerEvent),
                    publisherAction = ::configurePublisher
                )
            }

            // Written as separate if statements, not else-if, so an event that is both a
            // VideoEvent and a VodVideoEvent would run both starters.
            if (trackerEvent is VodVideoEvent) {
                withPublisherData(publisherDataSet,
                    bothAction = ComScoreVodStarter(this, trackerEvent),
                    publisherAction = ::configurePublisher
                )
            }
        }

        // Needs both a config entry and its comscoreEnabled flag. A missing entry counts as
        // disabled, and every event then ends here after logging.
        val isComScoreEnabled = comscoreData != null && comscoreData.comscoreEnabled

        if (isComScoreEnabled.not()) {
            logDebug { "Not sending analytics to comscore." }
            logDebug { "comscoreData: $comscoreData" }
            logDebug { "Event: ${trackerEvent.javaClass.simpleName}" }
            return
        }

        // Track events to comscore
        val playbackData = publisherDataSet.firstOrNull { data->
            data is PlaybackPublisherData
        } as? PlaybackPublisherData

        // Reads the currentPosition lambda at each call, so the value is current when the call is
        // made. Gives 0 when no playback entry was found.
        fun getPlayheadPosition(): Long {
            var position: Long = 0

            if (playbackData != null) {
                position = playbackData.currentPosition.invoke()
            }

            return position
        }

        // Branches are tested in order and only the first match runs. The top-level types
        // VideoPause, VideoStop, VideoSeekStart, VideoSeekStop and VideoComplete are reached only
        // by events that match none of the earlier nested types.
        when (trackerEvent) {
            is VideoEvent.VideoPlay,
            is VodVideoEvent.Play -> {
                // The shared branch is split again by type: VideoPlay takes the airing path
                // through trackVideoMetrics, and VOD Play takes handleContentEvent.
                if (trackerEvent is VideoEvent && trackerEvent is VideoEvent.VideoPlay) {             trackVideoMetrics(trackerEvent.metadata, publisherDataSet)
                    return
                }

                if (trackerEvent is VodVideoEvent && trackerEvent is VodVideoEvent.Play) {
                    handleContentEvent(trackerEvent.mediaInfo, publisherDataSet)
                    return
                }
            }

            // Video events
            is VideoEvent.VideoBufferStart -> {
                logDebug { "Buffer Start" }
                // A live buffer start is ignored until metadata has been sent, and also when
                // playerState lies outside -1..3.
                if (configuration.metadataSent.not()) {
                    return
                }

                if (configuration.isValidPlayerState().not()) {
                    return
                }

                // For a live airing the position comes from the airing's times; otherwise it is
                // the playhead. See getEventPosition.
                val position = getEventPosition(trackerEvent.metadata, playbackData)
                logDebug { "bufferStart:resume : $position" }
                logDebug { "bufferStart:play : force pause" }
                // Queued onto the main dispatcher, so the action runs after deliver returns.
                dispatch(ResumeFromPositionBufferStartAction(this, position))
            }

            is VodVideoEvent.BufferStart -> {
                logDebug { "Buffer Start" }
                if (configuration.isValidPlayerState().not()) {
                    return
                }

                // Skipped while an ad is being measured. Outside ads, the playhead position is
                // used instead of airing times.
                if(playbackState != VideoSegmentType.AD && playbackData != null && comscoreData != null) {
                    val position = getPlayheadPosition()
                    logDebug { "bufferStart:resume : $position" }
                    logDebug { "bufferStart:play" }
                    dispatch(StartFromPositionBufferStartAction(this, position))
                }
            }

            is VideoEvent.VideoBufferStop -> {
                logDebug { "Buffer Stop" }
                // The position is computed before the state check, which then accepts only player
                // states 4, 5, 6, 7 and 12.
                val position = getEventPosition(trackerEvent.metadata, playbackData)

                if (shouldTrackPlayback().not()) {
                    return
                }

                logDebug { "bufferStop:resume : $position" }
                logDebug { "bufferStop:play" }
                // Queues the buffer-stop action, and sendPosition may then queue a play from the
                // same position when metadata has been sent and multiview is off.
                dispatch(ResumeFromPositionBufferStopAction(this, position))
                sendPosition(position)
            }
            is VodVideoEvent.BufferStop -> {
                logDebug { "Buffer Stop" }
                if (shouldTrackPlayback().not()) {
                    return
                }

                logDebug { "bufferStop:resume" }
                // VOD positions always come from the playhead, never from airing times.
                val position = getPlayheadPosition()
                dispatch(ResumeFromPositionBufferStopAction(this, position))
                sendPosition(position)
            }

            is VideoEvent.VideoSeekStart -> {
                logDebug { "Seek Start" }
                if (configuration.metadataSent.not()) {
                    return
                }

                // Unlike buffer start, seek start skips the player-state check; it needs only
                // metadataSent.
                val position = getEventPosition(trackerEvent.metadata, playbackData)
                logDebug { "seekStart:pause : $position" }
                logDebug { "seekStart:resume" }
                dispatch(SeekStartAndResumeAction(this, position))
            }

            is VideoEvent.VideoSeekStop -> {
                // Seek stop has no effect apart from the log line.
                logDebug { "Seek Stop" }
            }

            is VideoEvent.Blank -> {
                logDebug { "Blank" }

                logDebug { "ResetAction" }
                // notifyEnd is only queued here, while metadataSent is cleared right away on the
                // calling thread. Code that runs before the queued end therefore already sees
                // false.
                dispatch(::notifyEnd)

                configuration.metadataSent = false
                if (comscoreData != null && playbackData != null) {
                    // Blank moves CONTENT to OTHER and leaves AD and OTHER unchanged. A blank
                    // during an ad keeps the ad state.
                    playbackState = when(playbackState) {
                        VideoSegmentType.CONTENT -> VideoSegmentType.OTHER
                        VideoSegmentType.OTHER -> VideoSegmentType.OTHER
                        VideoSegmentType.AD -> VideoSegmentType.AD
                    }
                } else {
                    logError("No playback or configuration data.", null)
                }
            }

            is VodVideoEvent.Empty -> {
                // With both entries present, the VOD empty event queues an end, sends VOD metadata
                // with null media info and resets to CONTENT. sendVodMetadata runs at once, while
                // the end runs later on Main.
                withPublisherData(publisherDataSet,
                    bothAction = { configData, playbackData ->
                        logDebug { "Empty" }
                        dispatch(::notifyEnd)
                        configuration.sendVodMetadata(configData, playbackData, null)
                        playbackState = VideoSegmentType.CONTENT
                    },
                    publisherAction = {}
                )
            }

            is VideoEvent.Idle -> {
                // started is shared through the companion, so Idle is ignored whenever a multiview
                // session is running.
                if (ComscoreConfigurator.started.get()) {
                    logDebug { "Multiview active" }
                } else {
                    logDebug { "Idle" }

                    // An ad stays as it is on Idle. CONTENT and OTHER both queue an end of the
                    // main instance.
                    withPublisherData(publisherDataSet,
                        bothAction = { configData, playbackData ->
                            when(playbackState) {
                                VideoSegmentType.AD -> {/* leave stopped*/}
                                VideoSegmentType.CONTENT -> {
                                    endAdBreak(configData, playbackData, null)
                                    logDebug { "PauseContent" }
                                    dispatch(::notifyEnd)
                                }
                                VideoSegmentType.OTHER -> {
                                    endAdBreak(configData, playbackData, null)
                                    logDebug { "PauseContent" }
                                    dispatch(::notifyEnd)
                                }
                            }.let { } // Forces exhaustive checking
                        },
                        publisherAction = {}
                    )
                }

            }

            is VideoEvent.Placeholder -> {
                logDebug { "Placeholder" }

                // Ends content only when in CONTENT, then switches to AD. It attaches ad metadata
                // built with no airing data, the playback duration as the start value, length 0,
                // break number 0 and media type 221, and finally re-sends the playhead position.
                withPublisherData(publisherDataSet,
                    bothAction = {  configData, playbackData ->
                        when(playbackState) {
                            VideoSegmentType.CONTENT -> {
                                logDebug { "PauseContent" }
                                dispatch(::notifyEnd)
                            }
                            VideoSegmentType.AD -> Unit
                            VideoSegmentType.OTHER -> Unit
                        }.let { } // Forces exhaustive checking

                        playbackState = VideoSegmentType.AD
                        val adMetadata = AdvertisementMetadata.Builder().relatedContentMetadata(
                            configuration.createAiringMetadata(
                                label = configData.platform,
                                appName = configData.appName,
                                comScoreId = configData.id,
                                airingMetadata = null,
                                startVideoMs = playbackData.duration.invoke(),
                                dictionaryClassificationC4Param = configData.c4
                            )).length(0)
                            .breakNumber(0)
                            .mediaType(221)
                            .build()
                        logDebug { "SetAdMetadataAndPauseAction" }
                        dispatch(ApplyAdMetadataAction(this, adMetadata))
                        sendPosition(getPlayheadPosition())
                    },
                    publisherAction = {}
                )
            }

            is VodVideoEvent.Placeholder -> {
                logDebug { "Placeholder" }

                // The VOD placeholder pauses instead of ending. It does so only when playerState
                // is 2, 4, 5 or 6 and the segment is CONTENT; with playerState 3, or during an ad,
                // nothing is queued before the switch to AD.
                withPublisherData(publisherDataSet,
                    bothAction = {  configData, playbackData ->
                        val state = configuration.playerState
                        if ((state == 2 || state == 4 || state == 5 || state == 6)
                            && playbackState == VideoSegmentType.CONTENT) {
                            dispatch(::notifyPause)
                        }

                        playbackState = VideoSegmentType.AD
                        val adMetadata = AdvertisementMetadata.Builder().relatedContentMetadata(
                            configuration.createVodMetadata(
                                label = configData.platform,
                                appName = configData.appName,
                                comScoreId = configData.id,
                                vodMetadata = null,
                                startVideoMs = playbackData.duration.invoke(),
                                dictionaryClassificationC4Param = configData.c4
                            )).mediaType(211)
                            .uniqueId(null)
                            .length(TimeUnit.SECONDS.toMillis(0L))
                            .build()
                        logDebug { "SetAdMetadataAndPauseAction" }
                        dispatch(SetAdMetadataAction(this, adMetadata))
                        sendPosition(getPlayheadPosition())
                    },
                    publisherAction = {}
                )
            }

            is VodVideoEvent.BreakStart,
            is VideoEvent.VideoBreakStart -> {
                // Both break-start kinds end only content that is being measured, then mark AD. A
                // second break start while already in AD queues nothing.
                if (trackerEvent is VideoEvent && trackerEvent is VideoEvent.VideoBreakStart) {
                    logDebug { "VideoBreakStart" }
                    if (playbackState == VideoSegmentType.CONTENT) {
                        dispatch(::notifyEnd)
                    }
                    playbackState = VideoSegmentType.AD
                }

                if (trackerEvent is VodVideoEvent && trackerEvent is VodVideoEvent.BreakStart) {
                    logDebug { "VideoBreakStart" }
                    if (playbackState == VideoSegmentType.CONTENT) {
                        dispatch(::notifyEnd)
                    }
                    playbackState = VideoSegmentType.AD
                }
            }

            is VideoEvent.VideoBreakContentStart -> {
                // Builds the ad metadata with the event's asset id as the ad's uniqueId. breakNumber
                // takes the event's break number truncated to Int. playbackState becomes AD even if it was already
                // AD.
                withPublisherData(publisherDataSet,
                    bothAction = { configData, playbackData ->
                        playbackState = VideoSegmentType.AD

                        val adMetadata = AdvertisementMetadata.Builder()
                            .relatedContentMetadata(configuration.createAiringMetadata(
                                label = configData.platform,
                                appName = configData.appName,
                                comScoreId = configData.id,
                                airingMetadata = trackerEvent.metadata,
                                startVideoMs = trackerEvent.length,
                                dictionaryClassificationC4Param = configData.c4
                            ))
                            .uniqueId(trackerEvent.assetId)
                            .length(trackerEvent.length)
                            .breakNumber(trackerEvent.breakNumber.toInt())
                            .mediaType(221).build()

                        logDebug { "SetAdMetadataAndPlayAction" }
                        dispatch(SetAdMetadataAndPlayAction(this, adMetadata))
                    },
                    publisherAction = {}

                )
            }
            is VodVideoEvent.BreakContentStart -> {
                // This is the VOD form of the branch above; it builds the metadata with the VOD
                // formatter and media type 211. The VOD event carries the ad's id as durationType,
                // its ad count as position and the pod length as programLength.
                withPublisherData(publisherDataSet,
                    bothAction =  { configData, playbackData ->
                        playbackState = VideoSegmentType.AD

                        val adMetadata = AdvertisementMetadata.Builder()
                            .relatedContentMetadata(configuration.createVodMetadata(
                                label = configData.platform,
                                appName = configData.appName,
                                comScoreId = configData.id,
                                vodMetadata = trackerEvent.mediaInfo,
                                startVideoMs = trackerEvent.programLength,
                                dictionaryClassificationC4Param = configData.c4
                            ))
                            .uniqueId(trackerEvent.durationType)
                            .length(trackerEvent.programLength)
                            .breakNumber(trackerEvent.position.toInt())
                            .mediaType(211).build()

                        logDebug { "SetAdMetadataAndPlayAction" }
                        dispatch(SetAdMetadataAndPlayAction(this, adMetadata))
                    },
                    publisherAction = {}

                )
            }


            is VideoEvent.VideoBreakContentEnd -> {
                logDebug { "VideoBreakContentEnd" }
                // Ends the ad but leaves playbackState as AD, so the following break end still
                // sees AD.
                if (playbackState == VideoSegmentType.AD) {
                    dispatch(::notifyEnd)
                }
            }
            is VodVideoEvent.BreakContentEnd -> {
                logDebug { "VideoBreakContentEnd" }
                if (playbackState == VideoSegmentType.AD) {
                    dispatch(::notifyEnd)
                }
            }

            is VideoEvent.VideoBreakEnd -> {
                // trackVideoMetrics sets CONTENT afterwards, unless multiview is running, in which
                // case it returns early and the state stays as it was.
                val airingMetadata = trackerEvent.metadata

                logDebug { "VideoBreakEnd" }
                trackVideoMetrics(airingMetadata, publisherDataSet)
            }
            is VodVideoEvent.BreakEnd -> {
                val vodMetadata = trackerEvent.mediaInfo

                logDebug { "VideoBreakEnd" }
                // Ends the ad before handleContentEvent, which reads playbackState itself and sets
                // CONTENT at the end.
                if (playbackState == VideoSegmentType.AD) {
                    logDebug { "endAdBreak" }
                    dispatch(::notifyEnd)
                }

                handleContentEvent(vodMetadata, publisherDataSet)
            }

            is VideoPause -> {
                logDebug { "SetPauseAction" }
                // Pauses only after metadata has been sent and with playerState 2, 4, 5 or 6. The
                // pause applies only when the event's isAd matches the segment: AD with isAd true
                // pauses, while AD with isAd false does nothing. CONTENT and OTHER pause only when
                // isAd is false.
                if (configuration.metadataSent.not()) {
                    return
                }

                val state = configuration.playerState
                val isValidState = state == 2 || state == 4 || state == 5 || state == 6
                if (isValidState) {
                    val isAd = trackerEvent.isAd

                    val isActionRequired = when(playbackState) {
                        VideoSegmentType.AD -> isAd
                        VideoSegmentType.CONTENT -> isAd.not()
                        VideoSegmentType.OTHER -> isAd.not()
                    }

                    if (isActionRequired) {
                        logDebug { "pause" }
                        dispatch(::notifyPause)
                    }
                }
            }

            is MultiviewSessionEvent.InitializeMultiviewSessions -> {
                // Sets the shared started flag first, which suppresses sendPosition,
                // trackVideoMetrics and Idle handling. Airings with a null contentId are skipped.
                // A duplicate contentId replaces the earlier map entry and gets its metadata set
                // again.
                val airingsMetadata = trackerEvent.airingsMetadata
                withPublisherData(publisherDataSet,
                    bothAction = { configData, playbackData ->
                        ComscoreConfigurator.started.set(true)

                        @Suppress("UnsafeCallOnNullableType")
                        airingsMetadata.forEach {
                            val contentId = it.contentId
                            if (contentId != null) {
                                // Stored under the content id in the configurator's pool map;
                                // later multiview events look instances up there.
                                analyticsPool[contentId] = StreamingAnalyticsPool.getAnalytics(contentId)
                                configuration.logDebug { "Multiview - create Chroma instance for contentId ${contentId}" }
                                val contentMetadata = configuration.createAiringMetadata(
                                    configData.platform,
                                    configData.appName,
                                    configData.id,
                                    airingMetadata = it,
                                    startVideoMs = playbackData.duration.invoke(),
                                    configData.c4
                                )

                                configuration.logDebug { "Multiview - setMetadata contentId ${contentId}" }
                                // Safe-call because the lookup returns a nullable value, even
                                // though the entry was stored just above.
                                analyticsPool[contentId]?.setMetadata(contentMetadata)
                            }
                        }
                    },
                    publisherAction = {}
                )
            }

            is MultiviewSessionEvent.StartInitialMultiviewPlayback -> {
                // Plays the instance whose key equals the active tile id and ends every other one.
                // If no key matches, every instance is ended. The id is recorded even in that
                // case.
                val multiviewTileID = trackerEvent.activeTileId
                analyticsPool.forEach {
                    val contentId = it.key
                    val analytics = it.value

                    if (contentId == multiviewTileID) {
                        logDebug { "Multiview - chroma:play : contentID ${contentId}" }
                        dispatch(analytics::notifyPlay)
                    } else {
                        logDebug { "Multiview - start tracking idle chroma instance" }
                        dispatch(analytics::notifyEnd)
                    }
                }

                activeTileId = multiviewTileID
            }

            is MultiviewSessionEvent.EndMultiviewSessions -> {
                // Ends every pooled instance and hands each back to StreamingAnalyticsPool. Any
                // instance returned by release is offered to its idle queue.
                logDebug { "Multiview - End multiview, cleanup Chroma objects" }

                analyticsPool.forEach {
                    val contentId = it.key
                    val analytics = it.value
                    logDebug { "Multiview - cleanup Chroma instance with :$contentId " }

                    dispatch(analytics::notifyEnd)

                    val recycle = StreamingAnalyticsPool.release(contentId)
                    recycle?.let {
                        StreamingAnalyticsPool.idleQueue.offer(it)
                    }
                }

                // The queued ends use bound references taken before this point, so clearing the
                // map afterwards does not stop them.
                analyticsPool.clear()
                // Clearing started lets single-stream position and content calls through again.
                ComscoreConfigurator.started.set(false)

                activeTileId = null
            }

            is MultiviewSessionEvent.EmptyMultiviewEvent -> {
                // Stops the active tile, then plays the configurator's own instance, which is the
                // main non-multiview instance. Nothing is dispatched when no tile is
                // active.
                activeTileId?.let { tileID ->

                    analyticsPool[tileID]?.let { analytics ->
                        logDebug { "Multiview - stop chroma:  tileId ${tileID}" }
                        // Ends only the active tile's instance, if one exists in the pool, before
                        // playing the main instance.
                        dispatch(analytics::notifyEnd)
                    }

                    configuration.streamingAnalytics?.let { mainAnalytics ->
                        logDebug { "mainAnalytics - play chroma " }
                        dispatch(mainAnalytics::notifyPlay)
                    }
                }

                // Reset even when no tile was active.
                activeTileId = null
            }

            is VideoStop -> {
                logDebug { "SetStopAction" }
                logDebug { "complete, no more segments will be returned" }
                // The end is queued, but configuration.release() runs at once on the calling
                // thread, before the queued end executes.
                dispatch(::notifyEnd)
                configuration.release()
            }

            is VideoSeekStart -> {
                logDebug { "SetSeekStartAction" }

                // metadataSent serves as the test for whether playback is running.
                val isPlaying = configuration.metadataSent

                if (isPlaying) {
                    val position = getPlayheadPosition()
                    logDebug { "seekStart:pause : $position" }
                    logDebug { "seekStart:resume" }
                    dispatch(SeekStartThenResumeAction(this, position))
                }
            }
            is VideoSeekStop -> {
                logDebug { "SetSeekStopAction" }
            }

            is VideoComplete -> {
                // Handled the same way as VideoStop: a queued end followed by an immediate
                // release.
                logDebug { "SetCompleteAction" }

                logDebug { "complete, no more segments will be returned" }
                dispatch(::notifyEnd)

                configuration.release()
            }

            else -> {
                logDebug { "Event unused. Class: ${trackerEvent.javaClass.simpleName}" }
            }
        }
    }

    /**
     * Recomputed on every access.
     */
    override val logTag: String get() = makeLogTag()

    /**
     * True only for player states 4, 5, 6, 7 and 12; every other value, including -1, gives false.
     */
    private fun shouldTrackPlayback(): Boolean {
        val state = configuration.playerState
        return state == 4
                || state == 5
                || state == 6
                || state == 7
                || state == 12
    }

    /**
     * The range is inclusive: 3 gives true, 4 gives false. It is declared as a private extension,
     * so it can be called only from inside this class.
     */
    private fun ComscoreConfigurator.isValidPlayerState(): Boolean = playerState in -1..3

    /**
     * Does nothing while multiview runs or before metadata has been sent; otherwise it queues a
     * play from the given position.
     */
    private fun sendPosition(position: Long) {
        if (ComscoreConfigurator.started.get()) {
            logDebug { "Multiview - position withheld" }
            return
        }

        logDebug { "sendPosition" }

        val isPlaying = configuration.metadataSent
        if (isPlaying) {
            logDebug { "sendPosition:resume : $position" }
            logDebug { "sendPosition:play" }
            dispatch(StartFromPositionPlayAction(this, position))
        }
    }

    /**
     * Resumes single-stream airing measurement after a play or a break end, with behaviour chosen
     * by playerState. In states 2, in AD, it ends the ad, sends airing metadata and then the
     * position; in CONTENT it sends nothing. In states 4, 5, 6, 7 and 12 it always queues a start
     * first. playbackState becomes CONTENT on every path that gets past the early returns.
     */
    private fun trackVideoMetrics(airingMetadata: AiringMetadata, publisherDataSet: Set<PublisherData?>) {
        if (ComscoreConfigurator.started.get()) {
            logDebug { "Multiview - trackContent withheld" }
            return
        }

        logDebug { "trackContent" }

        val playbackData = publisherDataSet.firstOrNull { data -> data is PlaybackPublisherData } as? PlaybackPublisherData
        val comscoreData = publisherDataSet.firstOrNull { data -> data is ComscoreConfigPublisherData } as? ComscoreConfigPublisherData

        // Returning here leaves playbackState unchanged.
        if (playbackData == null || comscoreData == null) {
            return
        }

        val position = getEventPosition(airingMetadata, playbackData)

        // States -1, 0, 1, 3 and 8 to 11 end a pending ad and always send the position. Any
        // unlisted state only sends the position.
        when(configuration.playerState) {
            -1, 0, 1, 3, 8, 9, 10, 11 -> {
                if (playbackState == VideoSegmentType.AD) {
                    logDebug { "endAdBreak" }

                    dispatch(::notifyEnd)
                    configuration.sendAiringMetadata(
                        comscoreData,
                        playbackData,
                        airingMetadata
                    )
                }

                sendPosition(position)
            }

            2 -> {
                if (playbackState == VideoSegmentType.AD) {
                    logDebug { "endAdBreak" }

                    dispatch(::notifyEnd)
                    configuration.sendAiringMetadata(
                        comscoreData,
                        playbackData,
                        airingMetadata
                    )

                    sendPosition(position)
                }
            }

            4, 5, 6, 7, 12 -> {
                logDebug { "resumePlay" }
                logDebug { "resumePlay:resume : $position" }

                dispatch(StartFromPositionBufferStopAction(this, position))

                if (playbackState == VideoSegmentType.AD) {
                    logDebug { "endAdBreak" }

                    dispatch(::notifyEnd)
                    configuration.sendAiringMetadata(
                        comscoreData,
                        playbackData,
                        airingMetadata
                    )
                }

                sendPosition(position)
            }

            else -> {
                sendPosition(position)
            }
        }

        // Set after every branch, so the next break start ends content rather than an ad.
        playbackState = VideoSegmentType.CONTENT
    }

    /**
     * The VOD form of trackVideoMetrics. States -1, 0 and 2 end a pending ad and send the
     * position. States 1, 3 and 8 to 12 only send the position. States 4 to 7 end a pending ad,
     * queue a resume and send the position. Any unlisted state sends nothing, but playbackState
     * still becomes CONTENT.
     */
    private fun handleContentEvent(vodData: VodMetadata, publisherDataSet: Set<PublisherData?>) {
        logDebug { "VodStart" }

        val playbackData = publisherDataSet.firstOrNull { data -> data is PlaybackPublisherData } as? PlaybackPublisherData
        val comscoreData = publisherDataSet.firstOrNull { data -> data is ComscoreConfigPublisherData } as? ComscoreConfigPublisherData

        if (playbackData == null || comscoreData == null) {
            return
        }

        // This call uses the companion helper, since it takes the playback entry as an argument.
        // The first two branches read the playhead again instead of using this value.
        val position = getPlayheadPosition(playbackData)

        when(configuration.playerState) {
            -1, 0, 2 -> {
                endAdBreak(comscoreData, playbackData, vodData)
                sendPosition(getPlayheadPosition(playbackData))
            }

            1, 3, 8, 9, 10, 11, 12 -> {
                sendPosition(getPlayheadPosition(playbackData))
            }

            // Any of the following should resume the content
            4, 5, 6, 7 -> {
                endAdBreak(comscoreData, playbackData, vodData)
                logDebug { "resumePlay" }
                logDebug { "resumePlay:resume : $position" }
                dispatch(ResumeFromPositionBufferStopAltAction(this, position))
                sendPosition(position)
            }
        }

        playbackState = VideoSegmentType.CONTENT
    }

    /**
     * Acts only when in AD: it queues the end and sends VOD metadata straight away. It does not
     * change playbackState, so callers set CONTENT themselves.
     */
    private fun endAdBreak(
        comscoreData: ComscoreConfigPublisherData,
        playbackData: PlaybackPublisherData,
        vodMetadata: VodMetadata?
    ) {
        if (playbackState == VideoSegmentType.AD) {
            logDebug { "endAdBreak" }
            dispatch(::notifyEnd)
            configuration.sendVodMetadata(comscoreData, playbackData, vodMetadata)
        }
    }

    /**
     * Ends the content or ad that the configurator's instance is measuring; nothing when there is
     * no instance.
     */
    private fun notifyEnd() {
        // The receiver is read when the queued action runs, so it may be a different instance than
        // the one present when the action was queued.
        configuration.streamingAnalytics?.notifyEnd()
    }

    /**
     * Pauses the configurator's instance; nothing when there is no instance.
     */
    private fun notifyPause() {
        configuration.streamingAnalytics?.notifyPause()
    }

    /**
     * Registers the comScore publisher from the config entry, with the consent value and the
     * tracking flag of the last configuration change.
     */
    private fun configurePublisher(configData: ComscoreConfigPublisherData) {
        makeLogTag()
        // Argument order is config id, publisherId, the entry's enabled flag, then
        // trackingEnabled.
        configuration.configurePublisher(
            configData.id,
            publisherId,
            configData.comscoreEnabled,
            trackingEnabled,
        )
    }

    /**
     * Fire-and-forget: deliver neither waits for the action nor receives a result, and each action
     * runs in its own coroutine on Dispatchers.Main. If scope has been cancelled, the action does
     * not run.
     */
    private fun dispatch(action: () -> Unit) {
        scope.launch(Dispatchers.Main) {
            action()
        }
    }

    companion object {
        /**
         * For a live airing, the position is computed by secondsBetween from the airing's start
         * and end times, with missing times replaced by empty strings. For anything else, it is
         * the current playhead, or 0 without a playback entry.
         */
        private fun getEventPosition(
            airingMetadata: AiringMetadata,
            playbackData: PlaybackPublisherData?
        ): Long {
            val position = if (airingMetadata.live) {
                val endDateTime = airingMetadata.endDateTime.orEmpty()
                secondsBetween(airingMetadata.startDateTime.orEmpty(), endDateTime) -
                        secondsBetween("", endDateTime)
            } else {
                getPlayheadPosition(playbackData)
            }
            return position.toLong()
        }

        /**
         * Same logic as the local helper in deliver, but it takes the playback entry as a
         * parameter so that companion and member code can share it.
         */
        private fun getPlayheadPosition(playbackData: PlaybackPublisherData?): Long {
            var position: Long = 0
            if (playbackData != null) {
                position = playbackData.currentPosition.invoke()
            }

            return position
        }
    }
}
