package com.fentatia.player.delegates

import android.annotation.SuppressLint
import java.util.concurrent.TimeUnit

import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.delegates.seek.SeekableState

/**
 * Carries out the jumps the jump buttons ask for (PlayerEvents.jump, in seconds), as MovementState
 * does for the keys: a jump in a direction the seekable state disables is dropped with an
 * "ignored" event; any other moves the position by that many seconds, keeping the play state, and
 * is reported as a forward or backward jump. A jump of 0 counts as backward.
 */
class JumpDelegate(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents
) : ControllerDelegate {

    var seekableState = SeekableState()

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onSeekableStateChanged()
            .subscribe { seekableState = it }

        events.onJump()
            .subscribe { onJump(it) }
    }

    fun onJump(seconds: Int) {
        if (seconds > 0 && !seekableState.forwardsJumpEnabled) {
            events.jumpForwardIgnored()
            return
        }
        if (seconds <= 0 && !seekableState.backwardsJumpEnabled) {
            events.jumpBackwardIgnored()
            return
        }
        videoPlayer.seekRelative(TimeUnit.SECONDS.toMillis(seconds.toLong()), SeekSource.SkipSource)
        if (seconds > 0) {
            events.jumpForward()
        } else {
            events.jumpBackward()
        }
    }
}
