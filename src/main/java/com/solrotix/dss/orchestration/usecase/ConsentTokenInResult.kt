package com.solrotix.dss.orchestration.usecase

import androidx.annotation.Keep
import com.solrotix.dss.orchestration.mutation.ConsentToken
import com.squareup.moshi.JsonClass

/**
 * The mutation's result: the consent token, or null when the response holds none.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ConsentTokenInResult(val consent: ConsentToken?)
