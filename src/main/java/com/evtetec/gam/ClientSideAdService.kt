package com.evtetec.gam

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evtetec.ads.DisneyAdEvents
import com.evtetec.ads.DisneyAdProgressEvent
import com.evtetec.player.data.AdPlayback
import com.evtetec.extensions.appendQueryParameters
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

private const val DEFAULT_AD_TIME = 0
private const val DEFAULT_SKIP_TIME_OFFSET = 0.0
private const val KEY_CUSTOM_PARAMS = "cust_params"
private const val KEY_IS_AD_SKIPPABLE = "isAdSkippable"
private const val ONE_THOUSAND_FLOAT = 1000F

const val D_US_PRIVACY_KEY: String = "d_us_privacy"

const val US_PRIVACY_KEY: String = "us_privacy"

class ClientSideAdService(
    private val application: Application,
    private val clientSideAdPrivacy: ClientSideAdPrivacy
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {

    private var adTagUrl: String? = null
    private var adsManager: AdsManager? = null
    private var adsLoader: AdsLoader? = null
    private var imaAdDisplayContainer: AdDisplayContainer? = null
    private val mSdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    private var adsRenderingSetting: AdsRenderingSettings? = null
    private var adPlayback: AdPlayback? = null
    private var adsVideoContainerView: FrameLayout? = null
    private var videoAdPlayer: VideoAdPlayer? = null
    private var isAdSkippable: Boolean = false
    private var adsInnerContainerView: FrameLayout? = null
    private var adControls: List<View> = emptyList()
    private val compositeDisposable = CompositeDisposable()

    val adEvents = DisneyAdEvents()

    fun updateAdPlayback(adPlayback: AdPlayback, videoAdPlayer: VideoAdPlayer) {
        this.adPlayback = adPlayback
        this.videoAdPlayer = videoAdPlayer
    }

    private fun detachInnerAdContainer() {
        (adsInnerContainerView?.parent as? ViewGroup)?.removeView(adsInnerContainerView)
    }

    fun attach(adsVideoContainerView: FrameLayout?, adControls: List<View>) {
        // Created once and kept for the service's lifetime so the display container can stay bound
        // to the same view.
        adsInnerContainerView = adsInnerContainerView ?: FrameLayout(application)
        this.adControls = adControls
        // Work is done only when the container changes; reattaching to the same container just
        // re-adds the inner view.
        if (adsVideoContainerView != this.adsVideoContainerView) {
            detachInnerAdContainer()

            // Obstructions are registered with the current controls only after a container has
            // already been set; the first attach skips this.
            if (this.adsVideoContainerView != null) {
                registerFriendlyObstructions()
            }

            this.adsVideoContainerView = adsVideoContainerView
        }

        // The inner view is reused across containers, so it must have no parent here; it was
        // detached above only when the container changed.
        adsVideoContainerView?.addView(adsInnerContainerView)
    }

    fun pause() {
        adsManager?.pause()
    }

    fun resume() {
        adsManager?.resume()
    }

    override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        adsManager = adsManagerLoadedEvent.adsManager

        adsRenderingSetting = mSdkFactory
            .createAdsRenderingSettings()
            .apply { disableUi = true }

        // add listeners
        adsManager?.addAdErrorListener(this)
        adsManager?.addAdEventListener(this)
        // These subscriptions live until destroyAd clears them, so loading a second manager
        // without destroying first adds a second set.
        adEvents.onAdClick()
            .subscribe({ adsManager?.clicked() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(compositeDisposable)
        adEvents.onSkipAd()
            .subscribe({ adsManager?.skip() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(compositeDisposable)

        // init manager with rendering settings
        adsManager?.init(adsRenderingSetting)
    }

    /**
     * Drops map entries whose value is null so the query builder gets only real values.
     */
    private fun filterNotNullEntries(map: Map<String, String?>) = map
        .filterKeys { it != null }
        .filter { it.value != null }
        .map { entry -> entry.key.let { key -> entry.value?.let { value -> key to value } } }
        .filterNotNull()
        .toMap()

    private fun customParams(adTagUri: Uri, iabUsPrivacyString: String): String {
        // get existing cust params and append our param if
        // it exists otherwise its null so we just add our param
        val existingCustParams = adTagUri.getQueryParameter(KEY_CUSTOM_PARAMS)
        // When cust_params already holds a value, "&" is added before our pair, so "a=1" becomes
        // "a=1&d_us_privacy=X"; when it is missing or empty the result is just "d_us_privacy=X".
        return with(StringBuilder(existingCustParams?.takeIf { it.isNotEmpty() }?.let { "$existingCustParams&" }
            ?: existingCustParams.orEmpty())) {
            append("${D_US_PRIVACY_KEY}=$iabUsPrivacyString")
        }.toString()
    }

    private fun updateIsAdSkippable(adTagUrl: String) {
        // check if show skip ad button, clean up our URL, and use if we should enable ad skip button
        val adTagUri = Uri.parse(adTagUrl)
        val isAdSkippableParam = adTagUri.getQueryParameter(KEY_IS_AD_SKIPPABLE)

        // A non-empty isAdSkippable value sets the flag and is stripped from the URL sent to the
        // ad server. When the value is absent or empty, the URL is kept as given and the flag
        // keeps its previous value.
        this.adTagUrl = isAdSkippableParam.takeIf {
            it.isNullOrEmpty().not()
        }?.let {
            // toBoolean is true only for "true" ignoring case; any other text turns skipping off.
            isAdSkippable = it.toBoolean()
            adTagUri.withoutParameters(setOf(KEY_IS_AD_SKIPPABLE))
        } ?: adTagUrl
    }

    private fun updateAdTagUrl() {
        // With no privacy string the URL is left unchanged, so neither us_privacy nor d_us_privacy
        // is added.
        clientSideAdPrivacy.iabUsPrivacyString.takeIf {
            it.isNullOrEmpty().not()
        }?.let { iabUsPrivacyString ->
            val adTagUri = Uri.parse(adTagUrl)
            val custParams = customParams(adTagUri, iabUsPrivacyString)
            val remainingParams = adTagUri.removeParameters(setOf(KEY_CUSTOM_PARAMS))

            // The query is rebuilt from scratch: other parameters first, then us_privacy, then the
            // merged cust_params, so the old cust_params never appears twice. Repeated keys keep
            // only their first value.
            adTagUrl = with(adTagUri.buildUpon().clearQuery()) {
                appendQueryParameters(filterNotNullEntries(remainingParams))
                appendQueryParameter(US_PRIVACY_KEY, iabUsPrivacyString)
                appendQueryParameter(KEY_CUSTOM_PARAMS, custParams)
                build().toString()
            }
        }
    }

    /**
     * The loader itself is kept; only its listeners are removed, and the next handleDecoupledAds
     * replaces it.
     */
    fun destroyAd() {
        adsManager?.destroy()
        adEvents.adDestroy()
        adsManager = null
        adTagUrl = null
        imaAdDisplayContainer?.unregisterAllFriendlyObstructions()

        adsLoader?.removeAdErrorListener(this)
        adsLoader?.removeAdsLoadedListener(this)
        compositeDisposable.clear()
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        adEvents.adError(adErrorEvent.error, adTagUrl)
    }

    private fun obstructiveViews() = mutableSetOf<View>().also { resultViews ->
        // get all of the flat child views
        adControls
            .asSequence()
            .flatMap { view ->
                if (view is ViewGroup && view.childCount > 0) {
                    (0 until view.childCount).asSequence().map(view::getChildAt)
                } else {
                    emptySequence()
                }
            }
            .forEach(resultViews::add)
        // add the high level control views
        resultViews.addAll(adControls)
    }

    private fun registerFriendlyObstructions() {
        // Each call registers again, with no check for earlier registrations; destroyAd is the
        // only place they are removed.
        obstructiveViews().forEach { friendlyView ->
            val obstruction = mSdkFactory.createFriendlyObstruction(
                friendlyView, FriendlyObstructionPurpose.VIDEO_CONTROLS, "control"
            )
            imaAdDisplayContainer?.registerFriendlyObstruction(obstruction)
        }
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            // The ad is started as soon as it has loaded; no other code path starts it.
            AdEvent.AdEventType.LOADED -> adsManager?.start()
            AdEvent.AdEventType.STARTED -> {
                adEvents.adStarted(adEvent)
                handleAdProgress()
            }
            AdEvent.AdEventType.RESUMED -> adEvents.adStarted(adEvent)
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> adEvents.allAdsComplete()
            AdEvent.AdEventType.LOG -> adEvents.log(adEvent, adTagUrl)
            AdEvent.AdEventType.AD_PROGRESS -> handleAdProgress()
            AdEvent.AdEventType.SKIPPED -> adEvents.adSkipped(adEvent)
            AdEvent.AdEventType.FIRST_QUARTILE,
            AdEvent.AdEventType.MIDPOINT,
            AdEvent.AdEventType.THIRD_QUARTILE -> adEvents.adQuartile(adEvent)
            AdEvent.AdEventType.COMPLETED -> adEvents.adComplete(adEvent)
            AdEvent.AdEventType.TAPPED,
            AdEvent.AdEventType.CLICKED,
            AdEvent.AdEventType.AD_BREAK_ENDED,
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR,
            AdEvent.AdEventType.AD_BREAK_READY,
            AdEvent.AdEventType.AD_BREAK_STARTED,
            AdEvent.AdEventType.AD_BUFFERING,
            AdEvent.AdEventType.AD_PERIOD_ENDED,
            AdEvent.AdEventType.AD_PERIOD_STARTED,
            AdEvent.AdEventType.CUEPOINTS_CHANGED,
            AdEvent.AdEventType.ICON_FALLBACK_IMAGE_CLOSED,
            AdEvent.AdEventType.ICON_TAPPED,
            AdEvent.AdEventType.PAUSED,
            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> {}
        }.apply { /* force when statement to be exhaustive. */ }
    }

    private fun handleAdProgress() {
        val skipTimeOffset = adsManager?.currentAd?.skipTimeOffset
        // Milliseconds to whole seconds, truncated, so 2999 ms gives 2.
        val currentAdTime = videoAdPlayer?.adProgress?.currentTimeMs?.div(ONE_THOUSAND_FLOAT)?.toInt()

        // If either value is missing, an event is still sent with offset 0 and time 0, giving 0
        // seconds left.
        if (currentAdTime == null || skipTimeOffset == null) {
            sendAdProgressEvent(DEFAULT_SKIP_TIME_OFFSET, DEFAULT_AD_TIME, adSkipEnabled())
        } else {
            sendAdProgressEvent(skipTimeOffset, currentAdTime, adSkipEnabled())
        }
    }

    private fun sendAdProgressEvent(
        adSkipTime: Double,
        currentTime: Int,
        skipEnabled: Boolean
    ) {
        adEvents.adProgress(
            DisneyAdProgressEvent(
                adSkipTime.minus(currentTime).toInt(),
                skipEnabled
            )
        )
    }

    private fun requestAds(adTagUrl: String) {
        // Order matters: the skip flag must be read and stripped before the privacy parameters are
        // appended to the resulting adTagUrl.
        updateIsAdSkippable(adTagUrl)

        // add the privacy parameters to the ad tag url
        updateAdTagUrl()

        // we are fine requesting ads
        val videoProgressUpdate = videoAdPlayer?.adProgress
        val adTag = this.adTagUrl
        // Without a player progress source or a URL, no request is made and no error is reported.
        if (videoProgressUpdate != null && adTag != null) {
            val request = mSdkFactory.createAdsRequest()
            request.adTagUrl = adTag
            request.contentProgressProvider = ContentProgressProvider {
                return@ContentProgressProvider videoProgressUpdate
            }
            adsLoader?.requestAds(request)
        }
    }

    // query parameters of this uri, except the given keys
    private fun Uri.removeParameters(
        queryParameterKeys: Set<String>
    ) = queryParameterNames.asSequence()
        .minus(queryParameterKeys)
        .distinct()
        .associate { key ->
            key to getQueryParameter(key)
        }

    /**
     * Rebuilds the URI with only the kept keys. Each key keeps only its first value, and its place
     * moves to where that key first appeared.
     */
    private fun Uri.withoutParameters(parameters: Set<String>): String {
        val remainingParams = removeParameters(parameters)
        return remainingParams.keys.fold(buildUpon().clearQuery()) { builder, key ->
            builder.appendQueryParameter(key, remainingParams[key])
        }.build().toString()
    }

    fun handleDecoupledAds() {
        val adTag = adPlayback?.adTag
        // A null or empty tag tears down any current ad instead of requesting one.
        if (adTag.isNullOrEmpty()) {
            destroyAd()
        } else {
            val adContainerView = adsInnerContainerView
            val vap = videoAdPlayer
            // Nothing is requested until attach has created the inner view and updateAdPlayback
            // has set a player.
            if (adContainerView != null && vap != null) {
                imaAdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adContainerView, vap)
                registerFriendlyObstructions()
                val sdkSettings = mSdkFactory.createImaSdkSettings()
                sdkSettings.isDebugMode = false

                adsLoader = mSdkFactory.createAdsLoader(application, sdkSettings, imaAdDisplayContainer)?.apply {
                    addAdErrorListener(this@ClientSideAdService)
                    addAdsLoadedListener(this@ClientSideAdService)
                }

                requestAds(adTag)
            }
        }
    }

    private fun adSkipEnabled(): Boolean {
        val currentAd = adsManager?.currentAd
        val couldAdBeSkipped = currentAd?.isSkippable == true
        // Skip is enabled only when the ad tag asked for it and the current ad itself reports
        // being skippable.
        return isAdSkippable && couldAdBeSkipped
    }
}
