/*
 * Declares the operations a native playback session exposes. Every session call takes a
 * nativeHandle to pick the native session; only the four surface methods take none. Callbacks
 * reach the caller through the bridge given to subscribe.
 */
package com.evtetec.dmp.session

import android.view.Surface
import com.evtetec.dmp.rust.MediaXClickType
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.MediaXPositionType
import com.evtetec.dmp.rust.MediaXReleaseCause
import com.evtetec.dmp.rust.MediaXScrubResultInfo
import com.evtetec.dmp.rust.MediaXSeekCause
import com.evtetec.dmp.rust.MediaXSeekResult

interface JniPlaybackSession {
	fun release(
		nativeHandle: Long,
		cause: MediaXReleaseCause,
	)

	fun subscribe(
		nativeHandle: Long,
		listener: MediaXPlaybackSessionJniBridge,
	)

	/**
	 * extraPrepareParams is nullable, so callers with no extra data pass null.
	 */
	fun prepare(
		nativeHandle: Long,
		positionType: MediaXPositionType,
		extraPrepareParams: ExtraPrepareParams?,
	)

	fun start(
		nativeHandle: Long,
		positionType: MediaXPositionType,
	)

	fun setMediaPreferences(
		nativeHandle: Long,
		preferences: MediaXMediaPreferencesInfo,
	)

	fun pause(nativeHandle: Long)

	fun resume(nativeHandle: Long)

	fun onClick(
		nativeHandle: Long,
		type: MediaXClickType,
		data: String,
	)

	/**
	 * Unlike seek, scrub takes a pause flag rather than a cause and resume flag, and returns scrub
	 * info.
	 */
	fun scrub(
		nativeHandle: Long,
		position: Long,
		pause: Boolean,
	): MediaXScrubResultInfo

	fun seek(
		nativeHandle: Long,
		position: Long,
		cause: MediaXSeekCause,
		resume: Boolean,
	): MediaXSeekResult

	/**
	 * Gives both the ending and the starting avail id in one call.
	 */
	fun notifyRollover(
		nativeHandle: Long,
		endingAvailId: String,
		startingAvailId: String,
	)

	/**
	 * The surface calls carry no handle, so they act on the implementing object itself.
	 */
	fun setSurface(surface: Surface?)

	fun onSurfaceCreated(surface: Surface?)

	fun onSurfaceChanged(
		format: Int,
		width: Int,
		height: Int,
	)

	fun onSurfaceDestroyed(surface: Surface?)
}
