/*
 * Posts a DRM license challenge as a raw byte body to the configured URL and returns the response
 * body as the license. The whole request runs inside runCancellableCatching, which produces the
 * returned Result.
 */
package com.evtetec.dmp.service

import android.os.Build
import com.evtetec.dmp.internal.utils.runCancellableCatching
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import logcat.logcat

class TestFetchLicense(
    val licenseUrl: String,
    val licenseToken: String
) : FetchLicense {
    override suspend fun execute(
        challenge: ByteArray
    ): Result<ByteArray> = runCancellableCatching {
        // java.util.Base64 is only available from API 26, so the challenge is logged only on those
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            logcat {
                "fetchLicense, challenge = ${Base64.getEncoder().encodeToString(challenge)}"
            }
        }

        val url = URL(licenseUrl)

        val httpURLConnection = url.openConnection() as HttpURLConnection

        httpURLConnection.apply {
            this.requestMethod = "POST"

            addRequestProperty("Content-Type", "application/octet-stream")
            addRequestProperty("Authorization", licenseToken)
            addRequestProperty("Accept", "application/vnd.media-service+json; version=2")
            addRequestProperty("x-fentatia-partner", "launchpad")
            addRequestProperty("User-Agent", "steamboat/android/android_poc")

            // doOutput must be set before outputStream is requested, or the connection will not
            // accept a request body.
            this.doOutput = true
        }

        val outputStream = httpURLConnection.outputStream

        outputStream.write(challenge, 0, challenge.size)

        // Reading responseCode completes the request by sending the written body and waiting for
        // the reply.
        val responseCode = httpURLConnection.responseCode

        // Only status 200 counts as success; any other status, including other 2xx codes, throws.
        if (responseCode != 200) throw FetchDrmLicenseException(
            "Post request failed with $responseCode"
        )

        val licenseBytes = httpURLConnection.inputStream.readBytes()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            logcat {
                "fetchLicense, response = ${Base64.getEncoder().encodeToString(licenseBytes)}"
            }
        }

       return@runCancellableCatching licenseBytes
    }
}
