package com.evtetec.dmp.internal.pcs

import com.evtetec.dmp.pcs.PcsClientConfig
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A helper object that uses a lazy [okHttpClient]
 * to work with [execute]
 * in order to fire a request to a PCS URL
 * and parse it into a [Pcs]
 * out of an [okhttp3.Response] from the endpoint
 * as a [PcsResponse] to return.
 */
internal object FetchPcs {

    /**
     * The lazy OkHttpClient with 5 second connect and read timeouts.
     */
    private val okHttpClient by lazy { createOkHttpClient() }

    /**
     * A function used to instantiate a new OkHttpClient with 5 second connect and read timeouts.
     */
    private fun createOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    /**
     * The lazy Moshi with default parameters.
     */
    private val moshi by lazy { createMoshi() }

    /**
     * A function used to instantiate a new [Moshi] with default options.
     */
    private fun createMoshi() = Moshi.Builder().build()

    /**
     * A function that uses [okHttpClient] and [moshi]
     * to fire a request to a PCS URL
     * and parse it into a [Pcs]
     * for conversion into a [PcsResponse].
     *
     * @param [config] A required [PcsClientConfig] instance
     *
     * @return [PcsResponse], or an empty one if the request or parsing fails
     */
    suspend fun execute(config: PcsClientConfig): PcsResponse {
        // The blocking execute() call runs on the IO dispatcher, so callers may suspend from the
        // main thread.
        return withContext(Dispatchers.IO) {
            try {
                val url = config.toFormattedUrl()
                val request = url.let {
                    logcat(LogPriority.DEBUG) {
                        "PCS request: $it"
                    }
                    Request.Builder()
                        .url(it)
                        .build()
                }

                okHttpClient.newCall(request).execute().also { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx status is thrown rather than parsed, so an error page body
                        // never reaches the adapter and the caller gets the same empty PcsResponse
                        // as for a network failure.
                        throw IOException("Request failed: ${response.code} ${response.message}")
                    }
                }.let { output ->
                    val stringOutput = output.body?.string().orEmpty()
                    val pcsAdapter = moshi.adapter(Pcs::class.java)
                    // fromJson returns null for a JSON null body; the cast then throws, which the
                    // catch below turns into an empty PcsResponse.
                    val pcs: Pcs = pcsAdapter.fromJson(stringOutput) as Pcs
                    // The raw body text and the request URL are passed along with the parsed Pcs.
                    pcs.toPcsResponse(stringOutput, url.toString())
                }
            } catch (e: Exception) {
                // Any exception here, including timeouts after 5 seconds and parse errors, is
                // logged and never rethrown.
                logcat(LogPriority.ERROR) {
                    "PCS request failed due to: ${e.asLog()}"
                }
                PcsResponse()
            }
        }
    }
}
