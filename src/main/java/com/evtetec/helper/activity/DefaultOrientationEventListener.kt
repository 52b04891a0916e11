/*
 * Turns raw sensor angles into portrait and landscape changes and reports them through the
 * callback with a RotationDirection. The first valid reading adopts the current configuration
 * orientation. After that, the listener tracks the last orientation it reported and the previous
 * angle, and reports a switch only when a new angle crosses a threshold relative to the previous
 * one. Nothing is reported while system auto-rotate is off.
 */
package com.evtetec.helper.activity

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.view.OrientationEventListener

import com.evtetec.log.DevLog

private const val ORIENTATION_CHANGE_DEGREE_OFFSET = 20
private const val ANGLE_280_MINUS_OFFSET = 260
private const val ANGLE_280_PLUS_OFFSET = 300
private const val ANGLE_90_MINUS_OFFSET = 70
private const val ANGLE_190_MINUS_OFFSET = 170
private const val ANGLE_360_PLUS_OFFSET = 340

/**
 * A missing setting defaults to 0, which gives false.
 */
fun Context.isDeviceAutoRotateOn() = Settings.System.getInt(
    contentResolver,
    Settings.System.ACCELEROMETER_ROTATION,
    0
) == 1

class DefaultOrientationEventListener(
    private val context: Context,
    private val onOrientationChanged: (value: Int, rotationDirection: RotationDirection) -> Unit
) : OrientationEventListener(context) {
    enum class RotationDirection {
        REVERSED_LANDSCAPE,
        LANDSCAPE,
        PORTRAIT,
        REVERSED_PORTRAIT,
        UNDEFINED
    }

    /**
     * 0 means nothing has been reported yet; the first valid reading sets a Configuration
     * orientation.
     */
    private var previousOrientation = 0
    private var previousAngle = 0

    /**
     * Reports only a crossing between readings, for example previous 50 then 100 gives
     * REVERSED_LANDSCAPE, and previous 310 then 280 gives LANDSCAPE.
     */
    private fun changeOrientationToLandscape(angle: Int) {
        if ((previousAngle < ANGLE_90_MINUS_OFFSET && angle in ANGLE_90_MINUS_OFFSET until 261) ||
            (previousAngle > ANGLE_280_PLUS_OFFSET && angle in ANGLE_190_MINUS_OFFSET..300)
        ) {
            (if (angle in ANGLE_90_MINUS_OFFSET until 171)
                RotationDirection.REVERSED_LANDSCAPE
            else
                RotationDirection.LANDSCAPE
                    ).run {
                previousOrientation = Configuration.ORIENTATION_LANDSCAPE
                onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE, this)
            }
        }
    }

    /**
     * Reports portrait when the angle drops from above 20 to 20 or below (30 then 10), or rises
     * from 260..340 to 340 or more (300 then 345).
     */
    private fun changeOrientationToPortrait(angle: Int) {
        if ((angle <= ORIENTATION_CHANGE_DEGREE_OFFSET && previousAngle > ORIENTATION_CHANGE_DEGREE_OFFSET) ||
            (angle >= ANGLE_360_PLUS_OFFSET && previousAngle in ANGLE_280_MINUS_OFFSET..340)
        ) {
            previousOrientation = Configuration.ORIENTATION_PORTRAIT
            onOrientationChanged(Configuration.ORIENTATION_PORTRAIT, RotationDirection.PORTRAIT)
        }
    }

    private fun orientation(context: Context) = context.resources.configuration.orientation

    override fun onOrientationChanged(orientationDegrees: Int) {
        // Returns before previousAngle is updated, so angles seen while auto-rotate is off are
        // never stored.
        if (!context.isDeviceAutoRotateOn()) {
            DevLog.debug("device auto rotate is off")
            return
        }

        // Negative readings, which the sensor gives when it cannot tell the orientation, are
        // skipped without updating previousAngle.
        if (orientationDegrees < 0)
            return

        when (previousOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                changeOrientationToLandscape(orientationDegrees)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                changeOrientationToPortrait(orientationDegrees)
            }

            // If the configuration reports 0, previousOrientation stays 0 and this branch runs
            // again on the next reading.
            0 -> orientation(context).run {
                previousOrientation = this
                onOrientationChanged(this, RotationDirection.UNDEFINED)
            }
        }

        // Updated after the checks so each check compares the new angle with the one before it.
        previousAngle = orientationDegrees
    }
}
