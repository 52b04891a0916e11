/*
 * Drives the watch-from-start button: clicks seek to the stored start offset, and ad and
 * force-no-seek events decide whether the button is enabled, activated, clickable and focusable.
 * Ad events toggle all four states together, while the force-no-seek flag overrides only the
 * enabled state. isEnabled remembers the last ad-driven value so it can be restored when the flag
 * clears. observe binds the four LiveData values and the click handler to the button.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.InsertionEvents
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.IsClickableViewObserver
import com.fentatia.player.delegates.livedata.IsEnabledViewObserver
import com.fentatia.player.delegates.livedata.IsFocusableViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver

internal class SeekToStartViewDelegate(
    private val clickViewObserver: OnClickViewObserver,
    private val enabledViewObserver: IsEnabledViewObserver,
    private val activatedViewObserver: IsActivatedViewObserver,
    private val focusableViewObserver: IsFocusableViewObserver,
    private val clickableViewObserver: IsClickableViewObserver,
    private val player: VideoPlayer,
    private val events: PlayerEvents
) : ClickableDelegate {
    private val adEvents: InsertionEvents = events.insertionEvents()

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onStartTimeOffsetMs().subscribe(::onStartTimeOffsetMs)
        events.onForceNoSeekChanged().subscribe(::onForceNoSeekChanged)

        // Pre-roll resolution switches the button off until content resumes.
        adEvents.onResolvingPreRoll().subscribe {
            toggleButtonState(false)
        }
        adEvents.onContentResumed().subscribe {
            toggleButtonState(true)
        }
    }

    /**
     * Stays 0 until onStartTimeOffsetMs delivers an offset.
     */
    var startTimeOffsetMs: Long = 0
    private var forceNoSeek: Boolean = false
    /**
     * Starts false, so clearing forceNoSeek before any content-resumed event leaves the button
     * disabled.
     */
    private var isEnabled = false

    internal val activatedLiveData = MutableLiveData<Boolean>()
    internal val enabledLiveData = MutableLiveData<Boolean>()
    internal val focusableLiveData = MutableLiveData<Boolean>()
    internal val clickableLiveData = MutableLiveData<Boolean>()

    init {
        initialize()
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val watchFromStartButton = playerView.getWatchFromStartButton()
        clickViewObserver.observe(watchFromStartButton, this)
        enabledViewObserver.observe(owner, enabledLiveData, watchFromStartButton)
        activatedViewObserver.observe(owner, activatedLiveData, watchFromStartButton)
        clickableViewObserver.observe(owner, clickableLiveData, watchFromStartButton)
        focusableViewObserver.observe(owner, focusableLiveData, watchFromStartButton)
    }

    override fun onClick() {

        if (!player.isInPreTune) {
            // Passing the current playWhenReady keeps a paused player paused and a playing one
            // playing after the seek.
            player.seek(startTimeOffsetMs, player.playWhenReady(), SeekSource.WatchFromStartSource)
        }
        // Reported even in pre-tune, when no seek happens.
        events.clicks().seekToStartClicked()
    }

    fun onForceNoSeekChanged(forceNoSeek: Boolean) {
        this.forceNoSeek = forceNoSeek

        if (forceNoSeek) {
            enabledLiveData.setValue(false)
        } else toggleButtonState(isEnabled)
    }

    fun onStartTimeOffsetMs(startTimeMs: Long) {
        startTimeOffsetMs = startTimeMs
    }

    private fun toggleButtonState(enabled: Boolean) {
        isEnabled = enabled
        // Example: after onContentResumed with forceNoSeek true, enabled is false but activated,
        // clickable and focusable are true; when the flag later turns false, onForceNoSeekChanged
        // calls this with the stored true and enabled becomes true.
        if (forceNoSeek) enabledLiveData.setValue(false) else enabledLiveData.setValue(enabled)
        activatedLiveData.setValue(enabled)
        clickableLiveData.setValue(enabled)
        focusableLiveData.setValue(enabled)
    }
}
