/*
 * Command names the web app sends to the native wrapper, which CoreCallbacks matches exactly.
 */
@file:JvmName("CoreCallbacksKt")

package com.evtetec.webapp.core.engine.callbacks

const val COMMAND_ANALYTICS = "analytics"

const val COMMAND_CLOSE_NATIVE_APP = "closeNativeApp"

const val COMMAND_CLOSE_WEB_APP = "closeWebApp"

const val COMMAND_INSTALL_PROGRESS = "installProgress"

const val COMMAND_MARK_STALE = "markAppStale"

const val COMMAND_OPEN_NATIVE_BROWSER = "openNativeBrowser"

const val COMMAND_READY = "webAppReady"

/**
 * The value sent on the wire is "restartApp", not the constant's name.
 */
const val COMMAND_RESTART_WEB_APP = "restartApp"

const val COMMAND_SET_HOME_URL_KEY = "setHomeUrlKey"

const val COMMAND_TOGGLE_SLEEP_TIMER = "toggleSleepTimer"
