/*
 * One obligation entry: every field is nullable with a null default, and doesntExist reuses the
 * action enum.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Obligation(
    val namespace: ObligationNamespace? = null,
    val action: ObligationAction? = null,
    val arguments: List<String>? = null,
    val doesntExist: ObligationAction? = null
)
