/*
 * Serves two roles chosen by how it is built. As an RxJava Function, apply routes by kind to one
 * of two targets. send posts a gzip-compressed JSON request over HttpURLConnection and turns the
 * HTTP outcome into a b.b_2 value. send treats target as b, reading its read timeout and encoder
 * settings from it, so target must be a b whenever send is called. Failures while opening the
 * connection or writing the body are not thrown; they come back as status 500 or 400, with a null
 * URL and 0L as the third value.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import android.util.Log

import com.fentatia.player.delegates.AudioRecoveryTarget
import com.google.android.datatransport.cct.b
import com.google.android.datatransport.cct.internal.m
import com.google.android.datatransport.runtime.logging.a
import com.google.firebase.encoders.json.d
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class CctHttpSender(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function<Any?, Any?> {

    /**
     * Kind 0 casts target to PlaylistResultFunction and hands it, with t, to
     * MediaPlaylistResultFactory. Every other kind casts target to AudioRecoveryTarget and invokes
     * it, and the result must be a CompletableSource or the cast throws ClassCastException.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> MediaPlaylistResultFactory.applyCompletableFunction(target as PlaylistResultFunction, t)
            else -> {
                (target as AudioRecoveryTarget).invoke(t) as CompletableSource
            }
        }
    }

    @Throws(IOException::class)
    fun send(request: b.a): b.b_2 {
        // This cast throws ClassCastException when the sender was built around a target that is
        // not a b.
        val cctBackendFactory = target as b
        val url = request.a
        // The format call runs only when the tag from a.c is loggable at level 4, which is
        // Log.INFO.
        a.c("CctTransportBackend").let { tag ->
            if (Log.isLoggable(tag, 4)) {
                LogInstrumentation.i(tag, String.format("Making request to: %s", url))
            }
        }
        val httpUrlConnection = url.openConnection().let {
            URLConnectionInstrumentation.openConnection(it)
        } as HttpURLConnection

        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
        // backend's g_3 field.
        httpUrlConnection.connectTimeout = 30000
        httpUrlConnection.readTimeout = cctBackendFactory.g_3
        httpUrlConnection.doOutput = true
        // Redirects are not followed here; a 301, 302 or 307 reply is handed back to the caller
        // with its Location instead.
        httpUrlConnection.instanceFollowRedirects = false
        httpUrlConnection.requestMethod = "POST"
        httpUrlConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body below is always wrapped in GZIPOutputStream, so this header must stay in step
        // with that wrapping.
        httpUrlConnection.setRequestProperty("Content-Encoding", "gzip")
        httpUrlConnection.setRequestProperty("Content-Type", "application/json")
        httpUrlConnection.setRequestProperty("Accept-Encoding", "gzip")
        val str = request.c

        // The API key header is added only when request.c is non-null.
        if (str != null) {
            httpUrlConnection.setRequestProperty("X-Goog-Api-Key", str)
        }

        try {
            // The nested use blocks close the gzip stream before the connection stream, so the
            // gzip trailer is written before the body ends.
            httpUrlConnection.outputStream.use { connectionOutput ->
                GZIPOutputStream(connectionOutput).use { output ->
                    // Encode the request body as JSON into the gzip stream
                    val writer = BufferedWriter(OutputStreamWriter(output))
                    val encoderBuilder = cctBackendFactory.a_4.a as d
                    // The JSON writer is built from the buffered writer and the four settings held
                    // on the d taken from a_4.a. request.b is then passed to f, and h is called.
                    val encoderContext = com.google.firebase.encoders.json.e(
                        writer,
                        encoderBuilder.a,
                        encoderBuilder.b,
                        encoderBuilder.c,
                        encoderBuilder.d
                    )
                    encoderContext.f(request.b)
                    encoderContext.h()
                    // This flush runs before the gzip use block ends, so output still buffered is
                    // not left out of the compressed body.
                    encoderContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // Failure to reach the host is reported as status 500 instead of an exception.
            a.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return b.b_2(500, null, 0L)
        } catch (e2: UnknownHostException) {
            a.b("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return b.b_2(500, null, 0L)
        } catch (e3: com.google.firebase.encoders.b) {
            a.b("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return b.b_2(400, null, 0L)
        } catch (e4: IOException) {
            // This catch must stay after the two connection catches. ConnectException and
            // UnknownHostException are IOException subclasses and would otherwise be reported here
            // as 400 instead of 500.
            a.b("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return b.b_2(400, null, 0L)
        }

        // Reading responseCode waits for the server's reply. An IOException here is not caught and
        // leaves send, as its @Throws declares.
        val responseCode = httpUrlConnection.responseCode
        a.c("CctTransportBackend").let { tag ->
            if (Log.isLoggable(tag, 4)) {
                LogInstrumentation.i(tag, String.format("Status Code: %d", responseCode))
            }
        }
        // Both response headers are only passed to a.a with a tag and a format string.
        // Content-Encoding is read again below to decide on decompression.
        a.a(httpUrlConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        a.a(httpUrlConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        // For example, a 307 gives b.b_2(307, URL of Location, 0L), and a 404 gives b.b_2(404,
        // null, 0L).
        return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            b.b_2(responseCode, URL(httpUrlConnection.getHeaderField("Location")), 0L)
        } else if (responseCode != 200) {
            b.b_2(responseCode, null, 0L)
        } else {
            // Only a 200 body is read. It is gunzipped only when the reply declares
            // Content-Encoding gzip, and the reader goes to m.a, whose a field becomes the third
            // value.
            httpUrlConnection.inputStream.use { inputStream ->
                val inputStream2 = if ("gzip" == httpUrlConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                inputStream2.use {
                    b.b_2(responseCode, null, m.a(BufferedReader(InputStreamReader(it))).a)
                }
            }
        }
    }
}
