/*
 * Wraps a SessionInfoUpdater as an Extension, readable back through its public instance property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.plugin.Extension

class SessionUpdaterExtension(val instance: SessionInfoUpdater) : Extension
