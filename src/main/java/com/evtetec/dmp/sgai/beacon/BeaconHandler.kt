/*
 * Turns an insertion point's pod and asset trackings into a FIFO queue of beacon items, then fires
 * or drops those items as player callbacks arrive. queueBeacons must run first. The start, end,
 * cancel and fail callbacks each pop the queue up to their own id, firing skipped items whose id
 * contains POD_EVENT_PREFIX and dropping the rest. beaconIdSet mirrors the queued ids, so a lookup
 * of an absent id returns at once. Marker and click beacons bypass the queue through a separate
 * id-to-urls map, and reset clears all three collections.
 */
package com.evtetec.dmp.sgai.beacon

import com.evtetec.dmp.sgai.AdConst.AssetBeaconEvent
import com.evtetec.dmp.sgai.AdConst.PodBeaconEvent
import com.evtetec.dmp.sgai.amp.data.Marker
import com.evtetec.dmp.sgai.model.InternalAsset
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.StaticPod
import com.evtetec.dmp.sgai.model.Tracking
import com.evtetec.dmp.sgai.service.AdTracker
import java.util.LinkedList

class BeaconHandler(
    private val adTracker: AdTracker,
) {
    /**
     * offsetMs is handed to trackBeaconEvent unchanged: it is 0 for starts, asset.duration for an
     * asset complete and durationMS for a pod end.
     */
    class BeaconQueueItem(val generatedId: BeaconId, val urls: List<String>, val offsetMs: Long)

    /**
     * Set by queueBeacons and compared by the interstitial end and cancel callbacks; reset leaves
     * it untouched, so calls with the same id still pass afterwards.
     */
    var insertionPointId: String? = null

    /**
     * Holds items in queueing order: for each remote pod, its start, then each asset's start and
     * complete, then the pod end.
     */
    val beaconQueue = LinkedList<BeaconQueueItem>()
    /**
     * Kept in step with beaconQueue by offerItem and pollItem.
     */
    val beaconIdSet = HashSet<BeaconId>()
    /**
     * Filled by cacheMarkerBeacons and read by onMarkerReached and onAssetClicked; caching a
     * second time under the same id replaces the earlier urls.
     */
    val markerIdToBeacons = mutableMapOf<String, List<String>>()

    fun cacheMarkerBeacons(markerId: String, urls: List<String>) {
        markerIdToBeacons[markerId] = urls
    }

    /**
     * fire beacon to ad tracker
     */
    fun fireBeacons(urls: List<String>, adOffsetMs: Long) {
        // Fires at once, without touching the queue or the id set.
        adTracker.trackBeaconEvent(urls, adOffsetMs)
    }

    /**
     * fullFormat: {IntersId}-{AssetIndex}-Start
     */
    internal fun generateAssetBeaconId(
        insertionPointId: String,
        asset: InternalAsset,
        event: AssetBeaconEvent
    ): BeaconId {
        // For insertion point "ip1" and an asset with index 2, this gives "ip1-2-" followed by the
        // event value.
        return insertionPointId + "-" + asset.index.toString() + "-" + event.value
    }

    /**
     * Generate the beacon id for marker/asset
     */
    fun generateMarkerBeaconId(
        interstitialId: String,
        asset: InternalAsset,
        tracking: Tracking,
        index: Int,
    ): BeaconId? {
        // A click keeps its event string as the suffix, while the quartile events use index; any
        // other event returns null and gets no id. For example, "ip1", asset index 0, midpoint and
        // index 3 give "ip1-0-3".
        val eventType: Any = when (tracking.eventType) {
            AssetBeaconEvent.ASSET_CLICK.value -> tracking.eventType
            AssetBeaconEvent.ASSET_FIRST_QUARTILE.value,
            AssetBeaconEvent.ASSET_MIDPOINT.value,
            AssetBeaconEvent.ASSET_THIRD_QUARTILE.value-> index
            else -> return null
        }
        return interstitialId + "-" + asset.index + "-" + eventType
    }

    /**
     * fullFormat: {IntersId}-{Index}-POD_Start
     */
    internal fun generatePodBeaconId(
        insertionPointId: String,
        pod: RemotePod,
        event: PodBeaconEvent
    ): BeaconId {
        // midRollIndex keeps the ids of different pods within one insertion point apart.
        return insertionPointId + "-" + pod.midRollIndex + "-" + event.value
    }

    /**
     * The complete item is popped but not fired; pod-prefixed items ahead of it still fire.
     */
    fun onAssetCanceled(insertionPointId: String, pod: RemotePod, asset: InternalAsset) {
        pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_COMPLETE))
        maybeFirePodEnd(insertionPointId, pod)
    }

    fun onAssetClicked(insertionPointId: String, assetIndex: Int, positionMS: Long) {
        // Matches the id that generateMarkerBeaconId builds for a click; urls cached under any
        // other id are not found.
        val markerId = "$insertionPointId-$assetIndex-${AssetBeaconEvent.ASSET_CLICK.value}"
        val urls = markerIdToBeacons[markerId]
        if (urls != null) {
            adTracker.trackBeaconEvent(urls, positionMS)
        }
    }

    fun onAssetEnded(insertionPointId: String, pod: RemotePod, asset: InternalAsset) {
        // Fires the complete item with asset.duration as its offset, if that item was still
        // queued.
        pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_COMPLETE))
            ?.let {
                adTracker.trackBeaconEvent(it.urls, it.offsetMs)
            }
        maybeFirePodEnd(insertionPointId, pod)
    }

    /**
     * Behaves like a cancel: the complete beacon is discarded, not sent.
     */
    fun onAssetFailed(insertionPointId: String, pod: RemotePod, asset: InternalAsset) {
        pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_COMPLETE))
        maybeFirePodEnd(insertionPointId, pod)
    }

    fun onAssetStarted(insertionPointId: String, asset: InternalAsset) {
        // Any non-pod items queued ahead of this start are dropped unfired.
        pollEvent(generateAssetBeaconId(insertionPointId, asset, AssetBeaconEvent.ASSET_START))
        ?.let { adTracker.trackBeaconEvent(it.urls, it.offsetMs) }
    }

    fun onInterstitialCanceled(insertionPointId: String) {
        // Calls for another insertion point are ignored; a cancel discards every pending item
        // without firing it.
        if (this.insertionPointId != insertionPointId) return
        reset()
    }

    fun onInterstitialEnded(insertionPointId: String, isInGracePeriod: Boolean) {
        if (this.insertionPointId != insertionPointId) return
        // During a grace period the remaining pod beacons are not fired, but they are still
        // discarded by reset.
        if (!isInGracePeriod) {
            fireAllBreakBeacons()
        }
        reset()
    }

    fun onMarkerReached(marker: Marker) {
        markerIdToBeacons[marker.id]?.apply {
            adTracker.trackBeaconEvent(this, marker.time)
        }
    }

    /**
     * Transform given internal insertion point to beacon queue.
     */
    fun queueBeacons(insertionPoint: InternalInsertionPoint) {
        // Items are appended behind anything already queued, so the previous insertion point must
        // be ended or reset first.
        this.insertionPointId = insertionPoint.id
        // route & generate Beacon entry for pod and assets.
        val insertPointId = insertionPoint.id
        insertionPoint.pods.forEach { dynamicPod ->
            when (dynamicPod) {
                is RemotePod -> {
                    // generate beacon for pod and asset

                    // pod start
                    dynamicPod.trackings.groupBy {
                        // Grouping, then flatten, merges every tracking of one event into a single
                        // item: POD_START trackings with urls [a] and [b, c] yield one item [a, b,
                        // c].
                        it.eventType
                    }.mapValues { entry ->
                        entry.value.map {
                            it.urls
                        }
                    }.let { entry ->
                        entry[PodBeaconEvent.POD_START.value]?.flatten()?.also { startUrls ->
                            generatePodBeaconId(
                                insertPointId,
                                dynamicPod,
                                PodBeaconEvent.POD_START
                            ).let { beaconId ->
                                offerItem(BeaconQueueItem(beaconId, startUrls, 0))
                            }
                        }
                    }

                    // queue asset beacons
                    dynamicPod.assets.forEach ad@{ asset: InternalAsset ->
                        asset.trackings
                            .groupBy {
                                // Each asset adds its start and then its complete, so the assets'
                                // items stay in asset order.
                                it.eventType
                            }
                            .mapValues { entry ->
                                entry.value.map {
                                    it.urls
                                }
                            }
                            .let { eventToEntries ->
                                // asset start
                                eventToEntries[AssetBeaconEvent.ASSET_START.value]?.flatten()
                                    ?.also { assetStart ->
                                        generateAssetBeaconId(insertPointId, asset, AssetBeaconEvent.ASSET_START)
                                            .let { beaconId ->
                                                offerItem(BeaconQueueItem(beaconId, assetStart, 0))
                                            }
                                    }

                                // asset complete
                                eventToEntries[AssetBeaconEvent.ASSET_COMPLETE.value]?.flatten()?.also { assetComplete ->
                                    generateAssetBeaconId(insertPointId, asset, AssetBeaconEvent.ASSET_COMPLETE).also { beaconId ->
                                        offerItem(BeaconQueueItem(beaconId, assetComplete, asset.duration))
                                    }
                                }
                            }
                    }

                    // pod end
                    dynamicPod.trackings.groupBy {
                        // The pod end is queued after all its assets, so it reaches the head only
                        // once its assets' items are gone.
                        it.eventType
                    }.mapValues { entry ->
                        entry.value.map {
                            it.urls
                        }
                    }.let { entry ->
                        entry[PodBeaconEvent.POD_END.value]?.flatten()?.also { podEnd ->
                            generatePodBeaconId(
                                insertPointId,
                                dynamicPod,
                                PodBeaconEvent.POD_END
                            ).also { beaconId ->
                                offerItem(
                                    BeaconQueueItem(beaconId, podEnd, dynamicPod.durationMS)
                                )
                            }
                        }
                    }
                }
                // A static pod carries no trackings, so it queues no beacons.
                is StaticPod -> Unit
            }
        }
    }

    /**
     * Does not clear insertionPointId.
     */
    fun reset() {
        beaconQueue.clear()
        markerIdToBeacons.clear()
        beaconIdSet.clear()
    }

    private fun fireAllBreakBeacons() {
        // Drains the whole queue, firing only pod-prefixed items; the `?: break` stops the loop if
        // a poll returns null.
        while (beaconQueue.size > 0) {
            pollItem()?.also {
                if (it.generatedId.contains(POD_EVENT_PREFIX)) {
                    adTracker.trackBeaconEvent(it.urls, it.offsetMs)
                }
            } ?: break
        }
    }

    /**
     * Looks only at the head of the queue: after the last asset's complete is popped, the head is
     * this pod's end, and it is fired and removed.
     */
    private fun maybeFirePodEnd(insertionPointId: String, pod: RemotePod) {
        val podEnd = generatePodBeaconId(insertionPointId, pod, PodBeaconEvent.POD_END)
        var top: BeaconQueueItem?
        while (true) {
            top = beaconQueue.peek()
            if (top?.generatedId != podEnd) {
                // PASS.
            } else {
                adTracker.trackBeaconEvent(top.urls, top.offsetMs)
                pollItem()
            }
            break
        }
    }

    /**
     * The queue and the id set are updated together so that pollEvent's contains check stays
     * accurate.
     */
    private fun offerItem(item: BeaconQueueItem) {
        beaconQueue.offer(item)
        beaconIdSet.add(item.generatedId)
    }

    /**
     * Returns null at once, leaving the queue unchanged, when the id is not queued; otherwise pops
     * from the head until the id is found.
     */
    private fun pollEvent(beaconId: BeaconId): BeaconQueueItem? {
        while (beaconIdSet.contains(beaconId)) {
            // Stops if the queue runs empty before a match.
            val top = pollItem() ?: break
            if (top.generatedId == beaconId) {
                return top
            }
            if (top.generatedId.contains(POD_EVENT_PREFIX)) {
                adTracker.trackBeaconEvent(top.urls, top.offsetMs)
            }
        }
        return null
    }

    private fun pollItem(): BeaconQueueItem? {
        return beaconQueue.poll()?.also {
            // Removing the id here keeps beaconIdSet limited to ids still in the queue.
            beaconIdSet.remove(it.generatedId)
        }
    }
}
