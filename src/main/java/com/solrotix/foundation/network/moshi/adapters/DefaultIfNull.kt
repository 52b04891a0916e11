/*
 * Moshi qualifier annotation that can be placed only on fields and is kept at runtime.
 */
package com.solrotix.foundation.network.moshi.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class DefaultIfNull
