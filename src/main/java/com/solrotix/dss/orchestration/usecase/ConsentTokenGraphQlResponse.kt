package com.solrotix.dss.orchestration.usecase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The GraphQL envelope of a consent-token response; data is null when the response carries none.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ConsentTokenGraphQlResponse(val data: ConsentTokenData?)
