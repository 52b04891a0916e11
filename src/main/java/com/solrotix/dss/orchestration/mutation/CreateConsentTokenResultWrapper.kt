/*
 * Top-level data of the mutation response, holding the createConsentToken result.
 */
package com.solrotix.dss.orchestration.mutation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateConsentTokenResultWrapper(val createConsentToken: CreateConsentTokenInResult)
