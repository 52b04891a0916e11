package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerPreferences
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.IsVisibleViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver

/**
 * Controls the "Closed captions" button, as ClosedCaptionActionProvider does for the menu item:
 * the button shows only while the media has captions, is activated while captions are on, and a
 * click turns captions the other way in the player and in the saved preference alike.
 */
class ClosedCaptionViewDelegate(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val preferences: PlayerPreferences,
    private val isVisibleViewObserver: IsVisibleViewObserver,
    private val activatedViewObserver: IsActivatedViewObserver,
    private val onClickViewObserver: OnClickViewObserver
) : ClickableDelegate {

    val visibleLiveData = MutableLiveData<Boolean>()
    val activatedLiveData = MutableLiveData<Boolean>()

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onCaptionsExist()
            .subscribe { visibleLiveData.value = it }

        events.onClosedCaptionsChanged()
            .subscribe { activatedLiveData.value = it }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        val closedCaptioningButton = playerView.closedCaptioningButton
        isVisibleViewObserver.observe(owner, visibleLiveData, closedCaptioningButton)
        activatedViewObserver.observe(owner, activatedLiveData, closedCaptioningButton)
        onClickViewObserver.observe(closedCaptioningButton, this)
    }

    /**
     * Takes the player's current state and writes its inverse to the player, the preferences and
     * the click event alike.
     */
    override fun onClick() {
        val captionsEnabled = !videoPlayer.isClosedCaptionsEnabled
        videoPlayer.isClosedCaptionsEnabled = captionsEnabled
        preferences.setCaptionsEnabled(captionsEnabled)
        events.clicks().closedCaptionsClicked(captionsEnabled)
    }
}
