package com.evtetec.webapp.core.darkmode

/**
 * With the feature off, the two query parameter maps are presumably ignored, so both default to
 * empty.
 */
data class DarkModeConfiguration(
    val darkModeFeatureEnabled: Boolean,
    // Query parameters appended to the web app url when setting dark mode
    val darkModeQueryParams: Map<String, String> = emptyMap(),
    // Query parameters appended to the web app url when setting light mode
    val lightModeQueryParams: Map<String, String> = emptyMap(),
)
