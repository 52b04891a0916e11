/*
 * Connects the player's ad hooks to the ad logic of this package: it schedules and resolves
 * interstitials and live breaks, turns resolved pods into assets, fires their beacons and keeps
 * the grace period. The player publishes weak references to its playback session and interstitial
 * controller through ampProvider, and each new reference replaces the previous one.
 * beforeStreamLoaded builds a new tracker, beacon handler and InterstitialManager for each stream,
 * and positionChanged then drives resolution. Resolved insertion points come back through
 * prepareAndNotifyAssets, which binds each returned asset session to its pod and asset so that the
 * session's events fire beacons. init should run before beforeStreamLoaded, because the objects
 * built there read sgaiConfig, userAgent and showSkipButton when they are created.
 */
package com.evtetec.dmp.sgai

import android.content.Context
import com.evtetec.dmp.sgai.AdConst.AssetBeaconEvent
import com.evtetec.dmp.sgai.amp.AMPProvider
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialController
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.StreamSessionInfo
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.Marker
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.evtetec.dmp.sgai.beacon.BeaconHandler
import com.evtetec.dmp.sgai.ext.orEmpty
import com.evtetec.dmp.sgai.ext.toQoePodPosition
import com.evtetec.dmp.sgai.model.InternalAsset
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.Pod
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.StaticPod
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.nettype.NetTypeProviderImpl
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.evtetec.dmp.sgai.service.AdTracker
import com.evtetec.dmp.sgai.service.RemoteAdResolver
import com.evtetec.dmp.sgai.util.AdsLogger
import com.evtetec.dmp.sgai.util.MelToDmpConverter
import com.evtetec.dmp.sgai.util.RecipeParser
import com.evtetec.dmp.sgai.util.RecipeParserImpl
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ServerRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import javax.inject.Provider
import org.joda.time.DateTime

/**
 * The SGAI plug-in: the hub between the playback session and the interstitial controller that the
 * player provides through [ampProvider], and the ad logic of this package.
 *
 * It listens to the playback session through a [PlaybackSessionListener], schedules and resolves
 * interstitials and live breaks through an [InterstitialManager], lays the resolved pods out as
 * assets of their sessions, fires the beacons of the assets through a [BeaconHandler] and keeps
 * the grace period after a watched interstitial through a [GracePeriodHandler].
 *
 * @param context used to read the network type
 * @param onLiveBreakSeekWithSkip called when a live seek skips the breaks it crossed
 */
class SGAIPlugin(
    private val context: Context,
    private val onLiveBreakSeekWithSkip: () -> Unit
) {

    /**
     * The player publishes its session and controller references here; the init block below
     * subscribes to both streams.
     */
    val ampProvider = AMPProvider()

    /**
     * Subscriptions that live as long as the plug-in: the two ampProvider streams and the
     * grace-period exit stream. Clearing it in release also ends the ampProvider subscriptions, so
     * after release no new references are received.
     */
    private val disposables = CompositeDisposable()
    /**
     * Cleared each time a new controller arrives, so only the latest controller's resolve requests
     * reach the manager.
     */
    private val controllerDisposables = CompositeDisposable()
    /**
     * Subscriptions to interstitial and asset session events; they are cleared only in release.
     */
    private val sessionDisposables = CompositeDisposable()

    /**
     * A single listener instance, so it can be detached from the previous session when a new
     * session arrives.
     */
    private val playbackSessionListener = PlaybackSessionListener(this)
    private var playbackSession: PlaybackSession? = null
    private var interstitialController: InterstitialController? = null

    /**
     * Lazy, so the network type is not read from the context until the first tracker or manager
     * needs it.
     */
    private val netTypeProvider: NetTypeProvider by lazy { NetTypeProviderImpl(context) }
    private val recipeParser: RecipeParser = RecipeParserImpl()
    private val gracePeriodValidator: GracePeriodValidator = GracePeriodValidatorImpl()

    /**
     * Defaults until init replaces the config; the handler is rebuilt in init because it takes the
     * grace period length when it is constructed.
     */
    private var sgaiConfig = SgaiConfig()
    private var gracePeriodHandler = GracePeriodHandler(sgaiConfig.gracePeriodMs)
    /**
     * Stays empty until init sets it, and the tracker reads it in beforeStreamLoaded.
     */
    private var userAgent = ""
    /**
     * Created on the first beforeStreamLoaded with the isLive value and config of that moment,
     * then reused for later streams; the manager and beacon handler below are rebuilt for each
     * stream.
     */
    private var remoteAdResolver: RemoteAdResolver? = null
    private var interstitialManager: InterstitialManager? = null
    private var beaconHandler: BeaconHandler? = null

    var isLinear = false
        private set
    var showSkipButton = false
        private set

    /**
     * Whether a live seek skips the breaks it crosses (partial skips allowed) instead of being
     * blocked while a break plays.
     */
    var liveAdSkipOnSeekEnabled = false
        private set

    /**
     * The position playback starts at, when it does not start at the beginning.
     */
    var startPosition: Long? = null
        set(value) {
            // A value set after the stream loaded still reaches the current manager;
            // beforeStreamLoaded also copies it into each new manager.
            field = value
            interstitialManager?.initialPositionMs = value
        }

    /**
     * The insertion point id, pods and assets behind each asset session, for its beacons.
     */
    private class AssetBinding(val insertionPointId: String, val pod: Pod, val asset: InternalAsset)

    /**
     * Filled by bindAssetSessions and read for clicks and asset events; entries are removed only
     * in release.
     */
    private val assetBindings = mutableMapOf<AssetSession, AssetBinding>()
    /**
     * Set when an asset starts. endAsset clears it only when the asset that ends is the active
     * one, so a late end of an earlier asset does not clear a newer one.
     */
    private var activeAssetSession: AssetSession? = null
    /**
     * Kept as a lambda, so a click reads the position from the started asset's timeline at the
     * moment of the click rather than a value copied at start.
     */
    private var activeAssetPositionMs: () -> Long = { 0L }

    /**
     * Interstitial ids whose sessions played to their end.
     */
    private val watchedInterstitialIds = mutableSetOf<String>()

    /**
     * A seek asked for while an interstitial played: the session and the seek target.
     */
    private var queuedSeek: Pair<InterstitialSession, Long>? = null

    /**
     * Each emission is handled as it arrives; errors on these streams are only logged.
     */
    init {
        ampProvider.playbackSession
            .subscribeBy(
                onNext = ::onPlaybackSessionReference,
                onError = { AdsLogger.e(it) { "playbackSession subscription failed" } }
            )
            .addTo(disposables)
        ampProvider.interstitialController
            .subscribeBy(
                onNext = ::onInterstitialControllerReference,
                onError = { AdsLogger.e(it) { "interstitialController subscription failed" } }
            )
            .addTo(disposables)
    }

    /**
     * Stores the settings that the next beforeStreamLoaded uses; a stream loaded before this call
     * uses the defaults.
     */
    fun init(
        userAgent: String,
        isLinear: Boolean,
        showSkipButton: Boolean,
        isPartialSkipAllowed: Boolean,
        sgaiConfig: SgaiConfig
    ) {
        AdsLogger.d { "init, isLinear = $isLinear, showSkipButton = $showSkipButton, isPartialSkipAllowed = $isPartialSkipAllowed, $sgaiConfig" }
        this.userAgent = userAgent
        this.isLinear = isLinear
        this.showSkipButton = showSkipButton
        this.liveAdSkipOnSeekEnabled = isPartialSkipAllowed
        this.sgaiConfig = sgaiConfig
        // The new handler's exits resolve the on-demand interstitial due at the exit position
        // through onGracePeriodExit.
        gracePeriodHandler = GracePeriodHandler(sgaiConfig.gracePeriodMs)
        gracePeriodHandler.onGracePeriodExit()
            .subscribeBy(
                onNext = ::onGracePeriodExit,
                onError = { AdsLogger.e(it) { "grace period exit subscription failed" } }
            )
            .addTo(disposables)
    }

    // ========== Playback session and controller ==========

    private fun onPlaybackSessionReference(reference: WeakReference<PlaybackSession>) {
        // A reference that is already cleared is ignored, and the current session is kept.
        val session = reference.get() ?: return
        AdsLogger.d { "playbackSession provided: $session" }
        // The listener is detached from the old session before it is attached to the new one, so
        // only the current session reports to it.
        playbackSession?.removePlaybackSessionListener(playbackSessionListener)
        playbackSession = session
        session.addPlaybackSessionListener(playbackSessionListener)
    }

    private fun onInterstitialControllerReference(reference: WeakReference<InterstitialController>) {
        val controller = reference.get() ?: return
        AdsLogger.d { "interstitialController provided: $controller" }
        // Stops the previous controller's resolve streams before the new controller's streams are
        // subscribed.
        controllerDisposables.clear()
        interstitialController = controller
        controller.resolveInterstitial
            .subscribeBy(
                onNext = ::resolveInterstitial,
                onError = { AdsLogger.e(it) { "resolveInterstitial subscription failed" } }
            )
            .addTo(controllerDisposables)
        // Break resolve requests are dropped when no manager exists yet, that is before the first
        // beforeStreamLoaded.
        controller.resolveBreak
            .subscribeBy(
                onNext = { interstitialManager?.resolveBreakInsertions(it) },
                onError = { AdsLogger.e(it) { "resolveBreak subscription failed" } }
            )
            .addTo(controllerDisposables)
    }

    /**
     * False while no playback session has been provided.
     */
    val isLive: Boolean
        get() = playbackSession?.isLive ?: false

    val activeInterstitial: InterstitialSession?
        get() = interstitialController?.activeInterstitial

    val activeBreak: BreakSession?
        get() = interstitialController?.activeBreak

    val isInGracePeriod: Boolean
        get() = gracePeriodHandler.isInGracePeriod()

    // ========== Playback session listener ==========

    fun beforeStreamLoaded(
        insertion: InsertionUrlInfo,
        recipe: InsertionRecipe,
        sessionInfo: StreamSessionInfo
    ) {
        AdsLogger.d { "beforeStreamLoaded, insertion = ${insertion.base}, sessionInfo = ${sessionInfo.playbackSessionId}" }
        // The previous stream's manager is released before the new one replaces it.
        interstitialManager?.release()
        // The tracker reports failed beacons through reportBeaconFailure, which turns them into
        // QoE beacon errors on the controller.
        val adTracker = AdTracker.create(
            netTypeProvider = netTypeProvider,
            isLive = isLive,
            userAgent = userAgent,
            playSessionID = sessionInfo.playbackSessionId,
            pcsConfig = sgaiConfig,
            beaconErrorConsumer = ::reportBeaconFailure
        )
        beaconHandler = BeaconHandler(adTracker)
        val resolver = remoteAdResolver ?: RemoteAdResolver.create(isLive, sgaiConfig).also { remoteAdResolver = it }
        // Ads are disabled when the config is not enabled, and the skip button flag controls the
        // ISCP option; startPosition is copied in because its setter only reaches a manager that
        // already exists.
        interstitialManager = InterstitialManager(
            recipeParser = recipeParser,
            remoteAdResolver = resolver,
            recipe = recipe,
            resolveLeadingTime = sgaiConfig.podResolveLeadTimeMs,
            isAdDisabled = !sgaiConfig.enabled,
            isISCPEnabled = showSkipButton,
            adSession = recipe.adSession,
            sgaiPlugin = this,
            netTypeProvider = netTypeProvider,
            enableLiveDAI = sgaiConfig.enableLiveDAI,
            availId = sessionInfo.initialAvailId
        ).also { it.initialPositionMs = startPosition }
    }

    fun scheduleInterstitials(programDateTime: DateTime, dateRanges: List<DateRange>) {
        interstitialManager?.scheduleInterstitials(programDateTime, dateRanges)
    }

    fun positionChanged(position: Long) {
        // The handler is updated first, so isInGracePeriod below already reflects the new
        // position.
        gracePeriodHandler.update(position)
        val manager = interstitialManager ?: return
        // Live breaks are resolved whatever the grace period state; on-demand interstitials wait
        // while the grace period is open, and onGracePeriodExit resolves them when it closes.
        if (isLive) {
            manager.resolveBreakIfNeeded(position)
        } else if (!isInGracePeriod) {
            manager.resolveVodInterstitialIfNeeded(position)
        }
    }

    fun onAssetClicked() {
        // A click counts only while an asset is playing and is bound to a pod and asset.
        val session = activeAssetSession ?: return
        val binding = assetBindings[session] ?: return
        AdsLogger.d { "onAssetClicked, ${binding.insertionPointId}, asset ${binding.asset.index}" }
        beaconHandler?.onAssetClicked(binding.insertionPointId, binding.asset.index, activeAssetPositionMs())
    }

    fun onSeekRequested(from: Long, to: Long) {
        AdsLogger.d { "onSeekRequested, from = $from, to = $to" }
        // The target is the new baseline of the grace period: a jump is no continuous playback.
        gracePeriodHandler.update(to)
    }

    fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        // The number of scheduled break sessions is passed along, or 0 when there is no
        // controller.
        interstitialManager?.reportProgramRollover(
            endingAvailId,
            startingAvailId,
            interstitialController?.breakSessions?.size ?: 0
        )
    }

    /**
     * Returns false when there is no playback session.
     */
    fun seek(position: Long): Boolean = playbackSession?.seek(position) ?: false

    // ========== Finding interstitials and breaks ==========

    fun findPreRoll(): InterstitialSession? =
        interstitialController?.interstitialSessions?.firstOrNull {
            // Returns the first preroll in the controller's order, or null.
            it.interstitial.type == InterstitialType.Preroll
        }

    /**
     * The interstitial with the latest start in (from, to]. With [enforceWatchHooks], one already
     * watched to its end is passed over.
     */
    fun findLastCrossedInterstitial(from: Long, to: Long, enforceWatchHooks: Boolean): InterstitialSession? =
        interstitialController?.interstitialSessions
            ?.filter { it.interstitial.startPositionMs > from && it.interstitial.startPositionMs <= to }
            ?.filter { !enforceWatchHooks || it.interstitial.id !in watchedInterstitialIds }
            ?.maxByOrNull { it.interstitial.startPositionMs }

    /**
     * Returns the first break whose range contains the target.
     */
    fun findBreakSkippedIntoForLive(target: Long): BreakSession? =
        interstitialController?.breakSessions?.firstOrNull { it.isPositionWithinBreak(target) }

    fun getInsertionPoint(session: InterstitialSession): InternalInsertionPoint? =
        interstitialManager?.insertionPointMap?.get(session.interstitial.id)

    fun getInterstitialSession(interstitial: Interstitial): InterstitialSession? =
        interstitialController?.interstitialMap?.get(interstitial)

    fun isNothingScheduled(): Boolean {
        // With no controller, nothing counts as scheduled.
        val controller = interstitialController ?: return true
        return controller.interstitialSessions.isEmpty() && controller.breakSessions.isEmpty()
    }

    // ========== Playing ==========

    fun initiatePlayback() {
        AdsLogger.d { "initiatePlayback" }
        interstitialController?.initiatePlayback()
    }

    fun playInterstitial(session: InterstitialSession) {
        interstitialController?.playInterstitial(session)
    }

    fun resolveInterstitial(session: InterstitialSession) {
        interstitialManager?.resolveInterstitial(session)
    }

    /**
     * A seek during [session] waits for it to end; then the last interstitial crossed on the way
     * to [to] that was not watched plays, and resumes at [to].
     */
    fun handleQueuedSeek(session: InterstitialSession, to: Long) {
        AdsLogger.d { "handleQueuedSeek, ${session.interstitial.id}, to = $to" }
        queuedSeek = session to to
    }

    fun playBreakFromPosition(breakSession: BreakSession, position: Long) {
        // The order matters: the seek target is stored first, then the assets are laid out from
        // the position, then the break plays. A session such as SgaiBreakSession then skips the
        // assets that lie before the position.
        AdsLogger.d { "playBreakFromPosition, ${breakSession.breakData.id}, position = $position" }
        breakSession.setPendingSeekTarget(position)
        breakSession.updateInsertionStartingPointIfNeeded(position)
        interstitialController?.playBreak(breakSession)
    }

    /**
     * Skips the live breaks that a seek from [from] to [to] crosses, and the one playing when the
     * seek leaves it.
     */
    fun skipBreaksCrossedForLive(from: Long, to: Long) {
        val controller = interstitialController ?: return
        // Normalizing the range makes forward and backward seeks select the same breaks. Example:
        // with breaks at 10_000–40_000 and 60_000–90_000, a seek from 5_000 to 95_000, or from
        // 95_000 back to 5_000, skips both. A seek from 5_000 to 70_000 skips only the first,
        // because the second ends past 70_000 and the seek lands inside it.
        val low = minOf(from, to)
        val high = maxOf(from, to)
        val crossed = controller.breakSessions.filter { session ->
            val start = session.breakData.startPositionMs
            val end = session.breakData.resolvedEndPosition()
            (start in low..high && end <= high) || (session === controller.activeBreak && !session.isPositionWithinBreak(to))
        }
        // The callback below runs once per seek, and only when at least one break was skipped.
        if (crossed.isEmpty()) return
        AdsLogger.d { "skipBreaksCrossedForLive, from = $from, to = $to, skipping ${crossed.size}" }
        crossed.forEach { it.skipBreak(prepareForBeaconing = true) }
        onLiveBreakSeekWithSkip()
    }

    // ========== Scheduling (InterstitialManager) ==========

    fun addTimelineMarker(marker: TimelineMarker) {
        playbackSession?.addTimelineMarker(marker)
    }

    fun removeTimelineMarker(marker: TimelineMarker) {
        playbackSession?.removeTimelineMarker(marker)
    }

    fun scheduleInterstitial(interstitial: Interstitial): InterstitialSession? {
        val controller = interstitialController ?: return null
        AdsLogger.d { "scheduleInterstitial, $interstitial" }
        return controller.scheduleInterstitial(interstitial).also(::observeInterstitialSession)
    }

    fun scheduleBreak(breakData: Break): BreakSession? {
        val controller = interstitialController ?: return null
        AdsLogger.d { "scheduleBreak, $breakData" }
        // Read when the assets are laid out, not now: it gives the current playhead, or the break
        // start when there is no session or playhead.
        val startPositionProvider = Provider<Long> {
            playbackSession?.playhead?.positionMs ?: breakData.startPositionMs
        }
        return controller.scheduleBreak(breakData, startPositionProvider)
    }

    fun updateBreakSession(breakSession: BreakSession) {
        interstitialController?.updateBreakSession(breakSession)
    }

    // ========== Assets ==========

    /**
     * Lays the resolved pods of [insertionPoint] out as the assets of [session]. In the grace
     * period only the static pods are kept; when every remote pod failed and no asset is left,
     * the session is told of the error instead.
     */
    fun prepareAndNotifyAssets(session: InterstitialSession, insertionPoint: InternalInsertionPoint) {
        val interstitial = session.interstitial
        // The midroll index is set only for midrolls and is null for other types.
        val placement = AdPodPlacement(
            insertionPoint.midRollIndex.takeIf { interstitial.type == InterstitialType.Midroll },
            interstitial.type.toQoePodPosition()
        )
        // During the grace period only static pods are kept, so remote ads are not played or
        // reported.
        val pods = keptPods(insertionPoint)
        // Each asset keeps its pod and its order; bindAssetSessions relies on the returned
        // sessions following this same order.
        val assets = pods.flatMap { pod -> pod.assets.map { pod to it } }
        // The args are built before the error check, so both paths report the same fetch data to
        // QoE.
        val args = podFetchedEventArgs(pods, assets.map { it.second }, placement)
        // On error, the method returns before queueing beacons or binding sessions.
        failedPodError(pods, assets.isEmpty())?.let { error ->
            AdsLogger.w { "prepareAndNotifyAssets, ${interstitial.id}, no pod succeeded" }
            session.notifyAssetsError(args, error)
            return
        }
        AdsLogger.d { "prepareAndNotifyAssets, ${interstitial.id}, ${assets.size} assets" }
        // Beacons are queued before the session is told, so they exist when the asset events start
        // arriving.
        beaconHandler?.queueBeacons(insertionPoint)
        val assetSessions = session.notifyAssetsReady(MelToDmpConverter.convertToDmpAsset(assets.map { it.second }), args)
        // zip stops at the shorter list, so when notifyAssetsReady returns no sessions, nothing is
        // bound.
        bindAssetSessions(insertionPoint.id, assets, assetSessions)
    }

    fun prepareAndNotifyAssets(session: BreakSession, insertionPoint: InternalInsertionPoint) {
        // A break always has the midroll position and carries the insertion point's midroll index.
        val placement = AdPodPlacement(insertionPoint.midRollIndex, PodPosition.midroll)
        val pods = keptPods(insertionPoint)
        val assets = pods.flatMap { pod -> pod.assets.map { pod to it } }
        val args = podFetchedEventArgs(pods, assets.map { it.second }, placement)
        failedPodError(pods, assets.isEmpty())?.let { error ->
            AdsLogger.w { "prepareAndNotifyAssets, break ${session.breakData.id}, no pod succeeded" }
            session.notifyAssetsError(args, error)
            return
        }
        AdsLogger.d { "prepareAndNotifyAssets, break ${session.breakData.id}, ${assets.size} assets" }
        beaconHandler?.queueBeacons(insertionPoint)
        val assetSessions = session.notifyAssetsReady(MelToDmpConverter.convertToDmpAsset(assets.map { it.second }), args)
        bindAssetSessions(insertionPoint.id, assets, assetSessions)
    }

    /**
     * For example, pods [static, remote] in the grace period become [static].
     */
    private fun keptPods(insertionPoint: InternalInsertionPoint): List<Pod> =
        if (isInGracePeriod) insertionPoint.pods.filterIsInstance<StaticPod>() else insertionPoint.pods

    /**
     * Example: assets of 15_000 and 30_000 ms give an AdPodData of 45_000 and 2. The server
     * request comes from the first remote pod that has one, or is empty otherwise.
     */
    private fun podFetchedEventArgs(
        pods: List<Pod>,
        assets: List<InternalAsset>,
        placement: AdPodPlacement
    ): AdPodFetchedEventArgs = AdPodFetchedEventArgs(
        AdPodData(assets.sumOf { it.duration }.toInt(), assets.size),
        placement,
        pods.filterIsInstance<RemotePod>().firstNotNullOfOrNull { it.serverRequest }.orEmpty(),
        null
    )

    /**
     * The error to report when there are remote pods, all of them failed, and no asset is left.
     */
    private fun failedPodError(pods: List<Pod>, noAssets: Boolean): NonFatalPlaybackErrorEventArgs? {
        val remotePods = pods.filterIsInstance<RemotePod>()
        // Returns null when assets remain, when there is no remote pod, or when any remote pod has
        // no error. For example, a static pod without assets and one failed remote pod give the
        // remote pod's error; if a remote pod succeeded with no assets, the empty list goes to
        // notifyAssetsReady instead.
        if (!noAssets || remotePods.isEmpty() || remotePods.any { it.error == null }) return null
        // This cannot throw here, because the check above guarantees that every remote pod has an
        // error.
        val error = remotePods.firstNotNullOf { it.error }
        return NonFatalPlaybackErrorEventArgs(
            ApplicationContext.ad,
            QoePlaybackError.adServerError,
            error.message,
            ErrorLevel.warn,
            PLACEHOLDER_PLAYBACK_CONTEXT
        )
    }

    /**
     * Ties each asset session to the pod and asset it plays, puts the quartile markers of its
     * trackings on it and caches their beacons, and follows the session for its beacons and the
     * grace period.
     */
    private fun bindAssetSessions(
        insertionPointId: String,
        assets: List<Pair<Pod, InternalAsset>>,
        assetSessions: List<AssetSession>
    ) {
        assetSessions.zip(assets).forEach { (assetSession, podAndAsset) ->
            val (pod, asset) = podAndAsset
            // The binding is stored before the session is observed, because observeAssetSession
            // reads it from the map.
            assetBindings[assetSession] = AssetBinding(insertionPointId, pod, asset)
            asset.trackings.forEachIndexed { index, tracking ->
                val markerId = beaconHandler?.generateMarkerBeaconId(insertionPointId, asset, tracking, index)
                    ?: return@forEachIndexed
                // Beacons are cached for every tracking that has an id, but only the quartile
                // trackings also get a marker on the session.
                beaconHandler?.cacheMarkerBeacons(markerId, tracking.urls)
                quartileTime(tracking.eventType, asset.duration)?.let { assetSession.addMarker(Marker(markerId, it)) }
            }
            observeAssetSession(assetSession)
        }
    }

    private fun quartileTime(eventType: String, durationMs: Long): Long? = when (eventType) {
        // Integer division in ms. Example: for 30_000 the markers are 7_500, 15_000 and 22_500;
        // for 30_001 the third quartile is 90_003 / 4 = 22_500.
        AssetBeaconEvent.ASSET_FIRST_QUARTILE.value -> durationMs / 4
        AssetBeaconEvent.ASSET_MIDPOINT.value -> durationMs / 2
        AssetBeaconEvent.ASSET_THIRD_QUARTILE.value -> durationMs * 3 / 4
        else -> null
    }

    private fun observeAssetSession(assetSession: AssetSession) {
        // The binding is looked up once, and the callbacks below keep using it.
        val binding = assetBindings[assetSession] ?: return
        // Lets the validator follow this asset, so shouldTrigger can later judge whether the
        // interstitial was watched.
        gracePeriodValidator.observeAssetSession(assetSession)
            .subscribeBy(onError = { AdsLogger.e(it) { "observe asset for grace period failed" } })
            .addTo(sessionDisposables)
        assetSession.started
            .subscribeBy(
                onNext = { timeline ->
                    activeAssetSession = assetSession
                    activeAssetPositionMs = { timeline.positionMs }
                    beaconHandler?.onAssetStarted(binding.insertionPointId, binding.asset)
                },
                onError = { AdsLogger.e(it) { "asset started subscription failed" } }
            )
            .addTo(sessionDisposables)
        // The ended, canceled and failed paths all clear the active asset; end, cancel and failure
        // beacons fire only for assets of remote pods.
        assetSession.ended
            .subscribeBy(
                onNext = {
                    endAsset(assetSession)
                    (binding.pod as? RemotePod)?.let {
                        beaconHandler?.onAssetEnded(binding.insertionPointId, it, binding.asset)
                    }
                },
                onError = { AdsLogger.e(it) { "asset ended subscription failed" } }
            )
            .addTo(sessionDisposables)
        assetSession.canceled
            .subscribeBy(
                onNext = {
                    endAsset(assetSession)
                    (binding.pod as? RemotePod)?.let {
                        beaconHandler?.onAssetCanceled(binding.insertionPointId, it, binding.asset)
                    }
                },
                onError = { AdsLogger.e(it) { "asset canceled subscription failed" } }
            )
            .addTo(sessionDisposables)
        assetSession.failed
            .subscribeBy(
                onNext = { error ->
                    AdsLogger.e(error) { "asset failed, ${binding.insertionPointId}, asset ${binding.asset.index}" }
                    endAsset(assetSession)
                    (binding.pod as? RemotePod)?.let {
                        beaconHandler?.onAssetFailed(binding.insertionPointId, it, binding.asset)
                    }
                },
                onError = { AdsLogger.e(it) { "asset failed subscription failed" } }
            )
            .addTo(sessionDisposables)
        assetSession.markerReached
            .subscribeBy(
                onNext = { marker -> beaconHandler?.onMarkerReached(marker) },
                onError = { AdsLogger.e(it) { "asset marker subscription failed" } }
            )
            .addTo(sessionDisposables)
    }

    private fun endAsset(assetSession: AssetSession) {
        if (activeAssetSession === assetSession) {
            activeAssetSession = null
            activeAssetPositionMs = { 0L }
        }
    }

    // ========== Interstitial and break sessions ==========

    /**
     * Follows the end of an interstitial session for its beacons, the grace period and a queued
     * seek. The player's event handler sets the controller's active sessions.
     */
    private fun observeInterstitialSession(session: InterstitialSession) {
        // Each scheduled interstitial is observed here; break sessions are not observed by this
        // method.
        session.ended
            .subscribeBy(
                onNext = { onInterstitialEnded(session) },
                onError = { AdsLogger.e(it) { "interstitial ended subscription failed" } }
            )
            .addTo(sessionDisposables)
        // A cancel does not mark the interstitial as watched and drops any seek queued behind it.
        session.canceled
            .subscribeBy(
                onNext = {
                    AdsLogger.d { "interstitial canceled, ${session.interstitial.id}" }
                    beaconHandler?.onInterstitialCanceled(session.interstitial.id)
                    gracePeriodValidator.resetStatus(session)
                    if (queuedSeek?.first === session) queuedSeek = null
                },
                onError = { AdsLogger.e(it) { "interstitial canceled subscription failed" } }
            )
            .addTo(sessionDisposables)
    }

    private fun onInterstitialEnded(session: InterstitialSession) {
        val id = session.interstitial.id
        AdsLogger.d { "interstitial ended, $id" }
        // Once marked watched, this interstitial is passed over by findLastCrossedInterstitial
        // when enforceWatchHooks is set.
        watchedInterstitialIds.add(id)
        // isInGracePeriod is read before activate below, so the beacon reflects the state before
        // this interstitial opens a new grace period.
        getInsertionPoint(session)?.let { beaconHandler?.onInterstitialEnded(it.id, isInGracePeriod) }
        // Ads watched to their end open the grace period.
        if (gracePeriodValidator.shouldTrigger(session)) {
            gracePeriodHandler.activate()
        }
        // The status is reset only after shouldTrigger has read it.
        gracePeriodValidator.resetStatus(session)
        // Example: an interstitial at 60_000 ends with a seek queued to 300_000. Unwatched
        // interstitials at 120_000 and 240_000 lie in (60_000, 300_000], so the one at 240_000
        // plays and then resumes at 300_000. The ending interstitial itself is excluded because
        // the range is open at its start.
        queuedSeek?.takeIf { it.first === session }?.let { (_, to) ->
            queuedSeek = null
            findLastCrossedInterstitial(session.interstitial.startPositionMs, to, enforceWatchHooks = true)
                ?.let { next ->
                    AdsLogger.d { "queued seek to $to crossed ${next.interstitial.id}, play it" }
                    next.setResumePosition(to)
                    playInterstitial(next)
                }
        }
    }

    // ========== Beacons and grace period ==========

    fun fireBeacons(urls: List<String>, position: Long) {
        beaconHandler?.fireBeacons(urls, position)
    }

    private fun reportBeaconFailure(serverRequest: ServerRequest, url: String) {
        AdsLogger.w { "beacon failed, $url" }
        // A failed beacon becomes a QoE beacon error on the current controller, and is only logged
        // when there is no controller.
        interstitialController?.reportBeaconError(serverRequest, AdErrorData(url, QoePlaybackError.adBeaconError))
    }

    /**
     * The grace period ended at [position]: the interstitial due there is resolved now.
     */
    private fun onGracePeriodExit(position: Long) {
        AdsLogger.d { "grace period exit at $position" }
        // Live playback is ignored here, since positionChanged resolves live breaks regardless of
        // the grace period.
        if (!isLive) {
            interstitialManager?.resolveVodInterstitialIfNeeded(position)
        }
    }

    fun release() {
        AdsLogger.d { "release" }
        // Subscriptions are cleared first, so no session or controller callback runs while the
        // references are dropped.
        disposables.clear()
        controllerDisposables.clear()
        sessionDisposables.clear()
        playbackSession?.removePlaybackSessionListener(playbackSessionListener)
        playbackSession = null
        interstitialController = null
        interstitialManager?.release()
        interstitialManager = null
        beaconHandler?.reset()
        beaconHandler = null
        gracePeriodHandler.reset()
        assetBindings.clear()
        activeAssetSession = null
        watchedInterstitialIds.clear()
        queuedSeek = null
    }
}
