/*
 * Carries the SDK instance identifier string as an Extension, readable through its instance
 * property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

class SdkInstanceIdExtension(val instance: String) : Extension
