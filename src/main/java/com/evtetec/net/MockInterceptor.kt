/*
 * Serves canned JSON responses from app assets for requests whose full URL string is a key in
 * responseMap, and sends every other request on unchanged. Matching is exact on the whole URL, so
 * a different query string or parameter order gets no mock.
 */
package com.evtetec.net

import android.content.res.AssetManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.BufferedReader
import java.io.InputStreamReader
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private const val MEDIA_TYPE_JSON = "application/json"

private const val MOCKED = "MOCKED"

/**
 * Reader buffer size in chars; it changes how many reads happen, not the content returned.
 */
private const val BUFFER_SIZE = 8

/**
 * An [Interceptor] that loads mocked responses from mapped assets.
 */
@Instrumented
class MockInterceptor(
    private val assetManager: AssetManager,
    private val responseMap: Map<String, String>
) : Interceptor {

    /**
     * @return The content inside [filePath].
     */
    private fun fileContent(filePath: String): String {
        // Reads the asset as UTF-8 lines and joins them with \n, without a trailing newline. For
        // example, a file with lines a and b followed by a newline yields "a\nb".
        return assetManager.open(filePath).use { inputStream ->
            val lines: List<String> =
                InputStreamReader(inputStream, "utf-8").use { BufferedReader(it, BUFFER_SIZE).readLines() }
            val content = StringBuilder()
            lines.forEachIndexed { index: Int, line: String ->
                val suffix = if (index < lines.size - 1) "\n" else ""
                content.append(line + suffix)
            }
            content.toString()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val path = responseMap[chain.request().url.toString()]
        return if (path != null) {
            val content = fileContent(path)
            // Every mocked reply claims status 200, message MOCKED and HTTP/2 whatever the request
            // was, and attaches the original request.
            val mock = Response.Builder()
                .code(200)
                .message(MOCKED)
            OkHttp3Instrumentation.body(
                mock,
                content.toResponseBody(MEDIA_TYPE_JSON.toMediaType())
            )
                .request(chain.request())
                .protocol(Protocol.HTTP_2)
                .build()
        } else {
            // Unmapped URLs reach the network or the next interceptor as if this interceptor were
            // absent.
            chain.proceed(chain.request())
        }
    }
}
