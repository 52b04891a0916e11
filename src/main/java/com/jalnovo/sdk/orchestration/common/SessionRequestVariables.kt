/*
 * Empty variables object, written as {} for the argument-less activeSession query.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class SessionRequestVariables()
