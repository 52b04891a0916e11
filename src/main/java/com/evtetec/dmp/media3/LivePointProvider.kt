/*
 * Tracks whether playback is at the live edge by feeding playback-session events from a flow into
 * a four-state machine, and answers get() from the current state. The init block launches a
 * collector in the given scope. onEvent maps each relevant event to one of the public trigger
 * methods, and each trigger sends one Event to the machine. Unknown leaves only on LiveMedia. Live
 * drops to NotLive on pause, rebuffering or seek, and NotLive returns through SeekingToLive once
 * playback resumes. The triggers are public, so the collector and any direct caller drive the same
 * machine.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineType
import com.tinder.StateMachine
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LivePointProvider(
    scope: CoroutineScope,
    events: Flow<PlaybackSessionEvent>,
    initialState: LivePointProvider.State = LivePointProvider.State.Unknown
) : Provider<Boolean> {

    /**
     * An event with no handler in the current state leaves the state unchanged, so a repeated
     * LiveMedia while Live, or a Pause while NotLive, does nothing.
     */
    val stateMachine = StateMachine.create<State, Event, SideEffect> {
        initialState(initialState)

        state<LivePointProvider.State.Unknown> {
            on<Event.LiveMedia> {
                transitionTo(LivePointProvider.State.Live)
            }
        }

        // NotLive has no LiveMedia handler, so only an explicit seek-to-live brings playback back
        // toward Live.
        state<LivePointProvider.State.NotLive> {
            on<Event.SeekToLive> {
                transitionTo(LivePointProvider.State.SeekingToLive)
            }
        }

        state<LivePointProvider.State.SeekingToLive> {
            on<Event.Playing> {
                transitionTo(LivePointProvider.State.Live)
            }
        }

        state<LivePointProvider.State.Live> {
            on<Event.Pause> {
                transitionTo(LivePointProvider.State.NotLive)
            }
            on<Event.Buffering> {
                transitionTo(LivePointProvider.State.NotLive)
            }
            on<Event.Seek> {
                transitionTo(LivePointProvider.State.NotLive)
            }
        }
    }

    private fun onEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                when (event.newState) {
                    PlaybackSessionState.Playing -> playing()
                    PlaybackSessionState.Rebuffering -> buffering()
                    PlaybackSessionState.Paused -> paused()
                    else -> { /* ignore */
                    }
                }
            }
            is PlaybackSessionEvent.TimelineProgressEvent -> {
                // Both live timeline types count. Any other timeline type sends nothing, so a
                // provider still in Unknown keeps reporting false.
                if (event.timeline.type == TimelineType.LiveSlide || event.timeline.type == TimelineType.LiveComplete) {
                    liveMedia()
                }
            }
            is PlaybackSessionEvent.InternalPlaybackSessionEvent.SeekEvent -> {
                seek()
            }
            is PlaybackSessionEvent.InternalPlaybackSessionEvent.SeekToLiveEvent -> {
                seekToLive()
            }
            else -> { /* ignore */
            }
        }
    }

    init {
        scope.launch {
            events.collect {
                onEvent(it)
            }
        }
    }

    fun buffering() {
        stateMachine.transition(LivePointProvider.Event.Buffering)
    }

    fun liveMedia() {
        stateMachine.transition(LivePointProvider.Event.LiveMedia)
    }

    fun paused() {
        stateMachine.transition(LivePointProvider.Event.Pause)
    }

    fun playing() {
        stateMachine.transition(LivePointProvider.Event.Playing)
    }

    fun seek() {
        stateMachine.transition(LivePointProvider.Event.Seek)
    }

    fun seekToLive() {
        stateMachine.transition(LivePointProvider.Event.SeekToLive)
    }

    /**
     * Seeking to live already reports true. Example: Unknown, then a live timeline gives Live
     * (true), Pause gives NotLive (false), SeekToLive gives SeekingToLive (true), and Playing
     * gives Live.
     */
    override fun get(): Boolean {
        return when (stateMachine.state) {
            LivePointProvider.State.NotLive -> false
            LivePointProvider.State.SeekingToLive -> true
            LivePointProvider.State.Unknown -> false
            LivePointProvider.State.Live -> true
        }
    }

    sealed class State {
        object Unknown : State()
        object NotLive : State()
        object SeekingToLive : State()
        object Live : State()
    }

    sealed class Event {
        object Playing : Event()
        object Pause : Event()
        object LiveMedia : Event()
        object Seek : Event()
        object SeekToLive : Event()
        object Buffering : Event()
    }

    sealed class SideEffect
}
