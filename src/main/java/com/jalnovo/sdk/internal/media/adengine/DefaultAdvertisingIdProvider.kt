package com.jalnovo.sdk.internal.media.adengine

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled

/**
 * The advertising id of Google Play services. Each read asks Play services again (a blocking call,
 * not for the main thread), so a reset id is seen at once; a failed lookup gives no id and
 * [LimitAdTrackingEnabled.ERROR].
 */
class DefaultAdvertisingIdProvider(private val context: Context) : AdvertisingIdProvider {

    override val isSupported: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    override val id: String?
        get() = advertisingIdInfo()?.id

    override val limitAdTrackingEnabled: LimitAdTrackingEnabled
        get() = when (advertisingIdInfo()?.isLimitAdTrackingEnabled) {
            null -> LimitAdTrackingEnabled.ERROR
            true -> LimitAdTrackingEnabled.YES
            false -> LimitAdTrackingEnabled.NO
        }

    override val providerName: String
        get() = PROVIDER_NAME

    private fun advertisingIdInfo(): AdvertisingIdClient.Info? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (exception: Exception) {
            null
        }

    private companion object {
        const val PROVIDER_NAME = "Google Play services"
    }
}
