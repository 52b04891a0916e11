/*
 * Dagger scope retained at runtime; marked bindings get one instance per component.
 */
package com.evtetec.dependencyinjection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
