package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.token.Grant
import com.squareup.moshi.JsonClass

/**
 * The grant the orchestration service gives this device when it registers. It is kept in storage
 * and exchanged for device access tokens, and its assertion logs the device out.
 */
@Keep
@JsonClass(generateAdapter = true)
data class DeviceGrant(
    private val grantType: String,
    private val assertion: String
) : Grant {

    override fun getAssertion(): String = assertion

    override fun getGrantType(): String = grantType

    internal companion object {
        const val STORAGE_KEY = "deviceGrant"
    }
}

/**
 * Keeps [grant] as the device's grant, replacing the one stored before.
 */
internal fun Storage.saveDeviceGrant(grant: DeviceGrant) {
    save(DeviceGrant.STORAGE_KEY, grant, DeviceGrant::class.java)
}

/**
 * The device's stored grant, or null when it has none.
 */
internal fun getExistingDeviceGrant(storage: Storage): DeviceGrant? =
    storage.get(DeviceGrant.STORAGE_KEY, DeviceGrant::class, DeviceGrant::class.java)
