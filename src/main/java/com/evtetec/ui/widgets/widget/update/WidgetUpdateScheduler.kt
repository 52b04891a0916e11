package com.evtetec.ui.widgets.widget.update

import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * Interface for a class that can start & stop schedule requests to update a widget
 */
interface WidgetUpdateScheduler
{
    /**
     * Starts updating the widget given by [widgetProviderClass] if it is not already
     */
    fun startIfNeeded(context: Context, widgetProviderClass: Class<out AppWidgetProvider>)

    /**
     * Stops future updates until the next call to [startIfNeeded]
     */
    fun stop(context: Context)
}
