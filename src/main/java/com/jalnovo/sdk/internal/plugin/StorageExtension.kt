/*
 * Wraps the core Storage as an Extension, readable back through its public instance property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.plugin.Extension

class StorageExtension(val instance: Storage) : Extension
