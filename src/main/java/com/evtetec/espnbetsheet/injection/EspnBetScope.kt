/*
 * Runtime-retained Dagger scope annotation used for bet sheet bindings.
 */
package com.evtetec.espnbetsheet.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class EspnBetScope
