package com.evtetec.dmp.media3

import android.media.AudioTrack
import androidx.media3.common.Player
import com.evtetec.dmp.AudioControl
import javax.inject.Provider
import logcat.LogPriority
import logcat.logcat

/**
 * ExoPlayer implementation of [AudioControl].
 *
 * @param playbackSessionId Used for tagging log output from this class.
 * @param getMaxVolume The volume used when we "unmute" and don't have
 * another value recorded to restore to.
 */
class ExoAudioControl(
    private val playbackSessionId: String,
    private val playerProvider: Provider<Player?>,
    private val getMaxVolume: () -> Float = { AudioTrack.getMaxVolume() },
) : AudioControl {
    // Starts at the max volume so unmuting before any mute restores a usable level.
    private var lastVolume: Float = getMaxVolume()

    // With no player, muted is false while volume reads 0f.
    override val muted: Boolean
        get() = playerProvider.get()?.volume == 0f

    override val volume: Float
        get() = playerProvider.get()?.volume ?: 0f

    /**
     * Set the muted status to [muted]
     */
    override fun setMuted(muted: Boolean): Boolean {
        logcat(LogPriority.INFO) {
            "[$playbackSessionId] setMuted $muted"
        }
        val newVolume =
            if (muted) {
                val currentVolume = volume
                // Only a nonzero volume is remembered, so muting twice keeps the original level to
                // restore.
                if (currentVolume > 0) lastVolume = currentVolume
                0f
            } else {
                // Don't restore a 0 volume
                if (lastVolume > 0f) lastVolume else getMaxVolume()
            }
        return setVolume(newVolume)
    }

    /**
     * Set the player volume to [volume]
     */
    override fun setVolume(volume: Float): Boolean {
        playerProvider.get()?.apply {
            logcat {
                "[$playbackSessionId] setVolume $volume"
            }
            setVolume(volume)
        }
        // Always reports true, even when there is no player to apply the volume to.
        return true
    }
}
