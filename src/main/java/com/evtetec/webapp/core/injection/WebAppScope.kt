/*
 * Declares the runtime-retained WebAppScope annotation, which has no members.
 */
package com.evtetec.webapp.core.injection

@Retention(
    AnnotationRetention.RUNTIME,
)
internal annotation class WebAppScope
