/*
 * Builds the string map of ad-targeting parameters for one playback. buildAdTrackingMap first
 * waits for the identity session. It then zips the advertising ID with a PAL nonce request and
 * merges both with device, app, locale, playback and privacy values into a read-only map. A failed
 * nonce becomes an empty string, so it never fails the zip. Errors from the session or
 * advertising-ID Singles are not caught here and reach the subscriber.
 */
package com.evtetec.mediaplayer.player.ad

import android.app.Application
import android.os.Build
import android.view.View
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.advertising.id.model.AdId
import com.evtetec.common.DeviceInfo
import com.evtetec.mediaplayer.player.DisneyMediaPrivacy
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.player.data.MediaPlaybackData
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Locale

public class AdEngineService(
    val deviceInfo: DeviceInfo,
    val advertisingIdService: AdvertisingIdService,
    val oneIdService: OneIdService,
    val application: Application,
    val isDebug: Boolean,
    val disneyMediaPrivacy: DisneyMediaPrivacy
) {
    public fun buildAdTrackingMap(
        mediaPlaybackData: MediaPlaybackData,
        adViewContainer: View?,
        adUnitId: String?
    ): Single<Map<String, String>> {
        return oneIdService.session()
            .flatMap {
                // adUnitId is passed on as the section and ends up under the sect key.
                buildAdTrackingSource(
                    mediaPlaybackData,
                    adUnitId,
                    adViewContainer,
                    it
                )
            }
    }

    private fun buildAdTrackingSource(
        mediaPlaybackData: MediaPlaybackData,
        section: String?,
        adViewContainer: View?,
        oneIdSession: OneIdSession
    ): SingleSource<out Map<String, String>> {
        // zip waits until both sources succeed before building the map. An error from either one
        // fails the whole result.
        return Single.zip(
            advertisingIdService.retrieveAdvertisingId(),
            nonce(application.packageName, oneIdSession, mediaPlaybackData.autoStart),
            {
                advertisingId, nonce ->
                builAdTrackingParams(
                    section,
                    oneIdSession,
                    mediaPlaybackData,
                    adViewContainer,
                    advertisingId,
                    nonce
                )
            }
        )
    }

    /**
     * Each dimension falls back separately when the view is null or that side is not positive. For
     * example, a 1080-wide, 0-high view gives "1080x480", and a null view gives "640x480".
     */
    private fun adViewSize(adViewContainer: View?) = "${if (adViewContainer != null && adViewContainer.width > 0) adViewContainer.width else DEFAULT_VIEW_WIDTH_VALUE}x${if (adViewContainer != null && adViewContainer.height > 0) adViewContainer.height else DEFAULT_VIEW_HEIGHT_VALUE}"

    private fun deviceType(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return when {
            // The check is case-sensitive. For example, manufacturer "Acme" with model "Acme X1"
            // gives "Acme X1", and model "X1" gives "Acme X1".
            model.contains(manufacturer) -> model
            else -> "$manufacturer $model"
        }
    }

    /**
     * Limit-ad-tracking is the inverse of trackingEnabled, so an enabled ID yields "0".
     */
    private fun isLat(advertisingId: AdId) = (!advertisingId.trackingEnabled).toNumericString()

    private fun nonce(
        descriptionURL: String,
        oneIdSession: OneIdSession,
        willAdAutoPlay: Boolean,
    ): Single<String> {
        // Single.create bridges the loader's success and failure listeners into a Single. The
        // consent settings disallow storage.
        return Single.create<String> { emitter ->
            val loader = NonceLoader(
                application,
                ConsentSettings.builder()
                    .allowStorage(false)
                    .build()
            )
            val request = NonceRequest.builder()
                .descriptionURL(descriptionURL)
                .ppid(oneIdSession.swid)
                .willAdAutoPlay(willAdAutoPlay)
                .build()
            loader.loadNonceManager(request)
                .addOnSuccessListener { manager ->
                    emitter.onSuccess(manager.nonce)
                }
                .addOnFailureListener { exception ->
                    emitter.onError(exception)
                }
        }.onErrorResumeNext {
            // An empty nonce makes the map skip the paln key.
            Single.just("")
        }
    }

    private fun builAdTrackingParams(
        section: String?,
        oneIdSession: OneIdSession,
        mediaPlaybackData: MediaPlaybackData,
        adViewContainer: View?,
        advertisingId: AdId,
        nonce: String
    ): Map<String, String> {
        val adId = advertisingId.id
        // isDebug picks "qa" over "prod". The tablet flag picks the platform value, which is
        // written under both platform and plt.
        val env = (if (isDebug) ENV_QA_VALUE else ENV_PROD_VALUE)
        val platform = (if (deviceInfo.tablet) PLATFORM_ANDROID_TABLET_VALUE else PLATFORM_ANDROID_HANDSET_VALUE)
        return mutableMapOf<String, String>().apply {
            // A null or empty section leaves the sect key out rather than storing a blank value.
            if (!section.isNullOrEmpty()) {
                put(
                    "sect",
                    section
                )
            }
            put(
                "is_lat",
                isLat(advertisingId)
            )
            put(
                "rdid",
                adId
            )
            put(
                "ppid",
                oneIdSession.swid
            )
            if (nonce.isNotEmpty()) {
                put(
                    "paln",
                    nonce
                )
            }
            // The package name fills url, msid and an, and is also the nonce's descriptionURL.
            put(
                "url",
                application.packageName
            )
            put(
                "tfcd",
                STR_NUMBER_ZERO_VALUE
            )
            put(
                "hl",
                Locale.getDefault().language
            )
            put(
                "idtype",
                ADID_VALUE
            )
            put(
                "msid",
                application.packageName
            )
            put(
                "an",
                application.packageName
            )
            put(
                "devOS",
                Build.VERSION.RELEASE
            )
            put(
                "devType",
                deviceType()
            )
            // Booleans are sent as "1" or "0" through toNumericString.
            put(
                "isAutoplay",
                mediaPlaybackData.autoStart.toNumericString()
            )
            put(
                "isMute",
                mediaPlaybackData.muteOnStart.toNumericString()
            )
            put(
                "vps",
                adViewSize(adViewContainer)
            )
            put(
                "swid",
                oneIdSession.swid
            )
            put(
                "uid",
                oneIdSession.swid
            )
            // devid repeats the advertising ID already stored under rdid.
            put(
                "devid",
                advertisingId.id
            )
            put(
                "platform",
                platform
            )
            put(
                "plt",
                platform
            )
            put(
                "env",
                env
            )
            put(
                "ads",
                AD_PREFERENCE_GOOGLE_VALUE
            )
            put(
                "npa",
                STR_NUMBER_ZERO_VALUE
            )
            put(
                "vdm",
                VDM_LIVE_VALUE
            )
            put(
                "rdp",
                disneyMediaPrivacy.rdpString
            )
            put(
                "us_privacy",
                disneyMediaPrivacy.usPrivacyString
            )
            // The same US privacy string is written under both us_privacy and d_us_privacy.
            put(
                "d_us_privacy",
                disneyMediaPrivacy.usPrivacyString
            )
        }.toMap()
    }

    private fun Boolean.toNumericString() = if (this) STR_NUMBER_ONE_VALUE else STR_NUMBER_ZERO_VALUE
}
