package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.EdgeDustEventBuffer
import com.jalnovo.sdk.plugin.Extension

/**
 * Extension holding the instance of [EdgeDustEventBuffer] that DSSSDK is constructing for internal use.
 */
class DustV2BufferExtension(
    val instance: EdgeDustEventBuffer
): Extension
