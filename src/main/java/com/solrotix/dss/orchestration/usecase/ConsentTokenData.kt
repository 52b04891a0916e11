package com.solrotix.dss.orchestration.usecase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The response data, with the mutation's result under the createConsentToken key; null when absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ConsentTokenData(val createConsentToken: ConsentTokenInResult?)
