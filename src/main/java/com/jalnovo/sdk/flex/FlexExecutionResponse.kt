/*
 * Holds a response whose payload is an ExecutionResponse, with optional metadata and error, each
 * defaulting to null.
 */
package com.jalnovo.sdk.flex

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public class FlexExecutionResponse @JvmOverloads constructor(
  public override val data: ExecutionResponse? = null,
  public override val metadata: FlexResponseMetadata? = null,
  public override val error: FlexError? = null
) : BaseFlexResponse<ExecutionResponse>
