/*
 * Turns raw rotation angles into landscape or portrait notifications for the player. It reports
 * only when the angle lies in a narrow band around a main orientation and stays silent between
 * bands.
 */
package com.fentatia.player.delegates.orientation

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.view.OrientationEventListener
import com.fentatia.player.PlayerEvents

class OrientationSensorListener(
    context: Context,
    val events: PlayerEvents
) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

    override fun onOrientationChanged(orientation: Int) {
        // For example, 270 and 90 give landscape, 180 and 2 give portrait, and 45 falls to the
        // unspecified marker.
        val orientationEvent = when (orientation) {
            in 264 until 277 -> Configuration.ORIENTATION_LANDSCAPE
            in 84 until 97 -> Configuration.ORIENTATION_LANDSCAPE
            in 0 until 5, 365, 357, 358, 359, in 176 until 185 -> Configuration.ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // The unspecified value acts only as a "nothing to report" marker and is never forwarded.
        if (orientationEvent != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            this.events.orientationSensor(orientationEvent)
        }
    }
}
