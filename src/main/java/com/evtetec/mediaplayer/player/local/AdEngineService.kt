/*
 * Builds the string map of ad targeting parameters for a playback. buildAdTrackingMap takes a
 * session from oneIdService, then pairs the advertising id with a nonce requested from a
 * NonceLoader. It fills one insertion-ordered map from these values, device and build info,
 * playback options, the ad view size and the privacy strings. The helpers turn booleans into
 * "1"/"0" and supply fallback values, so every key except sect and paln is always present.
 */
package com.evtetec.mediaplayer.player.local

import android.app.Application
import android.os.Build
import android.view.View
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.advertising.id.model.AdId
import com.evtetec.common.DeviceInfo
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPrivacy
import com.evtetec.player.data.MediaPlaybackData
import com.solrotix.onboarding.b0
import com.solrotix.onboarding.h0
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import io.reactivex.Single
import java.util.Locale

internal class AdEngineService(
    val deviceInfo: DeviceInfo,
    val advertisingIdService: AdvertisingIdService,
    val oneIdService: b0,
    val application: Application,
    val isDebug: Boolean,
    val disneyMediaPrivacy: DisneyMediaPrivacy
) {

    // Ad size for the vps parameter
    private fun adViewSize(adViewContainer: View?): String {
        // A null container, or a width or height that is not positive, falls back to 640 or 480
        // for that side, so a 1080x0 view yields "1080x480".
        val width = if ((adViewContainer?.width ?: 0) > 0) adViewContainer!!.width else 640
        val height = if ((adViewContainer?.height ?: 0) > 0) adViewContainer!!.height else 480
        return "${width}x$height"
    }

    /**
     * Device Type, manufacturer and model
     * @return device type
     */
    private fun deviceType(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return when {
            // The match is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme
            // X1", and model "X1" gives "Acme X1" too.
            model.contains(manufacturer) -> model
            else -> "$manufacturer $model"
        }
    }

    /**
     * If a user is Limited Ad Tracking
     *
     * @param adId Advertising Id object
     *
     * @return param value if user is limited ad tracking
     */
    private fun isLat(adId: AdId) = (!adId.trackingEnabled).toNumericString()

    /**
     * Parses any Boolean into "0" for false or "1" for true
     *
     * @return String of the boolean ("0" false, "1" true)
     */
    private fun Boolean.toNumericString() = if (this) "1" else "0"

    /**
     * The consent settings disallow storage. The description URL passed in is the package name,
     * and autoPlay reports whether the ad will start on its own.
     */
    private fun nonce(url: String, oneIDSession: h0, autoPlay: Boolean) =
        Single.i<String> { emitter ->
            val nonceLoader = NonceLoader(application, ConsentSettings.builder().allowStorage(false).build())
            val nonceManagerCallback = NonceRequest.builder()
                .descriptionURL(url)
                .ppid(oneIDSession.e())
                .willAdAutoPlay(autoPlay)
                .build()
            // Both success and failure of the nonce manager load are forwarded to the emitter, so
            // the Single completes as soon as either one fires.
            nonceLoader.loadNonceManager(nonceManagerCallback)
                .f { nonceManager -> emitter.onSuccess(nonceManager.nonce) }
                .d {
                    emitter.onError(it)
                }
        }.J { Single.E("") }

    /**
     * Build ad tracking targeting parameters
     *
     * @param mediaPlaybackData the media playback options
     * @param adViewContainer the ad view container used for ad size parameter
     * @param adUnitId the ad unit id
     *
     * @return map of ad tracking targeting parameters
     */
    fun buildAdTrackingMap(
        mediaPlaybackData: MediaPlaybackData,
        adViewContainer: View?,
        adUnitId: String?
    ): Single<Map<String, String>> =
        oneIdService.S().x { oneIDSession ->
            Single.e0(
                advertisingIdService.retrieveAdvertisingId(),
                nonce(application.packageName, oneIDSession, mediaPlaybackData.autoStart)
            ) { advertisingIdObject: AdId, nonce: String ->
                val rdid = advertisingIdObject.id
                // isDebug only selects the env label, and plt is reused below for both the
                // platform and plt keys.
                val env = if (isDebug) "qa" else "prod"
                val plt = if (deviceInfo.tablet) "android_tablet" else "android_handset"

                // Keys keep insertion order, and each key here is distinct, so no put overwrites
                // another.
                LinkedHashMap<String, String>().apply {
                    // Targeting parameters
                    if (!adUnitId.isNullOrEmpty()) {
                        // sect is omitted for a null or empty adUnitId rather than sent blank.
                        put("sect", adUnitId)
                    }
                    put("is_lat", isLat(advertisingIdObject))
                    put("rdid", rdid)
                    // The same e() session value fills ppid, swid and uid.
                    put("ppid", oneIDSession.e())
                    if (nonce.isNotEmpty()) {
                        // An empty nonce leaves paln out entirely.
                        put("paln", nonce)
                    }
                    put("url", application.packageName)
                    put("tfcd", "0")
                    // hl carries only the language code of the default locale, such as "de" for
                    // German.
                    put("hl", Locale.getDefault().language)
                    put("idtype", "adid")
                    put("msid", application.packageName)
                    put("an", application.packageName)
                    put("devOS", Build.VERSION.RELEASE)
                    put("devType", deviceType())
                    put("isAutoplay", mediaPlaybackData.autoStart.toNumericString())
                    put("isMute", mediaPlaybackData.muteOnStart.toNumericString())
                    // vps uses the container's size at call time, so a view that has not been laid
                    // out yet reports 640x480.
                    put("vps", adViewSize(adViewContainer))
                    put("swid", oneIDSession.e())
                    put("uid", oneIDSession.e())
                    put("devid", advertisingIdObject.id)
                    put("platform", plt)// This should match plt value.
                    put("plt", plt)
                    put("env", env)
                    put("ads", "google")
                    put("npa", "0")
                    put("vdm", "live")

                    // privacy
                    put("rdp", disneyMediaPrivacy.rdpString)
                    // The same US privacy string is sent under both us_privacy and d_us_privacy.
                    put("us_privacy", disneyMediaPrivacy.usPrivacyString)
                    put("d_us_privacy", disneyMediaPrivacy.usPrivacyString)
                }.toMap()
            }
        }
}
