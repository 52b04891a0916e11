package com.jalnovo.sdk.flex

import com.jalvivik.core.networking.Link

/**
 * Holds per-call request settings.
 */
public class FlexOptions(
  public val key: String,
  public val version: String,
  public val queryParams: Map<String, String>?,
  public val requestBody: Map<String, Any>?,
  public val headers: Map<String, String>?,
  public val configOverride: ((Link) -> Link)?
)
