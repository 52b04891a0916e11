/*
 * Collects device facts. Build fields are read once at construction, carrier and available RAM are
 * queried from system services on each access, and the remaining settings pass through from a
 * mutable DeviceProfileData. toDeviceProperties snapshots these values into a serializable
 * DeviceProperties, leaving out weaponXIds.
 */
package com.fentatia.player.stream.config

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import javax.inject.Inject

internal class DeviceProfile @Inject constructor(
    val context: Context,
    val profileData: DeviceProfileData
) {

    /** This represents the OS API number on the device. */
    val androidVersionSDKInt = Build.VERSION.SDK_INT
    val buildManufacturer: String = Build.MANUFACTURER
    val buildDevice: String = Build.DEVICE
    val buildModel: String = Build.MODEL
    val buildId: String = Build.ID
    val buildTime = Build.TIME
    val buildProduct: String = Build.PRODUCT
    val minMedia3Version = 1002000300
    /**
     * Amount of available ram in kb
     */
    val availableMemory: Int
        get() = getAvailableRam()

    /**
     * This is null if the service is missing or of another type, in which case carrier falls back
     * to an empty string.
     */
    private val telephoneManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val carrier
        get() = telephoneManager?.networkOperatorName ?: ""
    val dataSaver: Boolean
        get() = profileData.dataSaver
    val deviceType: String
        get() = profileData.deviceType
    val market: String
        get() = profileData.market
    val weaponXIds: List<String>
        get() = profileData.weaponXIds

    /**
     * When this is null, getAvailableRam skips the query and reports 0 from the untouched
     * MemoryInfo.
     */
    private val activityManager: ActivityManager? =
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

    /**
     * Each call re-reads carrier and available memory, so two calls can differ.
     */
    fun toDeviceProperties() = DeviceProperties(
        deviceType,
        market,
        androidVersionSDKInt,
        buildManufacturer,
        buildDevice,
        buildId,
        buildTime.toString(),
        carrier,
        dataSaver,
        availableMemory,
        minMedia3Version
    )

    private fun getAvailableRam(): Int {
        ActivityManager.MemoryInfo().also { memoryInfo ->
            activityManager?.getMemoryInfo(memoryInfo)
            // availMem is in bytes, so dividing gives KB; for example, 4294967296 bytes becomes
            // 4194304.
            return (memoryInfo.availMem / Constants.KB_IN_MB).toInt()
        }
    }
}
