/*
 * Ties an optional update scheduler to the widget lifecycle. onUpdate starts the scheduler if
 * needed, then redraws each given widget through the subclass. onDisabled stops the scheduler.
 */
package com.evtetec.ui.widgets.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.evtetec.ui.widgets.widget.update.WidgetUpdateScheduler

abstract class BaseAppWidgetProvider(private val widgetUpdateScheduler: WidgetUpdateScheduler? = null) : AppWidgetProvider()
{
    override fun onDisabled(context: Context)
    {
        widgetUpdateScheduler?.stop(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray)
    {
        // javaClass is the concrete subclass at runtime, so the scheduled job carries that
        // provider's class name.
        widgetUpdateScheduler?.startIfNeeded(context, javaClass)

        appWidgetIds.forEach { appWidgetId -> updateAppWidgetUi(context, appWidgetManager, appWidgetId) }
    }

    abstract fun updateAppWidgetUi(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)
}
