/*
 * Declares no properties, so the request sends no variable values.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class CheckIsProfileCreationProtectedVariables
