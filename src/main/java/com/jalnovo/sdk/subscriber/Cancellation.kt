/*
 * Wraps an optional cancellation type, mapped to a JSON object.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter=true)
public data class Cancellation(val cancellationType: CancellationType?)
