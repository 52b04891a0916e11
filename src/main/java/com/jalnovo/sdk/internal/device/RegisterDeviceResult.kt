/*
 * Maps the mutation's response, which carries only the __typename field selected in the query.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class RegisterDeviceResult(@Json(name = "__typename") val typename: String)
