/*
 * Wraps an EventsSdk so it can serve as a plugin Extension.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.plugin.Extension

class EventsSdkExtension(private val instance: EventsSdk): Extension
