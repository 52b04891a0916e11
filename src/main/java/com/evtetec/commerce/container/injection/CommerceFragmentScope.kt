package com.evtetec.commerce.container.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope of the commerce container fragment subcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CommerceFragmentScope
