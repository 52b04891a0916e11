package com.evtetec.dependencyinjection

import javax.inject.Qualifier

/**
 * A [Qualifier] to differentiate between courier based Nodes.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CourierNode(val value: String)
