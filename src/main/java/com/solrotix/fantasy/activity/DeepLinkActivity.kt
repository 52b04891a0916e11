/*
 * Forwards an incoming deep link to MainActivity and closes itself, copying the link's data,
 * action and extras into a new intent. onCreate is wrapped in New Relic tracing, and onStart and
 * onStop report to the New Relic application state monitor.
 */
package com.solrotix.fantasy.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrotix.fantasy.activity.main.MainActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine

/**
 * Activity as intermediate class for handling deeplinks. Converts the deeplink to an intent
 * and launch the MainActivity
 */
@Instrumented
class DeepLinkActivity : AppCompatActivity(), TraceFieldInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("DeepLinkActivity")
        // Makes the tracing entry call once and carries on if it throws
        // NoSuchFieldError.
        try {
            TraceMachine.enterMethod(null, "DeepLinkActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {
        }
        super.onCreate(savedInstanceState)
        val intent = intent
        val deeplinkIntent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TOP reuses a MainActivity already in the task and clears the
            // activities above it, instead of stacking another copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            data = intent.data
            action = intent.action
            // putExtras needs a non-null Bundle, so missing extras become an empty one that adds
            // nothing.
            putExtras(intent.extras ?: Bundle())
        }

        startActivity(deeplinkIntent)
        // Finishing drops this activity from the back stack, and exitMethod still runs afterwards
        // because finish only schedules the close.
        finish()

        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
