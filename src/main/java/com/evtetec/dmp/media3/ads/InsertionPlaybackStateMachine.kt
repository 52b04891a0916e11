/*
 * Runs server-guided ad insertion playback as a finite state machine built with the Tinder
 * StateMachine library. Callers report player and pod events through the public methods, and each
 * method wraps its input in an Event and passes it to transition. A valid transition yields the
 * new State plus an ordered list of SideEffect values. handleSideEffects applies that list in
 * order against ExoAdPlaybackState, the BreakEventProcessor and the shared SgaiEvent flow. If the
 * current state has no handler for an event, the event is logged and otherwise ignored. Content
 * events are handled only after both OnManifest and OnStart have arrived, in either order, which
 * leads to Ready.
 */
package com.evtetec.dmp.media3.ads

import androidx.annotation.VisibleForTesting
import androidx.media3.common.Player
import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.LiveBreakSkipStrategy
import com.evtetec.dmp.internal.sgai.AdError
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.sgai.InsertionType.AD
import com.evtetec.dmp.internal.sgai.InsertionType.BRAND_BUMPER
import com.evtetec.dmp.internal.sgai.InsertionType.CONTENT_PROMO
import com.evtetec.dmp.internal.sgai.InsertionType.NOAH_CARD
import com.evtetec.dmp.internal.sgai.InsertionType.SLUG
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnFailed
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnInsertionContent
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnLiveBreak
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnLoadError
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnLoadingPod
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnMainContent
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnManifest
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnRelease
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnSkip
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnSkipPod
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnStart
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.Event.OnStop
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.BreakContentEnded
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.BreakContentStarted
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.BreakEnded
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.BreakStarted
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.ClearEventListener
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitAllInsertionsCompleted
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitBreakCompleted
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitInsertionCanceled
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitInsertionEnded
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitInsertionFailed
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitInsertionPlay
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitInsertionSkipped
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.EmitLiveBreakStarted
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.InsertionError
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.LogError
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.MarkInsertionPlayed
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.PublishAdPlaybackState
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.SetEventListener
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.SkipGroup
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.SideEffect.SkipInsertion
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.AdContent
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.Initial
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.InsertedContent
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.LiveBreak
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.LoadingPod
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.MainContent
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.ManifestDownloaded
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.Ready
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.Skipped
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.Started
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine.State.Stopped
import com.evtetec.dmp.sgai.util.AdsLogger
import com.tinder.StateMachine
import com.tinder.StateMachine.Transition
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Owns the state machine and the collaborators its side effects act on. initialState defaults to
 * Initial but can be any State, so a machine can begin mid-flow without replaying the events that
 * lead there.
 */
class InsertionPlaybackStateMachine(
    private val exoAdPlaybackState: ExoAdPlaybackState,
    private val dmpBreakEventProcessor: BreakEventProcessor,
    private val player: Player,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val initialState: State = Initial,
    private val liveBreakSkipStrategy: LiveBreakSkipStrategy
) {

    /**
     * State machine has a set of States.  It has another set of Events that it processes and according to
     * those events, there's a transition state to another State.  For the transition, there's a list of
     * optional side effects.
     *
     * States:
     *
     * Initial: Logic starts out with this state.
     * ManifestDownloaded: When the manifest is downloaded before playback is started
     * Stopped: When playback is stopped
     * Started: When playback is started
     * Ready: When both the manifest and the playback start have been received
     * MainContent: When we are playing main content
     * LoadingPod: When an ad pod is loading
     * LiveBreak: When a live break is in progress
     * AdContent (type: AD): When we are playing an Ad insertion
     * InsertedContent: Non-AD insertions
     */
    sealed class State {
        /**
         * The starting state and the target of OnRelease, which every state handles together with
         * ClearEventListener; Initial also accepts OnRelease itself and just clears the listener
         * again.
         */
        object Initial : State()
        /**
         * Reached when OnManifest arrives before OnStart; the later OnStart goes straight to
         * Ready.
         */
        object ManifestDownloaded : State()
        /**
         * Only OnStart and OnRelease leave this state; OnManifest, content, pod and error events
         * are all ignored while stopped.
         */
        object Stopped : State()
        /**
         * The listener is already attached; this state waits for OnManifest to become Ready, and
         * content events such as OnMainContent are not handled yet.
         */
        object Started : State()
        /**
         * Both prerequisites have arrived; the first content, skip, pod or insertion event decides
         * whether playback opens on main content, a loading pod or an insertion.
         */
        object Ready : State()
        /**
         * Between breaks. An insertion arriving here opens a new break, which is why these
         * handlers add BreakStarted where Ready's handlers do not.
         */
        object MainContent : State()
        /**
         * Holds the group whose pod is being fetched, so a later OnFailed skips exactly that group
         * and OnLiveBreak reuses the same index.
         */
        data class LoadingPod(val adGroupIndex: Int) : State()
        /**
         * Keeps the group index so that OnMainContent can report every insertion of that group as
         * completed when the live break ends.
         */
        data class LiveBreak(val adGroupIndex: Int) : State()
        /**
         * An insertion of type AD is playing; its indices identify the ad that must be ended and
         * marked played when the next event moves the machine on.
         */
        data class AdContent(
            val adGroupIndex: Int,
            val adIndexInAdGroup: Int
        ) : State()

        /**
         * Any insertion type other than AD. type feeds the error messages, and playoutRequired
         * gates OnSkip. toInsertionState always passes visuals and playoutRequired explicitly, so
         * the defaults are not used there.
         */
        data class InsertedContent(
            val adGroupIndex: Int,
            val adIndexInAdGroup: Int,
            val type: InsertionType,
            val visuals: List<BreakContentVisualInfo>? = null,
            val playoutRequired: Boolean = true
        ) : State()

        /**
         * Entered after a permitted OnSkip on InsertedContent. It holds no indices, so leaving it
         * sends only break-level side effects, never an ended, played or all-completed event for
         * the skipped item.
         */
        object Skipped : State()
    }

    /**
     * Inputs to the machine; each event method below builds one of these, except insertionContent,
     * which builds none for an unmapped type.
     */
    sealed class Event {
        /**
         * Handled only by Initial and Started; in every other state it is an invalid transition
         * that is only logged.
         */
        object OnManifest : Event()
        /**
         * Handled only by Ready and InsertedContent; in AdContent a skip request is ignored, so a
         * single ad cannot be skipped.
         */
        object OnSkip : Event()
        /**
         * Handled by every state except Stopped. Initial, ManifestDownloaded and Started move to
         * Stopped without ClearEventListener; the states from Ready onward also clear the
         * listener.
         */
        object OnStop : Event()
        /**
         * isNewAdSession is read only when leaving Stopped, where false adds a re-publish of the
         * ad playback state.
         */
        data class OnStart(val eventListener: androidx.media3.exoplayer.source.ads.AdsLoader.EventListener, val isNewAdSession: Boolean) :
            Event()

        object OnRelease : Event()
        /**
         * Carries no indices, so handlers take them from the current state; Ready has none and
         * uses group 0.
         */
        data class OnFailed(val throwable: Throwable) : Event()
        data class OnLoadingPod(val adGroupIndex: Int) : Event()
        data class OnLiveBreak(val adGroupIndex: Int) : Event()
        /**
         * Mapped by toInsertionState to AdContent for AD and to InsertedContent for every other
         * type.
         */
        data class OnInsertionContent(
            val type: InsertionType,
            val adGroupIndex: Int,
            val adIndexInAdGroup: Int,
            val visuals: List<BreakContentVisualInfo>? = null
        ) : Event()

        object OnMainContent : Event()
        /**
         * Ends the rest of a break. From an insertion, the current item is reported as canceled,
         * not as ended or played.
         */
        object OnSkipPod : Event()
        /**
         * Unlike OnFailed, it names the failing insertion, which may differ from the one playing;
         * every state that handles it stays where it is.
         */
        data class OnLoadError(
            val adGroupIndex: Int,
            val adIndexInAdGroup: Int,
            val throwable: Throwable
        ) : Event()
    }

    /**
     * States have effects in the wider system and these need to be captured.  Each transition
     * carries the list of side effects that need to be done.
     *
     * Effects:
     *
     * SetEventListener: connect the ad playback state to the given event listener
     * ClearEventListener: clear the ad playback state's listener
     * PublishAdPlaybackState: publish the ad playback state immediately
     * EmitBreakCompleted: emit that the break is complete at the given content position
     * BreakStarted: a break has started
     * BreakEnded: the break has ended
     * BreakContentStarted: an insertion within the break has started
     * BreakContentEnded: an insertion within the break has ended
     * EmitInsertionPlay: emit that an insertion plays
     * EmitInsertionEnded: emit that an insertion ended
     * EmitInsertionSkipped: emit that an insertion was skipped
     * EmitInsertionCanceled: emit that an insertion was canceled
     * EmitInsertionFailed: emit that an insertion failed
     * EmitLiveBreakStarted: emit that a live break started
     * EmitAllInsertionsCompleted: emit that all insertions of the ad group are completed
     * MarkInsertionPlayed: mark the insertion as played in the ad playback state
     * SkipInsertion: tell ExoAdPlaybackState to not play this insertion
     * SkipGroup: equivalent to skipping all insertions from an Ad Group
     * InsertionError: mark the insertion as failed in the ad playback state
     * LogError: reported error as the result of some failure state
     */
    sealed class SideEffect {
        /**
         * Applied by assigning exoAdPlaybackState.eventListener, so a later SetEventListener
         * replaces the earlier listener.
         */
        data class SetEventListener(val listener: androidx.media3.exoplayer.source.ads.AdsLoader.EventListener) : SideEffect()
        /**
         * Assigns null to the same eventListener property.
         */
        object ClearEventListener : SideEffect()
        object PublishAdPlaybackState : SideEffect()
        /**
         * position is read from player.contentPosition while the handler builds the list, before
         * any side effect of that transition is applied.
         */
        data class EmitBreakCompleted(val position: Long) : SideEffect()
        /**
         * Forwarded to BreakEventProcessor.breakStarted with the group that opens the break.
         */
        data class BreakStarted(val adGroupIndex: Int) : SideEffect()
        object BreakEnded : SideEffect()

        /**
         * Forwarded to BreakEventProcessor.breakContentStarted; only the index within the group is
         * passed.
         */
        data class BreakContentStarted(val adIndexInAdGroup: Int) :
            SideEffect()

        data class BreakContentEnded(val adIndexInAdGroup: Int) : SideEffect()

        /**
         * visuals travel only in this effect and the resulting InsertionPlayEvent; AdContent keeps
         * no copy of them.
         */
        data class EmitInsertionPlay(
            val type: InsertionType,
            val adGroupIndex: Int,
            val adIndexInAdGroup: Int,
            val visuals: List<BreakContentVisualInfo>? = null
        ) : SideEffect()

        data class EmitInsertionEnded(val adGroupIndex: Int, val adIndexInAdGroup: Int) :
            SideEffect()

        data class EmitInsertionSkipped(val adGroupIndex: Int, val adIndexInAdGroup: Int) :
            SideEffect()

        data class EmitInsertionCanceled(val adGroupIndex: Int, val adIndexInAdGroup: Int) :
            SideEffect()

        /**
         * The throwable is wrapped in a new java.lang.Exception inside an AdPlaybackError when
         * emitted.
         */
        data class EmitInsertionFailed(
            val adGroupIndex: Int,
            val adIndexInAdGroup: Int,
            val throwable: Throwable
        ) : SideEffect()

        data class EmitLiveBreakStarted(val adGroupIndex: Int) :
            SideEffect()

        /**
         * Sent when a break's group ends, whether the machine returns to main content or a live
         * break follows.
         */
        data class EmitAllInsertionsCompleted(val adGroupIndex: Int) : SideEffect()

        /**
         * Hands the single insertion to ExoAdPlaybackState.skipInsertion; the machine itself only
         * moves to Skipped.
         */
        data class SkipInsertion(val adGroupIndex: Int, val adIndexInAdGroup: Int) :
            SideEffect()

        data class MarkInsertionPlayed(val adGroupIndex: Int, val adIndexInAdGroup: Int) :
            SideEffect()

        /**
         * Hands the whole group to ExoAdPlaybackState.skipGroup when a pod fails to load.
         */
        data class SkipGroup(val adGroupIndex: Int) : SideEffect()
        data class InsertionError(val adGroupIndex: Int, val adIndexInAdGroup: Int) :
            SideEffect()

        /**
         * Nothing is logged when throwable is null. The message reaches the logger only when the
         * group and insertion indices are not both set.
         */
        data class LogError(
            val message: String,
            val adGroupIndex: Int? = null,
            val adIndexInAdGroup: Int? = null,
            val throwable: Throwable? = null
        ) : SideEffect()
    }

    /**
     * Calling stateMachine.transition directly changes the state without running
     * handleSideEffects. Production callers go through the event methods so that listener, publish
     * and flow effects are applied.
     */
    @VisibleForTesting
    val stateMachine = StateMachine.create<State, Event, List<SideEffect>> {
        // Handlers read player.contentPosition and liveBreakSkipStrategy only when an event is
        // processed, not while this graph is built.
        initialState(initialState)

        // Manifest and start can arrive in either order; the first one seen picks
        // ManifestDownloaded or Started, and the second leads to Ready.
        state<Initial> {
            on<OnManifest> { transitionTo(State.ManifestDownloaded) }
            on<OnStart> { e ->
                transitionTo(
                    Started,
                    listOf(SideEffect.SetEventListener(e.eventListener))
                )
            }
            on<OnStop> { transitionTo(Stopped) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // OnManifest is not handled here, so a repeated manifest is ignored.
        state<ManifestDownloaded> {
            // The second prerequisite has arrived. The listener is attached on the way into Ready,
            // and isNewAdSession is not read in this state.
            on<OnStart> { e -> transitionTo(Ready, listOf(SideEffect.SetEventListener(e.eventListener))) }
            on<OnStop> { transitionTo(Stopped) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // OnStart is not handled here, so a second start does not replace the listener attached on
        // entry.
        state<Started> {
            // No side effects, since the OnStart that led here already attached the listener.
            on<OnManifest> { transitionTo(Ready) }
            on<OnStop> { transitionTo(Stopped) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        state<Stopped> {
            // Example: a stop during an ad, then start(listener, false). AdContent goes to
            // Stopped, emitting a cancel and clearing the listener. Stopped then goes to Started
            // with SetEventListener followed by PublishAdPlaybackState.
            on<OnStart> { event ->

                val sideEffects = mutableListOf<SideEffect>(
                    SideEffect.SetEventListener(event.eventListener)
                )

                // re-publish the ad playback state when continuing the same ad session
                if (!event.isNewAdSession) {
                    // Listed after SetEventListener, so the new listener is attached before the
                    // publish runs.
                    sideEffects.add(SideEffect.PublishAdPlaybackState)
                }

                // Goes to Started, not Ready, so OnManifest must arrive again before any content
                // event is handled.
                transitionTo(Started, sideEffects)
            }

            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // OnMainContent, OnSkip and OnSkipPod all go to MainContent with only BreakCompleted,
        // because no break has been opened. An insertion from here gets BreakContentStarted but no
        // BreakStarted. OnFailed skips group 0 and resumes main content. OnLoadError records the
        // failure and stays Ready.
        state<Ready> {
            // The content position is captured when this handler runs and is carried in the effect
            // until the flow emits it.
            on<OnMainContent> { transitionTo(MainContent, listOf(SideEffect.EmitBreakCompleted(player.contentPosition))) }
            on<OnSkip> { transitionTo(MainContent, listOf(SideEffect.EmitBreakCompleted(player.contentPosition))) }
            on<OnSkipPod> { transitionTo(MainContent, listOf(SideEffect.EmitBreakCompleted(player.contentPosition))) }
            on<OnLoadingPod> { e -> transitionTo(LoadingPod(e.adGroupIndex)) }
            on<OnInsertionContent> { e ->
                transitionTo(
                    toInsertionState(e),
                    listOf(
                        SideEffect.BreakContentStarted(e.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(e.type, e.adGroupIndex, e.adIndexInAdGroup, e.visuals)
                    )
                )
            }

            on<OnFailed> { e ->
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while loading ad-pod",
                            throwable = e.throwable
                        ),
                        SideEffect.SkipGroup(0),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnLoadError> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while loading interstitial content",
                            adGroupIndex = e.adGroupIndex,
                            adIndexInAdGroup = e.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(e.adGroupIndex, e.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(e.adGroupIndex, e.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnStop> { transitionTo(Stopped, listOf(SideEffect.ClearEventListener)) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // OnMainContent, OnSkip, OnSkipPod and OnFailed are not handled here. Repeated
        // main-content reports are therefore logged as invalid without emitting another
        // BreakCompleted.
        state<MainContent> {
            // A pod load only records the group; the break opens later, when the first insertion
            // or a live break arrives.
            on<OnLoadingPod> { e -> transitionTo(LoadingPod(e.adGroupIndex)) }
            on<OnInsertionContent> { e ->
                transitionTo(
                    toInsertionState(e),
                    listOf(
                        SideEffect.BreakStarted(e.adGroupIndex),
                        SideEffect.BreakContentStarted(e.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(e.type, e.adGroupIndex, e.adIndexInAdGroup, e.visuals)
                    )
                )
            }
            on<OnLiveBreak> { e ->
                transitionTo(
                    LiveBreak(e.adGroupIndex),
                    listOf(
                        SideEffect.EmitLiveBreakStarted(e.adGroupIndex),
                        SideEffect.BreakStarted(e.adGroupIndex)
                    )
                )
            }
            on<OnLoadError> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while pre-loading interstitial content",
                            adGroupIndex = e.adGroupIndex,
                            adIndexInAdGroup = e.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(e.adGroupIndex, e.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(e.adGroupIndex, e.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnStop> { transitionTo(Stopped, listOf(SideEffect.ClearEventListener)) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // OnLiveBreak, OnSkip, OnSkipPod and OnFailed are ignored here. An insertion inside the
        // live break sends no BreakStarted, because entering LiveBreak already sent it.
        state<LiveBreak> {
            on<OnInsertionContent> { e ->
                transitionTo(
                    toInsertionState(e),
                    listOf(
                        SideEffect.BreakContentStarted(e.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(e.type, e.adGroupIndex, e.adIndexInAdGroup, e.visuals)
                    )
                )
            }
            on<OnMainContent> {
                // Ends the break for the group held by this state. BreakEnded reaches the
                // processor before the all-completed and break-completed events are emitted.
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.BreakEnded,
                        SideEffect.EmitAllInsertionsCompleted(this.adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnLoadError> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while pre-loading interstitial content",
                            adGroupIndex = e.adGroupIndex,
                            adIndexInAdGroup = e.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(e.adGroupIndex, e.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(e.adGroupIndex, e.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnStop> { transitionTo(Stopped, listOf(SideEffect.ClearEventListener)) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // Waits for the pod's outcome. Main content means nothing from the pod plays, OnFailed
        // skips this group, and the first insertion or live break opens the break.
        state<LoadingPod> {
            // Emits BreakCompleted without BreakEnded, since no BreakStarted was sent for this
            // pod.
            on<OnMainContent> { transitionTo(MainContent, listOf(SideEffect.EmitBreakCompleted(player.contentPosition))) }
            on<OnLiveBreak> {
                // Uses the pod's group index from this state; the adGroupIndex carried by the
                // OnLiveBreak event is not read here.
                transitionTo(
                    LiveBreak(this.adGroupIndex),
                    listOf(
                        SideEffect.EmitLiveBreakStarted(this.adGroupIndex),
                        SideEffect.BreakStarted(this.adGroupIndex)
                    )
                )
            }
            on<OnInsertionContent> { e ->
                transitionTo(
                    toInsertionState(e),
                    listOf(
                        SideEffect.BreakStarted(e.adGroupIndex),
                        SideEffect.BreakContentStarted(e.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(e.type, e.adGroupIndex, e.adIndexInAdGroup, e.visuals)
                    )
                )
            }
            on<OnFailed> { e ->
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while loading ad-pod",
                            adGroupIndex = this.adGroupIndex,
                            throwable = e.throwable
                        ),
                        SideEffect.SkipGroup(this.adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnLoadError> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while loading interstitial",
                            adGroupIndex = e.adGroupIndex,
                            adIndexInAdGroup = e.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(e.adGroupIndex, e.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(e.adGroupIndex, e.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnStop> { transitionTo(Stopped, listOf(SideEffect.ClearEventListener)) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // Each normal exit from an ad ends it in the same order: BreakContentEnded to the
        // processor, InsertionEnded to the flow, then MarkInsertionPlayed in the ad playback
        // state. OnSkipPod and OnStop instead report the ad as canceled, and neither marks it
        // played.
        state<AdContent> {
            // Example: an ad at group 2, index 1, then OnMainContent. This gives ended and played
            // for (2, 1), then BreakEnded, AllInsertionsCompleted(2), and BreakCompleted at the
            // current content position.
            on<OnMainContent> {
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                        SideEffect.EmitInsertionEnded(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.MarkInsertionPlayed(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.BreakEnded,
                        SideEffect.EmitAllInsertionsCompleted(this.adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnLiveBreak> {
                // Ends the current ad and reports its group complete, but sends no BreakEnded, so
                // the processor's break stays open as the machine enters LiveBreak for the same
                // group.
                transitionTo(LiveBreak(this.adGroupIndex),
                    listOf(
                        SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                        SideEffect.EmitInsertionEnded(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.MarkInsertionPlayed(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.EmitAllInsertionsCompleted(this.adGroupIndex)
                    ))
            }
            on<OnInsertionContent> { e ->
                if (e.type == AD && this.adGroupIndex == e.adGroupIndex && this.adIndexInAdGroup == e.adIndexInAdGroup) {
                    // A repeated report of the same ad does nothing; otherwise the ad would be
                    // ended, marked played and started again.
                    dontTransition()
                } else {
                    // Any other insertion ends this ad and starts the next one, even one from
                    // another group. No BreakEnded or BreakStarted is sent between them.
                    transitionTo(
                        toInsertionState(e),
                        listOf(
                            SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(this.adGroupIndex, this.adIndexInAdGroup),
                            SideEffect.MarkInsertionPlayed(this.adGroupIndex, this.adIndexInAdGroup),
                            SideEffect.BreakContentStarted(e.adIndexInAdGroup),
                            SideEffect.EmitInsertionPlay(e.type, e.adGroupIndex, e.adIndexInAdGroup, e.visuals)
                        )
                    )
                }
            }
            on<OnSkipPod> {
                // Cancels the current ad without marking it played. BreakContentEnded still closes
                // it in the processor before BreakEnded.
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                        SideEffect.BreakEnded,
                        SideEffect.EmitInsertionCanceled(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.EmitAllInsertionsCompleted(this.adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnFailed> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while playing/loading an ad",
                            adGroupIndex = this.adGroupIndex,
                            adIndexInAdGroup = this.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(this.adGroupIndex, this.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnLoadError> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while loading ad",
                            adGroupIndex = e.adGroupIndex,
                            adIndexInAdGroup = e.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(e.adGroupIndex, e.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(e.adGroupIndex, e.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnStop> {
                // The ad is reported canceled before the listener is cleared. It is not marked
                // played, and no BreakEnded is sent.
                transitionTo(
                    Stopped,
                    listOf(
                        SideEffect.EmitInsertionCanceled(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.ClearEventListener
                    )
                )
            }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // Handles the same events as AdContent, plus OnSkip, which is gated by playoutRequired.
        state<InsertedContent> {
            on<OnMainContent> {
                // Same ordering as the AdContent exit: the insertion is ended and marked played
                // before the break is closed.
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                        SideEffect.EmitInsertionEnded(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.MarkInsertionPlayed(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.BreakEnded,
                        SideEffect.EmitAllInsertionsCompleted(this.adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnLiveBreak> {
                // As in AdContent, the processor's break is left open while the machine continues
                // as a live break for this group.
                transitionTo(
                    LiveBreak(this.adGroupIndex),
                    listOf(
                        SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                        SideEffect.EmitInsertionEnded(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.MarkInsertionPlayed(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.EmitAllInsertionsCompleted(this.adGroupIndex)
                    )
                )
            }
            on<OnInsertionContent> { e ->
                if (this.adGroupIndex == e.adGroupIndex && this.adIndexInAdGroup == e.adIndexInAdGroup && e.type != AD) {
                    // A repeat of the same non-AD insertion is ignored. An AD event at the same
                    // indices is not ignored: it ends this insertion and moves to AdContent.
                    dontTransition()
                } else {
                    // Moves between insertions inside one break without BreakEnded or
                    // BreakStarted, whatever group the new insertion belongs to.
                    transitionTo(
                        toInsertionState(e),
                        listOf(
                            SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(this.adGroupIndex, this.adIndexInAdGroup),
                            SideEffect.MarkInsertionPlayed(this.adGroupIndex, this.adIndexInAdGroup),
                            SideEffect.BreakContentStarted(e.adIndexInAdGroup),
                            SideEffect.EmitInsertionPlay(e.type, e.adGroupIndex, e.adIndexInAdGroup, e.visuals)
                        )
                    )
                }
            }
            on<OnSkip> {

                // insertions that require playout can only be skipped on live streams
                // when the live break skip strategy allows it
                val canSkipPlayoutRequired = player.isCurrentMediaItemLive && liveBreakSkipStrategy.canSkipAd()

                // Example: a BRAND_BUMPER has playoutRequired true. On a non-live item it stays
                // put; on a live item it is skipped only when canSkipAd() returns true. A
                // CONTENT_PROMO has playoutRequired false and is always skipped.
                if (playoutRequired && !canSkipPlayoutRequired) {
                    AdsLogger.i(this.adGroupIndex, this.adIndexInAdGroup) { "skip attempted but playoutRequired" }
                    // A refused skip emits nothing, so listeners see no event at all for the
                    // attempt.
                    dontTransition()
                } else {
                    // The insertion is neither ended nor marked played. SkipInsertion hands it to
                    // ExoAdPlaybackState, and the machine waits in Skipped for the next content
                    // event.
                    transitionTo(
                        Skipped,
                        listOf(
                            SideEffect.EmitInsertionSkipped(this.adGroupIndex, this.adIndexInAdGroup),
                            SideEffect.SkipInsertion(this.adGroupIndex, this.adIndexInAdGroup)
                        )
                    )
                }
            }
            on<OnSkipPod> {
                // Cancels the current insertion without marking it played, closes it in the
                // processor, and then ends the break.
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(this.adIndexInAdGroup),
                        SideEffect.BreakEnded,
                        SideEffect.EmitInsertionCanceled(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.EmitAllInsertionsCompleted(this.adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnFailed> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while playing/loading ${this.type}",
                            adGroupIndex = this.adGroupIndex,
                            adIndexInAdGroup = this.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(this.adGroupIndex, this.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnLoadError> { e ->
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while loading ${this.type}",
                            adGroupIndex = e.adGroupIndex,
                            adIndexInAdGroup = e.adIndexInAdGroup,
                            throwable = e.throwable
                        ),
                        SideEffect.InsertionError(e.adGroupIndex, e.adIndexInAdGroup),
                        SideEffect.EmitInsertionFailed(e.adGroupIndex, e.adIndexInAdGroup, e.throwable)
                    )
                )
            }
            on<OnStop> {
                // Reports the insertion canceled before the listener is cleared; no BreakEnded is
                // sent.
                transitionTo(
                    Stopped,
                    listOf(
                        SideEffect.EmitInsertionCanceled(this.adGroupIndex, this.adIndexInAdGroup),
                        SideEffect.ClearEventListener
                    )
                )
            }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }

        // OnSkip, OnFailed, OnLoadError and OnLiveBreak are not handled here, so a second skip
        // before the next content event is ignored.
        state<Skipped> {
            on<OnMainContent> {
                // Closes the break opened earlier. No insertion-level event is sent, because the
                // skipped insertion was already reported by EmitInsertionSkipped.
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.BreakEnded,
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnSkipPod> {
                // Same effects as OnMainContent, because no current insertion is left to cancel.
                transitionTo(
                    MainContent,
                    listOf(
                        SideEffect.BreakEnded,
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<OnInsertionContent> { e ->
                transitionTo(
                    toInsertionState(e),
                    listOf(
                        SideEffect.BreakContentStarted(e.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(e.type, e.adGroupIndex, e.adIndexInAdGroup, e.visuals)
                    )
                )
            }
            on<OnStop> { transitionTo(Stopped, listOf(SideEffect.ClearEventListener)) }
            on<OnRelease> { transitionTo(Initial, listOf(SideEffect.ClearEventListener)) }
        }
    }

    // -----------------------------
    // Events
    // -----------------------------

    fun manifest() {
        // Each event method forwards through transition, so side effects are always applied to
        // valid transitions and events the current state ignores are only logged.
        transition(OnManifest)
    }

    fun start(eventListener: androidx.media3.exoplayer.source.ads.AdsLoader.EventListener, isNewAdSession: Boolean) {
        // The listener is attached only by the states that accept OnStart: Initial,
        // ManifestDownloaded and Stopped.
        transition(OnStart(eventListener, isNewAdSession))
    }

    fun stop() {
        // From Ready onward this also clears the listener; from AdContent or InsertedContent it
        // first reports the insertion canceled.
        transition(OnStop)
    }

    fun release() {
        transition(OnRelease)
    }

    fun mainContent() {
        transition(OnMainContent)
    }

    fun skip() {
        // Takes effect only in Ready and InsertedContent; everywhere else it is logged as an
        // invalid transition.
        transition(OnSkip)
    }

    fun skippedPod() {
        // Handled by Ready, AdContent, InsertedContent and Skipped; the others ignore it.
        transition(OnSkipPod)
    }

    fun loadingPod(adGroupIndex: Int) {
        // Logged before the transition, so this line appears even when the current state ignores
        // the event.
        AdsLogger.i(adGroupIndex) { "loadingPod" }
        transition(OnLoadingPod(adGroupIndex))
    }

    fun liveBreak(breakAdGroupIndex: Int) {
        // From MainContent the event's index becomes the LiveBreak group. From LoadingPod,
        // AdContent and InsertedContent, the index already held by the current state is used.
        transition(OnLiveBreak(breakAdGroupIndex))
    }

    /**
     * some insertion type is about to be played, assists StateMachine in transitioning to correct State
     * @param type insertion type
     * @param adGroupIndex index of ad group containing insertion
     * @param adIndexInAdGroup index of insertion in ad group
     * @param visuals visual information of the insertion, see [com.evtetec.dmp.BreakContentVisualInfo]
     * */
    fun insertionContent(
        type: InsertionType,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        visuals: List<BreakContentVisualInfo>? = null
    ) {
        // Types outside this list never reach the machine, so neither the state nor any
        // collaborator changes for them.
        if (type in listOf(
                AD,
                BRAND_BUMPER,
                SLUG,
                CONTENT_PROMO,
                NOAH_CARD,
                InsertionType.TUNE_IN_CARD
            )
        ) {
            transition(OnInsertionContent(type, adGroupIndex, adIndexInAdGroup, visuals))
        } else {
            // An unmapped type is logged as an error with its indices and otherwise dropped.
            AdsLogger.e(adGroupIndex, adIndexInAdGroup) { "$type not mapped" }
        }
    }

    fun loadError(adGroupIndex: Int, adIndexInAdGroup: Int, throwable: Throwable) {
        // Never changes state. It is ignored in Initial, ManifestDownloaded, Started, Stopped and
        // Skipped.
        transition(OnLoadError(adGroupIndex, adIndexInAdGroup, throwable))
    }

    /**
     * Reports a failure of the current ad pod or insertion
     */
    fun failed(throwable: Throwable) {
        // From Ready or LoadingPod a group is skipped and main content resumes. During an
        // insertion, only the error is recorded and reported, and the state stays. Other states
        // ignore it.
        transition(OnFailed(throwable))
    }

    fun initiatePlayback() {
        // The publish runs first and always runs. The mainContent call that follows moves the
        // machine only from states that handle OnMainContent, such as Ready.
        exoAdPlaybackState.publishAdPlaybackStateImmediate()
        // Now broadcast that main content is playing
        mainContent()
    }

    // -----------------------------
    // State queries
    // -----------------------------

    val state: State get() = stateMachine.state
    /**
     * True for both insertion states; Skipped is not counted, even though it sits inside a break.
     */
    fun isInsertedContent() = state is AdContent || state is InsertedContent
    fun isLoadingPod() = state is LoadingPod
    fun isSkipped() = state is Skipped

    // -----------------------------
    // Side effect handling
    // -----------------------------

    private fun emitEvent(event: SgaiEvent) {
        // tryEmit never suspends. Its Boolean result is ignored, so an event the flow cannot
        // accept right away is dropped.
        sgaiEventFlow.tryEmit(event)
    }

    /**
     * Effects run one by one in the order the handler listed them. A null list comes from
     * transitionTo without effects or from a bare dontTransition, and does nothing.
     */
    private fun handleSideEffects(effects: List<SideEffect>?) {
        effects?.forEach { effect ->
            when (effect) {
                is SetEventListener -> exoAdPlaybackState.eventListener = effect.listener
                is ClearEventListener -> exoAdPlaybackState.eventListener = null
                is PublishAdPlaybackState -> exoAdPlaybackState.publishAdPlaybackStateImmediate()
                is EmitBreakCompleted -> emitEvent(SgaiEvent.BreakCompletedEvent(effect.position))
                is BreakStarted -> dmpBreakEventProcessor.breakStarted(effect.adGroupIndex)
                is BreakEnded -> dmpBreakEventProcessor.breakEnded()
                is BreakContentStarted -> dmpBreakEventProcessor.breakContentStarted(effect.adIndexInAdGroup)
                is BreakContentEnded -> dmpBreakEventProcessor.breakContentEnded(effect.adIndexInAdGroup)
                is EmitInsertionPlay -> emitEvent(
                    SgaiEvent.InsertionPlayEvent(
                        effect.type,
                        effect.adGroupIndex,
                        effect.adIndexInAdGroup,
                        effect.visuals
                    )
                )

                is EmitInsertionEnded -> emitEvent(
                    SgaiEvent.InsertionEndedEvent(
                        effect.adGroupIndex,
                        effect.adIndexInAdGroup
                    )
                )

                is EmitInsertionCanceled -> emitEvent(
                    SgaiEvent.InsertionCancelEvent(
                        effect.adGroupIndex,
                        effect.adIndexInAdGroup
                    )
                )

                is EmitInsertionSkipped -> emitEvent(
                    SgaiEvent.InsertionSkipEvent(
                        effect.adGroupIndex,
                        effect.adIndexInAdGroup
                    )
                )

                is EmitInsertionFailed -> emitEvent(
                    SgaiEvent.InsertionFailedEvent(
                        AdError.AdPlaybackError(
                            effect.adGroupIndex,
                            effect.adIndexInAdGroup,
                            java.lang.Exception(effect.throwable)
                        )
                    )
                )

                is EmitLiveBreakStarted -> emitEvent(SgaiEvent.LiveBreakStartedEvent(effect.adGroupIndex))
                is EmitAllInsertionsCompleted -> emitEvent(
                    SgaiEvent.AllInsertionsCompletedEvent(
                        effect.adGroupIndex
                    )
                )

                is MarkInsertionPlayed ->
                    exoAdPlaybackState.onInsertionPlayed(
                        effect.adGroupIndex,
                        effect.adIndexInAdGroup
                    )

                is SkipInsertion -> exoAdPlaybackState.skipInsertion(
                    effect.adGroupIndex,
                    effect.adIndexInAdGroup
                )

                is SkipGroup -> exoAdPlaybackState.skipGroup(effect.adGroupIndex)
                is InsertionError -> exoAdPlaybackState.insertionError(
                    effect.adGroupIndex,
                    effect.adIndexInAdGroup
                )

                is LogError -> {

                    // An error without a throwable is not logged at all.
                    when {
                        effect.throwable == null -> Unit /* no logging */
                        // When both indices are known, only the throwable and indices are passed,
                        // without the message.
                        effect.adGroupIndex != null && effect.adIndexInAdGroup != null -> AdsLogger.e(
                            effect.throwable,
                            effect.adGroupIndex,
                            effect.adIndexInAdGroup
                        )

                        // Group known but insertion index unknown: the message is logged together
                        // with the group.
                        effect.adGroupIndex != null -> AdsLogger.e(
                            effect.throwable,
                            effect.adGroupIndex
                        ) { effect.message }


                        else -> AdsLogger.e(effect.throwable) { effect.message }
                    }
                }
            }
        }
    }

    // -----------------------------
    // Support
    // -----------------------------

    private fun transition(event: Event) {
        // Logs the event's class name before the machine is consulted.
        AdsLogger.d { "Event: ${event::class.simpleName}" }
        // The machine returns Valid after updating its state, or Invalid with the state unchanged
        // when the current state has no handler for the event.
        when (val result = stateMachine.transition(event)) {
            is Transition.Valid -> {
                AdsLogger.d { "New State: ${result.toState::class.simpleName}" }
                // Side effects run after the state has already changed, so code they trigger that
                // reads state sees the new one.
                handleSideEffects(result.sideEffect)
            }

            is Transition.Invalid -> {
                // stateMachine.state still holds the old state here, because an invalid transition
                // leaves it unchanged.
                AdsLogger.d {
                    "Invalid transition from ${stateMachine.state::class.simpleName} with event ${event::class.simpleName}"
                }
            }
        }
    }

    /**
     * Shared by every handler that starts an insertion; it is the only place where the type
     * chooses between AdContent and InsertedContent.
     */
    private fun toInsertionState(event: OnInsertionContent): State {
        return if (event.type == AD) {
            AdContent(adGroupIndex = event.adGroupIndex, adIndexInAdGroup = event.adIndexInAdGroup)
        } else {
            // Only CONTENT_PROMO may be skipped without restriction. BRAND_BUMPER, SLUG, NOAH_CARD
            // and TUNE_IN_CARD get playoutRequired true.
            val playoutRequired = when (event.type) {
                CONTENT_PROMO -> false
                else -> true
            }
            // The insertion's visuals are stored here for non-AD types only, since AdContent has
            // no field for them.
            InsertedContent(
                adGroupIndex = event.adGroupIndex,
                adIndexInAdGroup = event.adIndexInAdGroup,
                type = event.type,
                playoutRequired = playoutRequired,
                visuals = event.visuals
            )
        }
    }

}
