/*
 * Holds a response carrying a Screen payload, with optional metadata and error that default to
 * null.
 */
package com.jalnovo.sdk.flex

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public class FlexScreenResponse @JvmOverloads constructor(
  public override val data: Screen? = null,
  public override val metadata: FlexResponseMetadata? = null,
  public override val error: FlexError? = null
) : BaseFlexResponse<Screen>
