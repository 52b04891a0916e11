/*
 * Turns a flow of playback events into calls on at most one ad measurement session at a time. A
 * session is created when an ad's content starts with measurement data, and it is ended when that
 * ad or its break ends. The init block collects the flow only when enabled, and
 * onPlaybackSessionEvent routes each event to small helpers that act only if a session exists. A
 * session can be created only after setRootViewGroup has stored a weak reference to the top of the
 * view hierarchy, and the same view drives orientation reports through the layout listener.
 * Buffering state, orientation and the viewed-duration offset are shared mutable fields with no
 * locking around them.
 */
package com.evtetec.dmp.internal.om

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.OpenMeasurementVendor
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.iab.omid.library.partner.adsession.VerificationScriptResource
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/** Processes incoming [PlaybackSessionEvent]s into OpenMeasurement SDK calls via [OpenMeasurementSession] */
internal class OpenMeasurementController(
    private val scope: CoroutineScope,
    private val application: Application,
    private val enabled: Boolean,
    private val createOpenMeasurementSession: suspend (CoroutineScope, Application, View, List<VerificationScriptResource>, OpenMeasurementAsset) -> OpenMeasurementSession? = { openMeasurementScope, app, view, vendors, asset ->
        OpenMeasurementSession.create(openMeasurementScope, app, view, vendors, asset)
    },
    private val events: Flow<PlaybackSessionEvent>,
    private val getVolume: () -> Float,
) : ViewTreeObserver.OnGlobalLayoutListener {
    // The one live session; it is null between ads, when measurement is disabled, and when
    // creation failed or was skipped.
    private var adSession: OpenMeasurementSession? = null
    // Last orientation read from the root view's configuration, compared on each layout pass so
    // that only changes are reported; it is null until a root view is set.
    private var orientation: Int? = null
    // True only after bufferStart was sent to the current session, so bufferFinish is sent once
    // per start and never without one.
    private var bufferingStarted = false

    // Accumulated duration of previously viewed ad content; it is subtracted from the
    // playhead position of break progress events to get the position within the current ad
    private var pastViewedDuration = 0L

    // Held weakly so the controller does not keep the view hierarchy alive; a cleared reference
    // makes asset handling and layout callbacks return early.
    var rootView: WeakReference<View>? = null

    init {
        if (enabled) {
            // Launched in the caller's scope, so collection stops when that scope is cancelled;
            // when disabled nothing collects, and no session is ever created.
            scope.launch {
                events.collect { event ->
                    onPlaybackSessionEvent(event)
                }
            }
        }
    }

    // Resets the buffering flag together with the session, so a new ad never gets a bufferFinish
    // for an old bufferStart.
    private fun cleanupAdSession() {
        bufferingStarted = false
        adSession?.finish()
        adSession = null
    }

    private fun onBufferingFinished() {
        adSession?.let {
            if (bufferingStarted) {
                it.onBufferingFinished()
                bufferingStarted = false
            }
        }
    }

    private fun onBufferingStarted() {
        adSession?.let {
            it.onBufferingStarted()
            bufferingStarted = true
        }
    }

    // Sends the completion report and then drops the session; with no session, this only resets
    // the buffering flag.
    private fun onEndAd() {
        adSession?.onEndAd()
        cleanupAdSession()
    }

    private suspend fun onOpenMeasurementAssetReady(openMeasurementAsset: OpenMeasurementAsset) {
        // End any ad session that is still active before starting a new one
        onEndAd()

        // Without a root view there is nothing to measure against, so no session is created; the
        // previous session has already been ended above.
        val view = rootView?.get() ?: return
        if (openMeasurementAsset.vendors.isEmpty()) {
            logcat(LogPriority.WARN) { "OpenMeasurement Vendors not available for ad, skipping OM SDK tracking" }
            return
        }
        // Every vendor must convert or the whole ad goes unmeasured: a malformed URL, or an empty
        // vendor key or empty parameters, throws and lands in the catch below.
        val verificationScriptResources = try {
            openMeasurementAsset.vendors.map {
                val vendorKey = it.vendorKey
                val url = URL(it.javascriptResource)
                val verificationParameters = it.verificationParameters

                if (TextUtils.isEmpty(vendorKey)) {
                    throw IllegalArgumentException("VendorKey is null or empty")
                }
                if (TextUtils.isEmpty(verificationParameters)) {
                    throw IllegalArgumentException("VerificationParameters is null or empty")
                }

                VerificationScriptResource.createVerificationScriptResourceWithParameters(
                    /* vendorKey = */ vendorKey,
                    /* resourceUrl = */ url,
                    /* verificationParameters = */ verificationParameters,
                )
            }
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Failed to convert OpenMeasurementVendors to VerificationScriptResources ${e.asLog()}" }
            return
        }
        // The SupervisorJob is a child of the controller scope's job, so cancelling the controller
        // scope also cancels the session's scope, while a failure inside the session scope does
        // not cancel the controller.
        val openMeasurementScope = CoroutineScope(SupervisorJob(scope.coroutineContext[Job]) + Dispatchers.Main)
        // The factory may return null, which leaves the controller without a session until the
        // next asset arrives.
        adSession = createOpenMeasurementSession(openMeasurementScope, application, view, verificationScriptResources, openMeasurementAsset)
        logcat { "OpenMeasurement Ad Session Created" }
    }

    private fun onPauseAd() {
        adSession?.onPauseAd()
    }

    private fun onPlayAd() {
        adSession?.onPlayAd()
    }

    internal suspend fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                when (event.newState) {
                    // Completion only closes an open buffering report; ending the session is left
                    // to the break content ended and break ended events.
                    PlaybackSessionState.Complete -> {
                        onBufferingFinished()
                    }
                    PlaybackSessionState.Playing -> {
                        // Leaving rebuffering closes the buffer report before the resume report is
                        // sent.
                        onBufferingFinished()
                        onPlayAd()
                    }
                    PlaybackSessionState.Paused -> {
                        onPauseAd()
                    }
                    PlaybackSessionState.Rebuffering -> {
                        onBufferingStarted()
                    }
                    else -> {}
                }
            }

            is PlaybackSessionEvent.BreakStartedEvent -> {
                logcat { "break started: ${event.breakInfo}" }
            }

            is PlaybackSessionEvent.BreakEndedEvent -> {
                logcat { "break ended: ${event.breakInfo}" }
                // Reset so that positions in the next break start with no offset.
                pastViewedDuration = 0L
                onEndAd()
            }

            is PlaybackSessionEvent.BreakContentStartedEvent -> {
                val openMeasurementAsset = event.breakContent.openMeasurementAsset
                if (openMeasurementAsset != null) {
                    logcat { "break content started, duration: ${openMeasurementAsset.durationMs}" }
                    // Closes buffering on the old session before onOpenMeasurementAssetReady ends
                    // that session.
                    onBufferingFinished()
                    onOpenMeasurementAssetReady(openMeasurementAsset)
                }
            }

            is PlaybackSessionEvent.BreakContentEndedEvent -> {
                logcat { "break content ended" }
                // Every finished ad adds its duration, measured or not, since its time counts in
                // later playhead positions.
                pastViewedDuration += event.breakContent.durationMs
                onEndAd()
            }

            is PlaybackSessionEvent.BreakProgressEvent -> {
                // Example: after a 15000 ms ad has ended, a context playhead of 20000 ms becomes
                // position 5000 within the current ad.
                onTimeChanged(event.contextPlayheadPosition - pastViewedDuration)
            }

            is PlaybackSessionEvent.BreakContentSequenceStartedEvent -> {
                logcat { "break content sequence started: ${event.breakContentSequence}" }
            }

            is PlaybackSessionEvent.BreakContentSequenceEndedEvent -> {
                logcat { "break content sequence ended: ${event.breakContentSequence}" }
            }

            is PlaybackSessionEvent.VolumeEvent -> {
                onPlayerVolumeChanged(event.volume)
            }

            else -> Unit
        }
    }

    private fun onTimeChanged(position: Long) {
        // Volume is read on every tick and passed along with the position, because the session
        // uses it when it reports the START step.
        adSession?.onAdPlaybackTimeChanged(position, getVolume())
    }

    override fun onGlobalLayout() {
        val v = rootView?.get() ?: return
        val newOrientation = v.orientation
        // Null means no orientation has been recorded yet, so the first layout pass always
        // reports.
        if (orientation == null || newOrientation != orientation) {
            logcat { "orientation changed: $orientation -> ${v.orientation}" }
            orientation = v.orientation
            adSession?.onOrientationChanged(v.orientation)
        }
    }

    fun onPlayerVolumeChanged(volume: Float) {
        adSession?.onPlayerVolumeChanged(volume)
    }

    // Removes the listener before dropping the view reference, since removal needs the view; then
    // ends any session.
    fun release() {
        rootView?.get()?.let {
            it.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        rootView?.clear()
        rootView = null

        cleanupAdSession()
    }

    fun setRootViewGroup(rootViewGroup: ViewGroup?) {
        // A null group detaches everything, even when measurement is disabled.
        if (rootViewGroup == null) {
            release()
            return
        }

        // A disabled controller never attaches, so it gets no layout callbacks and has no root
        // view for sessions.
        if (!enabled) {
            return
        }

        val currentRootView = rootView?.get()
        // Compares the top of the hierarchy rather than the given group, so switching between
        // groups in the same window keeps the existing listener.
        val rootView = rootViewGroup.rootView
        if (currentRootView != rootView) {
            currentRootView?.let { currentView ->
                currentView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }

            this.rootView = WeakReference(rootView)
            // Seeds the orientation so that the first layout pass reports only an actual change.
            orientation = rootView!!.orientation
            rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
            logcat { "root view group attached" }
        }
    }
}

/**
 * Reads the orientation from the view's current resource configuration, as one of the
 * Configuration orientation constants.
 */
private val View.orientation: Int
    get() = resources.configuration.orientation
