/*
 * Exposes native volume through AudioControl: reads always query the native side, and setVolume
 * emits a VolumeEvent before applying it natively. Muting sets volume to zero, while lastVolume
 * keeps the last positive level for unmuting.
 */
package com.evtetec.dmp.session

import android.media.AudioTrack
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import logcat.LogPriority
import logcat.logcat

class MediaXAudioControl(
	private val events: MutableSharedFlow<PlaybackSessionEvent>,
	private val nativeAudioControl: NativeAudioControl = NativeAudioControl(),
) : AudioControl {
	/**
	 * Starts at the platform maximum, so unmuting without a prior mute restores full volume.
	 */
	private var lastVolume: Float = AudioTrack.getMaxVolume()

	override val volume: Float
		get() = nativeAudioControl.getVolume().also { nativeVolume ->
			logcat(LogPriority.INFO) { "nativeVolume $nativeVolume" }
		}

	override val muted: Boolean
		get() = nativeAudioControl.getVolume() == 0f

	override fun setVolume(volume: Float): Boolean {
		logcat(LogPriority.INFO) { "setVolume $volume" }
		events.tryEmit(PlaybackSessionEvent.VolumeEvent(volume))
		return nativeAudioControl.setVolume(volume)
	}

	override fun setMuted(muted: Boolean): Boolean {
		logcat(LogPriority.INFO) { "setMuted $muted" }

		val volume = if (muted) {
			// remember the current volume so unmuting can restore it
			this.volume.takeIf { it > 0f }?.also { lastVolume = it }
			0f
		} else {
			lastVolume.takeIf { it > 0f } ?: AudioTrack.getMaxVolume()
		}
		return setVolume(volume)
	}
}
