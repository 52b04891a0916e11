package com.evtetec.webapp.core.injection

import android.content.Context

import com.evtetec.model.core.NestedInt

/**
 * Dependencies needed by the WebApp gateway
 */
data class WebAppGatewayDependencies(
    val appVersion: NestedInt,
    val context: Context,
)
