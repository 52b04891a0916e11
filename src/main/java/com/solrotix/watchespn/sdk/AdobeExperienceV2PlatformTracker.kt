/*
 * Reports video playback, ads, buffering, seeking, errors and bitrate changes to an Adobe Media
 * tracker, turning player values into the media, ad, ad break and QoE maps that tracker expects.
 * Starting a session also starts a one-second timer whose ticks, delivered on the main thread, ask
 * the delegate for the playhead and pass it on. Ending the session stops that timer. The delegate
 * must be set before the first tick, and `initialize` does nothing.
 */
package com.solrotix.watchespn.sdk

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Period of the playhead timer in milliseconds, and also its first delay, so the first update
 * comes one second after the session starts.
 */
private const val TIME_UPDATE_INTERVAL: Long = 1000
/**
 * Used to wrap epoch seconds into the current UTC day, e.g. 90000 seconds gives 90000 % 86400 =
 * 3600, which is one hour past midnight.
 */
private const val TOTAL_SECONDS_PER_DAY = 86400L

class AdobeExperienceV2PlatformTracker(private val mediaTracker: MediaTracker = Media.createTracker()) :
    AdobeTracker {

    /**
     * The delegate is read on every playhead tick, so a tick before `setAdobeTrackerDelegate`
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var trackerDelegate: AdobeTrackerDelegate

    override fun initialize(
        configure: Configure,
        heartbeatServer: String,
        playerName: String,
        appVersion: String
    ) {
        /* no-op */
    }

    private fun createVideoMediaObject(
        name: String,
        mediaId: String,
        length: Double,
        streamType: String?,
        resumed: Boolean
    ): HashMap<String, Any> {
        // A null stream type is sent as "vod".
        return Media.createMediaObject(
            name,
            mediaId,
            length,
            streamType ?: "vod",
            Media.MediaType.Video
        ).apply {
            // Adds the resumed flag as an extra key in the map returned by the SDK.
            this["media.resumed"] = resumed
        }
    }

    private fun createAdObject(decoupledAd: DecoupledAd): HashMap<String, Any> {
        return Media.createAdObject(
            decoupledAd.name,
            decoupledAd.id,
            decoupledAd.position.toLong(),
            decoupledAd.length.toDouble()
        )
    }

    private fun createAdBreakObject(
        adBreakName: String?,
        position: Long?,
        startTime: Double?
    ): HashMap<String, Any> {
        // Missing break values fall back to an empty name, position 0 and start time 0.0.
        return Media.createAdBreakObject(
            adBreakName.orEmpty(),
            position ?: 0,
            startTime ?: 0.0
        )
    }

    private fun getPlayHeadSinceMidnight() =
        (
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                % TOTAL_SECONDS_PER_DAY
            )
            .toDouble()

    /**
     * With a null ad, the event is sent with no ad object and no metadata, which is how the buffer
     * and seek events below use it.
     */
    private fun trackDecoupledAdEvent(decoupledAd: DecoupledAd?, adEvent: Media.Event) {
        decoupledAd.let {
            mediaTracker.trackEvent(
                adEvent,
                if (decoupledAd != null) createAdObject(decoupledAd) else null,
                if (decoupledAd != null) decoupledAd.adMetaData else null
            )
        }
    }

    override fun setAdobeTrackerDelegate(trackerDelegate: AdobeTrackerDelegate) {
        this.trackerDelegate = trackerDelegate
    }

    /**
     * Holds the playhead timer. `clear()` disposes it but leaves the container usable, so a later
     * session can add a new timer.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun trackVideoSessionStart(
        name: String,
        mediaId: String,
        length: Double,
        streamType: String?,
        resumed: Boolean,
        sessionMetaData: Map<String, String>
    ) {

        // The timer runs on the computation scheduler, and ticks are handed to the main thread
        // before they touch the delegate and tracker.
        compositeDisposable.add(
            Observable.interval(
                TIME_UPDATE_INTERVAL,
                TIME_UPDATE_INTERVAL,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPlayheadTick() }
        )

        // The affiliate id is not passed on to the media session metadata
        mediaTracker.trackSessionStart(
            createVideoMediaObject(name, mediaId, length, streamType, resumed),
            sessionMetaData.filterKeys { it != "AffiliateID" }
        )
    }

    override fun trackPlay() {
        mediaTracker.trackPlay()
    }

    override fun trackSessionEnd() {
        // The timer is stopped first, so no playhead update is sent after the session ends.
        compositeDisposable.clear()
        mediaTracker.trackSessionEnd()
    }

    override fun trackPause() {
        mediaTracker.trackPause()
    }

    override fun trackComplete() {
        mediaTracker.trackComplete()
    }

    override fun trackError(errorMessage: String?) {
        // Null or empty messages are dropped and not reported.
        if (!errorMessage.isNullOrEmpty()) {
            mediaTracker.trackError(errorMessage)
        }
    }

    override fun trackEventBufferStart() {
        trackDecoupledAdEvent(null, Media.Event.BufferStart)
    }

    override fun trackEventBufferComplete() {
        trackDecoupledAdEvent(null, Media.Event.BufferComplete)
    }

    override fun trackEventSeekStart() {
        trackDecoupledAdEvent(null, Media.Event.SeekStart)
    }

    override fun trackEventSeekComplete() {
        trackDecoupledAdEvent(null, Media.Event.SeekComplete)
    }

    override fun trackEventAdStart(decoupledAd: DecoupledAd?) {
        trackDecoupledAdEvent(decoupledAd, Media.Event.AdStart)
    }

    override fun trackEventAdComplete(decoupledAd: DecoupledAd?) {
        trackDecoupledAdEvent(decoupledAd, Media.Event.AdComplete)
    }

    override fun trackEventAdSkip(decoupledAd: DecoupledAd?) {
        trackDecoupledAdEvent(decoupledAd, Media.Event.AdSkip)
    }

    override fun trackEventAdBreakStart(adBreakName: String?, position: Long?, startTime: Double?) {
        mediaTracker.trackEvent(
            Media.Event.AdBreakStart,
            createAdBreakObject(adBreakName, position, startTime),
            null
        )
    }

    override fun trackEventAdBreakComplete(adBreakName: String?, position: Long?, startTime: Double?) {
        // A blank name ends the break without any ad break object.
        if (adBreakName.isNullOrBlank()) {
            mediaTracker.trackEvent(
                Media.Event.AdBreakComplete, null, null
            )
        } else {
            mediaTracker.trackEvent(
                Media.Event.AdBreakComplete, createAdBreakObject(adBreakName, position, startTime), null
            )
        }
    }

    /**
     * Live streams report seconds since UTC midnight. Otherwise the delegate's playback time is
     * used, and a null time throws a `NullPointerException`.
     */
    private fun onPlayheadTick() {
        trackerDelegate.run {
            mediaTracker.updateCurrentPlayhead(
                if (isLiveStreaming()) getPlayHeadSinceMidnight() else getCurrentPlaybackTime()!!
            )
        }
    }

    override fun trackBitrateChange(bitrate: Long, fps: Double) {
        // Only bitrate and fps are known here, so the other two QoE values are passed as zero.
        mediaTracker.updateQoEObject(Media.createQoEObject(bitrate, 0.0, fps, 0))
        mediaTracker.trackEvent(Media.Event.BitrateChange, null, null)
    }

    override fun getShowVideoMetadataKey() = "a.media.show"
    override fun getGenreVideoMetadataKey() = "a.media.genre"
    override fun getAssetIdVideoMetadataKey() = "a.media.asset"
}
