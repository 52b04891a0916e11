/*
 * Field-only Moshi qualifier, with runtime retention so that Moshi can see it when picking
 * adapters.
 */
package com.solrotix.foundation.network.moshi.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class DropMalformedListItem
