/*
 * Wraps a Widevine MediaDrm instance and one open session. Through them it provisions the device,
 * builds offline license and release requests, stores license responses, reads remaining license
 * and playback time, and removes licenses. initialize must run first: it creates the MediaDrm and
 * opens the session, and when the device is not provisioned it passes the provisioning request to
 * the caller's callback before retrying. Every later call works on that session id, and close
 * removes its keys, closes the session and releases the MediaDrm. A failing DRM operation is
 * logged as an error telemetry event through a transaction from transactionProvider and then
 * rethrown, except in removeLicenseLocally.
 */
package com.jalnovo.sdk.internal.media.offline

import android.annotation.SuppressLint
import android.media.MediaDrm
import android.media.NotProvisionedException
import android.os.Build
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.MimeTypes
import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_APPLYRESPONSE
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_CLOSE
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETDURATION
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETPLAYBACKTIME
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETRELEASEREQUEST
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETREQUEST
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_INITIALIZE
import com.jalnovo.sdk.internal.configuration.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_REMOVELOCALLY
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The TemporaryDrmSession is used to provision the device for DRM operations.
 *
 * After the device is provisioned, the TemporaryDrmSession can be used to create and remove offline licenses. Each
 * TemporaryDrmSession should be closed when the DRM Operations are complete.
 */
class TemporaryDrmSession : Closeable {

    // region Dependencies (set externally)
    // Use the builder to construct this object
    lateinit var drm: MediaDrm
    /**
     * The Builder assigns this after initialize returns, so errors inside initialize use the
     * provider passed as its argument instead; while this is null, no telemetry is logged.
     */
    var transactionProvider: Provider<ServiceTransaction>? = null
    // endregion

    private var isReleased: Boolean = false

    /**
     * Session id from openSession in initialize; every DRM call here passes it, so reading it
     * before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var drmSession: ByteArray

    /**
     * Reads one key-status entry as a Long, first restoring the stored license into the session
     * unless restored is true. Returns null for an empty license (after an info log) or for a
     * missing entry. A value that is missing, zero or below, or equal to Integer.MAX_VALUE is
     * logged as info with the full status map, but is still returned unchanged.
     */
    private fun getKeyStatusAttributeAsLong(
        license: ByteArray,
        dustEventId: String,
        propertyName: String,
        restored: Boolean = false
    ): Long? {
        val transaction = transactionProvider?.get()

        if (license.isEmpty()) {
            val licenseLabel = "The license for which to request $propertyName was empty."
            transaction?.logDust(
                dustEventId,
                "urn:fentatia:dust:bamsdk:event:sdk",
                mapOf("EmptyLicense" to licenseLabel),
                LogLevel.INFO
            )

            return null
        }
        return try {
            if (!restored) {
                // restoreKeys loads the offline keys for this key set id into the session, and
                // queryKeyStatus then reports on them.
                drm.restoreKeys(drmSession, license)
            }
            val status = drm.queryKeyStatus(drmSession)
            // toLong throws NumberFormatException for a non-numeric value, which the catch below
            // logs and rethrows; e.g. "86400" gives 86400 with no log, while "0" gives 0 and one
            // info log.
            val licenseRemaining = status[propertyName]?.toLong()

            if (licenseRemaining == null || licenseRemaining <= 0 || licenseRemaining == Integer.MAX_VALUE.toLong()) {
                val label = "No valid $propertyName found"
                // Only a missing entry adds the QueryKeyStatus label to the logged map; a present
                // but out-of-range value logs the status map alone.
                val statusLabel: Pair<String, String>? = when (licenseRemaining) {
                    null -> "QueryKeyStatus".to(label)
                    else -> null
                }

                var newMap: Map<String, Any> = status
                newMap = if (statusLabel != null) {
                    newMap + statusLabel
                } else {
                    newMap
                }
                transaction?.logDust(
                    dustEventId,
                    "urn:fentatia:dust:bamsdk:event:sdk",
                    newMap,
                    LogLevel.INFO
                )
            }

            licenseRemaining
        } catch (throwable: Throwable) {
            val errorAttributes = listOf("error" to throwable).toMap()

            transactionProvider?.get()?.logDust(
                dustEventId,
                "urn:fentatia:dust:bamsdk:error:sdk",
                errorAttributes,
                LogLevel.ERROR
            )
            throw throwable
        }
    }

    /**
     * Gets an "initial" offline license request. This method returns a request that should be used to retrieve an
     * offline license that can be used during playback, or null when no non-empty Widevine scheme data is present.
     */
    fun getRequest(drmInitData: DrmInitData): MediaDrm.KeyRequest? {
        return try {
            // The sequence is lazy and stops at the first Widevine scheme with non-null, non-empty
            // data; e.g. schemes [non-Widevine, Widevine with empty data, Widevine with data]
            // yield the third scheme's bytes.
            val schemesData = (0 until drmInitData.schemeDataCount).asSequence()
                .map { drmInitData.getSchemeDataAt(it) }
                .filter { it.isWidevineSchemeData() }
                .map { it.getSchemeDataBytes() }
                .filter { it.isNonEmptyLicense() }
                .firstOrNull()

            if (schemesData != null) {
                // The offline key type lets the response be stored, so applyResponse can return a
                // key set id for a later restore or release.
                val request = drm.getKeyRequest(
                    drmSession,
                    schemesData,
                    MimeTypes.VIDEO_MP4,
                    MediaDrm.KEY_TYPE_OFFLINE,
                    null
                )
                request
            } else null
        } catch (t: Throwable) {
            transactionProvider?.get()?.logDust(
                Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETREQUEST,
                "urn:fentatia:dust:bamsdk:error:sdk",
                listOf("error" to t).toMap(),
                LogLevel.ERROR
            )
            throw t
        }
    }

    /**
     * Stores the license response in the session. For offline keys, provideKeyResponse returns the
     * key set id that getDuration, getPlaybackTimeRemaining and getReleaseRequest later take as
     * license; a null result becomes an empty array, which those status reads treat as an empty
     * license.
     */
    fun applyResponse(licenseResponse: ByteArray): ByteArray {
        try {
            return drm.provideKeyResponse(drmSession, licenseResponse) ?: byteArrayOf()
        } catch (t: Throwable) {
            transactionProvider?.get()?.logDust(
                Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_APPLYRESPONSE,
                "urn:fentatia:dust:bamsdk:error:sdk",
                listOf("error" to t).toMap(),
                LogLevel.ERROR
            )
            throw t
        }
    }

    /**
     * Releases all data related to this session.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun close() {
        // Keys are removed before the session is closed, and the session is closed before the
        // MediaDrm is released, because each step needs the object that the next one destroys.
        try {
            drm.removeKeys(drmSession)
            drm.closeSession(drmSession)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                drm.release()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                drm.release()
            }
        } catch (t: Throwable) {
            transactionProvider?.get()?.logDust(
                Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_CLOSE,
                "urn:fentatia:dust:bamsdk:error:sdk",
                listOf("error" to t).toMap(),
                LogLevel.ERROR
            )
            throw t
        }
        // Reached only when every step succeeded; after a failure isReleased stays false.
        isReleased = true
    }

    /**
     * Returns LicenseDurationRemaining, or 0 when the license is empty or the entry is missing.
     * When the value equals Long.MAX_VALUE, playback time is read without restoring again: a
     * missing or Long.MAX_VALUE playback entry gives 315569520, and any other playback value gives
     * 0.
     */
    fun getDuration(license: ByteArray): Long {
        val duration = getKeyStatusAttributeAsLong(
            license,
            Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETDURATION,
            "LicenseDurationRemaining"
        ) ?: 0

        return when (duration) {
            Long.MAX_VALUE -> {
                val playbackTimeRemaining = getPlaybackTimeRemaining(license, restored = true)
                when {
                    playbackTimeRemaining == null -> {
                        // about ten years, in seconds
                        315569520L
                    }
                    else -> 0
                }
            }
            else -> duration
        }
    }

    /**
     * Returns PlaybackDurationRemaining, mapping Long.MAX_VALUE to null; pass restored = true only
     * when this session already holds this license's keys.
     */
    fun getPlaybackTimeRemaining(license: ByteArray, restored: Boolean = false): Long? {
        val playbackTimeRemaining = getKeyStatusAttributeAsLong(
            license,
            Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETPLAYBACKTIME,
            "PlaybackDurationRemaining",
            restored = restored
        )
        return when (playbackTimeRemaining) {
            Long.MAX_VALUE -> null
            else -> playbackTimeRemaining
        }
    }

    /**
     * Gets a "release" offline license request. This method returns a request that releases an offline license that can be used during
     * playback.
     *
     * @return a KeyRequest to be used with the License Services to receive a License Response. Must not be null.
     */
    fun getReleaseRequest(license: ByteArray): MediaDrm.KeyRequest {
        return try {
            drm.restoreKeys(drmSession, license)
            // For KEY_TYPE_RELEASE, MediaDrm takes the key set id as the scope in place of a
            // session id, so license goes there and the init data and mime type are null.
            val request =
                drm.getKeyRequest(license, null, null, MediaDrm.KEY_TYPE_RELEASE, null)
            request
        } catch (t: Throwable) {
            transactionProvider?.get()?.logDust(
                Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETRELEASEREQUEST,
                "urn:fentatia:dust:bamsdk:error:sdk",
                listOf("error" to t).toMap(),
                LogLevel.ERROR
            )
            throw t
        }
    }

    /**
     * Must be called once before any other method, and returns this so the builder can chain it.
     * The callback receives the provisioning request bytes and their default URL, and must return
     * the server's response.
     */
    fun initialize(
        getProvisioningLicense: (request: ByteArray, url: String) -> ByteArray,
        transactionProvider: Provider<ServiceTransaction>?
    ): TemporaryDrmSession {
        try {
            drm = MediaDrm(C.WIDEVINE_UUID)
            drmSession = try {
                drm.openSession()
            } catch (ex: NotProvisionedException) {
                val provisionRequest = drm.provisionRequest
                val data = provisionRequest.data
                val url = provisionRequest.defaultUrl
                drm.provideProvisionResponse(getProvisioningLicense(data, url))
                drm.openSession()
            }
        } catch (t: Throwable) {
            transactionProvider?.get()?.logDust(
                Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_INITIALIZE,
                "urn:fentatia:dust:bamsdk:error:sdk",
                listOf("error" to t).toMap(),
                LogLevel.ERROR
            )
            throw t
        }
        return this
    }

    /**
     * Does nothing below Android Q. Errors from removeOfflineLicense are logged but not rethrown,
     * so callers cannot tell whether the license was removed.
     */
    fun removeLicenseLocally(licenseId: ByteArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // the API to delete by licenseId was added in Q
            try {
                drm.removeOfflineLicense(licenseId)
            } catch (t: Throwable) {
                t.let {
                    transactionProvider?.get()?.logDust(
                        Dust.Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_REMOVELOCALLY,
                        "urn:fentatia:dust:bamsdk:error:sdk",
                        listOf("error" to it).toMap(),
                        LogLevel.ERROR
                    )
                }
            }

        }
    }

    /**
     * Private extensions used only by the scheme search in getRequest.
     */
    companion object {
        private fun DrmInitData.SchemeData.getSchemeDataBytes(): ByteArray? {
            return this.data
        }

        private fun DrmInitData.getSchemeDataAt(index: Int): DrmInitData.SchemeData {
            return this[index]
        }

        private fun ByteArray?.isNonEmptyLicense(): Boolean {
            return this != null && isNotEmpty()
        }

        private fun DrmInitData.SchemeData.isWidevineSchemeData(): Boolean {
            return matches(C.WIDEVINE_UUID)
        }
    }

    /**
     * Injectable builder: build requires a provisioning retriever, while the transaction provider
     * is optional.
     */
    class Builder
    @Inject
    constructor(
    ) {
        private var getProvisioningLicense: ((request: ByteArray, url: String) -> ByteArray)? = null
        private var transactionProvider: Provider<ServiceTransaction>? = null

        fun build(): TemporaryDrmSession {
            // Throws IllegalStateException with no message when setProvisioningLicenseRetriever
            // was not called.
            val getProvisioningLicense = this.getProvisioningLicense ?: throw IllegalStateException()
            // initialize runs here, so build performs any provisioning through the callback and
            // rethrows whatever initialize throws.
            val drm = TemporaryDrmSession().initialize(getProvisioningLicense, transactionProvider)
            drm.transactionProvider = transactionProvider
            return drm
        }

        fun setProvisioningLicenseRetriever(getProvisioningLicense: ((request: ByteArray, url: String) -> ByteArray)) =
            apply {
                this.getProvisioningLicense = getProvisioningLicense
            }

        fun setTransactionProvider(transactionProvider: Provider<ServiceTransaction>) =
            apply {
                this.transactionProvider = transactionProvider
            }
    }
}
