/*
 * Holds the base URL and path suffix used to request the web-app config.
 */
package com.evtetec.webapp.service.injection

data class WebAppApiConfiguration(
    val webAppConfigBaseUrl: String,
    val webAppConfigUrlSuffix: String
)
