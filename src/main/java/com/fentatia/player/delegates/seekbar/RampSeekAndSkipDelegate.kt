package com.fentatia.player.delegates.seekbar

import android.annotation.SuppressLint
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_BUTTON_SELECT
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_REWIND
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fentatia.player.PlaybackRates
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.ScrubbingObserver
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.seek.SeekKeyDownConfiguration
import com.fentatia.player.delegates.seek.SeekableState
import com.fentatia.player.error.nonfatal.FastForwardActionBlocked
import com.fentatia.player.error.nonfatal.RewindActionBlocked

@SuppressLint("CheckResult")
@Suppress("TooManyFunctions")
class RampSeekAndSkipDelegate constructor(
    private val scrubbingObserver: ScrubbingObserver,
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val seekKeyDownConfiguration: SeekKeyDownConfiguration,
    private val handheldTriggersViewModel: HandheldTriggersViewModel = HandheldTriggersViewModel(),
    private val seekBarViewModel: SeekBarViewModel = SeekBarViewModel(videoPlayer, events)
) : ControllerDelegate {

    var seekbarFocused = false
    var movementState: IMovementState? = null
    var isContentAdvisoryVisible = false
    val enabledFeatures = EnabledFeatures()
    val requestFocusLiveData = MutableLiveData<Boolean>()

    init {
        initialize()
    }

    private fun initialize() {
        // Starts in the Initial state with default playback rates, which observe later replaces.
        movementState = MovementState.Initial(
            viewModel = seekBarViewModel,
            playbackRates = PlaybackRates(),
            scrubbingObserver = scrubbingObserver,
            player = videoPlayer,
            enabledFeatures = enabledFeatures,
            events = events,
            configuration = seekKeyDownConfiguration
        )
        events.onContentAdvisoryVisible().subscribe { isContentAdvisoryVisible = it }
        events.onSeekableStateChanged().subscribe { state: SeekableState ->
            enabledFeatures.fastForwardAndRewindEnabled = state.fastForwardAndRewindEnabled
            enabledFeatures.forwardsJumpEnabled = state.forwardsJumpEnabled
            enabledFeatures.backwardsJumpEnabled = state.backwardsJumpEnabled
            enabledFeatures.isFastForwardEnabled = state.isFastForwardEnabled
        }
        // listenOnExtraKeys is false here, unlike the other key subscriptions, so fast-forward and
        // rewind keys are only taken from the default key source.
        events.onKeyDown(listenOnExtraKeys = false, keyCodes = *arrayOf(KEYCODE_MEDIA_FAST_FORWARD, KEYCODE_MEDIA_REWIND))
            .subscribe { onSpeedKeyDown(it) }
        // DPAD_BUTTONS overlaps CONFIRM_BUTTONS on select, center and enter, so one such press
        // reaches both onDPadKeyDown and onConfirmKeyDown.
        events.onKeyDown(*DPAD_BUTTONS).subscribe { onDPadKeyDown(it) }
        events.onMsTimeChanged().subscribe { onMsTimeChanged() }
        events.onKeyUp(KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT).subscribe { onDPadKeyUp() }
        events.onKeyDown(*CONFIRM_BUTTONS).subscribe { onConfirmKeyDown(it) }
        // A play/pause click is treated as the play-pause key so it follows the same confirm path.
        events.clicks().onPlayPausedClicked().subscribe { onConfirmKeyDown(KEYCODE_MEDIA_PLAY_PAUSE) }
        events.onPlayPauseRequested().subscribe { onPlayPauseRequested() }
        events.onKeyDown(KEYCODE_BACK).subscribe { onCancel() }
        events.onMotionEvent().subscribe { onMotionEvent(it) }
        // Seeking to live or to start ends any movement in progress.
        events.clicks().onSeekToLiveClicked().subscribe { onCancel() }
        events.clicks().onSeekToStartClicked().subscribe { onCancel() }
        events.onDetached().subscribe { onDetached() }
    }

    @Suppress("MagicNumber") // KEYCODE_MEDIA_PLAY_PAUSE = 85
    private fun isPlayOrPause(keyCode: Int) = keyCode == KEYCODE_MEDIA_PLAY_PAUSE
            || keyCode == KEYCODE_MEDIA_PLAY
            || keyCode == KEYCODE_MEDIA_PAUSE

    private fun onFocusRequested(seekbar: View, requestFocus: Boolean) {
        if (requestFocus) {
            // Focus is requested at once only after a completed layout; otherwise it waits for the
            // next layout pass.
            if (seekbar.isLaidOut && !seekbar.isLayoutRequested) {
                seekbar.requestFocus()
            } else {
                // This permits the seekbar to be focused early in the view's lifecycle, handle it here.
                seekbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first so the seekbar is focused once, not on
                        // every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        seekbar.requestFocus()
                    }
                })
            }
            // Ensure the request is only run once so the app can escape the seekbar.
            requestFocusLiveData.value = false
        }
    }

    /**
     * Runs on every observe: playback rates are replaced from the view parameters, and the seekbar
     * listeners are only wired when the player view has a seekbar.
     */
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        movementState?.playbackRates = parameters.playbackRates
        val seekBarView = playerView.seekBarView
        if (seekBarView != null) {
            requestFocusLiveData.observe(owner, Observer { requestFocus ->
                onFocusRequested(seekBarView.getView(), requestFocus)
            })

            // Create a 'lifecycle aware listener' that cleans up after itself.
            val listener = View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
                onSeekbarFocusChanged(hasFocus)
            }
            // Ties the focus listener to the owner's lifecycle: set on create, cleared on destroy
            // so the view does not keep calling into this delegate.
            val focusListenerObserver = object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    seekBarView.getView().onFocusChangeListener = listener
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    seekBarView.getView().onFocusChangeListener = null
                }
            }
            owner.lifecycle.addObserver(focusListenerObserver)
        }
    }

    override fun onBackPressed() {
        onCancel()
    }

    fun onCancel() {
        // Every state transition returns the next state, so the result is always written back; a
        // null state stays null.
        movementState = movementState?.cancel()
    }

    fun onConfirmKeyDown(keyCode: Int) {
        when {
            // While the content advisory is shown every confirm key is dropped, including play and
            // pause.
            isContentAdvisoryVisible -> return // ignore all keys
            isPlayOrPause(keyCode) -> movementState = movementState?.confirm()
            // Play and pause confirm regardless of focus; center, enter and select confirm only
            // while the seekbar is focused.
            seekbarFocused && (keyCode == KEYCODE_DPAD_CENTER || keyCode == KEYCODE_ENTER ||
                    keyCode == KEYCODE_BUTTON_SELECT) ->
                movementState = movementState?.confirm()
        }
    }

    fun onDPadKeyDown(keycode: Int) {
        when {
            isContentAdvisoryVisible -> return
            else -> onMajorInteractionKeyDown(keycode)
        }
    }

    fun onDPadKeyUp() {
        // Releasing left or right stops the movement; releasing other keys does not.
        movementState = movementState?.stop()
    }

    fun onDetached() {
        // Clean up the keyDown handling state once the player is detached.
        onCancel()
    }

    internal fun onMajorInteractionKeyDown(keycode: Int) {
        // Outside pre-tune a movement starts only with the seekbar focused. In pre-tune nothing
        // moves; scrubbing is reported at the current position with the same value as both
        // arguments.
        if (seekbarFocused && !videoPlayer.isInPreTune) {
            movementState = movementState?.start(keycode)
        } else if (videoPlayer.isInPreTune && (seekbarFocused || keycode == KEYCODE_MEDIA_PLAY_PAUSE)) {
            // In pre-tune, report scrubbing at the current position instead of moving
            scrubbingObserver.onScrubbing(videoPlayer.contentPosition, videoPlayer.contentPosition)
        }
    }

    fun onMotionEvent(event: MotionEvent) {
        when (handheldTriggersViewModel.onMotionEvent(event)) {
            HandheldTriggersViewModel.Command.FastForward -> onSpeedKeyDown(KEYCODE_MEDIA_FAST_FORWARD)
            HandheldTriggersViewModel.Command.Rewind -> onSpeedKeyDown(KEYCODE_MEDIA_REWIND)
            HandheldTriggersViewModel.Command.Confirm -> onConfirmKeyDown(KEYCODE_MEDIA_PLAY_PAUSE)
            HandheldTriggersViewModel.Command.None -> {
                // do nothing
            }
        }
    }

    fun onMsTimeChanged() {
        // Each time tick advances the active movement state.
        movementState = movementState?.update()
    }

    fun onPlayPauseRequested() {
        onMajorInteractionKeyDown(KEYCODE_MEDIA_PLAY_PAUSE)
    }

    fun onSeekbarFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            seekbarFocused = false
            events.seekbarFocus(false)
            // Losing focus holds the current movement rather than cancelling it, so a seek in
            // progress is not thrown away when focus moves elsewhere.
            movementState = movementState?.hold()
        } else {
            seekbarFocused = true
            events.seekbarFocus(true)
        }
    }

    fun onSpeedKeyDown(keycode: Int) {
        when {
            isContentAdvisoryVisible -> return
            videoPlayer.isInPreTune -> return
            // Both speed keys are refused with a non-fatal error while fast-forward and rewind are
            // disabled; other keycodes fall through silently.
            !enabledFeatures.isFastForwardAndRewindEnabled -> {
                when (keycode) {
                    KEYCODE_MEDIA_FAST_FORWARD -> events.nonFatalErrorOccurred(FastForwardActionBlocked())
                    KEYCODE_MEDIA_REWIND -> events.nonFatalErrorOccurred(RewindActionBlocked())
                }
            }
            else -> {
                // Focus is requested before the movement starts so speed keys work even when the
                // seekbar was not focused; onFocusRequested resets the value to false once
                // handled.
                requestFocusLiveData.value = true
                // Rewind still starts when only fast-forward is disabled; a blocked fast-forward
                // is reported as an ignored jump instead of a non-fatal error.
                if (keycode == KEYCODE_MEDIA_FAST_FORWARD && !enabledFeatures.isFastForwardEnabled) {
                    events.jumpForwardIgnored()
                } else {
                    movementState = movementState?.start(keycode)
                }
            }
        }
    }

    companion object {
        val DPAD_BUTTONS = arrayOf(
            KEYCODE_BUTTON_SELECT,
            KEYCODE_DPAD_CENTER,
            KEYCODE_ENTER,
            KEYCODE_DPAD_LEFT,
            KEYCODE_DPAD_RIGHT
        )
        val CONFIRM_BUTTONS =
            arrayOf(
                KEYCODE_DPAD_CENTER,
                KEYCODE_ENTER,
                KEYCODE_MEDIA_PLAY_PAUSE,
                KEYCODE_BUTTON_SELECT,
                KEYCODE_MEDIA_PLAY,
                KEYCODE_MEDIA_PAUSE
            )
    }
}
