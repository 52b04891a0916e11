package com.evtetec.mvi.events

import android.app.Activity
import android.content.Intent

import com.evtetec.telx.TelxEvent

/**
 * Events mirror activity callbacks one-to-one and are sent through the courier; Launched,
 * SessionStart and SessionStop are derived by the relay from start and stop counts.
 */
sealed class TelemetryActivityLifecycleEvent : TelxEvent {

    /**
     * representative of Activity.onCreate()
     */
    object Created : TelemetryActivityLifecycleEvent()

    /**
     * representative of Activity.onStart()
     */
    object Start : TelemetryActivityLifecycleEvent()

    /**
     * representative of Activity.onResume()
     */
    data class Resume(
        val activity: Activity
    ) : TelemetryActivityLifecycleEvent()

    /**
     * representative of Activity.onPause()
     */
    object Pause : TelemetryActivityLifecycleEvent()

    /**
     * representative of Activity.onDestroy()
     */
    object Destroyed : TelemetryActivityLifecycleEvent()

    /**
     * representative of Activity.onSaveInstanceState()
     */
    object SaveInstanceState : TelemetryActivityLifecycleEvent()

    /**
     * representative of Activity.onStop()
     */
    object Stop : TelemetryActivityLifecycleEvent()

    /**
     * representative of the first Activity.onStart() seen by the relay
     */
    data class Launched(
        val intent: Intent,
        val fromRecentHistory: Boolean
    ) : TelemetryActivityLifecycleEvent()

    /**
     * representative of the application coming to the foreground
     */
    data class SessionStart(
        val intent: Intent,
        val fromRecentHistory: Boolean
    ) : TelemetryActivityLifecycleEvent()

    /**
     * representative of the application going to the background
     */
    object SessionStop : TelemetryActivityLifecycleEvent()
}
