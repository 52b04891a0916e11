/*
 * Holds the single Session that a response carries under the activeSession key.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class ActiveSessionResultWrapper(
  public val activeSession: Session,
)
