package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

/**
 * Holds the debug flag privately; nothing outside this class can read it back.
 */
class SdkConfigExtension(private val debugMode: Boolean) : Extension
