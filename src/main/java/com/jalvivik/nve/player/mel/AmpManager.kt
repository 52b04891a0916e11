/*
 * Listens to ad managers published by a plugin registry and turns their scheduling and playback
 * events into timeline-change and position-discontinuity callbacks on MediaXPlayer. Each scheduled
 * break or interstitial first triggers a timeline refresh and then subscriptions to its lifecycle
 * streams. The started and ended events set and clear breakTimelineManager and
 * interstitialTimelineManager, which resolveInsertionPosition and resolveInsertionDuration read.
 * Per-asset subscriptions live in assetDisposables, keyed by interstitial id, and an entry is only
 * created on beginResolve. An interstitial's assets are therefore observed only if beginResolve
 * fires before started.
 */
package com.jalvivik.nve.player.mel

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import com.jalvivik.androidmediaplugin.AdBreak
import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.AssetSession2
import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.PlaybackProgress
import com.jalvivik.androidmediaplugin.PluginRegistry2
import com.jalvivik.androidmediaplugin.data.TimedRange
import com.jalvivik.nve.player.MediaXPlayer
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.max

class AmpManager(private val player: MediaXPlayer, ampProvider: PluginRegistry2) {

    /**
     * Set while an ad break is playing; in the resolve methods it takes priority over
     * interstitialTimelineManager.
     */
    private var breakTimelineManager: PlaybackProgress? = null
    private var interstitialTimelineManager: TimedRange? = null
    private val disposables = CompositeDisposable()
    /**
     * One composite per interstitial id, replaced each time that interstitial begins resolving.
     */
    private val assetDisposables = mutableMapOf<String, CompositeDisposable>()
    init{
        subscribeOn(ampProvider)
    }
    private fun subscribeOn(provider: PluginRegistry2){
        disposables.add(
            provider.managers.subscribe { reference ->
                val adManager = reference.get()
                // A cleared reference is ignored, so that manager gets no subscriptions.
                if (adManager != null) {
                    // Disposing this subscription also tears down every per-interstitial asset subscription.
                    val interstitialDisposable = adManager.interstitialScheduled
                        .doOnDispose {
                            for (assetDisposable in assetDisposables.values) {
                                assetDisposable?.dispose()
                            }
                        }
                        .subscribe { session ->
                            player.handleOnTimelineChanged(Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
                            player.updateTimeline()
                            subscribeOnInterstitialStarted(session!!)
                        }
                    val breakDisposable = adManager.breakScheduled.subscribe { adBreak ->
                        player.handleOnTimelineChanged(Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
                        player.updateTimeline()
                        subscribeOnBreakStarted(adBreak!!)
                    }
                    // The manager subscriptions join the same composite as the registry
                    // subscription itself.
                    disposables.addAll(interstitialDisposable, breakDisposable)
                }
            }
        )
    }

    @UnstableApi
    private fun subscribeOnAssetEnded(parent: InterstitialSession2, timelineManager: TimedRange, session: AssetSession2) {
        val id = parent.interstitial.id
        // If beginResolve has not created an entry for this interstitial, no end listener is
        // attached.
        val disposable = assetDisposables[id] ?: return
        disposable.add(
            session.ended.subscribe {
                val assetSessions = parent.assetSessions ?: return@subscribe
                val asset = session.asset
                // Only the end of the last asset hands playback back to the main content.
                if (asset === assetSessions[assetSessions.size - 1].asset) {
                    val interstitial = parent.interstitial
                    val position = player.currentPosition
                    // The new position is the main content at the player's current position, with
                    // no ad group or ad index.
                    val newPositionInfo = Player.PositionInfo(
                        Timeline.Window.SINGLE_WINDOW_UID, 0, player.currentMediaItem,
                        Timeline.Window.SINGLE_WINDOW_UID, 0, position, position, C.INDEX_UNSET, C.INDEX_UNSET
                    )
                    // The old position describes the finished asset: its stream, the
                    // interstitial's own position, and the interstitial order and asset index as
                    // the ad group and ad index.
                    val oldPositionInfo = Player.PositionInfo(
                        Timeline.Window.SINGLE_WINDOW_UID, 0, MediaItem.fromUri(asset.stream),
                        Timeline.Window.SINGLE_WINDOW_UID, 0, timelineManager.positionMs, position,
                        interstitial.order, asset.index
                    )
                    player.handleOnPositionDiscontinuity(
                        oldPositionInfo, newPositionInfo, Player.DISCONTINUITY_REASON_AUTO_TRANSITION
                    )
                }
            }
        )
    }

    @UnstableApi
    private fun subscribeOnAssetStarted(parent: InterstitialSession2, timelineManager: TimedRange, session: AssetSession2) {
        val id = parent.interstitial.id
        val disposable = assetDisposables[id] ?: return
        disposable.add(
            session.started.firstElement().subscribe {
                val assetSessions = parent.assetSessions ?: return@subscribe
                val asset = session.asset
                val interstitial = parent.interstitial
                val position = player.currentPosition
                val newPositionInfo = Player.PositionInfo(
                    Timeline.Window.SINGLE_WINDOW_UID, 0, MediaItem.fromUri(asset.stream),
                    Timeline.Window.SINGLE_WINDOW_UID, 0, timelineManager.positionMs, position,
                    interstitial.order, asset.index
                )
                // The asset played just before this one, or null when coming from the main content.
                var previousAsset: Asset2? = null
                // Starting at 1 means the first asset never finds a predecessor. Example: with
                // assets A, B, C, a start of C yields B, while a start of A leaves null and the
                // old position is the main content.
                for (index in 1 until assetSessions.size) {
                    if (assetSessions[index].asset === asset) {
                        previousAsset = assetSessions[index - 1].asset
                        break
                    }
                }
                val oldPositionInfo = Player.PositionInfo(
                    Timeline.Window.SINGLE_WINDOW_UID, 0,
                    if (previousAsset == null) player.currentMediaItem else MediaItem.fromUri(previousAsset.stream),
                    Timeline.Window.SINGLE_WINDOW_UID, 0,
                    if (previousAsset == null) position else timelineManager.positionMs, position,
                    if (previousAsset == null) C.INDEX_UNSET else interstitial.order,
                    previousAsset?.index ?: C.INDEX_UNSET
                )
                // A start that happens while the player is seeking is reported as a seek
                // adjustment instead of an automatic transition.
                val reason = if (player.isSeeking) {
                    Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT
                } else {
                    Player.DISCONTINUITY_REASON_AUTO_TRANSITION
                }
                player.handleOnPositionDiscontinuity(oldPositionInfo, newPositionInfo, reason)
            }
        )
    }

    /**
     * Both subscriptions join the shared composite rather than a per-break one, so each scheduled
     * break adds two that stay until that composite is disposed.
     */
    private fun subscribeOnBreakStarted(session: AdBreak) {
        val startedDisposable = session.started.subscribe { progress ->
            breakTimelineManager = progress
        }
        val endedDisposable = session.ended.subscribe {
            breakTimelineManager = null
        }
        disposables.addAll(startedDisposable, endedDisposable)
    }

    @UnstableApi
    private fun subscribeOnInterstitialStarted(session: InterstitialSession2) {
        val id = session.interstitial.id
        disposables.add(
            session.assetsReady.subscribe {
                player.handleOnTimelineChanged(Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
                player.updateTimeline()
            }
        )
        disposables.add(
            session.beginResolve.subscribe {
                // Disposing the old composite first stops listeners from an earlier resolve of the
                // same interstitial before a fresh, empty one takes its place.
                assetDisposables[id]?.dispose()
                assetDisposables[id] = CompositeDisposable()
            }
        )
        disposables.add(
            session.started.subscribe { timelineManager ->
                interstitialTimelineManager = timelineManager
                updateAdPlaybackState(session, timelineManager!!)
                val disposable = assetDisposables[id]
                val assetSessions = session.assetSessions
                // A missing entry counts as zero, but in that case the asset subscribe calls
                // return without adding anything.
                val subscribed = disposable?.size() ?: 0
                // Subscribe to the assets only once per interstitial.
                if (subscribed <= 0 && assetSessions != null) {
                    for (assetSession in assetSessions) {
                        subscribeOnAssetStarted(session, timelineManager, assetSession)
                        subscribeOnAssetEnded(session, timelineManager, assetSession)
                    }
                }
            }
        )
        disposables.add(
            session.ended.subscribe {
                interstitialTimelineManager = null
            }
        )
    }

    /**
     * Example: a break at relative position 1500 returns 1500 even if an interstitial is active, a
     * negative position such as -200 is clamped to 0, and no active session gives 0.
     */
    fun resolveInsertionPosition(): Long {
        val position = breakTimelineManager?.relativePositionMs
            ?: interstitialTimelineManager?.positionMs
            ?: 0L
        return max(position, 0L)

    }

    /**
     * Uses the same priority as resolveInsertionPosition, but with nothing active it returns
     * C.TIME_UNSET rather than 0.
     */
    fun resolveInsertionDuration() =
        breakTimelineManager?.relativeDurationMs
            ?: interstitialTimelineManager?.durationMs
            ?: C.TIME_UNSET

    private fun updateAdPlaybackState(session: InterstitialSession2, timelineManager: TimedRange) {
        player.timeline
    }
}
