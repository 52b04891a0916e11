/*
 * Turns taps on the player into seek jumps or control toggles, and registers the gesture observer.
 * The constructor subscribes to event streams so the jump amount, seekable state and ad state stay
 * current. The owned PlayerTouchStateMachine calls handleJump and handleToggleControls back.
 * observe passes the shared regions, scroll detector and state machine to a lifecycle observer.
 */
package com.fentatia.player.delegates.touch

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.seek.SeekableState

internal class PlayerTouchedDelegate @SuppressLint("CheckResult") constructor(
    private val events: PlayerEvents
) : ControllerDelegate {

    // Regions for responding to player touch
    val hitArea = Rect()
    /**
     * These Rects start empty, and an empty Rect contains no point; the same instances go to the
     * observer, and hitArea also goes to the scroll detector.
     */
    val rewindRect = Rect()
    val fastForwardRect = Rect()
    val middleRect = Rect()

    private val scrollDetector = HorizontalScrollDetector(events, hitArea)
    private val stateMachine = PlayerTouchStateMachine(this)

    var seekableState = SeekableState()
    /**
     * Jump length in seconds; set from the stream and from parameters in observe.
     */
    var seekAmountSeconds = 15

    init {
        events.onJumpSeekAmountChanged()
            .subscribe { seekAmount -> seekAmountSeconds = seekAmount }
        events.onSeekableStateChanged()
            .subscribe(::onSeekableChanged)
        events.insertionEvents().onPlayAd()
            .subscribe { stateMachine.onPlayAd() }
        events.insertionEvents().onContentResumed()
            .subscribe { stateMachine.onAdsComplete() }
    }

    private fun onSeekableChanged(seekableState: SeekableState) {
        this.seekableState = seekableState
    }

    fun handleJump(event: MotionEvent) {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // With seeking off or a tap in middleRect, the tap toggles controls instead. A tap outside
        // every region or on a disabled side does nothing. With 15 seconds, a rewind tap jumps
        // -15.
        if (!seekableState.isSeekable || middleRect.contains(x, y)) {
            return handleToggleControls()
        }
        if (rewindRect.contains(x, y) && seekableState.backwardsJumpEnabled) {
            events.jump(-seekAmountSeconds)
        } else if (fastForwardRect.contains(x, y) && seekableState.forwardsJumpEnabled) {
            events.jump(seekAmountSeconds)
        }
    }

    fun handleToggleControls() {
        events.clicks().playerTapped()
    }

    override fun observe(
        owner: LifecycleOwner,
        playerView: PlayerView,
        parameters: PlayerViewParameters
    ) {
        super.observe(owner, playerView, parameters)

        // Without a video view nothing is registered and seekAmountSeconds keeps its value.
        playerView.videoView?.let { videoView ->
            seekAmountSeconds = parameters.jumpAmountSeconds

            val observer = PlayerTouchedLifecycleObserver(
                view = videoView,
                hitArea = hitArea,
                rewindRect = rewindRect,
                fastForwardRect = fastForwardRect,
                middleRect = middleRect,
                enableGestures = parameters.enableGestures,
                scrollDetector = scrollDetector,
                stateMachine = stateMachine,
                events = events
            )
            owner.lifecycle.addObserver(observer)
        }
    }
}
