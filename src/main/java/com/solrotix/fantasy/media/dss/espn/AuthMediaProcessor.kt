/*
 * Launches the VOD player for one airing event from the DSS coordinator bus. Construction
 * subscribes this instance to DssCoordinatorRxDataBus with the computation and main-thread
 * schedulers. The first event is handled in accept, which then unsubscribes. For an airing event,
 * the airing and the given content URLs become MediaData. Launching the player then marks
 * mediaPlayerState as launched and starts video tracking from the intercepted web object.
 */
package com.solrotix.fantasy.media.dss.espn

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import com.solrotix.android.media.model.MediaData
import com.solrotix.android.media.model.event.MediaUIEvent
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.analytics.AnalyticsFacade
import com.solrotix.fantasy.analytics.summary.NullTrackingSummary
import com.solrotix.fantasy.media.FantasyVodPlayerActivity
import com.solrotix.fantasy.media.VideoObject
import com.solrotix.vod.VODLauncher
import com.solrotix.vod.analytics.MediaAnalyticsDispatcher
import com.solrotix.vod.analytics.VideoTrackingSummary
import com.solrotix.watchespn.sdk.Airing

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Listens for a single airing event on the DSS coordinator bus and launches the VOD player for it.
 */
class AuthMediaProcessor(
        private val id: String,
        private val activity: FragmentActivity,
        private val videoObject: VideoObject? = null,
        private val mediaPlayerState: MediaPlayerState,
        private val interceptedWebObject: JSONObject? = null,
        private val contentUrls: MutableList<String> = mutableListOf()) : Consumer<DssCoordinatorMediaEvent> {

    /**
     * Subscription happens during construction, so an instance listens as soon as it exists and
     * needs no separate start call.
     */
    init {
        subscribeEvents()
    }

    override fun accept(dssCoordinatorMediaEvent: DssCoordinatorMediaEvent) {
        // Non-airing events launch nothing, but they still reach the unsubscribe below, so an
        // instance handles at most one event.
        if (dssCoordinatorMediaEvent.isAiringEvent) {
            val mediaData = transformAiringToMediaData(dssCoordinatorMediaEvent.airing, contentUrls)
            if (mediaData.id != null) {
                launchVod(mediaData)
            }
        }
        // Unsubscribe so the bus does not retain this processor
        unSubscribeEvents()
    }

    private fun launchVod(mediaData: MediaData) {
        val event = MediaUIEvent.Builder(MediaUIEvent.Type.LAUNCH).setContent(mediaData).build()

        // The launch uses an empty Bundle and the app's client video URL parameter config for this
        // activity.
        VODLauncher.getInstance().launch(activity,
                null,
                event,
                FantasyVodPlayerActivity::class.java,
                false,
                Bundle(),
                ESPNFantasyApplication.getClientVideoUrlParamConfig(null, activity),
                true,
                false)

        // Player state and analytics are updated only after the launch call returns.
        mediaPlayerState.playerLaunched()
        postAnalyticsData(event)
    }

    private fun transformAiringToMediaData(airing: Airing?, contentUrls: MutableList<String>): MediaData {
        // The airing duration is converted with toInt; a missing airing or duration becomes 0 in
        // the MediaData below.
        val duration : Int? = airing?.duration?.toInt()
        // An empty or null id falls back to airingId; for example, id "" with airingId "A1" gives
        // "A1".
        val id = if (airing?.id.isNullOrEmpty()) airing?.airingId else airing?.id
        val imageUrl = airing?.imageUrl()
        // Any content URL marks the media as interactive; an empty list leaves it non-interactive.
        val interactiveVideo = if (contentUrls.isNotEmpty()) true else false
        // Missing text fields become empty strings, while the share URL, description and second
        // image URL stay nullable.
        return MediaData(
            id.orEmpty(),
            imageUrl.orEmpty(),
            contentUrls,
            true,
            interactiveVideo,
            airing?.name.orEmpty(),
            duration ?: 0,
            airing?.shareUrl(),
            airing?.description,
            airing?.imageUrl()
        )
    }

    private fun subscribeEvents() {
        DssCoordinatorRxDataBus.instance
                .subscribe(Schedulers.computation(), AndroidSchedulers.mainThread(), this)
    }

    private fun unSubscribeEvents() {
        DssCoordinatorRxDataBus.instance.unSubscribe(this)
    }

    private fun postAnalyticsData(event: MediaUIEvent) {
        val summary: VideoTrackingSummary = MediaAnalyticsDispatcher.getInstance().getTrackingSummary(event.content, NullTrackingSummary.INSTANCE)
        AnalyticsFacade.setVideoAnalyticData(interceptedWebObject)

        // With a present object, getString throws if the key is absent; a null object yields null,
        // which is also stored app-wide.
        val playLocation = interceptedWebObject?.getString("playLocation")
        ESPNFantasyApplication.getSingleton().playLocation = playLocation

        summary.setPlayLocation(playLocation)
        summary.setScreen(interceptedWebObject?.getString("screen"))

        summary.setVideoStartType("Manual - Direct")
        MediaAnalyticsDispatcher.getInstance().startTracking(event.content, summary)
    }

    /**
     * Compare by id
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AuthMediaProcessor
        return id == other.id
    }

    /**
     * The hash comes from id alone, matching the id-only equality in equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
