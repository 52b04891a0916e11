package com.evtetec.mediaplayer.fullscreen.btmp

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Each band spans about 40 degrees; readings between bands, such as 45, map to -1 and are dropped,
 * so the last orientation holds until a band is reached.
 */
private const val DEGREES_PORTRAIT_MIN = 340
private const val DEGREES_PORTRAIT_MAX = 20
private const val DEGREES_LANDSCAPE_MIN = 260
private const val DEGREES_LANDSCAPE_MAX = 280
private const val DEGREES_REVERSE_PORTRAIT_MIN = 160
private const val DEGREES_REVERSE_PORTRAIT_MAX = 200
private const val DEGREES_REVERSE_LANDSCAPE_MIN = 80
private const val DEGREES_REVERSE_LANDSCAPE_MAX = 100

/**
 * A wrapper around OrientationEventListener that maps the reported degrees to screen orientations.
 *
 * The given orientation values will be within the range 0..360 inclusive, OR the special value -1.
 * The special value -1 means the current orientation is unknown, and is to be ignored.
 */
class SensorOrientationEventListener(context: Context, rate: Int = SensorManager.SENSOR_DELAY_NORMAL) : OrientationEventListener(context, rate) {

    // Degrees outside every known range map to -1.
    private fun Int.degreesToOrientation() = when {
        this == OrientationEventListener.ORIENTATION_UNKNOWN -> -1
        // Portrait wraps around zero, so it is the only band tested with "or": 350 and 10 are both
        // portrait, while 20 and 340 themselves fall through to -1.
        this < DEGREES_PORTRAIT_MAX || this > DEGREES_PORTRAIT_MIN ->
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this in DEGREES_LANDSCAPE_MIN..DEGREES_LANDSCAPE_MAX ->
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        this in DEGREES_REVERSE_PORTRAIT_MIN..DEGREES_REVERSE_PORTRAIT_MAX ->
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        this in DEGREES_REVERSE_LANDSCAPE_MIN..DEGREES_REVERSE_LANDSCAPE_MAX ->
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        else -> -1
    }

    /**
     * onOrientationChanged will bounce its data here.
     */
    private val orientationSubject: PublishSubject<Int> = PublishSubject.create()

    override fun onOrientationChanged(orientation: Int) {
        orientationSubject.onNext(orientation.degreesToOrientation())
    }

    /**
     * Gets a stream of screen orientation changes. The listener is enabled on subscribe and
     * disabled on dispose; unknown orientations and repeated values are not emitted.
     */
    fun orientationChanges(): Observable<Int> = orientationSubject.hide()
        .doOnSubscribe {
            // enable and disable are skipped when the device has no usable sensor, leaving the
            // stream silent rather than failing.
            if (canDetectOrientation()) {
                enable()
            }
        }
        .doOnDispose {
            if (canDetectOrientation()) {
                disable()
            }
        }
        .filter {
            // Filter out the unknown values
            it != -1
        }
        .distinctUntilChanged()
}
