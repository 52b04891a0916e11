package com.evtetec.webapp.service.api.config.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a Web App Configuration.
 *
 * @property id The ID of the WebApp.
 * @property urlPatterns The URL patterns that cause us to use this WebApp.
 * @property queryParameters The query parameters to initialize the WebApp with.
 * @property minimumAppVersion The minimum app version to use the web app.
 * @property keepAlive Whether or not we keep the web app alive after we stop displaying the app.
 * @property sendsReadyCommand Whether or not to wait for the ready command before displaying an internal app.
 * @property maxLifetimeMinutes The maximum lifetime of an internal WebApp loaded by this configuration.
 * @property embedded Whether or not this WebApp is presented embedded.
 * @property homeUrls List of home URLs to consider.
 * @property deepLinkStrategy How to handle deep links.
 * @property backPressedStrategy What to do after receiving a backPressed event.
 * @property notificationStrategy How to decide whether or not to display notifications.
 * @property presentation A set of details related to how the WebApp is displayed, if applicable.
 */

@JsonClass(generateAdapter = true)
@Parcelize
data class WebApp(
    val id: String,
    val urlPatterns: List<String> = emptyList<String>(),
    val queryParameters: Map<String, String> = emptyMap<String, String>(),
    val minimumAppVersion: String? = null,
    val keepAlive: Boolean = false,
    val sendsReadyCommand: Boolean = false,
    val maxLifetimeMinutes: Float = 1440F,
    val embedded: Boolean = true,
    val homeUrls: List<HomeUrlEntry> = emptyList<HomeUrlEntry>(),
    val deepLinkStrategy: String = "LoadUrl",
    val backPressedStrategy: String = "Dismiss",
    val notificationStrategy: String = "AlwaysShow",
    val presentation: WebAppPresentation? = null
) : Parcelable
