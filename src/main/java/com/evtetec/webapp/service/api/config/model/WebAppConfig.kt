package com.evtetec.webapp.service.api.config.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a WebApp Configuration.
 *
 * @property webApps Web apps to display by configuration.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class WebAppConfig(val webApps: List<WebApp> = emptyList<WebApp>()) : Parcelable
