/*
 * Consent token from the createConsentToken mutation: its id, id type and token.
 */
package com.solrotix.dss.orchestration.mutation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConsentToken(val id: String, val idType: String, val token: String)
