package com.jalvivik.core.networking

import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import okhttp3.OkHttpClient

/**
 * A request which holds [okhttp3.Request.Builder] and all request scoped properties
 * the client ecosystem can express. Timeouts are in seconds.
 */
public class Request<out OUT, out EXTRA>(
  public val client: OkHttpClient,
  public val requestBuilder: okhttp3.Request.Builder,
  public val transformer: DefaultResponseTransformer<OUT>,
  public val timeout: Long,
  public val readTimeout: Long,
  public val writeTimeout: Long,
  public val connectTimeout: Long
)
