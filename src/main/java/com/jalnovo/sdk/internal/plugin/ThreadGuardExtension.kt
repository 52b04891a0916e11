/*
 * Wraps a ThreadGuard as an Extension; the guard is private, so nothing outside reads it.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.ktx.ThreadGuard
import com.jalnovo.sdk.plugin.Extension

class ThreadGuardExtension(private val threadGuard: ThreadGuard) : Extension
