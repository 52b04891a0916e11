/*
 * Checks that AnalyticsNetworkHelper and QOSNetworkHelper both report wifi when the active network
 * has the wifi transport while the telephony data type is LTE. The shared setup gives the
 * Robolectric application the phone-state permission, an LTE data network type, and wifi
 * capabilities on the active network.
 */
package com.jalnovo.sdk.media

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AnalyticsNetworkHelperTest {

    private fun onWifiWhileRegisteredOnLte(): Application {
        val application = RuntimeEnvironment.getApplication()
        // The permission is granted so the helpers are allowed to read the telephony state.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // LTE is set as the data network type, so a helper checking telephony first would see a
        // cellular type.
        shadowOf(telephonyManager).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The network gets internet and validated capabilities besides the wifi transport.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to whichever network the ConnectivityManager reports as
        // active.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        return application
    }

    @Test
    fun aPhoneOnWifiThatIsAlsoRegisteredOnLteReportsWifi() {
        assertEquals(NetworkType.wifi, AnalyticsNetworkHelper(onWifiWhileRegisteredOnLte()).currentNetworkType())
    }

    @Test
    fun theQosTypeOfAPhoneOnWifiThatIsAlsoRegisteredOnLteIsWifi() {
        assertEquals(NetworkType.wifi, QOSNetworkHelper(onWifiWhileRegisteredOnLte()).currentNetworkType())
    }
}
