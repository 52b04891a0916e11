package com.fentatia.player.ads

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.jalvivik.androidmediaplugin.InterstitialSession2 as InterstitialSession
import com.jalvivik.androidmediaplugin.data.TimelineMarker2 as TimelineMarker
import com.jalvivik.seekbar.decorators.markers.MarkerType
import com.jalvivik.seekbar.decorators.markers.Marker2 as SeekBarMarker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

class DefaultTimelineMarkerManager(
    private val events: PlayerEvents,
    private val groupIndex: (InterstitialSession) -> Int?
) :
    TimelineMarkerManager {

    private val seekBarMarkerEvents = events.seekBarMarkerEvents()
    private val adEvents = events.insertionEvents()
    private val compositeDisposable = CompositeDisposable()
    private var currentHighlightType = MarkerType.None
    private var currentInterstitialSession: InterstitialSession? = null
    private val timelineMarkerToSeekBarMarker: MutableMap<TimelineMarker, SeekBarMarker> =
        LinkedHashMap()

    // Offset applied to marker positions when they are converted to seek bar markers.
    private var startTimeOffset: Long = 0L

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        val adSessionChanged = adEvents.onActiveInterstitialSessionChanged()
            .subscribe { onActiveInterstitialSessionChanged(it.value) }

        // A skipped group ends the active session only when its index matches the current
        // session's group. With no session, the left side is null and never equals a skipped
        // index.
        val adSkipped = adEvents.onAdGroupSkipped()
            .filter { skippedGroupIndex ->
                currentInterstitialSession?.let { groupIndex(it) } == skippedGroupIndex
            }
            .subscribe {
                onActiveInterstitialSessionChanged(null)
            }

        val resetForNewMedia = events.onResetForNewMedia()
            .subscribe { resetForNewMedia() }

        val startTimeOffsetMsSub = events.onStartTimeOffsetMs()
            .subscribe { offset -> startTimeOffset = offset }

        compositeDisposable.addAll(adSessionChanged, adSkipped, resetForNewMedia, startTimeOffsetMsSub)
        // Each slug keeps the previous highlight, except that a slug arriving while the highlight
        // is None turns it into Ad. Other types set the highlight directly, so a run of AD then
        // SLUG stays Ad and CONTENT_PROMO then SLUG stays Promo.
        val highlightTypes = adEvents.onPlayInsertion()
            .map { it.type }
            .scan(MarkerType.None) { previousHighlightType: MarkerType, currentInsertionType: InsertionType ->
                if (previousHighlightType == MarkerType.None && currentInsertionType == InsertionType.SLUG) {
                    // if MarkerType.None, and insertion is a slug, then highlight type is Ad
                    MarkerType.Ad
                } else if (currentInsertionType == InsertionType.SLUG) {
                    // if insertion is slug, and highlight type is not MarkerType.None, don't change highlight type
                    previousHighlightType
                } else if (currentInsertionType == InsertionType.AD) {
                    // if insertion is an Ad, highlight as Ad
                    MarkerType.Ad
                } else if (currentInsertionType == InsertionType.CONTENT_PROMO) {
                    // if insertion is a promo, highlight as Promo
                    MarkerType.Promo
                } else {
                    // any other insertion type, highlight as None
                    MarkerType.None
                }
            }
        // Content resuming forces the highlight back to None. distinctUntilChanged drops repeats,
        // so markers are only re-examined when the merged value actually changes.
        compositeDisposable += Observable.merge(highlightTypes, adEvents.onContentResumed().map { MarkerType.None })
            .distinctUntilChanged()
            .subscribe { onHighlightTypeChanged(it) }
    }

    private fun onActiveInterstitialSessionChanged(interstitialSession: InterstitialSession?) {
        // An identical session, including null to null, changes nothing, so duplicate events cause
        // no marker updates.
        if (currentInterstitialSession == interstitialSession)
            return

        if (interstitialSession != null) {
            Timber.d("interstitial session started: ${interstitialSession.interstitial.id}")
            // A new session is highlighted as Ad by default, so its marker shows even before any
            // insertion event has set a type. A Promo highlight that is already set is kept.
            if (currentHighlightType == MarkerType.None) {
                currentHighlightType = MarkerType.Ad
            }
        } else {
            Timber.d("interstitial session ended: ${currentInterstitialSession?.interstitial?.id}")
        }

        currentInterstitialSession = interstitialSession
        updateMarkersIfNeeded()
    }

    private fun onHighlightTypeChanged(highlightType: MarkerType) {
        if (currentHighlightType == highlightType)
            return

        Timber.d("highlight type changed: $currentHighlightType -> $highlightType")
        currentHighlightType = highlightType
        updateMarkersIfNeeded()
    }

    /**
     * This clears the local map without calling removeMarker, so seek bar markers already sent are
     * not removed from here. The offset also returns to zero until a new offset is emitted.
     */
    private fun resetForNewMedia() {
        currentHighlightType = MarkerType.None
        currentInterstitialSession = null
        startTimeOffset = 0L
        timelineMarkerToSeekBarMarker.clear()
    }

    private fun updateMarkersIfNeeded() {
        // Only the marker whose id matches the active interstitial carries the current highlight,
        // and all others are reset to None. Updates are sent only for markers whose highlight
        // differs.
        timelineMarkerToSeekBarMarker.forEach { (timelineMarker, seekBarMarker) ->
            val shouldHighlightMarker = if (timelineMarker.id == currentInterstitialSession?.interstitial?.id) {
                currentHighlightType
            } else {
                MarkerType.None
            }

            if (seekBarMarker.highlight != shouldHighlightMarker) {
                Timber.d("updated marker ${seekBarMarker.id} at position:${seekBarMarker.startPosition} to highlight: ${seekBarMarker.highlight} -> $shouldHighlightMarker")
                seekBarMarker.highlight = shouldHighlightMarker
                seekBarMarkerEvents.updateMarker(seekBarMarker)
            }
        }
    }

    /**
     * Adds a marker to the seek bar as well as the timeline markers.
     *
     * The SeekBarMarkerEvents will be populated with a seek bar marker.
     */
    override fun addTimelineMarker(marker: TimelineMarker) {
        // The offset in effect when the marker is added is baked into its seek bar positions. A
        // later offset change does not move existing markers until they are updated.
        val seekBarMarker = marker.toSeekBarMarker(startTimeOffset)
        // Adding the same key again replaces its seek bar marker in the map. The earlier seek bar
        // marker is not removed from the seek bar.
        timelineMarkerToSeekBarMarker[marker] = seekBarMarker
        seekBarMarkerEvents.addMarker(seekBarMarker)
        Timber.d("Added marker ${marker.id} at position: ${seekBarMarker.startPosition.milliseconds}")
    }

    /**
     * Clears all observer subscriptions.
     */
    override fun clear() {
        // Only subscriptions are disposed here, and the marker map is left intact.
        compositeDisposable.clear()
    }

    /**
     * Returns all current timeline markers.
     * This does not return the seek bar markers used internally
     * to represent the UI model of a marker.
     * @return List of TimelineMarker
     */
    override fun getTimelineMarkers(): List<TimelineMarker> = timelineMarkerToSeekBarMarker.keys.toList()

    override fun onScrubbingResult(interstitialSession: InterstitialSession?) {
        onActiveInterstitialSessionChanged(interstitialSession)
    }

    /**
     * Removes a marker in the seek bar, as well as the marker in the timeline markers.
     */
    override fun removeTimelineMarker(marker: TimelineMarker) {
        val seekBarMarker = timelineMarkerToSeekBarMarker.remove(marker) ?: return
        seekBarMarkerEvents.removeMarker(seekBarMarker)
    }

    /**
     * Updates a marker in the seek bar. If the marker does not exist,
     * then it will not be updated. To add, use addTimelineMarker.
     */
    override fun updateTimelineMarker(marker: TimelineMarker) {
        // The lookup is by id, not equality, because the updated marker may differ from the stored
        // key in other fields. An unknown id is ignored.
        val (timelineMarkerKey, seekBarMarker) = timelineMarkerToSeekBarMarker.entries.firstOrNull { it.key.id == marker.id } ?: return
        val updatedMarker = marker.toSeekBarMarker(startTimeOffset)

        // The existing seek bar marker object is mutated rather than replaced, so it keeps the
        // identity the seek bar already holds.
        seekBarMarker.startPosition = updatedMarker.startPosition
        seekBarMarker.endPosition = updatedMarker.endPosition
        seekBarMarker.highlight = if (marker.id == currentInterstitialSession?.interstitial?.id) {
            currentHighlightType
        } else {
            updatedMarker.highlight
        }

        // The old key is removed before the new one is inserted, because an equal id does not
        // guarantee an equal map key. Re-inserting moves the entry to the end of the iteration
        // order.
        timelineMarkerToSeekBarMarker.remove(timelineMarkerKey)
        timelineMarkerToSeekBarMarker[marker] = seekBarMarker
        seekBarMarkerEvents.updateMarker(seekBarMarker)
    }
}
