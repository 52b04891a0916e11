/*
 * Pairs a profile with its event, and Moshi codegen generates the JSON adapter.
 */
package com.evtetec.identity.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityState<T : IdentityProfile>(
    val profile: T,
    val event: IdentityEvent
)
