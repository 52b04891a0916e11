/*
 * File-private string keys, a platform value and a fifteen-second URL load timeout.
 */
package com.evtetec.webapp.core.engine

private const val KEY_APP_NAME = "appName"
private const val KEY_PLATFORM = "platform"
private const val LOAD_URL_TIMEOUT_SECONDS = 15L
private const val VALUE_PLATFORM = "android"
