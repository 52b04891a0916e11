/*
 * Fetches the attribute names the concurrency service expects, then builds a name-to-value map for
 * those keys only. refresh must succeed before isReady or isValid can return true. Until then
 * metadataKeys is empty, so map returns an empty map. map fills device, configuration and location
 * keys itself and takes every other key from the caller's session map. A key is dropped from the
 * map when its value is null.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm

import android.os.Build
import com.solrotix.watchespn.sdk.PrimetimeConcurrencyConfig
import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyLocationProvider
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencyMetadataKey
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogD
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogE
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogV
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.logging.Logger

private const val TAG: String = "PrimetimeConcurrencyMeta"
private const val CONTRACT_TYPE = "premium"
/**
 * Prepended to the IP address before hashing it for the Ship key.
 */
private const val SALT = "m!ck3ym0u\$3"

/**
 * Lowercase hex SHA-256 digest of the UTF-8 bytes, or null when the algorithm is unavailable.
 */
private fun String.sha256(): String? {
    return try {
        val bytes = MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        // Each byte becomes two hex digits, so a SHA-256 digest yields 64 characters.
        bytes.joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        Logger.getAnonymousLogger().severe("StringExtensions SHA-256 Failed: $e")
        null
    }
}

internal class PrimetimeConcurrencyMetadata(
    private val platform: String,
    private val isHandheld: Boolean,
    private val config: PrimetimeConcurrencyConfig,
    private val service: PrimetimeConcurrencyService,
    private val concurrencyLocationProvider: ConcurrencyLocationProvider?
) {

    /**
     * Holds only the enum keys whose attribute name the server returned, in enum declaration
     * order. Each successful refresh replaces the list whole.
     */
    private var metadataKeys: List<ConcurrencyMetadataKey> = emptyList()
    /**
     * Nothing resets this flag, so a later failed refresh keeps the keys from the last successful
     * one.
     */
    private var hasFetchedMetadataKeys = false

    private fun fetch(callback: Callback<List<String>>) {
        service.fetchMetadataKeys(service.createHeaderAuth(config.applicationId))
            .enqueue(callback)
    }

    fun isReady(): Boolean {
        return hasFetchedMetadataKeys
    }

    fun isValid(sessionMetadataMap: Map<ConcurrencyMetadataKey, String?>): Boolean {
        // map drops null values, so its size can fall below the key count but never exceed it.
        // Example: with 5 keys and a null Region, the map has 4 entries and the check fails.
        return (isReady() && metadataKeys.count() <= map(sessionMetadataMap).count())
    }

    fun map(sessionMetadataMap: Map<ConcurrencyMetadataKey, String?>): Map<String, String> {
        return metadataKeys.mapNotNull { key ->
            when (key) {
                ConcurrencyMetadataKey.ApplicationId -> config.applicationId
                // Two distinct keys receive the same platform string.
                ConcurrencyMetadataKey.OsName, ConcurrencyMetadataKey.ApplicationPlatform -> platform
                ConcurrencyMetadataKey.ContractType -> CONTRACT_TYPE
                ConcurrencyMetadataKey.ProgrammerName -> config.programmer
                ConcurrencyMetadataKey.DeviceModel -> "${Build.MANUFACTURER} ${Build.MODEL}"
                ConcurrencyMetadataKey.MobileDevice -> isHandheld.toString()
                // Null when there is no provider or hashing fails, and either case drops the key.
                ConcurrencyMetadataKey.Ship -> concurrencyLocationProvider?.getIpAddress()?.let {
                    "$SALT$it".sha256()
                }
                ConcurrencyMetadataKey.Region -> concurrencyLocationProvider?.getRegion()
                else -> sessionMetadataMap[key]
            }?.let { value ->
                Pair(key.attributeName, value)
            }
        }.toMap()
    }

    fun refresh(refreshCallback: (Boolean) -> Unit) {

        fetch(object : Callback<List<String>> {
            override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) {
                val message = " Metadata Keys Success - ${response.raw().message}"
                cmLogD(TAG, message)
                // Only the raw HTTP status decides success here. A non-2xx response reports false
                // and leaves the earlier keys in place.
                if (response.raw().isSuccessful) {
                    cmLogV(TAG, "Metadata Keys Success")
                    // A successful response with no body yields no keys. map then returns an empty
                    // map, and isValid is true for any input.
                    val keys = response.body() ?: emptyList()

                    // Server names that match no enum entry are ignored.
                    metadataKeys = ConcurrencyMetadataKey.values().filter { key ->
                        keys.contains(key.attributeName)
                    }

                    hasFetchedMetadataKeys = true
                    refreshCallback(true)
                } else {
                    refreshCallback(false)
                }
            }

            // A transport failure only reports false and leaves the earlier state unchanged.
            override fun onFailure(call: Call<List<String>>, t: Throwable) {
                cmLogE(TAG, " Metadata Keys Failed - ${t.message}")
                refreshCallback(false)
            }
        })
    }
}
