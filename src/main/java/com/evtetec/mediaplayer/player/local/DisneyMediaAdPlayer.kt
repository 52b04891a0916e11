/*
 * Lets a base player play client-side ads, serving both as the app's MediaPlayer and as the IMA
 * VideoAdPlayer. Most player members are forwarded to basePlayer, while the ad state, the current
 * AdMediaInfo and the registered IMA callbacks are kept here. attach must run first: it clears the
 * shared disposable set and subscribes to base player events and ad service events, which become
 * IMA callbacks or courier events. play first requests ads for an AdPlayback, then loadAd plays
 * the ad URL through the same play method, and playAd, pauseAd and stopAd change the state and
 * start or stop the polling timers.
 */
package com.evtetec.mediaplayer.player.local

import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.fentatia.player.SeekSource
import com.evtetec.ads.DisneyAdError
import com.evtetec.ads.DisneyAdEvent
import com.evtetec.ads.DisneyAdEvents
import com.evtetec.ads.DisneyAdLogEvent
import com.evtetec.courier.Courier
import com.evtetec.gam.ClientSideAdService
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.local.controls.ad.AdMediaControls
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers
import com.evtetec.mediaplayer.player.local.model.Quartile
import com.evtetec.mediaplayer.player.local.telx.AdQuartileEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerAdErrorEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerAdProgressEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerAdRequestedEvent
import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.dss.player.view.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class DisneyMediaAdPlayer(val basePlayer: DisneyMediaPlayer, val clientSideAdService: ClientSideAdService, val courier: Courier) : MediaPlayer, VideoAdPlayer {

	val disneyAdEvents: DisneyAdEvents = clientSideAdService.adEvents

	/**
	 * Registered IMA callbacks; a LinkedHashSet ignores duplicate registrations and notifies in
	 * registration order.
	 */
	private val callbacks = LinkedHashSet<VideoAdPlayer.VideoAdPlayerCallback>()
	/**
	 * Last ad given to loadAd; every event handler skips its callbacks while this is still null.
	 */
	private var adMediaInfo: AdMediaInfo? = null

	enum class AdState { NONE, PLAYING, PAUSED }

	/**
	 * Leaves NONE only in playAd and returns to NONE only in tearDownAd; pauseAd only moves
	 * PLAYING to PAUSED.
	 */
	private var currentAdState: AdState = AdState.NONE
	private var adPlayheadDisposable: Disposable? = null

	/**
	 * Timer that feeds onAdProgress to the callbacks.
	 */
	@VisibleForTesting
	internal var adProgressDisposable: Disposable? = null

	/**
	 * These schedulers are used only by startPlayheadTracking, so tests can swap them to drive the
	 * playhead timer.
	 */
	@VisibleForTesting
	internal var computationScheduler: Scheduler = Schedulers.computation()

	@VisibleForTesting
	internal var mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

	override fun attach(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner, playerView: PlayerView?) {
		// compositeDisposable is the base player's shared set, so clearing it first keeps a
		// repeated attach from binding every handler twice.
		compositeDisposable.clear()
		basePlayer.attach(activity, lifecycleOwner, playerView)
		// On an orientation change the telemetry listener is not given the ad events again.
		if (!orientationChange) {
			telxMediaEventsListener.attachAdEvents(disneyAdEvents)
		}
		bindPlayerEvents()
		bindAdEvents()
	}

	override fun createControls(playerControlResources: PlayerControlResources, viewHelpers: DisneyMediaPlayerViewHelpers, closedCaptionActionProvider: ClosedCaptionActionProvider, playableMediaContent: PlayableMediaContent) : DisneyMediaControlsComposite = AdMediaControls(viewHelpers, closedCaptionActionProvider, courier)

	override fun detach(activity: AppCompatActivity, playerView: PlayerView?) {
		basePlayer.detach(activity, playerView)
	}

	/**
	 * Displayed covers both playing and paused.
	 */
	fun adDisplayed() = currentAdState != AdState.NONE

	fun adPaused() = currentAdState == AdState.PAUSED

	fun adPlaying() = currentAdState == AdState.PLAYING

	override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
		this.callbacks.add(callback)
	}

	override fun clear() = basePlayer.clear()

	override fun closedCaptions(enabled: Boolean) = basePlayer.closedCaptions(enabled)

	/**
	 * A real position is reported only while an ad is active and the base position is past zero;
	 * otherwise IMA gets VIDEO_TIME_NOT_READY. Duration comes from videoPlaybackManager, not
	 * basePlayer.
	 */
	override fun getAdProgress() = when {
		currentAdState != AdState.NONE && currentPositionMilliseconds > 0 -> VideoProgressUpdate(currentPositionMilliseconds, durationMilliseconds)
		else -> VideoProgressUpdate.VIDEO_TIME_NOT_READY
	}

	override val buffering get() = basePlayer.buffering

	override val compositeDisposable get() = basePlayer.compositeDisposable

	override var currentPlayableMediaContent: PlayableMediaContent?
		get() = basePlayer.currentPlayableMediaContent
		set(content) {
			basePlayer.currentPlayableMediaContent = content
		}

	override var currentPlaybackUri: Uri?
		get() = basePlayer.currentPlaybackUri
		set(uri) {
			basePlayer.currentPlaybackUri = uri
		}

	override val currentPositionMilliseconds get() = basePlayer.currentPositionMilliseconds

	override val defaultJumpMs get() = basePlayer.defaultJumpMs

	override val durationMilliseconds get() = videoPlaybackManager.m()

	override var orientationChange: Boolean
		get() = basePlayer.orientationChange
		set(value) {
			basePlayer.orientationChange = value
		}

	override val playerEvents get() = basePlayer.playerEvents

	override val playerViewParameters get() = basePlayer.playerViewParameters

	override val playing get() = basePlayer.playing

	override val prepared get() = basePlayer.prepared

	override val telxMediaEventsListener get() = basePlayer.telxMediaEventsListener

	override val videoPlaybackManager get() = basePlayer.videoPlaybackManager

	/**
	 * Scales volume() by 100 and rounds, so 0.456 becomes 46.
	 */
	override fun getVolume() = (volume() * 100).roundToInt()

	override fun lifecycleDestroy() {
		// The base player is destroyed first, then the ad is destroyed and the state reset to
		// NONE.
		basePlayer.lifecycleDestroy()
		tearDownAd()
	}

	override fun lifecycleStart() {
		basePlayer.lifecycleStart()
	}

	override fun lifecycleStop() {
		// A playing ad is paused before the base player stops, so callbacks get onPause and the
		// timers stop.
		if (adPlaying()) {
			adMediaInfo?.let { pauseAd(it) }
		}
		basePlayer.lifecycleStop()
	}

	override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
		// The ad is remembered even when its URL is blank, but playback starts only with a
		// non-blank URL and current content.
		this.adMediaInfo = adMediaInfo
		val mediaContent = currentPlayableMediaContent

		if (adMediaInfo.url.isNotBlank() && mediaContent != null) {
			play(mediaContent, Uri.parse(adMediaInfo.url))
		}
	}

	override fun pause() = basePlayer.pause()

	override fun pauseAd(mediaInfo: AdMediaInfo) {
		// Only a playing ad can be paused; calls in NONE or PAUSED do nothing.
		if (currentAdState == AdState.PLAYING) {
			currentAdState = AdState.PAUSED
			callbacks.forEach { it.onPause(mediaInfo) }
			stopTracking()
		}
	}

	override fun paused() = basePlayer.paused()

	override fun play(playableMediaContent: PlayableMediaContent, playbackUrl: Uri?) {
		if (playableMediaContent !is AdPlayback) {
			throw IllegalArgumentException("Only AdPlayback can be played by DisneyMediaAdPlayer")
		}

		// A new URL loads an ad creative and registers quartile and position observers. The same
		// or a null URL with new content starts a new ad request instead. For example,
		// play(content, null) takes the second branch, then loadAd calls play(content, adUrl) and
		// takes the first. The same URL and the same content do nothing.
		if (playbackUrl != null && playbackUrl != currentPlaybackUri) {
			currentPlaybackUri = playbackUrl
			videoPlaybackManager.J(playbackUrl)
			basePlayer.registerQuartileObserver()
			basePlayer.registerCurrentPositionObservable()
		} else if (playableMediaContent != currentPlayableMediaContent) {
			currentPlayableMediaContent = playableMediaContent
			// Clearing the URI means the first ad URL after a new request always counts as new,
			// even if it matches an earlier one.
			currentPlaybackUri = null
			clientSideAdService.updateAdPlayback(playableMediaContent, this)
			clientSideAdService.handleDecoupledAds()
			courier.send(PlayerAdRequestedEvent(playableMediaContent.id))
		}
	}

	override fun playAd(adMediaInfo: AdMediaInfo) {
		// Timers start before the state check, so even a repeat call while PLAYING restarts any
		// that were disposed.
		startTracking()
		when (currentAdState) {
			AdState.PLAYING -> return
			AdState.PAUSED -> {
				currentAdState = AdState.PLAYING
				callbacks.forEach { it.onResume(adMediaInfo) }
			}
			AdState.NONE -> {
				currentAdState = AdState.PLAYING
				callbacks.forEach { it.onPlay(adMediaInfo) }
			}
		}
		// With autoplay off, the ad service is told to pause right after the play or resume
		// callbacks fire.
		if (!shouldAutoplay()) {
			clientSideAdService.pause()
		}
	}

	override fun release() {
		// Only the timers stop; the state, the callbacks and adMediaInfo are kept.
		stopTracking()
	}

	override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
		callbacks.remove(callback)
	}

	override fun resume() = basePlayer.resume()

	override fun seekBack(millis: Long) = basePlayer.seekBack(millis)

	override fun seekForward(millis: Long) = basePlayer.seekForward(millis)

	override fun seekTo(millis: Long, seekSource: SeekSource) = basePlayer.seekTo(millis, seekSource)

	override fun shouldAutoplay() = basePlayer.shouldAutoplay()

	override fun stop() = basePlayer.stop()

	override fun stopAd(adMediaInfo: AdMediaInfo) {
		// Resets the state to NONE, so the next playAd reports onPlay, not onResume.
		tearDownAd()
		stopTracking()
	}

	override fun stopped() = basePlayer.stopped()

	override fun volume() = basePlayer.volume()

	private fun bindAdEvents() {
		disneyAdEvents.onAllAdsComplete().subscribe { tearDownAd() }.addTo(compositeDisposable)

		// Each ad error is sent twice over courier, once as a generic error and once as an ad
		// error, and then allAdsComplete is signalled.
		disneyAdEvents.onAdError().subscribe { error: DisneyAdError ->
			courier.send(ErrorEvent(error.toString()))
			courier.send(PlayerAdErrorEvent(error.error))
			disneyAdEvents.allAdsComplete()
		}.addTo(compositeDisposable)

		disneyAdEvents.onAdLog().subscribe { event: DisneyAdLogEvent ->
			if (event.type == "adLoadError") {
				courier.send(NoAdFilled(event))
			}
		}.addTo(compositeDisposable)

		disneyAdEvents.onAdQuartile().subscribe { event: DisneyAdEvent -> sendAdQuartileEvent(event) }.addTo(compositeDisposable)
	}

	@VisibleForTesting
	fun tearDownAd() {
		clientSideAdService.destroyAd()
		currentAdState = AdState.NONE
	}

	private fun bindPlayerEvents() {
		with(playerEvents) {
			// Each callback here fires only after loadAd has set adMediaInfo.
			mediaComplete().subscribe { callbacks.forEach { cb -> adMediaInfo?.let { cb.onEnded(it) } } }.addTo(compositeDisposable)

			// Keep the ad in step with the base player's play/pause state.
			playbackChanged().subscribe {
				when {
					// it is true when base playback starts; other pairs, such as true while
					// already PLAYING, change nothing.
					it && currentAdState == AdState.PAUSED -> clientSideAdService.resume()
					!it && currentAdState == AdState.PLAYING -> clientSideAdService.pause()
				}
			}.addTo(compositeDisposable)

			// The volume value is truncated to an Int before reaching the callbacks.
			volumeChanged().subscribe { vol -> callbacks.forEach { cb -> adMediaInfo?.let { cb.onVolumeChanged(it, vol.toInt()) } } }.addTo(compositeDisposable)
			// Playback errors are only reported while an ad is displayed.
			playbackException().filter { currentAdState != AdState.NONE }.subscribe { callbacks.forEach { cb -> adMediaInfo?.let { cb.onError(it) } } }.addTo(compositeDisposable)
			// Buffering is forwarded whatever the ad state.
			playerBuffering().subscribe { callbacks.forEach { cb -> adMediaInfo?.let { cb.onBuffering(it) } } }.addTo(compositeDisposable)
		}
	}

	private fun sendAdQuartileEvent(adEvent: DisneyAdEvent) {
		// Position and duration both come from getAdProgress, so they follow its NONE and
		// zero-position rules.
		val progress = getAdProgress()
		lateinit var quartileType: Quartile.Type
		// Only the first quartile, midpoint and third quartile event types are mapped to a
		// Quartile type.
		when (adEvent.event.type) {
			AdEvent.AdEventType.FIRST_QUARTILE -> quartileType = Quartile.Type.FIRST_QUARTILE
			AdEvent.AdEventType.MIDPOINT -> quartileType = Quartile.Type.MIDPOINT
			AdEvent.AdEventType.THIRD_QUARTILE -> quartileType = Quartile.Type.THIRD_QUARTILE
			else -> {}
		}

		// Milliseconds become seconds as a float, so 7500 ms gives 7.5.
		val position = Quartile(quartileType, progress.currentTimeMs / 1000f, true)
		val id = adEvent.event.ad.adId
		// Duration is truncated to whole seconds, so 15900 ms gives 15.9, which is sent as 15.
		val duration = (progress.durationMs / 1000f).toLong()

		courier.send(AdQuartileEvent(position, id, duration))
	}

	private fun startPlayheadTracking() {
		val playheadDisposable = adPlayheadDisposable
		// A new timer starts only if none exists or the last one was disposed, so repeated playAd
		// calls keep a single timer.
		if (playheadDisposable == null || playheadDisposable.isDisposed) {
			adPlayheadDisposable = Observable.interval(1, TimeUnit.SECONDS, computationScheduler)
				.observeOn(mainThreadScheduler)
				.subscribe {
					// Every second on the main thread, the position is sent in whole seconds,
					// truncated, so 4999 ms sends 4.
					courier.send(PlayerAdProgressEvent(TimeUnit.SECONDS.convert(currentPositionMilliseconds, TimeUnit.MILLISECONDS)))
				}
		}
	}

	private fun startTracking() {
		startPlayheadTracking()

		val progressDisposable = adProgressDisposable
		if (progressDisposable == null || progressDisposable.isDisposed) {
			// Ticks every 250 ms and each tick is delayed a further 250 ms, so the first
			// onAdProgress arrives about 500 ms after the start.
			adProgressDisposable = Observable.interval(250L, TimeUnit.MILLISECONDS)
				.delay(250L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					callbacks.forEach { cb -> adMediaInfo?.let { cb.onAdProgress(it, getAdProgress()) } }
				}
		}
	}

	private fun stopTracking() {
		// Disposing both timers lets the null-or-disposed checks create fresh ones on the next
		// playAd.
		adProgressDisposable?.dispose()
		adPlayheadDisposable?.dispose()
	}

}
