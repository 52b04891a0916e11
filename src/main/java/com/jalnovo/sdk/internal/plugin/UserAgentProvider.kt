/*
 * Carries a user agent string as an Extension, readable back through its instance property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

class UserAgentProvider(val instance: String) : Extension
