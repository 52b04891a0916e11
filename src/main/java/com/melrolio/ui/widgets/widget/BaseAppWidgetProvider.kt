package com.melrolio.ui.widgets.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import unnamed.WidgetUpdateHandler

/**
 * Base [AppWidgetProvider] with common behavior that our specific widget implementations can extend.
 */
abstract class BaseAppWidgetProvider : AppWidgetProvider() {
    /**
     * Always null here, so disable and update calls through it never run.
     */
    private val updateHandler: WidgetUpdateHandler? = null

    override fun onDisabled(context: Context) {
        //Disable will be invoked whenever the user deletes the last widget instance of this type
        updateHandler?.disable(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The update handler is given the base class, not the concrete subclass.
        updateHandler?.update(context, BaseAppWidgetProvider::class.java)
        // Each widget instance is refreshed on its own; an empty array does nothing.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    abstract fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)
}
