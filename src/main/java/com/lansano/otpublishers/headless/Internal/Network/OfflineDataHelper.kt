package com.lansano.otpublishers.headless.Internal.Network

import android.content.Context
import android.net.ConnectivityManager

/** Whether the SDK holds data that the app gave it for offline use, and whether the device is online. */
object OfflineDataHelper {
    @JvmStatic
    fun hasOfflineData(context: Context): Boolean =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .getBoolean("OT_CMP_OFFLINE_DATA_FLAG", false)

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}
