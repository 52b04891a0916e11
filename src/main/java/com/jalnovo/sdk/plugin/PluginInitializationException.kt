/*
 * Throwable subclass, not an Exception, carrying a message and an optional cause.
 */
package com.jalnovo.sdk.plugin

class PluginInitializationException(message: String, cause: Throwable? = null): Throwable(message, cause)
