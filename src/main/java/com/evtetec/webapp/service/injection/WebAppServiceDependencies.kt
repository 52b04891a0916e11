/*
 * Groups the inputs that the web-app service wiring reads, including a fallback-JSON provider that
 * may return null.
 */
package com.evtetec.webapp.service.injection

import android.app.Application

import com.evtetec.model.core.NestedInt

data class WebAppServiceDependencies(
    val application: Application,
    val appVersion: NestedInt,
    val webAppApiConfiguration: WebAppApiConfiguration,
    val webAppFallbackFileJsonProvider: () -> String?
)
