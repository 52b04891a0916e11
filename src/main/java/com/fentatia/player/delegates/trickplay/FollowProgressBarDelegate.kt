/*
 * Keeps two sets of views horizontally centred over the progress bar thumb. One set follows the
 * bar's current progress, and the other follows the most recent secondary progress value. Requests
 * to recentre are pending-flags held as boolean LiveData. They are raised when controls become
 * visible, when a primary follow view lays out, or when secondary progress changes. Observers
 * attached in observe do the centring on the main lifecycle owner and then clear the flag.
 */
package com.fentatia.player.delegates.trickplay

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.seekbar.getThumbCenterX
import com.fentatia.player.util.centerAtXNow
import com.jalvivik.seekbar.ProgressControl

class FollowProgressBarDelegate constructor(private val events: PlayerEvents) : ControllerDelegate {

    /**
     * A value of true means a recentre is pending; the observer sets it back to false once the
     * views are moved.
     */
    val centerViewFollowingPrimaryProgress = MutableLiveData(false)
    val centerViewFollowingSecondaryProgress = MutableLiveData(false)

    private val primaryProgressLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        centerViewFollowingPrimaryProgress.value = true
    }

    private var lastSecondaryProgress = 0L

    /**
     * Subscriptions start at construction, before observe. A secondary progress value received
     * early is still cached and its raised flag is delivered once an observer is attached.
     */
    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        events.onControlsVisible()
            .subscribe { onControlsVisible() }

        val secondaryProgressObservable = events.onSeekBarSecondaryProgress()
            .distinctUntilChanged()
        secondaryProgressObservable.subscribe { progress ->
            lastSecondaryProgress = progress
            centerViewFollowingSecondaryProgress.value = true
        }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        // Without a progress bar, no observers are attached at all.
        val progressControl = playerView.progressBarView ?: return
        val followViews = playerView.followProgressBarViews
        followViews?.let {
            // Layout listeners are attached only between start and stop, so layout passes while
            // stopped request no recentring.
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    followViews.forEach { child ->
                        child.addOnLayoutChangeListener(primaryProgressLayoutChangeListener)
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    followViews.forEach { child ->
                        child.removeOnLayoutChangeListener(primaryProgressLayoutChangeListener)
                    }
                }
            })
            centerViewFollowingPrimaryProgress.observe(owner, { boolean ->
                if (boolean == true) {
                    // Primary views use the bar's live progress, while secondary views use the
                    // cached lastSecondaryProgress.
                    centerViews(progressControl, followViews, progressControl.getProgress().toLong())
                    centerViewFollowingPrimaryProgress.value = false
                }
            })
        }
        val followSecondaryViews = playerView.followSecondaryProgressBarViews
        followSecondaryViews?.let {
            centerViewFollowingSecondaryProgress.observe(owner, { boolean ->
                if (boolean == true) {
                    centerViews(progressControl, followSecondaryViews, lastSecondaryProgress)
                    centerViewFollowingSecondaryProgress.value = false
                }
            })
        }
    }

    private fun centerViews(progressBarView: ProgressControl, viewsToCenter: List<View>, progress: Long) {
        // The thumb's x position is computed for the given progress, not the bar's current one, so
        // both view sets share this method.
        val progressThumbXPosition = progressBarView.getThumbCenterX(progress)
        viewsToCenter.forEach { it.centerAtXNow(progressThumbXPosition) }
    }

    private fun onControlsVisible() {
        // Each flag only has an effect if its matching view list was present when observe ran.
        centerViewFollowingPrimaryProgress.value = true
        centerViewFollowingSecondaryProgress.value = true
    }
}
