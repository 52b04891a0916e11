package com.jalnovo.sdk.flex

import com.jalvivik.core.networking.Link

/**
 * Holds per-call request settings. headers and configOverride are private, so only code inside
 * this class can read them.
 */
public class FlexOptions(
  public val key: String,
  public val version: String,
  public val queryParams: Map<String, String>?,
  public val requestBody: Map<String, Any>?,
  private val headers: Map<String, String>?,
  private val configOverride: ((Link) -> Link)?
)
