/*
 * Holds no properties, so its generated adapter reads and writes an empty JSON object.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class GetMaturityRatingVariables
