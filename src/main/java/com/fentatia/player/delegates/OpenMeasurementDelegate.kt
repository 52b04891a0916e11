/*
 * Drives an OpenMeasurement ad session from the player's ad insertion and playback events.
 * Construction loads a bundled JavaScript resource off the main thread, and only once it has
 * loaded does the delegate subscribe to the ad and player event streams. An asset-ready event
 * replaces any current session with a new one attached to the root view saved by observe. Later
 * ad, buffering, volume and orientation events are forwarded to that session until an end, skip or
 * lifecycle stop finishes it.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.R
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.om.OpenMeasurementAdSessionFactory
import com.fentatia.player.ads.om.OpenMeasurementAsset
import com.fentatia.player.ads.om.OpenMeasurementSession
import com.fentatia.player.ads.om.toVerificationScriptResource
import com.fentatia.player.config.PlayerViewParameters
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Tracks video ad events in an OpenMeasurement session for the ad assets reported by the insertion events.
 */
internal class OpenMeasurementDelegate(

    private val applicationContext: Context,
    private val openMeasurementSdkEnabled: Boolean,
    private val openMeasurementSdkPartnerName: String,
    private val videoPlayer: VideoPlayer,
    private val playerEvents: PlayerEvents,
    private val adSessionFactory: OpenMeasurementAdSessionFactory =
        object : OpenMeasurementAdSessionFactory {}
) : ControllerDelegate {

    // Taken once at construction, so every ad-side subscription below listens to the same
    // insertion event source.
    private val insertionEvents = playerEvents.insertionEvents()
    private var adSession: OpenMeasurementSession? = null
    // Set only when a buffering start reached a live session, so a stop-buffering event is
    // forwarded only after a matching start.
    private var bufferingStarted = false

    // When the flag is off or the partner name is empty, nothing subscribes, and every handler
    // below stays inert.
    init {
        if (openMeasurementSdkEnabled &&
            openMeasurementSdkPartnerName.isNotEmpty()
        ) {
            initialize()
        }
    }

    // Finishing and then nulling makes later events no-ops, and a repeated call does nothing
    // because the null session skips finish.
    private fun cleanupAdSession() {
        adSession?.finish()
        adSession = null
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // Event subscriptions are set up only after the script loads; if loading fails, the error
        // is logged and no ad events are ever tracked.
        playerEvents.prepareObservable(loadOmidJsFile())
                .subscribe({ omidJs: String -> onOmidJsLoaded(omidJs) }
                ) { e: Throwable -> Timber.e(e, "Failed to load OmidJs file from resources") }
    }

    // Reads the whole raw resource into one string on the I/O scheduler and delivers it on the
    // main thread; use closes the reader even if reading throws.
    private fun loadOmidJsFile(): Observable<String> = Observable.fromCallable {
        applicationContext.resources.openRawResource(R.raw.omsdk_v1)
                .bufferedReader()
                .use { it.readText() }
    }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun onBufferingFinished() {
        adSession?.let {
            it.onBufferingFinished()
            bufferingStarted = false
        }
    }

    private fun onBufferingStarted() {
        adSession?.let {
            it.onBufferingStarted()
            bufferingStarted = true
        }
    }

    private fun onEndAd() {
        adSession?.onEndAd()
        cleanupAdSession()
    }

    @SuppressLint("CheckResult")
    private fun onOmidJsLoaded(omidJs: String) {
        // The loaded script text is captured here and handed to every session created for a later
        // asset.
        insertionEvents.onOpenMeasurementAssetReady()
                .subscribe({ asset: OpenMeasurementAsset -> onOpenMeasurementAssetReady(asset, omidJs) })
        insertionEvents.onAdTimeChanged()
                .subscribe { timeMs: Long ->
                    onTimeChanged(timeMs)
                }
        insertionEvents.onEndAd()
                .subscribe { onEndAd() }
        insertionEvents.onPlayAd()
                .subscribe { onPlayAd() }
        insertionEvents.onPauseAd()
                .subscribe { onPauseAd() }
        insertionEvents.onSkipAd()
                .subscribe { onSkipAd() }
        // Only connection-induced buffering counts as a start, while excessive discontinuity
        // buffering counts unconditionally.
        playerEvents.onPlayerBuffering()
                .filter { it.isConnectionInduced }
                .subscribe { onBufferingStarted() }
        playerEvents.onExcessiveDiscontinuityBuffering()
                .subscribe { onBufferingStarted() }
        playerEvents.onPlayerStoppedBuffering()
                .filter { bufferingStarted }
                .subscribe { onBufferingFinished() }
        playerEvents.onPlayerVolumeChanged()
                .subscribe { playerVolume: Float ->
                    onPlayerVolumeChanged(playerVolume)
                }
        playerEvents.onOrientationChanged()
                .subscribe { orientation: Int ->
                    onOrientationChanged(orientation)
                }
    }

    private fun onOpenMeasurementAssetReady(
        asset: OpenMeasurementAsset,
        omidJs: String
    ) {
        // Ends and finishes any previous session first, so a second asset arriving mid-ad never
        // leaves two sessions open.
        onEndAd()
        // With no live container (observe never saved one, or onStop cleared it), no session is
        // created for this asset.
        val container = rootViewGroup?.get() ?: return

        if (asset.vendors.isEmpty()) {
            Timber.i("OpenMeasurementVendors not available for ad, skipping OM SDK tracking")
            return
        }
        // One vendor that fails conversion drops tracking for the whole asset, not just that
        // vendor.
        val verificationScriptResources = try {
            asset.vendors.map {
                it.toVerificationScriptResource()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to convert OpenMeasurementVendors to VerificationScriptResources")
            return // bail
        }
        adSession = OpenMeasurementSession(openMeasurementSdkPartnerName,
                omidJs,
                adSessionFactory, applicationContext, container, verificationScriptResources, asset)
    }

    private fun onOrientationChanged(orientation: Int) {
        adSession?.onOrientationChanged(orientation)
    }

    private fun onPauseAd() {
        adSession?.onPauseAd()
    }

    private fun onPlayAd() {
        adSession?.onPlayAd()
    }

    private fun onPlayerVolumeChanged(playerVolume: Float) {
        adSession?.onPlayerVolumeChanged(playerVolume)
    }

    private fun onSkipAd() {
        adSession?.onSkipAd()
        cleanupAdSession()
    }

    private fun onTimeChanged(timeMs: Long) {
        // Sends the player's current volume with each time update, alongside the separate
        // volume-change events.
        adSession?.onAdPlaybackTimeChanged(timeMs, videoPlayer.playerVolume)
    }

    // ******************************************************
    // * Lifecycle hooks
    // ******************************************************

    var rootViewGroup: WeakReference<ViewGroup>? = null

    // Stores the root view only weakly so this delegate does not keep it alive, and drops it on
    // stop so assets arriving afterwards are skipped.
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        if (openMeasurementSdkEnabled) {
            playerView.rootViewGroup?.let { rootView ->
                rootViewGroup = WeakReference(rootView)
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStop(owner: LifecycleOwner) {
                        rootViewGroup?.clear()
                        rootViewGroup = null
                    }
                })
            }
        }
    }

    // Ending the lifecycle finishes the session, while the view reference is released by the
    // observer registered in observe.
    override fun onLifecycleStop() = cleanupAdSession()
}
