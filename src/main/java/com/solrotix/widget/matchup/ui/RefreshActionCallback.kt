package com.solrotix.widget.matchup.ui

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.updateAll

import com.solrotix.widget.matchup.inject.WidgetInjector
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * ActionCallback for the widget refresh button.
 *
 * It cancels any in-flight load, starts a fresh one and updates all widget instances.
 */
@Instrumented
internal class RefreshActionCallback : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        LogInstrumentation.d("MatchupWidget", "[Callback] Refresh action triggered")

        // Any exception from the injector, the load launch or the update is logged and swallowed,
        // so a failed tap never crashes the widget host.
        try {
            val viewModel = WidgetInjector.component.matchupWidgetViewModel()
            // Cancels any in-flight request and starts a fresh load
            viewModel.refreshMatchupData()

            // A new MatchupWidget instance is enough here because updateAll re-renders every
            // placed instance of this widget class.
            MatchupWidget().updateAll(context)

            LogInstrumentation.d("MatchupWidget", "[Callback] Widget refreshed successfully")
        } catch (e: Exception) {
            LogInstrumentation.e("MatchupWidget", "[Callback] Error during refresh", e)
        }
    }
}
