package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.plugin.Extension

/**
 * Shares the telemetry client data with plugins through a registry lookup on this class.
 */
internal class DustClientDataExtension(val instance: BaseDustClientData) : Extension
