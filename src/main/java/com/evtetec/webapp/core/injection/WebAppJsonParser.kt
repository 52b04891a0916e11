/*
 * Declares a runtime-retained qualifier that picks out the web app's JsonParser.
 */
package com.evtetec.webapp.core.injection

@Retention(
    AnnotationRetention.RUNTIME,
)
internal annotation class WebAppJsonParser
