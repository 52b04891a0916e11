/*
 * Names the preference file and keys used by WebAppConfigPreferenceRepository, plus the empty JSON
 * object used when no config exists.
 */
@file:JvmName("WebAppConfigPreferenceRepositoryKt")

package com.evtetec.webapp.service.config

internal const val SHARED_PREFERENCES_FILE =
    "com.evtetec.webappservice.service.config.WebAppConfigPreferenceRepository"

internal const val KEY_CONFIG = "com.evtetec.webappservice.service.config.KEY_CONFIG"

internal const val KEY_CONFIG_APP_VERSION =
    "com.evtetec.webappservice.service.config.KEY_CONFIG_APP_VERSION"

internal const val EMPTY_JSON = "{}"
