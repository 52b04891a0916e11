package com.jalnovo.sdk.internal.annotations

import javax.inject.Scope

/**
 * A scope for dependency injection: a binding scoped to it lives as long as the plugin component
 * that holds it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PluginScope
