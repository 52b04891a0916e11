/*
 * Gathers a VideoPlaybackManager's event streams into one internal facade and sends UI-side
 * control changes back to it. One CompositeDisposable is shared by four bindings, which split the
 * player's events by kind. A PlayerForwardEvents handles the reverse direction. Callers run
 * bindToPlayerEvents to start listening, subscribe to the stream getters, push UI events through
 * the on… methods, and call clear to cancel all subscriptions.
 */
package com.evtetec.mediaplayer.player.btmp

import android.app.Activity
import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager
import io.reactivex.disposables.CompositeDisposable

class PlayerEventAdapter(
    private val videoPlaybackManager: VideoPlaybackManager,
    private val activity: Activity
) {

  /**
   * Every binding below receives this same instance, so it ends up owning their subscriptions and
   * the consumer subscriptions made through prepareObservable; one clear() empties all of them.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * It holds no subscriptions and only calls into the player, so clear() does not affect it and it
   * needs no binding step.
   */
  private val playerForwardEvents = PlayerForwardEvents(videoPlaybackManager)
  private val playerStateEventsBinding = PlayerStateEventsBinding(compositeDisposable)
  private val playerControlEventsBinding = PlayerControlEventsBinding(compositeDisposable)
  private val playerFrameEventsBinding = PlayerFrameEventsBinding(compositeDisposable)
  private val playerCustomEventsBinding = PlayerCustomEventsBinding(compositeDisposable, activity)

  /**
   * Control and custom bindings get the whole manager, while state and frame bindings get only its
   * playerEvents. PlayerFrameEventsBinding.bind subscribes again on every call, so calling this
   * twice without clear() leaves a duplicate set of frame subscriptions.
   */
  internal fun bindToPlayerEvents() {
    playerControlEventsBinding.bind(videoPlaybackManager)
    playerStateEventsBinding.bind(videoPlaybackManager.playerEvents)
    playerCustomEventsBinding.bind(videoPlaybackManager)
    playerFrameEventsBinding.bind(videoPlaybackManager.playerEvents)
  }

  internal fun cachedPlayback() = playerCustomEventsBinding.cachedPlayback()

  /**
   * CompositeDisposable.clear disposes everything it holds but stays usable, so bindToPlayerEvents
   * can run again afterwards; consumers must resubscribe to the getters as well.
   */
  internal fun clear() = compositeDisposable.clear()

  internal fun closedCaptionsChanged() = playerControlEventsBinding.closedCaptionsChanged()

  internal fun controlsVisible() = playerControlEventsBinding.controlsVisible()

  internal fun fastForward() = playerCustomEventsBinding.fastForward()

  /**
   * Each getter call builds a new main-thread observable; the frame streams sit on
   * PublishSubjects, so tags emitted before a consumer subscribes never reach it.
   */
  internal fun id3Tag() = playerFrameEventsBinding.id3Tag()

  internal fun livePoint() = playerControlEventsBinding.livePoint()

  internal fun mediaBuffering() = playerCustomEventsBinding.mediaBuffering()

  internal fun mediaComplete() = playerCustomEventsBinding.mediaComplete()

  internal fun mediaPauseResume() = playerCustomEventsBinding.mediaPauseResume()

  internal fun mediaPlaying() = playerCustomEventsBinding.mediaPlaying()

  internal fun mediaSeekbarTouched() = playerCustomEventsBinding.mediaSeekbarTouched()

  internal fun mediaStopped() = playerCustomEventsBinding.mediaStopped()

  internal fun multiJumpBackward() = playerControlEventsBinding.multiJumpBackward()

  internal fun multiJumpForward() = playerControlEventsBinding.multiJumpForward()

  internal fun newMedia() = playerStateEventsBinding.newMedia()

  internal fun onControlsVisibilityLocked(id: String) =
      playerForwardEvents.dssOnControlsVisibilityLocked(id)

  internal fun onControlsVisibilityShownAndLocked(id: String) =
      playerForwardEvents.dssOnControlsVisibilityShownAndLocked(id)

  internal fun onControlsVisibilityUnlocked(id: String) =
      playerForwardEvents.dssOnControlsVisibilityUnlocked(id)

  internal fun onControlsVisible(visible: Boolean) =
      playerForwardEvents.dssOnControlsVisible(visible)

  internal fun onFastForward() = playerCustomEventsBinding.onFastForward()

  internal fun onMediaStopped() = playerCustomEventsBinding.onMediaStopped()

  internal fun onPlayerLifecycleDestroy() = playerCustomEventsBinding.onPlayerLifecycleDestroy()

  /**
   * The stop signal goes to two bindings, the state binding first and then the custom one, each
   * through its own onLifecycleStop.
   */
  internal fun onPlayerLifecycleStopped() {
    playerStateEventsBinding.onLifecycleStop()
    playerCustomEventsBinding.onLifecycleStop()
  }

  internal fun onRewind() = playerCustomEventsBinding.onRewind()

  internal fun onSeek() = playerCustomEventsBinding.onSeek()

  /**
   * The single flag reaches the player as both arguments of jumpSeekPermittedChanged.
   */
  internal fun onSeekable(isSeekable: Boolean) = playerForwardEvents.dssOnSeekable(isSeekable)

  internal fun onShouldHideControls() = playerForwardEvents.dssOnShouldHideControls()

  internal fun onShowControls() = playerForwardEvents.dssOnShowControls()

  internal fun playPausedClicked() = playerControlEventsBinding.playPausedClicked()

  internal fun playbackChanged() = playerCustomEventsBinding.playbackChanged()

  internal fun playbackException() = playerStateEventsBinding.playbackException()

  internal fun playbackStall() = playerCustomEventsBinding.playbackStall()

  internal fun playerBuffering() = playerStateEventsBinding.playerBuffering()

  internal fun playerInitialized() = playerCustomEventsBinding.playerInitialized()

  internal fun playerLifecycleDestroy() = playerCustomEventsBinding.playerLifecycleDestroy()

  internal fun playerLifecycleStart() = playerStateEventsBinding.playerLifecycleStart()

  internal fun playerLifecycleStop() = playerStateEventsBinding.playerLifecycleStop()

  internal fun privateFrameId3Tag() = playerFrameEventsBinding.privateFrameId3Tag()

  internal fun rewind() = playerCustomEventsBinding.rewind()

  internal fun seekableChanged() = playerControlEventsBinding.seekableChanged()

  internal fun textFrameId3Tag() = playerFrameEventsBinding.textFrameId3Tag()

  internal fun videoTrackChanged() = playerCustomEventsBinding.videoTrackChanged()

  internal fun volumeChanged() = playerControlEventsBinding.volumeChanged()

}
