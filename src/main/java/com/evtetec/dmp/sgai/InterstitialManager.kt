/*
 * Turns HLS date-range tags into scheduled ad interstitials and break sessions, then requests
 * their ad pods from remoteAdResolver. scheduleInterstitials is the entry point. For VOD, it
 * matches date ranges against the recipe's insertion points, merges ranges that share a start
 * time, registers each with sgaiPlugin and resolves pre-rolls at once. For live with DAI enabled,
 * it walks break tags and interstitial tags in order. The host polls
 * resolveVodInterstitialIfNeeded or resolveBreakIfNeeded with the playhead; resolve state lives on
 * the InternalInsertionPoint objects held in the maps.
 */
package com.evtetec.dmp.sgai

import android.net.Uri
import android.util.Base64
import androidx.core.net.toUri
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.InterstitialLivePayload
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.SeekableState
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.evtetec.dmp.sgai.ext.endPosMs
import com.evtetec.dmp.sgai.ext.getRelativePositionMs
import com.evtetec.dmp.sgai.ext.secToMs
import com.evtetec.dmp.sgai.ext.startPosMs
import com.evtetec.dmp.sgai.ext.toInterstitialType
import com.evtetec.dmp.sgai.ext.toQoePodPosition
import com.evtetec.dmp.sgai.ext.toServerRequest
import com.evtetec.dmp.sgai.model.InsertionPointType
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.Pod
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.ResolveState
import com.evtetec.dmp.sgai.nettype.NetType
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.service.RemoteAdResolver
import com.evtetec.dmp.sgai.util.AdsLogger.d
import com.evtetec.dmp.sgai.util.AdsLogger.e
import com.evtetec.dmp.sgai.util.RecipeParser
import com.jalvivik.androidmediaplugin.playio.AdSession
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.AdInsertionBehavior
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.PodPosition
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * resolveLeadingTime is a millisecond lead subtracted from a start position to open its resolve
 * window, clamped at 0. availId is sent with every break pod request. When adSession is null, no
 * pod is ever requested and a rollover report is dropped.
 */
class InterstitialManager(
    private val recipeParser: RecipeParser,
    private val remoteAdResolver: RemoteAdResolver,
    private val recipe: InsertionRecipe,
    private val resolveLeadingTime: Long,
    val isAdDisabled: Boolean,
    private val isISCPEnabled: Boolean,
    private val adSession: AdSession?,
    private val sgaiPlugin: SGAIPlugin,
    private val netTypeProvider: NetTypeProvider,
    private val enableLiveDAI: Boolean = false,
    private val availId: String,
) {
    /**
     * Counts how many break resolutions have started; each run of resolveBreakInsertions adds one
     * before its first pod request, and the value goes out as sessionMidRollIndex. release sets it
     * back to 0.
     */
    private var breakSessionMidrollIndex = 0
    /**
     * When set, VOD scheduling treats playback as starting here. Pre-rolls are then marked ready
     * with no assets, and mid-rolls before this point are skipped.
     */
    var initialPositionMs: Long? = null

    // Track current break for nested interstitial processing
    private var openBreak: Break? = null

    // Cache TimelineMarker to remove (for the ads disabled scenario)
    private var cachedTimelineMarkerToRemove: TimelineMarker? = null

    // Track break sessions for external break scheduling
    private val breakSessionMap = mutableMapOf<String, BreakSession>()

    // Track internal breaks for pod resolution
    private val breakMap = mutableMapOf<String, Break>()
    /**
     * Keyed by break ID rather than interstitial ID. Holds the live insertion point whose pods and
     * resolve state a break session is resolved from.
     */
    private val breakInsertionPointMap = mutableMapOf<String, InternalInsertionPoint>()

    /**
     * Keyed by interstitial ID.
     */
    val insertionPointMap = mutableMapOf<String, InternalInsertionPoint>()

    /**
     * Keyed by interstitial ID.
     */
    val interstitialMap = mutableMapOf<String, Interstitial>()
    /**
     * Holds every pending report and resolve subscription so that release can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    // Flag for tracking if live playback was initiated while nothing was scheduled yet,
    // so the video will start loading.
    var liveFirstEmptyInterstitialScheduled = false

    init {
        // Logs the configuration flags once per instance.
        d { "$this isAdDisabled:$isAdDisabled isISCPEnabled$isISCPEnabled enableLiveDAI:${enableLiveDAI}" }
    }

    /**
     * [use only for live]
     */
    private fun createLiveInsertionPoint(interstitial: Interstitial): InternalInsertionPoint {
        // A live point starts with one RemotePod carrying the interstitial's midroll index.
        // processInterstitialTag may then replace these pods with those of an earlier point for
        // the same break.
        return InternalInsertionPoint(
            id = interstitial.id,
            positionTimeMs = interstitial.startPositionMs,
            type = InsertionPointType.MID_ROLL,
            midRollIndex = interstitial.midrollIndex,
            pods = listOf(
                RemotePod(midRollIndex = interstitial.midrollIndex)
            ),
        )
    }

    /**
     * Finds and returns the next unresolved interstitial
     * if the playhead position is within its resolve window.
     *
     * @param playheadPosition Current playback position in milliseconds
     * @return The next unresolved Interstitial, or null if none found within window
     */
    private fun findNextUnresolvedInterstitial(
        interstitials: Collection<Interstitial>,
        playheadPosition: Long
    ): Interstitial? {
        // The map's iteration order decides which interstitial wins. With insertion order, the
        // earliest-scheduled match is resolved first, so only one interstitial starts resolving
        // per poll.
        return interstitials.firstOrNull { interstitial ->
            isWithinTimeMs(interstitial, playheadPosition)
        }
    }

    private fun isWithinTimeMs(interstitial: Interstitial, playheadPosition: Long): Boolean {
        // Only interstitials that have an insertion point can be chosen.
        val point = insertionPointMap[interstitial.id] ?: return false
        // True only while the playhead is in [resolvePositionMs, startPositionMs) and the point is
        // still DEFAULT. Example: resolve 50000, start 60000: playhead 55000 is true, 60000 is
        // false. Pre-rolls have a null resolvePositionMs, so they never match here.
        return interstitial.resolvePositionMs != null &&
                playheadPosition >= interstitial.resolvePositionMs &&
                playheadPosition < interstitial.startPositionMs &&
                point.resolveState == ResolveState.DEFAULT
    }

    fun reportProgramRollover(
        endingAvailId: String,
        startingAvailId: String,
        sessionMidRollIndex: Int
    ) {
        // Without an ad session nothing is reported.
        adSession ?: return
        // The response is only logged, and an error is logged rather than rethrown. The
        // subscription is kept so that release can cancel it.
        val disposable = remoteAdResolver.reportProgramRollover(
            adSession,
            endingAvailId,
            startingAvailId,
            sessionMidRollIndex
        ).subscribeBy(
            onError = { e -> e(e) { e.message.orEmpty() } },
            onSuccess = { response ->
                d { "reportProgramRollover finish, response = $response" }
            }
        )
        compositeDisposable.add(disposable)
    }

    // ========== Live DAI Methods ==========

    /**
     * Process live breaks.
     */
    private fun processBreakTag(dateRange: DateRange, programDateTime: DateTime): Break? {
        // A break tag is either a start tag (START-DATE present) or an end tag (only END-DATE).
        // The start case is checked first, so a tag carrying both is handled as a start.
        val tagMap = dateRange.map
        val tagId = dateRange.id

        when {
            tagMap.containsKey(START_DATE) -> {
                // Positions are relative to programDateTime and may be negative when the break
                // began before the live window. An unparsable start drops the tag.
                val start = getRelativePositionMs(tagMap[START_DATE], programDateTime)
                    ?: return null
                // PLANNED-DURATION is in seconds. When it is missing, end stays null and the break
                // is open-ended until an END-DATE tag arrives.
                val duration = tagMap[PLANNED_DURATION]?.toDoubleOrNull()?.secToMs()
                val end = duration?.let { it + start }
                // Skips breaks wholly before the window. Example: start -30000 with duration 20000
                // gives end -10000, so the break is skipped. Start -10000 with duration 30000
                // gives end 20000, so it is kept with its start clamped to 0.
                val isAlreadyEnded = start < 0 && end?.let { it <= 0L } == true;
                if (isAlreadyEnded) {
                    d { "processBreakTag: Skipping break $tagId — it ended before the live window start. startPositionMs=$start, endPositionMs=$end" }
                    return null
                }
                // The payload must decode to JSON with a "content" field that AdConst.Content
                // recognises. Otherwise the break is dropped and null is returned, which also
                // clears openBreak.
                val payload = decodePayload(tagMap[X_COM_DISNEY_PAYLOAD])
                val contentType = payload?.takeIf { it.has("content") }?.getString("content")?.let { AdConst.Content.from(it) }
                    ?: return null

                val newBreak = Break(
                    id = tagId,
                    contentType = contentType,
                    startPositionMs = if (start < 0) 0L else start,
                    endPositionMs = end,
                    plannedDurationMs = duration,
                    seekableState = SeekableState.AllowJumpToMainContentEdges
                )

                // The break is recorded even with ads disabled, so a later END-DATE tag can still
                // find it.
                breakMap[tagId] = newBreak
                if (!isAdDisabled) {
                    scheduleBreak(newBreak)
                }
                return newBreak
            }

            // An end tag for an unknown break ID is ignored. This branch always ends in a null
            // return, so the caller's openBreak is cleared.
            tagMap.containsKey(END_DATE) -> {
                val end = tagMap[END_DATE]
                val currentBreak = breakMap[tagId]
                if (currentBreak != null) {
                    val endPos =
                        getRelativePositionMs(end, programDateTime)?.toLong() ?: return null
                    // The duration is recomputed from the real end. Example: start 10000 and
                    // END-DATE at 45000 give plannedDurationMs 35000.
                    val updated = currentBreak.copy(
                        endPositionMs = endPos,
                        plannedDurationMs = endPos - currentBreak.startPositionMs
                    )
                    breakMap[tagId] = updated
                    if (!isAdDisabled) {
                        // Because the session already exists, this call only moves the scheduled
                        // end.
                        scheduleBreak(updated)
                    }
                }
            }
        }

        return null
    }

    /**
     * Process interstitials tags which belong to the break.
     */
    private fun processInterstitialTag(
        dateRange: DateRange,
        programDateTime: DateTime,
        tagMap: Map<String, String>,
        relatedBreak: Break

    ) {
        // Only a tag with both START-DATE and X-ASSET-LIST counts as an interstitial start. A tag
        // with END-DATE but no asset list is handled as an end.
        when {
            // Interstitial start
            tagMap.containsKey(START_DATE) && tagMap.containsKey(X_ASSET_LIST) -> {
                if (isAdDisabled) return
                val id = dateRange.id
                val start = getRelativePositionMs(tagMap[START_DATE], programDateTime) ?: return

                // The start is clamped to 0, but resolvePositionMs below is computed from the
                // clamped value.
                val adjustedStart = if (start < 0) 0 else start
                val duration =
                    tagMap[PLANNED_DURATION]?.toDoubleOrNull()?.secToMs() ?: return
                // A missing asset list gives Uri.EMPTY, so each query-parameter fallback below
                // yields null.
                val queryUrl = tagMap[X_ASSET_LIST]?.toUri() ?: Uri.EMPTY
                val interstitialType =
                    tagMap[X_COM_DISNEY_EXTERNAL_INTERSTITIAL_TYPE] ?: queryUrl.getQueryParameter(
                        AdConst.AssetListProperties.INTERSTITIAL_TYPE.param
                    )
                // The tag attribute takes priority, and the asset-list query parameter is only a
                // fallback. The same order applies to the interstitial type above.
                var midRollIndex = tagMap[X_COM_DISNEY_EXTERNAL_BREAK_INDEX]?.toIntOrNull()
                if (midRollIndex == null) {
                    midRollIndex = queryUrl.getQueryParameter(
                        AdConst.AssetListProperties.BREAK_INDEX.param
                    )?.toIntOrNull()
                }

                // A missing or unknown type, break index or content type drops the tag without any
                // log.
                val type = AdConst.Types.from(interstitialType) ?: return
                val breakIdx = midRollIndex ?: return
                val contentType = AdConst.Content.from(
                    queryUrl.getQueryParameter(
                        AdConst.AssetListProperties.CONTENT_TYPE.param
                    )
                ) ?: return
                val liveAttributes =
                    InterstitialLivePayload(
                        interstitialType = type,
                        breakIndex = breakIdx,
                        contentType = contentType
                    )

                // Duplicate IDs are skipped so that a repeated tag in a refreshed playlist does
                // not schedule twice.
                if (interstitialMap[id] != null) {
                    d { "processInterstitialTag: Interstitial $id already exists, skipping" }
                    return
                }

                val interstitial = Interstitial(
                    id = id,
                    type = InterstitialType.Midroll,
                    insertionMethod = AdInsertionBehavior.Replace,
                    assetListUrl = queryUrl.path.orEmpty(),
                    startPositionMs = adjustedStart,
                    endPositionMs = null,
                    resolvePositionMs = (adjustedStart - resolveLeadingTime).let {
                        // Example: start 5000 with a 10000 lead gives -5000, clamped to 0.
                        if (it < 0) 0 else it
                    },
                    plannedDurationMs = duration,
                    midrollIndex = midRollIndex,
                    livePayload = liveAttributes,
                    order = interstitialMap.size,
                    seekableState = SeekableState.AllowJumpToMainContentEdges
                )

                // Carry the resolve state and pods of the break's previous insertion point over
                val resolveInsertionPoint =
                    breakInsertionPointMap[relatedBreak.id]
                // Inheriting state means a break already RESOLVING or RESOLVED is not requested
                // again when a later interstitial tag for it arrives.
                val newInsertionPoint = createLiveInsertionPoint(interstitial)
                resolveInsertionPoint?.resolveState?.let {
                    newInsertionPoint.resolveState = it
                }

                resolveInsertionPoint?.pods?.let {
                    newInsertionPoint.pods = it
                }
                // Each new interstitial tag replaces the break's insertion point, so the break
                // resolves from the latest one.
                breakInsertionPointMap[relatedBreak.id] = newInsertionPoint

                breakSessionMap[relatedBreak.id]?.let {
                    // The break session points at the newest interstitial as its insertion
                    // opportunity.
                    it.insertionOpportunity = interstitial
                }
            }

            // Interstitial end
            tagMap.containsKey(END_DATE) -> {
                val end =
                    getRelativePositionMs(tagMap[END_DATE], programDateTime) ?: return

                // With ads disabled, the only work is replacing the cached marker's end. The cache
                // is cleared whether or not the IDs matched.
                if (isAdDisabled) {
                    cachedTimelineMarkerToRemove?.let { marker ->
                        if (dateRange.id == marker.id) {
                            sgaiPlugin.removeTimelineMarker(marker)
                            sgaiPlugin.addTimelineMarker(
                                marker.copy(endPositionMs = end)
                            )
                        }
                    }
                    cachedTimelineMarkerToRemove = null
                    return
                }

                // An end tag that arrives before any interstitial start for this break is ignored.
                val newPoint =
                    breakInsertionPointMap[relatedBreak.id] ?: return
                // Only the first end tag is applied. If it lacks X-RESUME-OFFSET (seconds),
                // nothing is set, and a later end tag can try again.
                if (newPoint.endPositionMs == null) {
                    val resumeTimeMs =
                        tagMap[X_RESUME_OFFSET]?.toDoubleOrNull()?.secToMs() ?: return
                    newPoint.apply {
                        endPositionMs = end
                        resumePositionMs = resumeTimeMs
                    }

                    breakInsertionPointMap[relatedBreak.id] = newPoint

                    breakSessionMap[relatedBreak.id]?.let {
                        // Example: the point starts at 30000 and END-DATE is 60000, so
                        // plannedDurationMs becomes 30000.
                        it.insertionOpportunity = it.insertionOpportunity?.copy(
                            endPositionMs = end,
                            plannedDurationMs = end - newPoint.positionTimeMs
                        )
                    }
                }
            }

            else -> {}
        };
    }

    // ========== Break Scheduling (External Breaks) ==========

    /**
     * Schedules a Break as a BreakSession.
     */
    private fun scheduleBreak(breakData: Break) {
        d { "scheduleBreak: $breakData" }
        // An existing session is never rescheduled. Only its end is updated, and only when the
        // break now has one.
        if (breakSessionMap.containsKey(breakData.id)) {
            val breakSession = breakSessionMap[breakData.id]!!
            breakData.endPositionMs?.let { endPositionMs ->
                breakSession.endAt(endPositionMs - breakData.startPositionMs)
                sgaiPlugin.updateBreakSession(breakSession)
            }
            return
        }

        // If the plugin returns no session, nothing is stored, so the next tag for this break
        // tries to schedule it again.
        sgaiPlugin.scheduleBreak(breakData)?.let { breakSession ->
            breakSessionMap[breakData.id] = breakSession

            breakData.endPositionMs?.let { endPositionMs ->
                breakSession.endAt(endPositionMs - breakData.startPositionMs)
            }
        }
    }

    // ========== Interstitial Scheduling ==========

    fun scheduleInterstitials(programDateTime: DateTime, dateRanges: List<DateRange>) {
        // Live with DAI disabled schedules nothing at all, not even the first-empty playback
        // start.
        if (sgaiPlugin.isLive) {
            if (enableLiveDAI) {
                scheduleLiveInterstitials(programDateTime, dateRanges)
                return
            }
            d { "Live DAI SGAI has been disabled" }
            return
        }
        scheduleVodInterstitials(dateRanges, programDateTime)
    }

    // ========== Live Interstitial Scheduling ==========

    /**
     * Schedule live breaks and the interstitials which belong to them.
     * This is the core processing for Live DAI.
     */
    private fun scheduleLiveInterstitials(programDateTime: DateTime, tags: List<DateRange>) {
        d { "scheduleLiveInterstitials size = ${tags.size}" }
        // Order matters: an interstitial tag attaches to the most recent break tag before it.
        // openBreak is a field, so tags in a later call still attach to the last break open from
        // an earlier call.
        for (tag in tags) {
            val tagMap = tag.map
            // A tag without CLASS is skipped, and the remaining tags are still processed.
            val className = tagMap[CLASS] ?: continue
            when (className) {
                "com.evtetec.media.break.v1" -> {
                    openBreak = processBreakTag(tag, programDateTime)
                }

                "com.apple.hls.interstitial" -> {
                    // Interstitial tags are dropped while no break is open.
                    openBreak?.let {
                        processInterstitialTag(tag, programDateTime, tagMap, it)
                    }
                }

                else -> {}
            }
        }

        // In live, playback is kicked off at most once per instance when a pass schedules nothing.
        // The VOD path instead checks after every pass.
        if (sgaiPlugin.isNothingScheduled() && !liveFirstEmptyInterstitialScheduled) {
            liveFirstEmptyInterstitialScheduled = true
            sgaiPlugin.initiatePlayback()
        }
    }

    // ========== VOD Methods ==========

    /**
     * Group VOD placements to insertion points.
     */
    fun groupVodInsertionPoints(
        dateRanges: List<DateRange>,
        programDateTime: DateTime
    ): Map<Long, Pair<InternalInsertionPoint, Interstitial>> {
        // Only date ranges whose ID appears among the recipe's parsed insertion points produce an
        // interstitial; ad-disabled and ISCP filtering is done by the parser.
        val filteredInsertions =
            recipeParser.parseToInsertionsMap(isAdDisabled, isISCPEnabled, recipe)
        // Keyed by start position, so ranges that begin at the same millisecond become one
        // interstitial. mutableMapOf keeps insertion order, which sets the order field and the
        // scheduling order.
        val relevantPoints = mutableMapOf<Long, Pair<InternalInsertionPoint, Interstitial>>()
        val processedDateRangeIds = mutableSetOf<String>()

        for (dateRange in dateRanges) {
            // A date range ID repeated in the list is handled only once.
            if (!processedDateRangeIds.contains(dateRange.id)) {
                val startPositionMs = dateRange.startPosMs(programDateTime)
                    ?: continue
                val endPositionMs = dateRange.endPosMs(programDateTime)
                    ?: continue
                val baseInsertionPoint =
                    filteredInsertions[dateRange.id] ?: continue

                // Pre-rolls and bumpers get no resolve window because they are resolved when
                // scheduled. Others open resolveLeadingTime before start; example: start 60000
                // with a 10000 lead gives 50000.
                val resolvePositionMs: Long? =
                    when (baseInsertionPoint.type) {
                        InsertionPointType.PRE_ROLL,
                        InsertionPointType.BUMPER -> {
                            null
                        }

                        else -> {
                            val res = startPositionMs - resolveLeadingTime
                            if (res < 0) 0 else res
                        }
                    }

                val previousPair = relevantPoints[startPositionMs]
                // A second range at the same start merges into the first. The first ID and resolve
                // position are kept, pods are appended, the end is taken from the later range and
                // the first non-null midroll index wins.
                if (previousPair != null) {
                    val (previousPoint, previousInterstitial) = previousPair
                    val midRollIndex = previousPoint.midRollIndex ?: baseInsertionPoint.midRollIndex
                    val mergedId =
                        if (previousInterstitial.assetListUrl?.isNotEmpty() == true) {
                            previousInterstitial.assetListUrl
                        } else {
                            dateRange.map[X_ASSET_LIST] ?: ""
                        }
                    val updatedPoint = previousPoint.copy(
                        midRollIndex = midRollIndex,
                        pods = previousPoint.pods + baseInsertionPoint.pods
                    )

                    val updatedInterstitial = previousInterstitial.copy(
                        assetListUrl = mergedId,
                        endPositionMs = endPositionMs,
                        plannedDurationMs = null,
                        midrollIndex = midRollIndex
                    )
                    relevantPoints[startPositionMs] = updatedPoint to updatedInterstitial
                } else {
                    relevantPoints[startPositionMs] = baseInsertionPoint to Interstitial(
                        id = dateRange.id,
                        type = baseInsertionPoint.type.toInterstitialType(),
                        assetListUrl = dateRange.map[X_ASSET_LIST] ?: "",
                        insertionMethod = AdInsertionBehavior.Interrupt,
                        startPositionMs = startPositionMs,
                        endPositionMs = endPositionMs,
                        resolvePositionMs = resolvePositionMs,
                        plannedDurationMs = null,
                        livePayload = null,
                        order = relevantPoints.size,
                        midrollIndex = baseInsertionPoint.midRollIndex,
                        seekableState = SeekableState.Blocked,
                    )
                }
                processedDateRangeIds.add(dateRange.id)
            }
        }

        return relevantPoints
    }

    fun release() {
        // clear disposes pending requests but leaves the container usable for later adds. Break
        // maps, openBreak and flags are left as they are.
        compositeDisposable.clear()
        insertionPointMap.clear()
        interstitialMap.clear()
        initialPositionMs = null
        breakSessionMidrollIndex = 0
    }

    // ========== Interstitial Scheduling (VOD) ==========

    /**
     * Schedule VOD interstitials for planning.
     */
    fun scheduleVodInterstitials(
        dateRanges: List<DateRange>,
        programDateTime: DateTime
    ) {
        // Each call rebuilds the VOD maps from scratch, so every relevant interstitial is
        // scheduled again.
        insertionPointMap.clear()
        interstitialMap.clear()

        val relevantPoints = groupVodInsertionPoints(dateRanges, programDateTime)
        for ((insertionPoint, interstitial) in relevantPoints.values) {
            // Store in maps
            insertionPointMap[interstitial.id] = insertionPoint
            interstitialMap[interstitial.id] = interstitial

            // Schedule based on type
            when (interstitial.type) {
                InterstitialType.Preroll -> {
                    // Both pre-roll and bumper points map to the Preroll interstitial type here.
                    scheduleVodBumperPreRoll(interstitial)
                }

                InterstitialType.Midroll -> {
                    scheduleVodMidRoll(interstitial)
                }

                InterstitialType.Postroll -> {
                    d { "ignore PostRoll: $interstitial" }
                }
            }
        }

        // Playback is started directly when nothing ended up scheduled, for example when all
        // points were filtered out.
        if (sgaiPlugin.isNothingScheduled()) {
            sgaiPlugin.initiatePlayback()
        }
    }

    /**
     * Schedule a VOD BumperPreRoll interstitial.
     */
    fun scheduleVodBumperPreRoll(interstitial: Interstitial) {
        // The marker is added even if no session was returned; it then holds a null interstitial
        // and nothing is resolved.
        val interstitialSession = sgaiPlugin.scheduleInterstitial(interstitial)

        // Add timeline marker
        val timelineMarker = TimelineMarker(
            startPositionMs = interstitial.startPositionMs,
            endPositionMs = interstitial.endPositionMs,
            id = interstitial.id,
            breakSession = null,
            interstitial = interstitialSession
        )
        sgaiPlugin.addTimelineMarker(timelineMarker)

        // Resolve immediately unless an initial position was set
        interstitialSession?.let {
            // With no initial position, the pre-roll resolves at once. Otherwise playback starts
            // mid-content, so the session gets empty assets and the point's static pods are
            // removed.
            if (initialPositionMs == null) {
                resolveInterstitial(it)
            } else {
                it.notifyAssetsReady(emptyList(), null)
                insertionPointMap[interstitial.id]?.removeStatic()
            }
        }
    }

    /**
     * Schedule a VOD MidRoll interstitial.
     */
    fun scheduleVodMidRoll(interstitial: Interstitial) {
        // Nothing is scheduled for midrolls when ads are disabled
        if (isAdDisabled) {
            // No session or marker is created for mid-rolls in this case.
            return
        }

        val interstitialSession = sgaiPlugin.scheduleInterstitial(interstitial)

        // Add timeline marker
        val timelineMarker = TimelineMarker(
            startPositionMs = interstitial.startPositionMs,
            endPositionMs = interstitial.endPositionMs,
            id = interstitial.id,
            breakSession = null,
            interstitial = interstitialSession
        )
        sgaiPlugin.addTimelineMarker(timelineMarker)

        // Without an initialPositionMs the interstitial is left to be resolved by playhead position
        if (interstitialSession != null) {
            // Example: start 60000, resolve 50000. An initial position of 120000 gives empty
            // assets, 55000 resolves now, and 20000 leaves it to resolveVodInterstitialIfNeeded.
            initialPositionMs?.let { initialPositionMs ->
                // If we've skipped past this placement, signal that assets are ready & don't resolve
                if (initialPositionMs > interstitial.startPositionMs) {
                    interstitialSession.notifyAssetsReady(emptyList(), null)
                    // If we're at/past the beginning of the range, resolve immediately
                } else if (interstitial.resolvePositionMs != null
                    && interstitial.resolvePositionMs <= initialPositionMs
                ) {
                    resolveInterstitial(interstitialSession)
                }
            }
        }
    }

    /**
     * Resolve ads if needed based on playhead position.
     */
    fun resolveVodInterstitialIfNeeded(playheadPosition: Long) {
        val interstitial =
            findNextUnresolvedInterstitial(interstitialMap.values, playheadPosition)
                ?: return
        // An interstitial with no session in the plugin is skipped, and no other candidate is
        // tried in this call.
        val currentInterstitialSession =
            sgaiPlugin.getInterstitialSession(interstitial) ?: return
        d {
            "resolveVodInterstitialIfNeeded: Resolving ${interstitial.id} at playhead $playheadPosition"
        }
        resolveInterstitial(currentInterstitialSession)
    }

    /**
     * Resolve Break Insertions if needed based on playhead position.
     */
    fun resolveBreakIfNeeded(playheadPosition: Long) {
        val currentBreakSession =
            findNextUnresolvedBreak(breakSessionMap.values, playheadPosition)
                ?: return
        d {
            "resolveBreakIfNeeded: Resolving ${currentBreakSession.breakData.id} at playhead $playheadPosition"
        }
        resolveBreakInsertions(currentBreakSession)
    }

    /**
     * Clear an insertion point to allow re-resolution.
     */
    fun clearInsertionPoint(interstitialID: String, removeStatic: Boolean = false) {
        val insertionPoint =
            insertionPointMap[interstitialID] ?: breakInsertionPointMap[interstitialID]
        insertionPoint?.apply {
            // reset presumably returns the point to a resolvable state, so the playhead polls can
            // pick it up again.
            reset()
            if (removeStatic) {
                removeStatic()
            }
        }
    }

    // ========== Ad Resolution (Common) ==========

    /**
     * Resolve an interstitial's ad content.
     * 1. Notifies the session that resolution begins
     * 2. Performs async ad resolution for each pod
     * 3. Notifies session when assets are ready
     */
    fun resolveInterstitial(
        interstitialSession: InterstitialSession
    ) {
        d { "resolveInterstitial: ${interstitialSession.interstitial}" }
        val interstitial = interstitialSession.interstitial
        // Live interstitials are not stored in insertionPointMap, so only VOD points resolve
        // through this method.
        val insertionPoint = insertionPointMap[interstitial.id] ?: return

        // A second call while requests are in flight is ignored, so pods are never requested twice
        // at once.
        if (insertionPoint.resolveState.isResolving()) {
            d { "resolveInterstitial, resolving, return" }
            return
        }

        if (insertionPoint.resolveState.isResolved()) {
            d { "resolveInterstitial, resolved, use current insertionPoint: $insertionPoint" }
            // An already resolved point reuses its pods without a new request.
            sgaiPlugin.prepareAndNotifyAssets(interstitialSession, insertionPoint)
            return
        }

        val netType = netTypeProvider.netType
        val disposable = Observable
            .fromIterable(insertionPoint.pods)
            .concatMapCompletable { pod ->
                resolveInterstitialPod(pod, interstitial, netType)
            }
            .doOnSubscribe {
                // Reset, store the state, and notify session.
                insertionPoint.reset()
                insertionPoint.resolveState = ResolveState.RESOLVING

                val position = AdPodPlacement(
                    insertionPoint.midRollIndex.takeIf {
                        interstitial.type == InterstitialType.Midroll
                    },
                    interstitial.type.toQoePodPosition()
                )
                val podRequestedEventArgs = AdPodRequestedEventArgs(null, position)
                interstitialSession.notifyBeginResolve(podRequestedEventArgs)
            }
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    insertionPoint.resolveState = ResolveState.RESOLVED
                    sgaiPlugin.prepareAndNotifyAssets(interstitialSession, insertionPoint)
                },
                onError = {
                    e(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun resolveInterstitialPod(
        curPod: Pod,
        interstitial: Interstitial,
        netType: NetType
    ): CompletableSource {
        // Non-remote pods need no request and count as done.
        if (curPod !is RemotePod) return Completable.complete()

        val adSession = this.adSession ?: run {
            d { "no adSession, skip resolvePod: $curPod" }
            return Completable.complete()
        }

        // plannedDurationMs is null for VOD interstitials, so only live requests carry a duration.
        val assetListRequestPodSingle = remoteAdResolver.requestPod(
            session = adSession,
            type = interstitial.type,
            midRollIndex = curPod.midRollIndex,
            durationMs = interstitial.plannedDurationMs
        )

        return assetListRequestPodSingle
            .doOnEvent { adRequestedEventArgs, error ->
                if (error != null) {
                    curPod.onError(error, assetListRequestPodSingle.info().toServerRequest(netType, error))
                } else {
                    // Every returned asset takes the pod's playoutRequired flag.
                    val assets = adRequestedEventArgs.assets.map { asset ->
                        asset.copy(playoutRequired = curPod.playoutRequired)
                    }
                    curPod.onResolved(
                        assets,
                        assetListRequestPodSingle.info().toServerRequest(netType),
                        adRequestedEventArgs.trackings,
                        adRequestedEventArgs.durationMS
                    )
                }
            }.ignoreElement()
    }

    private fun resolveBreakPod(
        curPod: Pod,
        breakData: Break,
        netType: NetType
    ): CompletableSource {
        if (curPod !is RemotePod) return Completable.complete()

        // resolveBreakInsertions returns before any pod is resolved when there is no ad session.
        val assetListRequestPodSingle = remoteAdResolver.requestPod(
            session = adSession!!,
            duration = breakData.durationMs ?: 0L,
            sessionMidRollIndex = breakSessionMidrollIndex,
            midRollIndex = curPod.midRollIndex ?: breakMap.size,
            availId = availId
        )

        return assetListRequestPodSingle
            .doOnEvent { adRequestedEventArgs, error ->
                if (error != null) {
                    e { "Break ads resolve error: ${breakData.id} error: $error" }
                    curPod.onError(error, assetListRequestPodSingle.info().toServerRequest(netType, error))
                } else {
                    val assets = adRequestedEventArgs.assets.map { asset ->
                        asset.copy(playoutRequired = curPod.playoutRequired)
                    }
                    curPod.onResolved(
                        assets,
                        assetListRequestPodSingle.info().toServerRequest(netType),
                        adRequestedEventArgs.trackings,
                        adRequestedEventArgs.durationMS
                    )
                    d { "Break ads resolved: ${adRequestedEventArgs.assets.size} assets" }
                }
            }.ignoreElement()
    }

    /**
     * Resolve external break
     */
    fun resolveBreakInsertions(breakSession: BreakSession) {
        d { "resolveBreak: ${breakSession.breakData}" }
        val breakData = breakSession.breakData

        // Get base insertion point (created during scheduling)
        val baseInsertionPoint = breakInsertionPointMap[breakData.id] ?: run {
            d { "resolveBreak: No insertion point found for break ${breakData.id}" }
            return
        }

        // Assets were already resolved or are resolving, skip.
        if (baseInsertionPoint.resolveState.isResolving() || baseInsertionPoint.resolveState.isResolved()) {
            d { "resolveBreak, already resolved or resolving, return" }
            return
        }

        val adSession = adSession ?: run {
            d { "no adSession, skip resolveBreak: $breakData" }
            return
        }

        val netType = netTypeProvider.netType

        val disposable = Observable
            .fromIterable(baseInsertionPoint.pods)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                d { "resolveBreak: Resolving pod for break ${breakData.id}" }
                // The index goes up once per break resolution, before any request, so this break's
                // pods all share the new value.
                breakSessionMidrollIndex++
                baseInsertionPoint.reset()
                baseInsertionPoint.resolveState = ResolveState.RESOLVING
                breakSession.notifyBeginResolve(
                    AdPodRequestedEventArgs(
                        null,
                        AdPodPlacement(
                            baseInsertionPoint.midRollIndex,
                            PodPosition.midroll
                        )
                    )
                )

                d { "Resolving ads for break: ${breakData.id}" }
            }
            .concatMapCompletable { pod ->
                resolveBreakPod(pod, breakData, netType)
            }
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    baseInsertionPoint.resolveState = ResolveState.RESOLVED
                    d { "Break resolution completed: ${breakData.id}" }
                    sgaiPlugin.prepareAndNotifyAssets(breakSession, baseInsertionPoint)
                },
                onError = { error ->
                    e(error) { error.message.orEmpty() }
                }
            )

        compositeDisposable.add(disposable)
    }

    private fun findNextUnresolvedBreak(breaks:  Collection<BreakSession>, playhead: Long): BreakSession?{
        // The first break session in the map that passes shouldResolve wins.
        return breaks.firstOrNull { b ->
           shouldResolve(b, playhead)
        }
    }

    private fun shouldResolve(breakSession: BreakSession, playheadPosition: Long): Boolean{
        val point = breakInsertionPointMap[breakSession.breakData.id] ?: return false
        // Breaks already resolving or resolved are never picked again.
        val shouldNotResolved = point.resolveState == ResolveState.DEFAULT

        val positionWithinBreak = breakSession.isPositionWithinBreak(playheadPosition)
        val startTimeMs =  breakSession.breakData.startPositionMs - resolveLeadingTime
        // The break qualifies inside [start - lead, start), clamped at 0, or anywhere inside the
        // break. Example: start 60000, lead 10000 gives [50000, 60000), and a playhead of 70000
        // inside the break still qualifies.
        val positionBeforeBreak = playheadPosition >= (if(startTimeMs<0) 0 else startTimeMs) && playheadPosition < breakSession.breakData.startPositionMs
        return  shouldNotResolved && (positionWithinBreak|| positionBeforeBreak)
    }
    companion object {
        private const val START_DATE = "START-DATE"
        private const val END_DATE = "END-DATE"
        private const val CLASS = "CLASS"
        private const val PLANNED_DURATION = "PLANNED-DURATION"
        private const val X_COM_DISNEY_PAYLOAD = "X-COM-DISNEY-PAYLOAD"
        private const val X_RESUME_OFFSET = "X-RESUME-OFFSET"
        private const val X_ASSET_LIST = "X-ASSET-LIST"
        private const val X_COM_DISNEY_EXTERNAL_BREAK_INDEX = "X-COM-DISNEY-EXTERNAL-BREAK-INDEX"
        private const val X_COM_DISNEY_EXTERNAL_INTERSTITIAL_TYPE =
            "X-COM-DISNEY-EXTERNAL-INTERSTITIAL-TYPE"
    }

    /**
     * Any decoding or JSON failure is logged and yields null. A blank or missing value returns
     * null without logging.
     */
    fun decodePayload(base64Payload: String?): JSONObject? {
        if (base64Payload.isNullOrBlank()) return null
        return try {
            val decodedBytes = Base64.decode(base64Payload, Base64.DEFAULT)
            val decodedString = String(decodedBytes, Charsets.UTF_8)
            JSONObject(decodedString)
        } catch (e: Exception) {
            e { "Failed to decode payload: ${e.message}" }
            null
        }
    }
}
