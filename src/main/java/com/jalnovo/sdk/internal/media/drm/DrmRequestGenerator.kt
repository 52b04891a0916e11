/*
 * Builds a DRM key request from Base64-encoded init data using a short-lived MediaDrm instance and
 * session, returning the request bytes or an empty array.
 */
package com.jalnovo.sdk.internal.media.drm

import android.annotation.SuppressLint
import android.media.MediaDrm
import android.util.Base64
import java.util.UUID
import javax.inject.Inject

class DrmRequestGenerator @Inject constructor() {

    @SuppressLint("ObsoleteSdkInt")
    fun generateKeyData(
        drmBase64String: String,
        uuid: String = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"
    ): ByteArray {
        // Created outside the try, so an unsupported scheme UUID throws to the caller instead of
        // returning an empty array.
        val mediaDrm = MediaDrm(UUID.fromString(uuid))
        return try {
            val psshInitData =
                Base64.decode(drmBase64String, Base64.DEFAULT)
            val session = mediaDrm.openSession()
            val keyRequest = mediaDrm.getKeyRequest(
                session,
                psshInitData,
                "video/mp4",
                MediaDrm.KEY_TYPE_STREAMING,
                null
            )
            mediaDrm.closeSession(session)
            keyRequest.data
        } catch (ignore: Throwable) {
            byteArrayOf()
        } finally {
            mediaDrm.release()
        }
    }

    companion object
}
