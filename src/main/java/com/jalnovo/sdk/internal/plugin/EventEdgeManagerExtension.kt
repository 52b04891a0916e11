package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.plugin.Extension

/**
 * Exposes the session's EventEdgeManager through the registry, keyed by this extension class.
 */
class EventEdgeManagerExtension(val instance: EventEdgeManager) : Extension
