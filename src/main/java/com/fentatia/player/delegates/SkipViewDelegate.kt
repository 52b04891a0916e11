/*
 * Shows and hides skip buttons, each keyed by a view id, according to time-based SkipViewSchedule
 * lists. Event subscriptions made at construction update the player state (time, seeking, trick
 * play, PiP, control visibility) and call showOrHideViews after each change. showOrHideViews turns
 * every view id into a FadeEvent posted through fadeEventLiveData. visibleSchedulesMap keeps the
 * events that are currently shown, so SkipViewObserver can replay them onto a new root view before
 * following new events. A click seeks past the active schedule's skip point.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.event.SkipViewSchedule
import com.fentatia.player.util.LazyLoggable.apiSafe
import com.fentatia.player.util.fadeIn
import com.fentatia.player.util.fadeOut
import com.jalnovo.sdk.media.qoe.SkipType
import io.reactivex.Flowable
import io.reactivex.Observable
import timber.log.Timber

@SuppressLint("CheckResult")
class SkipViewDelegate(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val showSkipViewObserver: SkipViewObserver = SkipViewObserver()
) : ControllerDelegate {

    companion object {
        const val TAG = "SkipViewDelegate"
    }

    val fadeEventLiveData = MutableLiveData<FadeEvent>()

    /**
     * A single fade instruction for one view id, applied to whatever root view is bound. It holds
     * a reason string that is only used for logging.
     */
    data class FadeEvent(val viewId: Int, val fadeIn: Boolean, val durationMs: Long, val reason: String) {
        fun doFade(delegate: SkipViewDelegate, rootView: View) {
            rootView.findViewById<View>(viewId)?.also { view ->
                if (fadeIn) {
                    view.setOnClickListener { delegate.onClick(viewId) }
                    // Focus is only requested while the controls are hidden. This is read from the
                    // delegate when the event is applied, not when it was created.
                    fadeIn(view, durationMs, !delegate.controlsVisible, reason)
                } else {
                    // The listener is cleared, so a view that is fading out can no longer trigger
                    // a seek.
                    view.setOnClickListener(null)
                    fadeOut(rootView, viewId, durationMs, reason)
                }
            }
        }

        private fun fadeIn(view: View, durationMs: Long, shouldRequestFocus: Boolean, reason: String) {
            if (Log.isLoggable(SkipViewDelegate.TAG.apiSafe(), Log.INFO)) {
                Timber.i("$reason fadeIn ${view.id}")
            }
            view.fadeIn(durationMs) {
                if (shouldRequestFocus) {
                    it.requestFocus()
                }
            }
        }

        private fun fadeOut(rootView: View, id: Int, durationMs: Long, reason: String) {
            if (Log.isLoggable(SkipViewDelegate.TAG.apiSafe(), Log.INFO)) {
                Timber.i("$reason fadeOut $id")
            }
            rootView.findViewById<View>(id)?.fadeOut(durationMs)
        }

        // Keeps the fade-in's duration, so the fade-out runs at the show duration rather than the
        // hide duration.
        fun toFadeOutEvent() = FadeEvent(
            viewId = viewId,
            fadeIn = false,
            durationMs = durationMs,
            reason = reason
        )
    }

    var controlAnimationShowDuration = 100L
    var controlAnimationHideDuration = 100L

    /**
     * Holds only the views that are shown, because fadeOut removes its entry. This lets a newly
     * bound view tree be restored even though LiveData keeps only the last posted event.
     */
    val visibleSchedulesMap = mutableMapOf<Int, FadeEvent>()

    private fun fadeIn(viewId: Int, reason: String) {
        val event = FadeEvent(viewId, true, controlAnimationShowDuration, reason)
        visibleSchedulesMap[viewId] = event
        fadeEventLiveData.setValue(event)
    }

    private fun fadeOut(viewId: Int, reason: String, duration: Long = controlAnimationHideDuration) {
        val event = FadeEvent(viewId, false, duration, reason)
        visibleSchedulesMap.remove(viewId)
        fadeEventLiveData.setValue(event)
    }

    var schedules: Map<Int, List<SkipViewSchedule>> = mutableMapOf()
    var isSeeking = false
    var trickplayActive = false
    var isInPipMode = false
    var timeInMilliseconds: Long = 0
    var controlsVisible = false
    /**
     * True once a view has been shown alongside visible controls. It stays true until the time
     * leaves the slot or new schedules arrive. A view id with no entry never matches the
     * controls-hidden branch.
     */
    var syncWithControls = mutableMapOf<Int, Boolean>()

    init {
        // Seek bar, trick play and playback times all update the current time, even while seeking.
        // Playback ticks are dropped when the consumer falls behind.
        Flowable.merge<Long>(
            events.onSeekBarTimeChanged(),
            events.onTrickPlayTimeChanged(),
            events.onTimeChanged().onBackpressureDrop()
        )
            .subscribe { onTimeUpdated(it) }

        // Both streams write the same flag, so whichever emitted last decides whether seeking is
        // active.
        Observable.merge(events.onSeekBarTouched(), events.onTrickPlayActive())
            .subscribe { onSeeking(it) }

        events.onControlsVisible()
            .subscribe { onControlsVisible(it) }

        events.onPipModeChanged()
            .subscribe { updatePipMode(it) }

        events.insertionEvents().onAdTimeChanged()
            .distinctUntilChanged()
            .subscribe { onAdTimeChanged(it) }

        events.onSkipViewSchedule()
            .subscribe { onNewSchedules(it) }

        events.onTrickPlayActive()
            .subscribe { onTrickPlayActive(it) }

        // Re-evaluate the skip views whenever an insertion starts playing.
        events.insertionEvents().onPlayInsertion()
            .subscribe { onAdBumperOrSlug() }
    }

    fun onSeeking(isSeeking: Boolean) {
        this.isSeeking = isSeeking
    }

    /**
     * The ad time is not stored. It only triggers a re-evaluation with the last content time.
     */
    fun onAdTimeChanged(timeInMilliseconds: Long) {
        if (!this.isSeeking) {
            showOrHideViews()
        }
    }

    fun onTimeChanged(timeInMilliseconds: Long) {
        if (!this.isSeeking) {
            onTimeUpdated(timeInMilliseconds)
        }
    }

    fun onTimeUpdated(timeInMilliseconds: Long) {
        this.timeInMilliseconds = timeInMilliseconds
        showOrHideViews()
    }

    fun onControlsVisible(visible: Boolean) {
        this.controlsVisible = visible
        showOrHideViews()
    }

    fun onTrickPlayActive(active: Boolean) {
        this.trickplayActive = active
        showOrHideViews()
    }

    fun updatePipMode(isInPipMode: Boolean) {
        this.isInPipMode = isInPipMode
        showOrHideViews()
    }

    /**
     * Any view still shown is faded out before the map is cleared, so no view from the old
     * schedules stays on screen. The new schedules are not evaluated here; the next event that
     * calls showOrHideViews evaluates them.
     */
    fun onNewSchedules(schedules: List<SkipViewSchedule>) {
        visibleSchedulesMap.entries.forEach { (_, event) ->
            if (event.fadeIn) {
                fadeEventLiveData.setValue(event.toFadeOutEvent())
            }
        }
        visibleSchedulesMap.clear()

        if (Log.isLoggable(SkipViewDelegate.TAG.apiSafe(), Log.INFO)) {
            Timber.i("onNewSchedules() $schedules")
        }
        schedules.filter {
            !it.isValid()
        }.forEach {
            Timber.w("$it is invalid and will be ignored")
        }

        // Sorting before grouping keeps each view's list ordered by start time. onClick relies on
        // this to pick the earliest matching schedule.
        this.schedules = schedules
            .filter { it.isValid() }
            .sortedBy { it.startTimeMillis }
            .groupByViewId()

        this.schedules.entries.forEach { schedule -> syncWithControls[schedule.viewId] = false }
    }

    fun onAdBumperOrSlug() {
        showOrHideViews()
    }

    /**
     * Conditions are checked in order for each view id, and the first match wins. Example: a
     * schedule has start 10000 and skip point 60000. At time 20000 with the controls visible, the
     * view fades in and is marked synced. When the controls hide, it reaches else and fades out.
     * At 60001 it is outside the inclusive slot, so the sync flag is reset.
     */
    private fun showOrHideViews() {
        var anyVisible = false
        schedules.entries.forEach { entry ->
            Timber.d("showOrHideViews - $entry")
            val isWithinTimeSlot = entry.schedules.any {
                timeInMilliseconds in it.startTimeMillis..it.skipPointMillis
            }
            when {
                isInPipMode -> fadeOut(entry.viewId, "isInPipMode")
                isSeeking -> fadeOut(entry.viewId, "isSeeking")
                trickplayActive -> fadeOut(entry.viewId, "trickPlay")
                // A zero duration hides the view at once while an ad plays.
                videoPlayer.isPlayingAd() -> fadeOut(entry.viewId, "isPlayingAd", 0L)
                !isWithinTimeSlot -> {
                    syncWithControls[entry.viewId] = false
                    fadeOut(entry.viewId, "!isWithinTimeSlot")
                }
                controlsVisible && anyWithinScheduleStartAndSkipPoint(timeInMilliseconds, entry.schedules) -> {
                    syncWithControls[entry.viewId] = true
                    anyVisible = true
                    fadeIn(entry.viewId, "controlsVisible && anyWithinScheduleStartAndDuration")
                }
                // This shows a view on its own, with the controls hidden, only if it was not
                // already shown alongside the controls during this slot.
                !controlsVisible && syncWithControls[entry.viewId] == false &&
                    anyWithinScheduleStartAndDuration(timeInMilliseconds, entry.schedules) -> {
                    anyVisible = true
                    fadeIn(entry.viewId, "!controlsVisible && !syncWithControls && anyWithinScheduleStartAndDuration")
                }
                else -> fadeOut(entry.viewId, "else")
            }
        }
        // This is reported after every evaluation, and is false when there are no schedules.
        events.anySkipViewIsVisible(anyVisible)
    }

    fun anyWithinScheduleStartAndDuration(timeInMilliseconds: Long, schedules: List<SkipViewSchedule>): Boolean {
        schedules.forEach {
            if (it.isWithinScheduleStartAndDuration(timeInMilliseconds)) {
                return true
            }
        }
        return false
    }

    fun anyWithinScheduleStartAndSkipPoint(timeInMilliseconds: Long, schedules: List<SkipViewSchedule>): Boolean {
        schedules.forEach {
            if (it.isWithinScheduleStartAndSkipPoint(timeInMilliseconds)) {
                return true
            }
        }
        return false
    }

    fun onClick(viewId: Int) {
        if (Log.isLoggable(SkipViewDelegate.TAG.apiSafe(), Log.INFO)) {
            Timber.i("onClick() $viewId")
        }

        // The seek goes to the skip point plus one millisecond, which is just past the inclusive
        // slot end. The next evaluation then takes the outside-slot branch and hides the view.
        // Example: skip point 60000 seeks to 60001.
        schedules[viewId]?.firstOrNull { it.isWithinScheduleStartAndSkipPoint(timeInMilliseconds) }?.let { current ->
            videoPlayer.seek(current.skipPointMillis + 1, videoPlayer.playWhenReady(), current.skipType.toSeekSource())
            events.requestControlsVisible(false)
        }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        controlAnimationHideDuration = parameters.controlAnimationHideDuration
        controlAnimationShowDuration = parameters.controlAnimationShowDuration
        // Durations are copied from the parameters before binding, so only events created after
        // this call use them.
        showSkipViewObserver.observe(owner, this, playerView.rootViewGroup, visibleSchedulesMap, fadeEventLiveData)
    }

    class SkipViewObserver {

        fun observe(
            lifecycleOwner: LifecycleOwner,
            delegate: SkipViewDelegate,
            rootView: View?,
            visibleSchedulesMap: Map<Int, FadeEvent>,
            liveData: LiveData<FadeEvent>
        ) {
            // Nothing is bound without a root view. Current visible events are applied first, then
            // later events follow the owner's lifecycle.
            rootView?.let { root ->
                visibleSchedulesMap.entries.forEach { (_, fadeEvent) ->
                    fadeEvent.doFade(delegate, root)
                }
                liveData.observe(lifecycleOwner) { event ->
                    event.doFade(delegate, root)
                }
            }
        }
    }
}

private val Map.Entry<Int, List<SkipViewSchedule>>.schedules: List<SkipViewSchedule>
    get() = value

private val Map.Entry<Int, List<SkipViewSchedule>>.viewId: Int
    get() = key

private fun List<SkipViewSchedule>.groupByViewId(): Map<Int, List<SkipViewSchedule>> {
    return groupBy { it.skipViewId }.toMap()
}

/**
 * Intro and recap skips get their own seek sources, and every other type uses the generic source.
 */
private fun SkipType.toSeekSource(): SeekSource {
    return when (this) {
        SkipType.skipIntro -> SeekSource.SkipIntroSource
        SkipType.skipRecap -> SeekSource.SkipRecapSource
        else -> SeekSource.SkipSource
    }
}
