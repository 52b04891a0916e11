/*
 * Error payload in which both code and description may be null.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ErrorData(val code: String?, val description: String?)
