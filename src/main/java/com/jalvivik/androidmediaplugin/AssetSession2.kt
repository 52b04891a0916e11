package com.jalvivik.androidmediaplugin

import com.jalvivik.androidmediaplugin.data.BreakListener
import com.jalvivik.androidmediaplugin.data.Marker2
import io.reactivex.subjects.PublishSubject

/**
 * The subjects are created with the session, and PublishSubject does not replay, so subscribers
 * see only events emitted after they subscribe.
 */
abstract class AssetSession2 {

    // Dispatched whenever this asset has actually started playback.
    val started: PublishSubject<BreakListener> = PublishSubject.create()

    // Dispatched whenever this asset has actually ended playback.
    val ended: PublishSubject<Unit> = PublishSubject.create()

    // Dispatched whenever this asset has been canceled from playback.
    val canceled: PublishSubject<Unit> = PublishSubject.create()

    // Dispatched if an asset is about to be loaded but fails for any reason.
    val failed: PublishSubject<Exception> = PublishSubject.create()

    // Dispatched if a marker is present for this asset and it has been reached.
    val markerReached: PublishSubject<Marker2> = PublishSubject.create()

    /**
     * The markers whose arrival is reported through markerReached.
     */
    abstract var markers: List<Marker2>

    abstract fun addMarker(marker: Marker2)

    abstract fun removeMarker(marker: Marker2)

    // The asset this session applies to.
    abstract val asset: Asset2

    // To indicate if this asset should be enabled for playback when the break reaches it; the
    // flag is read when the break reaches this asset.
    abstract var isEnabled: Boolean
}
