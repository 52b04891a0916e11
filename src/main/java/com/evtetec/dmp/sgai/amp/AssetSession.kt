/*
 * Base class for playing one asset: subclasses supply the asset, enabled flag and markers, and
 * report lifecycle events through the shared subjects below.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.AssetTimelineManager
import com.evtetec.dmp.sgai.amp.data.Marker

import io.reactivex.subjects.PublishSubject

abstract class AssetSession {
    /**
     * Publish subjects do not replay, so a subscriber attached after an event misses it.
     */
    val started = PublishSubject.create<AssetTimelineManager>()
    val ended = PublishSubject.create<Unit>()
    val canceled = PublishSubject.create<Unit>()
    val failed = PublishSubject.create<Exception>()
    val markerReached = PublishSubject.create<Marker>()

    abstract val asset: Asset
    abstract var isEnabled: Boolean

    abstract fun addMarker(marker: Marker)
    abstract var markers: List<Marker>
    abstract fun removeMarker(marker: Marker)
}
