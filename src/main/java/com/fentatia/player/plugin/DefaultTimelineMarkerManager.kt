/*
 * Keeps the seek bar's markers in step with the ad state by pairing each added n with a b_2 marker
 * and sending it through seekBarMarkerEvents. Subscriptions made in the constructor follow the
 * active interstitial session and a highlight type derived from insertion events. Either change
 * runs one pass that gives the current highlight to markers whose c() matches the active session
 * and a_2.None to all others. Scrubbing results take the same session path, and updates reuse the
 * stored b_2 instance.
 */
package com.fentatia.player.plugin

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.ads.InsertionType
import com.jalvivik.androidmediaplugin.data.n
import com.jalvivik.androidmediaplugin.h_2
import com.jalvivik.seekbar.decorators.markers.a_2
import com.jalvivik.seekbar.decorators.markers.b_2
import io.reactivex.Observable
import io.reactivex.disposables.b_2 as CompositeDisposable
import io.reactivex.rxkotlin.b as addTo
import timber.log.Timber

/**
 * Handles all [n] timeline marker rendering on the timeline.
 *
 * When the Ad state changes (promo, bumper, ad) the scrub markers need to reflect those states.
 */
class DefaultTimelineMarkerManager(events: PlayerEvents) : TimelineMarkerManager {

    private val seekBarMarkerEvents = events.seekBarMarkerEvents()
    private val adEvents = events.adEvents()
    private val compositeDisposable = CompositeDisposable()
    private var currentInterstitialSession: h_2? = null
    /**
     * Starts at None and changes only when onHighlightTypeChanged receives a different value.
     */
    private var currentHighlightType = a_2.None

    /**
     * Kept in insertion order; the b_2 built when a marker is added is mutated by later passes and
     * updates.
     */
    private val timelineMarkerToSeekBarMarker = mutableMapOf<n, b_2>()

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        compositeDisposable.d(
            adEvents.onActiveInterstitialSessionChanged()
                .g1 {
                    onActiveInterstitialSessionChanged(it.value)
                },

            adEvents.onAdGroupSkipped()
                .a0 { currentInterstitialSession?.groupIndex == it }
                .g1 {
                    // The predicate above is false when no session is active, because null never
                    // equals the skipped index. A match clears the session, so every marker
                    // reverts to None.
                    onActiveInterstitialSessionChanged(null)
                }
        )

        // Two sources share one handler: the highlight derived from insertions, and content
        // resumption, which always maps to None.
        Observable.D0(
            adEvents.onPlayInsertion()
                .C0 { it.type }
                .V0(a_2.None) { previousHighlightType, currentInsertionType ->
                    when {
                        // Worked cases: previous None then SLUG gives Ad, previous Promo then SLUG
                        // stays Promo, AD gives Ad, CONTENT_PROMO gives Promo, and any other type
                        // gives None.
                        previousHighlightType == a_2.None &&
                            currentInsertionType == InsertionType.SLUG -> a_2.Ad
                        currentInsertionType == InsertionType.SLUG -> previousHighlightType
                        currentInsertionType == InsertionType.AD -> a_2.Ad
                        currentInsertionType == InsertionType.CONTENT_PROMO -> a_2.Promo
                        else -> a_2.None
                    }
                },
            adEvents.onContentResumed()
                .C0 { a_2.None }
        )
            .I()
            .g1 {
                onHighlightTypeChanged(it)
            }
            .addTo(compositeDisposable)
    }

    internal fun onHighlightTypeChanged(highlightType: a_2) {
        // Equal values stop here, so repeated emissions cause no log and no marker pass.
        if (currentHighlightType == highlightType) return

        Timber.d("highlight type changed: $currentHighlightType -> $highlightType")
        currentHighlightType = highlightType

        updateMarkersIfNeeded()
    }

    private fun onActiveInterstitialSessionChanged(interstitialSession: h_2?) {
        // Same check for sessions, compared with ==, so an equal session object counts as
        // unchanged.
        if (currentInterstitialSession == interstitialSession) return

        if (interstitialSession != null) {
            Timber.d("interstitial session started: ${interstitialSession.interstitial}")
        } else {
            // Logged before the assignment below, because after it the ended session is no longer
            // held.
            Timber.d("interstitial session ended: ${currentInterstitialSession?.interstitial}")
        }
        currentInterstitialSession = interstitialSession
        updateMarkersIfNeeded()
    }

    private fun updateMarkersIfNeeded() {
        timelineMarkerToSeekBarMarker.forEach { (timelineMarker, marker) ->
            val highlightType = if (timelineMarker.c() == currentInterstitialSession && currentInterstitialSession != null) {
                currentHighlightType
            } else {
                a_2.None
            }

            // Only markers whose d() differs from the computed value are mutated and announced, so
            // an unchanged state sends no events.
            if (marker.d() != highlightType) {
                Timber.d("updated marker at position:${marker.f()} to highlight: ${marker.d()} -> $highlightType")
                marker.i(highlightType)
                seekBarMarkerEvents.updateMarker(marker)
            }
        }
    }

    override fun addTimelineMarker(marker: n) {
        // The new marker starts at a_2.None and is not highlighted until the next session or
        // highlight change.
        val seekBarMarker = marker.toSeekBarMarker()
        timelineMarkerToSeekBarMarker[marker] = seekBarMarker
        seekBarMarkerEvents.addMarker(seekBarMarker)
    }

    override fun clear() {
        compositeDisposable.e()
    }

    /**
     * Returns a copy in insertion order; an updated marker moves to the end because it is
     * re-inserted.
     */
    override fun getTimelineMarkers(): List<n> = timelineMarkerToSeekBarMarker.keys.toList()

    override fun onScrubbingResult(interstitialSession: h_2?) {
        onActiveInterstitialSessionChanged(interstitialSession)
    }

    override fun removeTimelineMarker(marker: n) {
        // An unknown marker removes nothing and sends no event.
        timelineMarkerToSeekBarMarker.remove(marker)?.let {
            seekBarMarkerEvents.removeMarker(it)
        }
    }

    override fun updateTimelineMarker(marker: n) {
        val entry = timelineMarkerToSeekBarMarker
            .entries
            .firstOrNull {
                // Matching uses b() rather than the map key, so an incoming n that is not equal to
                // the stored key can still update it. When nothing matches, the method returns
                // with no change.
                it.key.b() == marker.b()
            } ?: return

        val seekBarMarker = entry.value
        val newSeekBarMarker = marker.toSeekBarMarker()

        // Values are copied from a freshly built b_2 onto the stored one, which keeps the instance
        // the seek bar already holds.
        seekBarMarker.j(newSeekBarMarker.f())
        seekBarMarker.h(newSeekBarMarker.c())
        seekBarMarker.i(newSeekBarMarker.d())
        seekBarMarker.k(newSeekBarMarker.g())

        // Removing first makes the incoming n the new key even when it equals the old one, since
        // assigning to an existing key keeps the old key object.
        timelineMarkerToSeekBarMarker.remove(entry.key)

        timelineMarkerToSeekBarMarker[marker] = seekBarMarker
        seekBarMarkerEvents.updateMarker(seekBarMarker)
    }
}
