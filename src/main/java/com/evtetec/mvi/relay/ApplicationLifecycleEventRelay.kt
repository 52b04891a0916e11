/*
 * Turns per-activity lifecycle callbacks into app-wide foreground and background events. Each
 * callback forwards a matching telemetry event through the courier. Started and stopped callbacks
 * keep a count of started activities: leaving zero relays Foreground and sends SessionStart, and
 * returning to zero relays Background and sends SessionStop, with both skipped during
 * configuration changes. The boot type attached to Foreground is chosen in onActivityCreated and
 * cleared on each background.
 */
package com.evtetec.mvi.relay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.Created
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.Destroyed
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.Launched
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.Pause
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.Resume
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.SaveInstanceState
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.SessionStart
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.SessionStop
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.Start
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.Stop
import com.evtetec.mvi.relay.AppLifecycleEvent.Background
import com.evtetec.mvi.relay.AppLifecycleEvent.Foreground
import com.evtetec.mvi.relay.BootType.COLD
import com.evtetec.mvi.relay.BootType.HOT
import com.evtetec.mvi.relay.BootType.WARM

import io.reactivex.Observable

class ApplicationLifecycleEventRelay(
    private val courier: Courier
) : EventRelay<AppLifecycleEvent>,
    Application.ActivityLifecycleCallbacks {

    private val delegate = DefaultEventRelay<AppLifecycleEvent>()

    /**
     * Counts activities between onStart and onStop; zero means no activity is started.
     */
    private var activityOnForeground = 0
    /**
     * Taken from the last stopped activity. On rotation, stop sets this true, so 1→0 relays no
     * Background, and the recreated activity's start sees 0 with true, so no Foreground is relayed
     * either.
     */
    private var activityChangingConfigurations = false

    /**
     * Stays null until decided for the current session; a null at start is reported as HOT.
     */
    private var currentBootType: BootType? = null

    private var appBackgrounded = false
    private var launched = false

    /**
     * Before any background the type is always COLD. After one, it is WARM only if nothing is
     * started and no configuration change is pending; otherwise it stays null.
     */
    private fun evaluateBootType() {
        if (!appBackgrounded) {
            currentBootType = COLD
            return
        }

        if (activityOnForeground == 0 && !activityChangingConfigurations) {
            currentBootType = WARM
        }
    }

    override fun events(): Observable<AppLifecycleEvent> {
        return delegate.events()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        courier.send(Created)

        // Because of the null check, a second activity created in the same session cannot replace
        // the type already decided.
        if (currentBootType == null) {
            evaluateBootType()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        courier.send(Destroyed)
    }

    override fun onActivityPaused(activity: Activity) {
        courier.send(Pause)
    }

    override fun onActivityResumed(activity: Activity) {
        courier.send(Resume(activity))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        courier.send(SaveInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!launched) {
            launched = true
            // Sent only once per relay lifetime. Infix calls bind tighter than !=, so this reads
            // (flags and FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0.
            courier.send(
                Launched(
                    intent = activity.intent,
                    fromRecentHistory = activity.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
                )
            )
        }
        courier.send(Start)

        // Checked before the increment below, so only the start that leaves zero counts. On a cold
        // start, onActivityCreated has set COLD, so Foreground(COLD) is relayed.
        if (activityOnForeground == 0 && !activityChangingConfigurations) {
            relay(Foreground(bootType = currentBootType ?: HOT))
            courier.send(
                SessionStart(
                    intent = activity.intent,
                    fromRecentHistory = activity.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
                )
            )
            DevLog.debug("Application going to foreground")
        }

        activityOnForeground++
    }

    override fun onActivityStopped(activity: Activity) {
        activityChangingConfigurations = activity.isChangingConfigurations
        // Pre-decrement: one started activity stopping takes the count from 1 to 0.
        if (--activityOnForeground == 0 && !activityChangingConfigurations) {
            courier.send(SessionStop)
            relay(Background)
            // Marks that later boots cannot be COLD, and clears the type so the next
            // onActivityCreated evaluates it again.
            appBackgrounded = true
            currentBootType = null
            DevLog.debug("Application going to background")
        }
        courier.send(Stop)
    }

    override fun <T : AppLifecycleEvent> relay(t: T) {
        return delegate.relay(t)
    }

    override fun <T : AppLifecycleEvent> events(clazz: Class<T>): Observable<T> {
        return delegate.events(clazz)
    }
}
