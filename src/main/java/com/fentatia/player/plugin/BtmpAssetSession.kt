/*
 * Tracks one ad asset within an ad group, holding its markers and enabled flag. It signals
 * lifecycle steps through streams inherited from the base class. The owner calls start and then
 * markerReached, end, failed or cancel as playback proceeds, and each call emits on the matching
 * stream.
 */
package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.Marker
import timber.log.Timber

class BtmpAssetSession(val groupIndex: Int, asset: com.jalvivik.androidmediaplugin.b) : com.jalvivik.androidmediaplugin.c() {

    val index = asset.f
    val slotNumber = asset.g

    override var isEnabled = true
    override var asset = asset
    override var markers: List<Marker> = mutableListOf()

    /**
     * When the caller passes no timeline manager, the stub one is emitted instead.
     */
    fun start(timelineManager: com.jalvivik.androidmediaplugin.data.BreakListener = StubAssetTimelineManager){
        started.onNext(timelineManager)
    }

    override fun addMarker(marker: Marker) {
        Timber.d("addMarker() $marker $this")
        (markers as MutableList<Marker>).add(marker)
    }

    override fun removeMarker(marker: Marker) {
        (markers as MutableList<Marker>).remove(marker)
    }

    fun markerReached(marker: Marker) {
        // A reached marker is emitted once and then dropped from the list, so it cannot fire again
        // for this session.
        markerReached.onNext(marker)
        removeMarker(marker)
    }

    fun failed(exception: Exception){
        failed.onNext(exception)
    }

    fun end(){
        ended.onNext(Unit)
    }

    fun cancel() {
        canceled.onNext(Unit)
    }

    override fun toString():String {
        return "BtmpAssetSession groupIndex:$groupIndex index:$index slotNumber:$slotNumber isEnabled:$isEnabled markers:${markers.size}"
    }
}
