/*
 * Degree bounds SensorOrientationEventListener uses to map sensor angles to screen orientations;
 * portrait wraps past 0, so 345 and 10 are both portrait.
 */
@file:JvmName("SensorOrientationEventListenerKt")

package com.evtetec.mediaplayer.fullscreen

internal const val DEGREES_PORTRAIT_MIN = 340
internal const val DEGREES_PORTRAIT_MAX = 20
/**
 * Non-portrait bands include both ends, so 260 and 280 are landscape, while 20 to 79 matches no
 * band and maps to unknown.
 */
internal const val DEGREES_LANDSCAPE_MIN = 260
internal const val DEGREES_LANDSCAPE_MAX = 280
internal const val DEGREES_REVERSE_PORTRAIT_MIN = 160
internal const val DEGREES_REVERSE_PORTRAIT_MAX = 200
internal const val DEGREES_REVERSE_LANDSCAPE_MIN = 80
internal const val DEGREES_REVERSE_LANDSCAPE_MAX = 100
