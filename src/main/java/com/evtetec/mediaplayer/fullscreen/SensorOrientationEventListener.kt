package com.evtetec.mediaplayer.fullscreen

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
import android.hardware.SensorManager.SENSOR_DELAY_NORMAL
import android.view.OrientationEventListener

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Sensor event listener that transcribes orientation changes into orientation constants.
 *
 * Note that this listener does **not** give any guarantee as to the current device orientation. A user may have an
 * orientation lock for example which will prevent the device from orienting itself other than near-constant portrait.
 * This class, however, will still report changes in orientation.
 */
class SensorOrientationEventListener(context: Context, rate: Int = SENSOR_DELAY_NORMAL) : OrientationEventListener(context, rate) {

    /**
     * A PublishSubject delivers only readings that arrive after subscription, with no replay of
     * the last orientation.
     */
    private val orientationSubject: PublishSubject<Int> = PublishSubject.create()

    override fun onOrientationChanged(orientation: Int) {
        orientationSubject.onNext(degreesToOrientation(orientation))
    }

    /**
     * Enables the observed sensor when subscribed to and disables it when the stream ends, so that the sensor,
     * when supported, only runs while someone is listening.
     */
    fun orientationChanges(): Observable<Int> =
        orientationSubject
            .hide()
            .doOnSubscribe { if (canDetectOrientation()) enable() }
            .doFinally { if (canDetectOrientation()) disable() }
            .filter { it != ORIENTATION_UNKNOWN }
            .distinctUntilChanged()

    /**
     * Maps sensor degrees to a screen orientation constant. Portrait wraps around zero, so it uses
     * "or": 350 and 10 are portrait. Ranges are inclusive, so 280 is landscape and 281 is unknown.
     * Degrees outside every band, such as 45, map to unknown, and that value is then filtered out.
     */
    private fun degreesToOrientation(degrees: Int): Int {
        return when {

            degrees == ORIENTATION_UNKNOWN -> ORIENTATION_UNKNOWN

            // regular orientations
            (degrees > DEGREES_PORTRAIT_MIN || degrees < DEGREES_PORTRAIT_MAX) -> SCREEN_ORIENTATION_PORTRAIT
            (degrees in DEGREES_LANDSCAPE_MIN until DEGREES_LANDSCAPE_MAX + 1) -> SCREEN_ORIENTATION_LANDSCAPE
            (degrees in DEGREES_REVERSE_PORTRAIT_MIN until DEGREES_REVERSE_PORTRAIT_MAX + 1) -> SCREEN_ORIENTATION_REVERSE_PORTRAIT
            (degrees in DEGREES_REVERSE_LANDSCAPE_MIN until DEGREES_REVERSE_LANDSCAPE_MAX + 1) -> SCREEN_ORIENTATION_REVERSE_LANDSCAPE

            else -> ORIENTATION_UNKNOWN
        }
    }

}
