package com.solrotix.widget.matchup.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.solrotix.widget.matchup.inject.WidgetInjector

/**
 * Hosts MatchupWidget on the home screen. An update loads the matchups anew (the widget's view model is the one
 * that the refresh control and the widget share).
 */
class MatchupWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = MatchupWidget()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetInjector.component.matchupWidgetViewModel().refreshMatchupData()
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
