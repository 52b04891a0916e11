package com.jalvivik.nve.player

import androidx.annotation.Keep
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class ADKHttp {
    companion object {
        private var offlineStreamFactory: OfflineStreamFactory? = null
        private val eventListener: ADKHttpListener = ADKHttpListener()
        private lateinit var mainClient: OkHttpClient

        init {
            mainClient = OkHttpClient.Builder().apply {
                connectTimeout(20, TimeUnit.SECONDS)
                writeTimeout(20, TimeUnit.SECONDS)
                readTimeout(20, TimeUnit.SECONDS)
                callTimeout(20, TimeUnit.SECONDS)
                cookieJar(MyCookieJar)
                addNetworkInterceptor(ADKNetworkInterceptor())
                eventListener(eventListener)
                retryOnConnectionFailure(false)
            }.build()
        }

        /**
         * Performs an asynchronous HTTP GET request.
         *
         * @param nativeId The native ID associated with this request.
         * @param url The URL to request.
         * @param headers An array of headers to include in the request, formatted as ["key: value"].
         * @param timeout Not used.
         * @return The [ADKHttpResponse] that is filled in and passed to the event listener once the request completes.
         */
        @JvmStatic
        @Keep
        fun httpGet(nativeId: Int, url: String, headers: Array<String>, timeout: Long): ADKHttpResponse {
            val headersBuilder = Headers.Builder()
            for (header in headers) {
                // Splitting only on the first colon keeps a value that itself holds a colon (a URL,
                // a time) whole.
                val pair = header.split(":".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (pair.size == 2) {
                    // User-Agent replaces any earlier value so only one is sent, while every other
                    // header is appended and repeated names are kept.
                    if (pair[0].trim { it <= ' ' } == "User-Agent")
                        headersBuilder.set(pair[0].trim { it <= ' ' }, pair[1].trim { it <= ' ' })
                    else
                        headersBuilder.add(pair[0].trim { it <= ' ' }, pair[1].trim { it <= ' ' })
                }
            }
            val response = ADKHttpResponse(nativeId, url)
            // URLs with a dss scheme are read through the offline stream factory
            if (url.startsWith("dss")) {
                // The offline read runs on its own thread so the caller gets the response object
                // back before the listener is notified.
                Thread {
                    Thread.sleep(5)
                    try {
                        val streamWithUrl = offlineStreamFactory?.inputStreamWithRedirectUrl(url) ?: throw FileNotFoundException("offlineStreamFactory has not been set")
                        response.body = streamWithUrl.inputStream.readBytes()
                        response.status = 200
                        streamWithUrl.redirectUrl?.also {
                            // map the redirect target back to the dss:// or dsss:// scheme
                            response.effectiveUrl = when {
                                it.startsWith("http://") -> it.replace("http://", "dss://")
                                it.startsWith("https://") -> it.replace("https://", "dsss://")
                                else -> it
                            }
                            Timber.tag("adk_httpx").i("URL redirected from ${response.requestUrl} to ${response.effectiveUrl}")
                        }
                        streamWithUrl.inputStream.close()
                    } catch (e: NotImplementedError) {
                        try {
                            val targetOfflineStream = offlineStreamFactory?.inputStream(url) ?: throw FileNotFoundException("offlineStreamFactory has not been set")
                            response.body = targetOfflineStream.readBytes()
                            response.status = 200
                            targetOfflineStream.close()
                        } catch (ex: Exception) {
                            Timber.tag("adk_httpx").e("Error finding url locally: $url")
                            response.status = 404
                        }
                    } catch (e: Exception) {
                        Timber.tag("adk_httpx").e("Error finding url locally: $url")
                        response.status = 404
                    }
                    eventListener.onResponse(response)
                }.start()
                return response
            } else {
                val request = Request.Builder().apply {
                    url(url)
                    headers(headersBuilder.build())
                    // The tag carries nativeId so ADKHttpListener can recover it from the call
                    // when headers arrive.
                    tag(nativeId)
                }.build()

                mainClient.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.tag("adk_httpx").e("onFailure(Exception: ${e}). URL: ${call.request().url}")
                        response.body = ByteArray(0)
                        // Transport failures of any kind are reported as 408, and the pool is
                        // emptied so the next request opens a fresh connection.
                        response.status = 408
                        eventListener.onResponse(response)
                        mainClient.connectionPool.evictAll()
                    }

                    override fun onResponse(call: Call, httpResponse: okhttp3.Response) {
                        val body = httpResponse.body
                        val headers = httpResponse.headers
                        // Headers are flattened into name, value pairs, e.g. two headers give an
                        // array of four strings.
                        response.headers = Array(headers.size * 2) {
                            if (it % 2 == 0) headers.name(it / 2) else headers.value(it / 2)
                        }
                        response.status = httpResponse.code
                        try {
                            response.body = body?.bytes() ?: ByteArray(0)
                            body?.close()
                        } catch (e: Exception) {
                            Timber.tag("adk_httpx").e("onResponse(Exception: ${e}). URL: ${response.requestUrl}")
                            response.status = 408
                            response.body = ByteArray(0)
                            mainClient.connectionPool.evictAll()
                        }
                        // A prior response that was a redirect means the final URL differs, so it
                        // is exposed as effectiveUrl.
                        if (httpResponse.priorResponse?.isRedirect == true) {
                            response.effectiveUrl = httpResponse.request.url.toString()
                            Timber.tag("adk_httpx").i("URL redirected from ${response.requestUrl} to ${response.effectiveUrl}")
                        }
                        eventListener.onResponse(response)
                    }
                })
                return response
            }
        }

        /**
         * Performs an asynchronous HTTP POST request.
         *
         * @param nativeId The native ID associated with this request.
         * @param url The URL to which the POST request should be sent.
         * @param headers An array of headers to include in the request, formatted as ["key: value"].
         * @param postBody The body of the POST request in the form of a byte array.
         * @param contentType The content type of the POST request, unless a content-type header is given.
         * @param timeout Not used.
         * @return The [ADKHttpResponse] that is filled in and passed to the event listener once a response arrives.
         */
        @JvmStatic
        @Keep
        fun httpPost(nativeId: Int, url: String, headers: Array<String>, postBody: ByteArray, contentType: String, timeout: Long): ADKHttpResponse {
            var inputContentType = contentType
            val headersBuilder = Headers.Builder()
            for (header in headers) {
                val pair = header.split(":".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (pair.size == 2) {
                    // Names are lowercased here, unlike GET, so the user-agent and content-type
                    // checks match any casing.
                    val headerName = pair[0].lowercase().trim { it <= ' ' }
                    val headerValue = pair[1].trim { it <= ' ' }

                    if (headerName == "user-agent") {
                        headersBuilder.set(headerName, headerValue)
                    } else {
                        headersBuilder.add(headerName, headerValue)
                    }

                    // A content-type header wins over the contentType argument because it is read
                    // after the loop sets the default.
                    if (headerName == "content-type") {
                        inputContentType = headerValue
                    }
                }
            }
            val response = ADKHttpResponse(nativeId, url)
            val request = Request.Builder().apply {
                url(url)
                headers(headersBuilder.build())
                tag(nativeId)
                post(postBody.toRequestBody(inputContentType.toMediaTypeOrNull()))
            }.build()

            mainClient.newCall(request).enqueue(object : Callback {
                // A failed POST is reported to the listener as 408 with an empty body.
                override fun onFailure(call: Call, e: IOException) {
                    println("okhttp error: {$e}")
                    response.body = ByteArray(0)
                    response.status = 408
                    eventListener.onResponse(response)
                }

                override fun onResponse(
                    call: Call,
                    httpResponse: okhttp3.Response
                ) {
                    val headers = httpResponse.headers
                    response.headers = Array(headers.size * 2) {
                        if (it % 2 == 0) headers.name(it / 2) else headers.value(it / 2)
                    }
                    // An error while reading the body is reported as 408 with an empty body.
                    response.status = httpResponse.code
                    try {
                        response.body = httpResponse.body?.bytes() ?: ByteArray(0)
                    } catch (e: Exception) {
                        Timber.tag("adk_httpx").e("onResponse(Exception: ${e}). URL: ${response.requestUrl}")
                        response.status = 408
                        response.body = ByteArray(0)
                    }
                    eventListener.onResponse(response)
                }
            })
            return response
        }

        fun setOfflineStreamFactory(factory: OfflineStreamFactory?) {
            offlineStreamFactory = factory
        }

        fun getEventListener(): ADKHttpListener {
            return eventListener
        }

        fun getOfflineStreamFactory(): OfflineStreamFactory? {
            return offlineStreamFactory
        }
    }
}
