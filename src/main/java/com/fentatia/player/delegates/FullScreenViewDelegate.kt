package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver
import com.fentatia.player.util.activity

/**
 * Controls "Fullscreen" button logic
 */
class FullScreenViewDelegate(
    val events: PlayerEvents,
    val onClickViewObserver: OnClickViewObserver,
    val activatedViewObserver: IsActivatedViewObserver
) : ControllerDelegate {

    val activatedLiveData = MutableLiveData<Boolean>()

    init {
        // Initialize on creation
        initialize()
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val fullScreen = playerView.fullScreenButton
        val activity = playerView.activity()
        // A null activity falls back to portrait, so the button starts deactivated when the view
        // is not attached to an Activity.
        onOrientationChanged(activity?.orientation() ?: Configuration.ORIENTATION_PORTRAIT)

        activatedViewObserver.observe(owner, activatedLiveData, fullScreen)
        onClickViewObserver.observe(fullScreen) { activity.toggleOrientation() }
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // The events carry Configuration constants, mapped here to the ActivityInfo ones.
        events.onOrientationChanged()
            .subscribe { onOrientationChanged(activityOrientation(it)) }
    }

    /**
     * Only SCREEN_ORIENTATION_LANDSCAPE marks the button active; reverse, sensor and user
     * landscape values count as not fullscreen.
     */
    fun onOrientationChanged(orientation: Int) =
        activatedLiveData.setValue(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

    private fun Activity?.orientation(): Int {
        // When no orientation was requested, the current configuration is used, mapped to the
        // matching ActivityInfo constant.
        val orientation = if (this?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activityOrientation(this?.resources?.configuration?.orientation)
        } else {
            this?.requestedOrientation
        }
        return orientation ?: Configuration.ORIENTATION_PORTRAIT
    }

    /** Maps a Configuration orientation to the matching ActivityInfo constant. */
    private fun activityOrientation(configurationOrientation: Int?) =
        if (configurationOrientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private fun Activity?.toggleOrientation() {
        // Any orientation other than exact landscape toggles to landscape; an unspecified state
        // counts as the orientation of the current configuration.
        this?.requestedOrientation = if (this.orientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
