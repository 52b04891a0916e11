/*
 * Field-only Moshi qualifier, with runtime retention so that it stays visible when Moshi selects
 * adapters.
 */
package com.solrotix.foundation.network.moshi.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class EmptyStringIfNull
