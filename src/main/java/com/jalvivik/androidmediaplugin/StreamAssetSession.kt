/*
 * Adds two subjects to asset sessions, pushing each fetched multivariant data or playback marker
 * together with its request.
 */
package com.jalvivik.androidmediaplugin

import com.jalvivik.androidmediaplugin.data.PlaybackMarker
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.data.MultiVariantData
import io.reactivex.subjects.PublishSubject

abstract class StreamAssetSession : AssetSession2() {

    /**
     * Each Pair keeps a result tied to its AdServerRequest.
     */
    val multiVariantFetched: PublishSubject<Pair<AdServerRequest, MultiVariantData>> =
        PublishSubject.create()
    val variantFetched: PublishSubject<Pair<AdServerRequest, PlaybackMarker>> =
        PublishSubject.create()
}
