/*
 * Turns remote key presses into seek-bar movement through a small state machine. Each
 * MovementState answers start(keycode), update(), hold(), stop(), cancel() and confirm() by
 * returning the next state, which may be itself. The caller must keep the returned object, because
 * building a state runs its init block, which fires PlayerEvents and may pause the player. Initial
 * hands D-pad keys to Skip or RampSkip and media keys to FastForwardRewind. Skip and RampSkip turn
 * into Ramp after a second of updates, and Ramp and FastForwardRewind freeze into RampStopped.
 * Every state carries the same collaborators forward and returns to Initial on commit or cancel.
 */
package com.fentatia.player.delegates.seekbar

import android.view.KeyEvent.KEYCODE_BUTTON_SELECT
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_REWIND

import com.fentatia.player.PlaybackRates
import com.fentatia.player.PlaybackRatesCalculator
import com.fentatia.player.PlaybackRatesCalculator.SpeedLevel
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.ScrubbingObserver
import com.fentatia.player.delegates.seek.SeekKeyDownConfiguration
import com.fentatia.player.delegates.trickplay.StopWatch

import timber.log.Timber

/**
 * Holds the collaborators that every state shares and passes on unchanged to the next state.
 * playbackRates overrides a mutable property of IMovementState, so each state instance keeps its
 * own copy of the reference.
 */
internal sealed class MovementState(
    val viewModel: SeekBarViewModel,
    override var playbackRates: PlaybackRates,
    val enabledFeatures: EnabledFeatures,
    val scrubbingObserver: ScrubbingObserver,
    val player: VideoPlayer,
    val events: PlayerEvents,
    val configuration: SeekKeyDownConfiguration
) : IMovementState {

    /**
     * Logs the concrete subclass name each time a state is built, so every transition shows up in
     * the debug log.
     */
    init {
        Timber.d(javaClass.simpleName)
    }

    /**
     * Idle state with no key held and no scrub in progress. Every return through Initial.from
     * builds a new instance, so each commit or cancel ends with the reset events below.
     */
    internal class Initial(
        viewModel: SeekBarViewModel,
        playbackRates: PlaybackRates,
        scrubbingObserver: ScrubbingObserver,
        player: VideoPlayer,
        enabledFeatures: EnabledFeatures,
        events: PlayerEvents,
        configuration: SeekKeyDownConfiguration,
    ) :
        MovementState(
            viewModel,
            playbackRates,
            enabledFeatures,
            scrubbingObserver,
            player,
            events,
            configuration,
        ) {

        /**
         * Clears the trick-play flag and reports normal speed whenever the machine goes idle,
         * undoing whatever RampSkip, Ramp or FastForwardRewind reported.
         */
        init {
            events.trickPlayActive(false)
            events.playbackRateChanged(SpeedLevel.NORMAL)
        }

        /**
         * Nothing is moving yet, so stop, cancel, confirm, hold and update all keep this same
         * instance.
         */
        override fun stop(): MovementState {
            return this
        }

        override fun cancel(): MovementState {
            return this
        }

        override fun confirm(): MovementState {
            return this
        }

        override fun hold(): MovementState {
            return this
        }

        /**
         * Picks the next state from the pressed key; keys not listed leave the machine idle.
         */
        override fun start(keycode: Int): MovementState {
            return when (keycode) {
                KEYCODE_DPAD_LEFT,
                KEYCODE_DPAD_RIGHT -> {
                    // The skip amount and ramp curve come from the key and the configuration;
                    // later states read the sign of skipAmountMs to tell forward from backward.
                    val speeds = MovementSpeeds.fromKeyCode(keycode, configuration)
                    // While playing, a tap jumps without pausing, through Skip. While paused,
                    // RampSkip scrubs with resumePlayerOnCancel false, so a cancel leaves the
                    // player paused.
                    if (player.playWhenReady()) {
                        Skip(
                            viewModel,
                            playbackRates,
                            enabledFeatures,
                            speeds,
                            scrubbingObserver,
                            player,
                            events,
                            configuration,
                        )
                    } else {
                        RampSkip(
                            viewModel,
                            playbackRates,
                            enabledFeatures,
                            speeds,
                            false,
                            scrubbingObserver,
                            player,
                            events,
                            configuration,
                        )
                    }
                }

                // Media keys go straight to fast-forward or rewind, one rate step away from
                // normal.
                KEYCODE_MEDIA_REWIND,
                KEYCODE_MEDIA_FAST_FORWARD -> {
                    FastForwardRewind.from(this, keycode)
                }

                KEYCODE_DPAD_CENTER,
                KEYCODE_MEDIA_PLAY_PAUSE,
                KEYCODE_ENTER,
                KEYCODE_BUTTON_SELECT -> {
                    // Center, Enter and Select toggle playback here, but the play-pause key does
                    // not toggle in this branch; it only reports the commit below.
                    if (keycode != KEYCODE_MEDIA_PLAY_PAUSE) {
                        if (player.playWhenReady()) {
                            player.pause()
                        } else {
                            player.play()
                        }
                    }
                    // Reports the play state after any toggle. For example, pressing center while
                    // playing pauses first, so the event gets false.
                    events.seekBarPositionCommitted(player.playWhenReady())
                    this
                }

                else -> this
            }
        }

        override fun update(): MovementState {
            return this
        }

        companion object {
            /**
             * Copies the shared collaborators into a fresh Initial. The argument order follows
             * Initial's constructor, which puts scrubbingObserver and player before
             * enabledFeatures, unlike the base class.
             */
            fun from(state: MovementState): Initial {
                return Initial(
                    state.viewModel,
                    state.playbackRates,
                    state.scrubbingObserver,
                    state.player,
                    state.enabledFeatures,
                    state.events,
                    state.configuration,
                )
            }
        }
    }

    /**
     * State for a D-pad press that began while the player was playing. A quick release jumps once,
     * and a longer hold becomes Ramp.
     */
    open class Skip internal constructor(
        viewModel: SeekBarViewModel,
        playbackRates: PlaybackRates,
        enabledFeatures: EnabledFeatures,
        speeds: MovementSpeeds,
        scrubbingObserver: ScrubbingObserver,
        player: VideoPlayer,
        events: PlayerEvents,
        configuration: SeekKeyDownConfiguration,
        stopWatch: StopWatch = StopWatch()
    ) : InProgress(
        viewModel,
        playbackRates,
        enabledFeatures,
        scrubbingObserver,
        player,
        events,
        configuration,
        speeds,
        stopWatch
    ) {

        /**
         * Starts timing the hold at key-down, so update() can measure how long the key has been
         * held.
         */
        init {
            stopWatch.start()
        }

        /**
         * Released before a second passed, so a single jump is made. A disabled direction emits an
         * ignored event and returns to Initial without seeking.
         */
        override fun stop(): MovementState {
            if (speeds.skipAmountMs > 0 && !enabledFeatures.isForwardsJumpEnabled) {
                events.jumpForwardIgnored()
                return Initial.from(this)
            }
            if (speeds.skipAmountMs < 0 && !enabledFeatures.isBackwardsJumpEnabled) {
                events.jumpBackwardIgnored()
                return Initial.from(this)
            }
            // jump moves the view model by the skip amount and returns the new time. The seek
            // passes the current playWhenReady, so playback carries on after the jump.
            val jumpSeek = viewModel.jump(speeds.skipAmountMs)
            player.seek(jumpSeek, player.playWhenReady(), SeekSource.SkipSource)
            // Should this be in the player??
            if (speeds.skipAmountMs > 0) {
                events.seekBarJumpForward()
                events.jumpForward()
            } else {
                events.seekBarJumpBackward()
                events.jumpBackward()
            }

            // IF time is null or has ended then force player to play
            if (viewModel.atEdge()) {
                player.setAutoplay(true)
            }

            return Initial.from(this)
        }

        /**
         * A cancel during a tap makes no seek and simply goes idle.
         */
        override fun cancel(): MovementState {
            return Initial.from(this)
        }

        override fun confirm(): MovementState {
            return this
        }

        override fun hold(): MovementState {
            return this
        }

        /**
         * Other keys pressed while this key is held are ignored.
         */
        override fun start(keycode: Int): MovementState {
            return this
        }

        /**
         * stopAndStart adds the time since the last call to totalTime. Updates at 400 and 800 ms
         * keep Skip, and an update at 1050 ms switches to Ramp. That Ramp has its own new
         * stopwatch, so its ramp timing starts again from zero.
         */
        override fun update(): MovementState {
            stopWatch.stopAndStart()

            return if (stopWatch.totalTime < 1000) {
                // ignore updates until the key has been held for a second
                Timber.d("ignore update() ${stopWatch.totalTime}")
                this
            } else {
                // Captures the current play state as Ramp's resumePlayerOnCancel, so a later
                // cancel restores it.
                Ramp(
                    viewModel,
                    playbackRates,
                    enabledFeatures,
                    speeds,
                    player.playWhenReady(),
                    scrubbingObserver,
                    player,
                    events,
                    configuration,
                )
            }
        }
    }

    /**
     * Tap state used while scrubbing with playback paused. It moves only the seek-bar position,
     * and the player is not seeked until a commit or an edge is reached.
     */
    internal class RampSkip(
        viewModel: SeekBarViewModel,
        playbackRates: PlaybackRates,
        enabledFeatures: EnabledFeatures,
        speeds: MovementSpeeds,
        private val resumePlayerOnCancel: Boolean,
        scrubbingObserver: ScrubbingObserver,
        player: VideoPlayer,
        events: PlayerEvents,
        configuration: SeekKeyDownConfiguration,
        stopWatch: StopWatch = StopWatch()
    ) : InProgress(
        viewModel,
        playbackRates,
        enabledFeatures,
        scrubbingObserver,
        player,
        events,
        configuration,
        speeds,
        stopWatch
    ) {

        /**
         * Trick play is flagged active, and the player is paused unless an ad is playing, so
         * content does not advance under the scrub.
         */
        init {
            stopWatch.start()

            events.trickPlayActive(true)

            if (!player.isPlayingAd()) {
                player.pause()
            }
        }

        /**
         * On release, moves the scrub position by one skip and notifies listeners and the
         * scrubbing observer with the current content position and the target.
         */
        override fun stop(): MovementState {
            val jumpTrickPlay = viewModel.jump(speeds.skipAmountMs)
            events.trickPlayTimeChanged(jumpTrickPlay)
            scrubbingObserver.onScrubbing(player.contentPosition, jumpTrickPlay)

            // Should this be in the player??
            if (speeds.skipAmountMs > 0) {
                events.seekBarJumpForward()
                events.jumpForward()
            } else {
                events.seekBarJumpBackward()
                events.jumpBackward()
            }

            // IF time is null or has ended then force player to play
            return if (viewModel.atEdge()) {
                // Only at an edge is the player actually seeked, with autoplay forced; otherwise
                // the position waits in RampStopped for a confirm or cancel.
                player.seek(
                    jumpTrickPlay,
                    player.playWhenReady(),
                    SeekSource.SkipSource
                )
                player.setAutoplay(true)
                Initial.from(this)
            } else {
                RampStopped(
                    viewModel,
                    playbackRates,
                    enabledFeatures,
                    resumePlayerOnCancel,
                    scrubbingObserver,
                    player,
                    events,
                    configuration
                )
            }
        }

        /**
         * Drops the scrub and restores autoplay to the state captured when scrubbing began.
         */
        override fun cancel(): MovementState {
            events.seekBarPositionCancelled()
            player.setAutoplay(resumePlayerOnCancel)
            return Initial.from(this)
        }

        /**
         * A confirm while the key is still down is treated as a cancel, not a commit.
         */
        override fun confirm(): MovementState {
            return cancel()
        }

        override fun hold(): MovementState {
            return this
        }

        override fun start(keycode: Int): MovementState {
            return this
        }

        /**
         * Uses the same one-second threshold as Skip before switching to continuous ramping, and
         * passes resumePlayerOnCancel through unchanged.
         */
        override fun update(): MovementState {
            stopWatch.stopAndStart()

            return if (stopWatch.totalTime < 1000) {
                // ignore updates until the key has been held for a second
                Timber.d("ignore update() ${stopWatch.totalTime}")
                this
            } else {
                Ramp(
                    viewModel,
                    playbackRates,
                    enabledFeatures,
                    speeds,
                    resumePlayerOnCancel,
                    scrubbingObserver,
                    player,
                    events,
                    configuration
                )
            }
        }
    }

    /**
     * Paused scrub with no key held; the seek-bar position is kept until the user confirms,
     * cancels or moves again. It does not change the trick-play flag, so the earlier state's
     * active flag stays in place.
     */
    internal class RampStopped(
        viewModel: SeekBarViewModel,
        playbackRates: PlaybackRates,
        enabledFeatures: EnabledFeatures,
        private val resumePlayerOnCancel: Boolean,
        scrubbingObserver: ScrubbingObserver,
        player: VideoPlayer,
        events: PlayerEvents,
        configuration: SeekKeyDownConfiguration,
    ) : MovementState(
        viewModel,
        playbackRates,
        enabledFeatures,
        scrubbingObserver,
        player,
        events,
        configuration
    ) {
        /**
         * No key is held, so a release does nothing.
         */
        override fun stop(): MovementState {
            return this
        }

        /**
         * Discards the scrubbed position and restores the autoplay setting captured when scrubbing
         * began.
         */
        override fun cancel(): MovementState {
            events.seekBarPositionCancelled()
            player.setAutoplay(resumePlayerOnCancel)
            return Initial.from(this)
        }

        /**
         * Commits the scrubbed position and seeks there with playWhenReady true, so playback
         * resumes at the new time.
         */
        override fun confirm(): MovementState {
            events.seekBarPositionCommitted(true)
            player.seek(viewModel.currentTime, true, SeekSource.SkipSource)
            return Initial.from(this)
        }

        override fun hold(): MovementState {
            return this
        }

        /**
         * Another D-pad press starts a new RampSkip that keeps the original resumePlayerOnCancel.
         * Media keys start FastForwardRewind, which takes its own flag from playWhenReady at that
         * moment.
         */
        override fun start(keycode: Int): MovementState {
            return when (keycode) {
                KEYCODE_DPAD_LEFT,
                KEYCODE_DPAD_RIGHT -> {
                    val speeds = MovementSpeeds.fromKeyCode(keycode, configuration)
                    RampSkip(
                        viewModel,
                        playbackRates,
                        enabledFeatures,
                        speeds,
                        resumePlayerOnCancel,
                        scrubbingObserver,
                        player,
                        events,
                        configuration
                    )
                }

                KEYCODE_MEDIA_REWIND,
                KEYCODE_MEDIA_FAST_FORWARD -> {
                    FastForwardRewind.from(this, keycode)
                }

                else -> this
            }
        }

        override fun update(): MovementState {
            return this
        }
    }

    /**
     * Continuous scrub while a D-pad key stays held. Each update moves the position by an amount
     * that depends on how long the key has been held.
     */
    internal class Ramp(
        viewModel: SeekBarViewModel,
        playbackRates: PlaybackRates,
        enabledFeatures: EnabledFeatures,
        speeds: MovementSpeeds,
        private val resumePlayerOnCancel: Boolean,
        scrubbingObserver: ScrubbingObserver,
        player: VideoPlayer,
        events: PlayerEvents,
        configuration: SeekKeyDownConfiguration,
        stopWatch: StopWatch = StopWatch()
    ) : InProgress(
        viewModel,
        playbackRates,
        enabledFeatures,
        scrubbingObserver,
        player,
        events,
        configuration,
        speeds,
        stopWatch
    ) {

        /**
         * Flags trick play and pauses non-ad playback, just as RampSkip does.
         */
        init {
            stopWatch.start()

            events.trickPlayActive(true)

            if (!player.isPlayingAd()) {
                player.pause()
            }
        }

        /**
         * Other keys are ignored while ramping.
         */
        override fun start(keycode: Int): MovementState {
            return this
        }

        override fun cancel(): MovementState {
            events.seekBarPositionCancelled()
            player.setAutoplay(resumePlayerOnCancel)
            return Initial.from(this)
        }

        /**
         * Commits the scrubbed time and resumes playback there.
         */
        override fun confirm(): MovementState {
            events.seekBarPositionCommitted(true)
            player.seek(viewModel.currentTime, true, SeekSource.SkipSource)
            return Initial.from(this)
        }

        /**
         * Both hold and release freeze the position in RampStopped and keep the cancel flag.
         */
        override fun hold(): MovementState {
            return RampStopped(
                viewModel,
                playbackRates,
                enabledFeatures,
                resumePlayerOnCancel,
                scrubbingObserver,
                player,
                events,
                configuration
            )
        }

        override fun stop(): MovementState {
            return RampStopped(
                viewModel,
                playbackRates,
                enabledFeatures,
                resumePlayerOnCancel,
                scrubbingObserver,
                player,
                events,
                configuration
            )
        }

        /**
         * stopAndStart returns the milliseconds since the previous update.
         */
        override fun update(): MovementState {
            val lastMeasuredDeltaTime = stopWatch.stopAndStart()

            // seekRate is read as media milliseconds per second of key time, and the curve gets
            // the held time and viewModel.max(). For example, a 100 ms delta at a seekRate of
            // 30000 adds (0.1 * 30000).toInt() = 3000 ms; toInt truncates any fraction.
            val seekRate = speeds.seekAmount(stopWatch.totalTime, viewModel.max())
            val seekAddMs = (lastMeasuredDeltaTime / 1000.0 * seekRate).toInt()
            val newSeekTime = viewModel.jump(seekAddMs.toLong())

            events.trickPlayTimeChanged(newSeekTime)
            Timber.d("Ramp $newSeekTime added $seekAddMs/$seekRate")
            // The observer gets the player's real content position beside the scrub target, since
            // the player is not seeked during the ramp.
            scrubbingObserver.onScrubbing(player.contentPosition, newSeekTime)

            // IF time is null or has ended then force player to play
            return if (viewModel.atEdge()) {
                confirm()
            } else this
        }
    }

    /**
     * Fast-forward or rewind at a chosen rate level. It keeps moving on every update, even after
     * the key is released, until a hold, commit, cancel or D-pad press. resumePlayerOnCancel
     * defaults to playWhenReady when the state is built. ratesCalculator comes after the defaulted
     * parameters, so callers must pass it by name.
     */
    internal class FastForwardRewind(
        viewModel: SeekBarViewModel,
        playbackRates: PlaybackRates,
        enabledFeatures: EnabledFeatures,
        private var speedLevel: SpeedLevel,
        scrubbingObserver: ScrubbingObserver,
        player: VideoPlayer,
        events: PlayerEvents,
        configuration: SeekKeyDownConfiguration,
        val resumePlayerOnCancel: Boolean = player.playWhenReady(),
        val stopWatch: StopWatch = StopWatch(),
        private val ratesCalculator: PlaybackRatesCalculator,
    ) : MovementState(
        viewModel,
        playbackRates,
        enabledFeatures,
        scrubbingObserver,
        player,
        events,
        configuration,
    ) {

        /**
         * Starts the clock, flags trick play, reports the starting level and pauses non-ad
         * playback.
         */
        init {
            stopWatch.start()

            events.trickPlayActive(true)
            events.playbackRateChanged(speedLevel)
            if (!player.isPlayingAd()) {
                player.pause()
            }
        }

        /**
         * Releasing the media key does not stop movement here.
         */
        override fun stop(): MovementState {
            return this
        }

        override fun cancel(): MovementState {
            events.seekBarPositionCancelled()
            player.setAutoplay(resumePlayerOnCancel)
            return Initial.from(this)
        }

        /**
         * Commits with ScrubSource, unlike the D-pad states, which use SkipSource.
         */
        override fun confirm(): MovementState {
            events.seekBarPositionCommitted(true)
            player.seek(viewModel.currentTime, true, SeekSource.ScrubSource)
            return Initial.from(this)
        }

        /**
         * Reports normal speed before freezing, since RampStopped itself reports no rate.
         */
        override fun hold(): MovementState {
            events.playbackRateChanged(SpeedLevel.NORMAL)
            return RampStopped(
                viewModel,
                playbackRates,
                enabledFeatures,
                resumePlayerOnCancel,
                scrubbingObserver,
                player,
                events,
                configuration
            )
        }

        /**
         * A D-pad key leaves fast-forward or rewind for a D-pad scrub and resets the reported
         * rate. Media keys change the level while staying in this state.
         */
        override fun start(keycode: Int): MovementState {
            return when (keycode) {
                KEYCODE_DPAD_RIGHT,
                KEYCODE_DPAD_LEFT -> {
                    val speeds = MovementSpeeds.fromKeyCode(keycode, configuration)

                    events.playbackRateChanged(SpeedLevel.NORMAL)
                    RampSkip(
                        viewModel,
                        playbackRates,
                        enabledFeatures,
                        speeds,
                        resumePlayerOnCancel,
                        scrubbingObserver,
                        player,
                        events,
                        configuration
                    )
                }
                KEYCODE_MEDIA_FAST_FORWARD -> {
                    // The calculator gets the current level and a direction and returns the new
                    // level; the same instance built in from() is reused, so the limits stay
                    // consistent.
                    speedLevel = ratesCalculator.changeRate(
                        speedLevel,
                        SpeedLevel.Direction.Forward
                    )

                    events.playbackRateChanged(speedLevel)

                    this
                }
                KEYCODE_MEDIA_REWIND -> {
                    speedLevel = ratesCalculator.changeRate(
                        speedLevel,
                        SpeedLevel.Direction.Backward
                    )

                    events.playbackRateChanged(speedLevel)

                    this
                }
                else -> this
            }
        }

        /**
         * The media time moved is the elapsed key time multiplied by the level's rate.
         */
        override fun update(): MovementState {
            val lastMeasuredDeltaTime = stopWatch.stopAndStart()
            // speedRate times 1000 gives media milliseconds per second of real time. For example,
            // a speedRate of 8 over a 250 ms delta gives 0.25 * 8000 = 2000 ms.
            val playbackRate = speedLevel.speedRate * 1000

            val addSeconds = lastMeasuredDeltaTime / 1000.0
            val durationMs = addSeconds * playbackRate
            val seekPos = durationMs.toInt()
            val oldSeekTime = viewModel.currentTime
            // oldSeekTime is read before jump changes currentTime, and is used only in the log
            // line below.
            val newSeekTime = viewModel.jump(seekPos.toLong())

            events.trickPlayTimeChanged(newSeekTime)
            Timber.d("FF/REW $oldSeekTime -> $newSeekTime added $seekPos/$playbackRate")
            scrubbingObserver.onScrubbing(player.contentPosition, newSeekTime)

            // IF time is null or has ended then force player to play
            return if (viewModel.atEdge()) {
                confirm()
            } else this
        }

        companion object {
            /**
             * Any key other than fast-forward maps to Backward; from() is only reached with the
             * two media keys.
             */
            private fun determineDirection(keycode: Int): SpeedLevel.Direction {
                return when (keycode) {
                    KEYCODE_MEDIA_FAST_FORWARD -> {
                        SpeedLevel.Direction.Forward
                    }

                    else -> SpeedLevel.Direction.Backward
                }
            }

            /**
             * Builds the rate calculator from the shared rates and the content duration, then
             * takes one step from NORMAL in the key's direction as the starting level.
             */
            fun from(state: MovementState, keyCode: Int): FastForwardRewind {
                val direction = determineDirection(keyCode)
                val ratesCalculator =
                    PlaybackRatesCalculator(state.playbackRates, state.player.contentDuration)

                val adjustedSpeedLevel =
                    ratesCalculator.changeRate(SpeedLevel.NORMAL, direction)

                return FastForwardRewind(
                    state.viewModel,
                    state.playbackRates,
                    state.enabledFeatures,
                    adjustedSpeedLevel,
                    state.scrubbingObserver,
                    state.player,
                    state.events,
                    state.configuration,
                    ratesCalculator = ratesCalculator,
                )
            }
        }
    }

    /**
     * Base for the timed key-hold states: Skip, RampSkip and Ramp. It adds the movement speeds and
     * the stopwatch. Each subclass starts the stopwatch in its own init block, because this class
     * does not.
     */
    abstract class InProgress internal constructor(
        viewModel: SeekBarViewModel,
        playbackRates: PlaybackRates,
        enabledFeatures: EnabledFeatures,
        scrubbingObserver: ScrubbingObserver,
        player: VideoPlayer,
        events: PlayerEvents,
        configuration: SeekKeyDownConfiguration,
        val speeds: MovementSpeeds,
        val stopWatch: StopWatch = StopWatch()
    ) : MovementState(
        viewModel,
        playbackRates,
        enabledFeatures,
        scrubbingObserver,
        player,
        events,
        configuration,
    )
}
