/*
 * Shows the content time at which seeking or trick play began, next to the seek bar thumb.
 * Subscriptions made at construction combine touch, trick play and focus-loss events into one
 * active flag. Each change of that flag drives visibility and text LiveData. observe binds these
 * to the text view and switches a seek bar decorator on and off.
 */
package com.fentatia.player.delegates.seekbar

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.livedata.IsVisibleViewObserver
import com.fentatia.player.seekbar.getThumbCenterX
import com.fentatia.player.util.TimeUtils
import com.fentatia.player.util.centerAtX
import com.jalvivik.seekbar.decorators.seekstart.SeekStartDecorator
import io.reactivex.Observable

class SeekStartTimeTextViewDelegate(
    val visibleViewObserver: IsVisibleViewObserver,
    val videoPlayer: VideoPlayer,
    val events: PlayerEvents,
    private val seekStartDecorator: SeekStartDecorator = SeekStartDecorator()
) : ControllerDelegate {

    val textLiveData = MutableLiveData<String>()
    val visibilityLiveData = MutableLiveData<Boolean>()

    /**
     * Subtracted from the content position before formatting; for example, position 95000 ms with
     * offset 5000 gives the text for 90000 ms.
     */
    var startTimeOffset = 0L
    var shouldRemoveLeadingZero = false
    var trickPlayActive = false

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        // Touch and trick play emissions pass through unchanged, but focus changes add only false.
        // startWith(false) sets an inactive initial state, and distinctUntilChanged drops repeats.
        val seekingOrTrickPlay = Observable.merge(
            events.onSeekBarTouched(),
            events.onTrickPlayActive(),
            // Losing seek bar focus ends the trick play state.
            events.onSeekbarFocusChanged().filter { !it }
        ).startWith(false)

        seekingOrTrickPlay
            .distinctUntilChanged()
            .subscribe(::onTrickPlayActive)

        events.onStartTimeOffsetMs()
            .subscribe(::onStartTimeOffsetMs)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val tv = playerView.seekStartTimeTextView
        val seekBar = playerView.seekBarView

        shouldRemoveLeadingZero = parameters.shouldRemoveLeadingZeroFromTime

        if (tv != null) {
            textLiveData.observe(owner) {
                tv.text = it
                tv.centerAtX { seekBar.getThumbCenterX() }
            }
        }
        visibleViewObserver.observe(owner, visibilityLiveData, tv)

        if (seekBar != null) {
            // Removing before adding keeps repeated observe calls from registering the decorator
            // twice.
            seekBar.removeDecorator(seekStartDecorator)
            seekBar.addDecorator(seekStartDecorator)
            visibilityLiveData.observe(owner) {
                // The decorator acts only on a real change. It takes the thumb bounds when seeking
                // starts, and invalidate then redraws the seek bar.
                if (seekStartDecorator.seeking != it) {
                    if (it) {
                        seekBar.getThumb()?.bounds?.let { bounds -> seekStartDecorator.bounds.set(bounds) }
                    }
                    seekStartDecorator.seeking = it
                    seekBar.getView().invalidate()
                }
            }
        }
    }

    fun onStartTimeOffsetMs(timeInMs: Long) {
        startTimeOffset = timeInMs
    }

    fun onTrickPlayActive(active: Boolean) {
        trickPlayActive = active
        visibilityLiveData.setValue(active)
        // Text is set only when the state turns active, so it keeps the position from the start of
        // seeking.
        if (active) {
            textLiveData.setValue(
                TimeUtils.getTimeStringFromMilliseconds(
                    videoPlayer.contentPosition - startTimeOffset,
                    shouldRemoveLeadingZero
                )
            )
        }
    }
}
