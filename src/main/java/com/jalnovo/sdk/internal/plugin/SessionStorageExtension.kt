/*
 * Wraps a SessionInfoStorage as an Extension; the instance is private, so nothing outside reads
 * it.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.session.SessionInfoStorage

class SessionStorageExtension(private val instance: SessionInfoStorage) : Extension
