package com.jalvivik.core.networking

/**
 * Response returned after executing request that containing [okhttp3.Response] and OUT generic
 */
public class Response<out OUT>(public val rawResponse: okhttp3.Response, public val body: OUT) {

  /**
   * Shows only the raw response, never the body.
   */
  override fun toString(): String = rawResponse.toString()
}
