package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The "check" field of the check query: the operations the server offers for the email that was
 * checked. Its Moshi adapter is OperationsJsonAdapter; operations is required and non-null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Operations(val operations: List<String>)
