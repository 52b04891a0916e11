package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.plugin.Extension

/**
 * Optional extension for use by third parties who want access to the instance of [EventBuffer] that DSSSDK is
 * constructing for internal use.
 */
class DustEventBufferExtension(
    val instance: EventBuffer
): Extension
