package com.evtetec.dependencyinjection

/**
 * Qualifier annotation for the [com.evtetec.courier.Courier] of a parent view.
 */
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class MviParentCourier
