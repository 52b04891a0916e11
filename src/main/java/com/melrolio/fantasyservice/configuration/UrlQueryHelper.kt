/*
 * Adds one name and value pair to an OkHttp URL builder, which encodes both, through a static
 * call.
 */
package com.melrolio.fantasyservice.configuration

import com.newrelic.agent.android.instrumentation.Instrumented

import okhttp3.HttpUrl

@Instrumented
object UrlQueryHelper {
  @JvmStatic
  fun addQueryParameter(builder: HttpUrl.Builder, query: Pair<String, String>) {
    builder.addQueryParameter(query.first, query.second)
  }
}
