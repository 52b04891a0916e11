/*
 * Fetches ad pods from adService for an AdSession and turns them into RemotePod values for
 * playback. Each requestPod overload builds its own request, posts it to the session's pod URL,
 * and returns an InfoSingle that pairs the response's info with a delegate mapping only the first
 * raw pod. The mapping keeps each ad whose creative has a video with a media URL, turns it into a
 * linear-ad InternalAsset, sorts the assets by slot number when there are two or more, and adds
 * the pod trackings and duration. reportProgramRollover separately posts a rollover notice to the
 * session's rollover URL.
 */
package com.evtetec.dmp.sgai.service

import android.net.Uri
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.model.Ad
import com.evtetec.dmp.sgai.model.InternalAsset
import com.evtetec.dmp.sgai.model.RawPod
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalvivik.androidmediaplugin.playio.AdSession
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Every network call goes through adService, and the results are reshaped here with Rx operators.
 */
class RemoteAdResolverImpl(
    private val adService: AdService
) : RemoteAdResolver {

    /**
     * Maps the ads of a raw pod to internal assets
     * and wraps them in a RemotePod.
     */
    private fun processAdsToAssets(rawPod: RawPod, midRollIndex: Int): Single<RemotePod> {
        // The collect supplier returns this same list, so ads are appended to it in iteration
        // order and the same list reaches buildRemotePod.
        val assetList = mutableListOf<InternalAsset>()
        // A null ads list counts as empty, which gives a RemotePod with no assets instead of an
        // error.
        return Observable.fromIterable(rawPod.ads ?: listOf())
            .collect({ assetList }) { list, ad -> addLinearAdAsset(list, ad) }
            .map { buildRemotePod(rawPod, midRollIndex, it) }
    }

    private fun addLinearAdAsset(
        list: MutableList<InternalAsset>,
        ad: Ad,
    ) {
        // An ad with no creative, no video, or no media URL is skipped silently, so three ads
        // where one lacks mediaUrl give two assets; contentTimeMS is always 0 and playoutRequired
        // always true here.
        ad.creative?.provideVideo()?.let { video ->
            video.mediaUrl?.let { url ->
                list += InternalAsset(
                    mediaID = video.mediaID,
                    type = AssetType.LinearAd,
                    subType = null,
                    uri = buildUri(url),
                    slotNumber = ad.slotNumber,
                    contentTimeMS = 0,
                    duration = video.durationMS,
                    playoutRequired = true,
                    visuals = emptyList(),
                    trackings = video.trackings ?: emptyList(),
                    clickUrl = ad.clickUrl,
                    openMeasurement = ad.openMeasurements,
                    interactiveAd = ad.creative?.provideInteractiveAd(),
                    creativeSubClass = ad.creative?.subClass
                )
            }
        }
    }

    /**
     * Turns the media URL string into an android.net.Uri for the asset.
     */
    internal fun buildUri(uri: String): Uri = Uri.parse(uri)

    /**
     * Builds a RemotePod from the raw pod and its assets.
     */
    private fun buildRemotePod(
        pod: RawPod,
        midRollIndex: Int,
        assetList: MutableList<InternalAsset>,
    ): RemotePod {
        // We need to sort all interstitial in a pod by their slot index
        // When more then 1 interstitial is included in the pod
        if (assetList.size > 1) assetList.sortBy { it.slotNumber }
        // The list was sorted in place just above, so slots 3, 1, 2 come out as 1, 2, 3; null pod
        // trackings become an empty list.
        return RemotePod(
            midRollIndex = midRollIndex,
            assets = assetList,
            trackings = pod.trackings ?: listOf(),
            durationMS = pod.durationMS
        )
    }

    /**
     * Maps the first pod of the response, or fails
     * when the response contains no pod.
     */
    private fun processFirstPod(
        index: Int,
        podResp: PodResponse
    ): Single<RemotePod> {
        val rawPods = podResp.rawPods
        // A null or empty pod list fails the Single with ERROR_RESPONSE_POD_EMPTY instead of
        // producing an empty RemotePod.
        if (rawPods.isNullOrEmpty()) {
            return Single.error(
                IllegalStateException(ERROR_RESPONSE_POD_EMPTY)
            )
        }
        // Only rawPods[0] is mapped and any further pods are ignored; the caller's midRollIndex
        // tags the resulting RemotePod.
        return processAdsToAssets(rawPods[0], index)
    }

    /**
     * Live variant: the request carries the avail id, the per-break index, the session-wide
     * midroll index and the duration.
     */
    override fun requestPod(
        session: AdSession,
        duration: Long,
        sessionMidRollIndex: Int,
        midRollIndex: Int,
        availId: String
    ): InfoSingle<RemotePod> {
        // A null podUrl is passed on as an empty string through orEmpty rather than failing at
        // this point.
        val response = adService.getPod(
            url = session.podUrl.orEmpty(),
            podRequest = LivePodRequest(
                availId = availId,
                index = midRollIndex,
                sessionIndex = sessionMidRollIndex,
                duration = duration,
            )
        )
        // info is taken from the response itself, and errors from getPod or from processFirstPod
        // both reach subscribers through the delegate.
        return InfoSingle(
            info = response.info(),
            delegate = response.flatMap { processFirstPod(midRollIndex, it) }
        )
    }

    /**
     * Requests a pod for the given interstitial type
     * and maps the first returned pod to a RemotePod.
     */
    override fun requestPod(
        session: AdSession,
        type: InterstitialType,
        midRollIndex: Int?,
        durationMs: Long?
    ): InfoSingle<RemotePod> {
        // Position-based variant: the type is sent as a position string, and both index and
        // duration may be null.
        val response = adService.getPod(
            url = session.podUrl.orEmpty(),
            podRequest = PodRequest(
                interstitialType = getPositionByInterstitialType(type),
                index = midRollIndex,
                duration = durationMs
            )
        )

        // Same pairing as the live overload, but the nullable index is carried through
        // requestPodFromResponse.
        return InfoSingle(
            info = response.info(),
            delegate = response
                .flatMap { requestPodFromResponse(midRollIndex, it) }
        )
    }

    /**
     * Mirrors processFirstPod and processAdsToAssets, differing only in passing a nullable index
     * on to buildRemotePodWithIndex.
     */
    private fun requestPodFromResponse(
        midRollIndex: Int?, podResp: PodResponse
    ): Single<RemotePod> {
        if (podResp.rawPods.isNullOrEmpty()) {
            return Single.error(
                IllegalStateException(ERROR_RESPONSE_POD_EMPTY)
            )
        }
        // first() cannot throw here, because the check above has already returned on a null or
        // empty list.
        val rawPod = podResp.rawPods.first()
        val assetList = mutableListOf<InternalAsset>()
        // Null ads again give an empty asset list, and the pod still resolves.
        return Observable.fromIterable(rawPod.ads ?: listOf())
            .collect( { assetList } ) { list, ad ->
                addAdAsset(list, ad)
            }.map {
                buildRemotePodWithIndex(
                    pod = rawPod,
                    index = midRollIndex,
                    assetList = it
                )
            }
    }

    private fun addAdAsset(
        list: MutableList<InternalAsset>,
        ad: Ad,
    ) {
        // Each ad is logged before filtering, including ads that are then skipped for lacking a
        // video or URL.
        AdsLogger.d { "requestPod() $ad"}
        // Uses the same filter and field mapping as addLinearAdAsset.
        ad.creative?.provideVideo()?.let { video ->
            video.mediaUrl?.let { url ->
                list += InternalAsset(
                    mediaID = video.mediaID,
                    type = AssetType.LinearAd,
                    subType = null,
                    uri = buildUri(url),
                    slotNumber = ad.slotNumber,
                    contentTimeMS = 0,
                    duration = video.durationMS,
                    playoutRequired = true,
                    visuals = emptyList(),
                    trackings = video.trackings ?: emptyList(),
                    clickUrl = ad.clickUrl,
                    openMeasurement = ad.openMeasurements,
                    interactiveAd = ad.creative?.provideInteractiveAd(),
                    creativeSubClass = ad.creative?.subClass
                )
            }
        }
    }

    /**
     * Builds a RemotePod from the raw pod and its assets.
     */
    private fun buildRemotePodWithIndex(
        pod: RawPod,
        index: Int?,
        assetList: MutableList<InternalAsset>,
    ): RemotePod {
        // We need to sort all interstitial in a pod by their slot index
        // When more then 1 interstitial is included in the pod
        AdsLogger.d { "requestPod() ) assetList Size: ${assetList.size}"}
        // This is an in-place sort, so the returned assets follow slot order; one or zero assets
        // are left untouched.
        if (assetList.size > 1) assetList.sortBy { it.slotNumber }
        // A null index becomes the RemotePod's midRollIndex unchanged.
        return RemotePod(
            midRollIndex = index,
            assets = assetList,
            trackings = pod.trackings ?: listOf(),
            durationMS = pod.durationMS
        )
    }

    /**
     * This when has no else branch, so a new InterstitialType value will not compile until it gets
     * a branch here.
     */
    private fun getPositionByInterstitialType(type: InterstitialType): String =
        when (type) {
            InterstitialType.Preroll -> "PREROLL"
            InterstitialType.Midroll -> "MIDROLL"
            InterstitialType.Postroll -> "POSTROLL"
        }

    /**
     * Reports a program rollover to the session's rollover URL
     * and yields the response body as a string.
     */
    override fun reportProgramRollover(
        adSession: AdSession,
        endingAvailId: String,
        startingAvailId: String,
        sessionMidRollIndex: Int,
    ): Single<String> =
        adSession.rolloverUrl?.let { url ->
            adService.programRollover(
                url, ProgramRolloverRequest(
                    adSessionId = adSession.sessionId,
                    endingAvailId = endingAvailId,
                    startingAvailId = startingAvailId,
                    sessionMidRollIndex = sessionMidRollIndex
                )
            ).map {
                // The whole response body is read into a String; a null rolloverUrl skips the
                // request and fails with IllegalArgumentException.
                it.string()
            }
        } ?: Single.error(IllegalArgumentException("URL cannot be empty"))
}
