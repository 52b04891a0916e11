/*
 * Declares the runtime-retained scope marker used by the per-instance providers.
 */
package com.evtetec.webapp.core.injection

@Retention(
    AnnotationRetention.RUNTIME,
)
internal annotation class WebAppInstanceScope
