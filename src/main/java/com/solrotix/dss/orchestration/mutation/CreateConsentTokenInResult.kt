/*
 * Payload of the createConsentToken result, holding the created consent token.
 */
package com.solrotix.dss.orchestration.mutation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateConsentTokenInResult(val consent: ConsentToken)
