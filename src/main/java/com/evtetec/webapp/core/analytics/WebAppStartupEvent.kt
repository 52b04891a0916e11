package com.evtetec.webapp.core.analytics

import com.evtetec.telx.TelxEvent

/**
 * Tracks the start of the startup operation.
 *
 * @param url The url of the web app being started.
 * @param navMethod Description of the source that launched the event like Button or Push Notification.
 * @param webAppId The id of the web app being started.
 * @param startup Whether this is a startup.
 */
data class WebAppStartupEvent(
    val url: String,
    val navMethod: String,
    val webAppId: String,
    val startup: Boolean,
) : TelxEvent
