/*
 * Counts every byte read from a response body; when the count reaches the declared content length,
 * the bytes and time since startTimeMs go to BandwidthTracker.onRequestCompleted, which decides
 * whether to keep the sample. The Factory binds the tracker, so the interceptor passes only the
 * start time and the original body.
 */
package com.fentatia.player.services.bandwidth

import android.util.Log
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import org.joda.time.DateTimeUtils
import timber.log.Timber

class BandwidthTrackerResponseBody private constructor(private val bandwidthTracker: BandwidthTracker, private val startTimeMs: Long, private val responseBody: ResponseBody) : ResponseBody() {

    internal var totalBytesRead: Long = 0

    /**
     * Built at construction around the original source, so every read through source() passes the
     * counting wrapper; contentLength is cached for the fraction below.
     */
    private val bufferedSource: BufferedSource = source(responseBody.source()).buffer()
    private val contentLength: Long = responseBody.contentLength()

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return contentLength
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }

    /**
     * wrap the okio source so we can track how much has been read
     */
    internal fun source(source: Source): ForwardingSource {
        return object : ForwardingSource(source) {
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End-of-stream reads return DEPLETED and neither add to the count nor report.
                if (bytesRead != DEPLETED) {
                    // key off of the now!
                    val now = DateTimeUtils.currentTimeMillis()
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead
                    //TODO: we DONT KNOW when this is actually done! (warning for very slow connections!)
                    val fractionRead = totalBytesRead.toFloat() / contentLength
                    if (Log.isLoggable(BandwidthTracker.TAG, Log.DEBUG)) {
                        Timber.tag(BandwidthTracker.TAG)
                        Timber.d("$totalBytesRead/$contentLength fraction ${100 * fractionRead} done")
                    }
                    // Reports once the total reaches the declared length, e.g. 500,000 of 500,000
                    // bytes gives 1.0; a body read only partway is never reported.
                    if (fractionRead >= 1.0f) {
                        bandwidthTracker.onRequestCompleted(totalBytesRead, startTimeMs, now)
                    }
                }
                return bytesRead
            }
        }
    }

    /**
     * Injection supplies the shared tracker while each call supplies the per-response start time
     * and body.
     */
    class Factory @Inject constructor(private val bandwidthTracker: BandwidthTracker) {
        fun create(startTimeMs: Long, responseBody: ResponseBody): BandwidthTrackerResponseBody {
            return BandwidthTrackerResponseBody(bandwidthTracker, startTimeMs, responseBody)
        }
    }

    companion object {
        const val DEPLETED: Long = -1
    }

}
