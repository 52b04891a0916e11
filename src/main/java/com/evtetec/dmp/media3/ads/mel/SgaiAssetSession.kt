package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.data.AssetTimelineManager
import com.evtetec.dmp.sgai.amp.data.Marker
import com.evtetec.dmp.sgai.util.AdsLogger

/**
 * This implementation of [AssetSession] binds calls to the [AssetSession] into
 * notifications over the [AssetSession] RxStreams. Each [AssetSession] instance holds 0..N
 * media markers, [com.evtetec.dmp.sgai.amp.data.Marker]s.
 */
class SgaiAssetSession(

  /**
   * Read-only index of the group this session belongs to.
   */
  val groupIndex: Int,

  /**
   * Asset this session covers.
   */
  override var asset: Asset): AssetSession() {

  /**
   * Read-only index of the asset, taken from [asset].
   */
  val index = asset.index

  /**
   * Read-only slot number of the asset, taken from [asset].
   */
  val slotNumber = asset.slotNumber

  /**
   * Whether this session is enabled; a new session starts enabled.
   */
  override var isEnabled = true

  /**
   * Markers belonging to this session.
   */
  override var markers: List<Marker> = mutableListOf()

  /**
   * Add a media item [marker] to this [AssetSession].
   */
  override fun addMarker(marker: Marker) {
    // The default markers list is mutable, so this cast holds unless markers is reassigned to a
    // read-only list, in which case it throws.
    AdsLogger.d { "addMarker() $marker $this" }
    (markers as MutableList<Marker>).add(marker)
  }

  /** Publishes [marker] as reached and removes it from this session. */
  fun markerReached(marker: Marker) {
    // Publishing comes before removal, so subscribers still see the marker in markers while
    // handling the notification.
    markerReached.onNext(marker)
    removeMarker(marker)
  }

  /**
   * Remove a media item [marker] from this [AssetSession].
   */
  override fun removeMarker(marker: Marker) {
    (markers as MutableList<Marker>).remove(marker)
  }

  /**
   * Signals that the asset has started, passing along its [timelineManager].
   */
  fun start(timelineManager: AssetTimelineManager) {
    started.onNext(timelineManager)
  }

  /**
   * Signals to consumers that the asset has ended.
   */
  fun end() {
    ended.onNext(Unit)
  }

  /**
   * Asset's play-out has failed. Consumers will be notified via [AssetSession.failed].
   */
  fun failed(exception: Exception) {
    failed.onNext(exception)
  }

  /**
   * Signals to consumers that the asset was canceled.
   */
  fun cancel() {
    canceled.onNext(Unit)
  }

  /**
   * Only the marker count is printed, which keeps log lines short when a session holds many
   * markers.
   */
  override fun toString() =
    "SgaiAssetSession groupIndex:$groupIndex index:$index slotNumber:$slotNumber isEnabled:$isEnabled markers:${markers.size}"
}
