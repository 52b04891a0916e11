/*
 * Looks up the device advertising ID on a background scheduler. It uses Google Play Services when
 * they report as available or needing an update, and otherwise reads the Secure settings keys.
 * Each path yields an AdId, falling back to the configured default ID with tracking off when
 * tracking is limited, the ID is null or the lookup throws. Construction starts a refresh, and
 * every cache read starts another while returning the last stored value.
 */
package com.evtetec.advertising.id

import android.content.Context
import android.provider.Settings
import com.evtetec.advertising.id.model.AdId
import com.evtetec.log.DevLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AdvertisingIdService(
    private val context: Context,
    private val scheduler: Scheduler = Schedulers.io(),
    private val defaultAdvertisingId: String = DEFAULT_ADVERTISING_ID,
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Placeholder until the first refresh completes; storeAdId later replaces it from the
     * scheduler thread.
     */
    private var adId: AdId = AdId(
        idType = ID_TYPE_AMAZON,
        id = defaultAdvertisingId,
        trackingEnabled = false
    )

    init {
        refreshAdvertisingId()
    }
    private fun isGooglePlayServicesAvailable(): Boolean {
        val result = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // An update-required result still counts as available, so the Google path is tried, and
        // its own catch supplies the default if the call fails.
        return result == ConnectionResult.SUCCESS || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }

    private fun refreshAdvertisingId() {
        retrieveAdvertisingId()
            .subscribe(this::storeAdId, { logRefreshWarning(it) })
            .addTo(compositeDisposable)
    }

    private fun storeAdId(adId: AdId) {
        this.adId = adId
    }

    private fun retrieveAmazonAdvertisingId(context: Context): AdId =
        try {
            // A limit_ad_tracking value of 0 means tracking is allowed
            val isTrackingEnabled = Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") == 0
            AdId(
                ID_TYPE_AMAZON,
                resolveAdvertisingId(isTrackingEnabled, Settings.Secure.getString(context.contentResolver, "advertising_id")),
                isTrackingEnabled
            )
        } catch (e: Exception) {
            DevLog.error(e, "Error retrieving Advertising Info from Settings limit_ad_tracking")
            AdId(idType = ID_TYPE_AMAZON, id = defaultAdvertisingId, trackingEnabled = false)
        }

    private fun retrieveGoogleAdvertisingId(context: Context): AdId =
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // The limit flag is inverted so both paths store tracking as allowed rather than
            // limited.
            val isTrackingEnabled = !adInfo.isLimitAdTrackingEnabled
            AdId(ID_TYPE_GOOGLE, resolveAdvertisingId(isTrackingEnabled, adInfo.id), isTrackingEnabled)
        } catch (e: Exception) {
            DevLog.error(e, "Error retrieving Advertising Info from Play Services")
            AdId(idType = ID_TYPE_GOOGLE, id = defaultAdvertisingId, trackingEnabled = false)
        }

    /**
     * With tracking on and an ID present, that ID is kept; tracking off or a null ID gives the
     * default.
     */
    private fun resolveAdvertisingId(trackingEnabled: Boolean, adId: String?) =
        if (trackingEnabled && adId != null) {
            adId
        } else {
            defaultAdvertisingId
        }

    private fun emitAdvertisingId(emitter: SingleEmitter<AdId>) {
        val adId =
            if (isGooglePlayServicesAvailable()) {
                retrieveGoogleAdvertisingId(context)
            } else {
                retrieveAmazonAdvertisingId(context)
            }
        // Skips emission if the subscriber disposed while the blocking lookup ran.
        if (!emitter.isDisposed) {
            emitter.onSuccess(adId)
        }
    }

    /**
     * Each subscription runs a fresh lookup on the scheduler, with no caching at this level.
     */
    fun retrieveAdvertisingId(): Single<AdId> =
        Single.create(::emitAdvertisingId)
            .subscribeOn(scheduler)

    fun retrieveAdvertisingIdFromCache(): AdId {
        // The refresh is asynchronous, so this returns the value stored before it rather than its
        // result.
        refreshAdvertisingId()
        return adId
    }

    companion object {
        private const val ID_TYPE_AMAZON = "afai"
        private const val ID_TYPE_GOOGLE = "adid"

        /**
         * On refresh failure the stored AdId stays unchanged.
         */
        private fun logRefreshWarning(e: Throwable) {
            DevLog.warn("Could not refresh advertising ID")
        }
    }
}
