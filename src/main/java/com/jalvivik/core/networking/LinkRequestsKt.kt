/*
 * Turns a Link into a Request that wraps an OkHttp request builder, and then into a Call.
 * buildRequest does the work: it parses href, appends query parameters, copies headers, and sets
 * the method and body. The other builders only pick the body or force the method before delegating
 * to it. toCall comes last and uses the timeouts carried by the Request to set up a client for
 * that one call.
 */
package com.jalvivik.core.networking

import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

public fun <OUT, EXTRA> Link.createRequest(
  client: OkHttpClient,
  transformer: DefaultResponseTransformer<OUT>,
  body: okhttp3.RequestBody?
): Request<OUT, EXTRA> {
  return buildRequest(
    client = client,
    transformer = transformer,
    body = body
  )
}

public fun <OUT, EXTRA> Link.buildRequest(
  client: OkHttpClient,
  transformer: DefaultResponseTransformer<OUT>,
  body: okhttp3.RequestBody?
): Request<OUT, EXTRA> {
  verify()
  // OkHttp gives null for a href that is not a valid HTTP or HTTPS URL, and that null is raised as
  // RequestBuildException.
  val url = href.toHttpUrlOrNull() ?: throw RequestBuildException(
    IllegalArgumentException("Unable to parse URL")
  )

  val newUrl = url.newBuilder()
  // Parameters are added after any query already in href and do not replace it, so a key present
  // in both is sent twice.
  queryParams.forEach {
    newUrl.addQueryParameter(it.key, it.value)
  }

  val requestBuilder = okhttp3.Request.Builder()
  requestBuilder.url(newUrl.build())

  val headers = this.headers.toHeaders()
  requestBuilder.headers(headers)

  // A method outside these six leaves OkHttp's default, GET, and drops the body; HEAD and GET also
  // ignore the body. OkHttp rejects a null body for POST, PUT and PATCH.
  when (method.uppercase()) {
    "HEAD" -> requestBuilder.head()
    "POST" -> requestBuilder.method("POST", body)
    "PUT" -> requestBuilder.method("PUT", body)
    "DELETE" -> requestBuilder.delete(body)
    "PATCH" -> requestBuilder.method("PATCH", body)
    "GET" -> requestBuilder.get()
  }

  return Request(
    client,
    requestBuilder,
    transformer,
    timeout,
    readTimeout,
    writeTimeout,
    connectTimeout
  )
}

public fun <OUT, EXTRA> createEmptyRequest(
  link: Link,
  client: OkHttpClient,
  transformer: DefaultResponseTransformer<OUT>,
): Request<OUT, EXTRA> {
  // The empty body satisfies OkHttp's non-null body rule for POST, PUT and PATCH links.
  return link.createRequest(
    client = client,
    transformer = transformer,
    body = "".toRequestBody(),
  )
}

public fun <OUT, EXTRA> Link.createJsonRequest(
  client: OkHttpClient,
  transformer: DefaultResponseTransformer<OUT>,
  body: String?
): Request<OUT, EXTRA> {
  // A Content-Type header on the link sets the media type. A null body becomes an empty body with
  // no media type.
  val contentType = headers["Content-Type"] ?: "application/json"
  val requestBody = if (body != null) {
    body.toByteArray().toRequestBody(contentType.toMediaTypeOrNull())
  } else {
    "".toRequestBody()
  }

  return buildRequest(
    client = client,
    transformer = transformer,
    body = requestBody
  )
}

/**
 * A POST of the JSON body to this link, whatever method the link names.
 */
public fun <OUT, EXTRA> Link.createPostRequest(
  client: OkHttpClient,
  transformer: DefaultResponseTransformer<OUT>,
  body: String?
): Request<OUT, EXTRA> = copy(method = "POST").createJsonRequest(client, transformer, body)

/**
 * A GET of this link, whatever method the link names.
 */
public fun <OUT, EXTRA> Link.createGetRequest(
  client: OkHttpClient,
  transformer: DefaultResponseTransformer<OUT>
): Request<OUT, EXTRA> = copy(method = "GET").createRequest(client, transformer, null)

public fun <OUT, EXTRA> Request<OUT, EXTRA>.toCall(): Call =
  client.newBuilder()
    .apply {
      // Timeouts apply to a derived client, so the shared client is unchanged, and a value of zero
      // or less keeps the client's own setting. For example, timeout 30 with readTimeout 0 gives a
      // 30-second call timeout and leaves the read timeout unchanged.
      if (timeout > 0) callTimeout(timeout, TimeUnit.SECONDS)
      if (writeTimeout > 0) writeTimeout(writeTimeout, TimeUnit.SECONDS)
      if (readTimeout > 0) readTimeout(readTimeout, TimeUnit.SECONDS)
      if (connectTimeout > 0) connectTimeout(connectTimeout, TimeUnit.SECONDS)
    }.build()
    .newCall(requestBuilder.build())
