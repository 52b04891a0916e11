/*
 * Runs as a two-argument suspending lambda whose receiver is an MviViewModel2. invoke casts its
 * arguments, create builds a fresh instance holding the receiver, and invokeSuspend drives a small
 * state machine. On the first pass it picks an update action from the event type: ad-break events
 * get ResultFunction and others get ActionRouter. It then calls update on the receiver, and on
 * resume it only rethrows a failure and finishes with Unit.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.cuento.webapp.paywall.espn.ResultFunction
import com.evtetec.commerce.container.ActionRouter
import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.mvi.MviViewModel2
import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ShowScrubMessageContinuation(
    private val event: PlaybackSessionEvent,
    private val viewModel: DisneyMediaPlayerViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any, Any?, Any> {

    private var label: Int = 0
    private var state: Any? = null

    override fun create(state: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call keeps label and state separate between runs.
        val copy = ShowScrubMessageContinuation(event, viewModel, completion as Continuation<Any?>?)
        copy.state = state
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any, p2: Any?): Any {
        return (create(p1 as MviViewModel2<*, *>, p2 as Continuation<*>) as ShowScrubMessageContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p1: Any?): Any {
        // This is read before state is cleared, so only the first pass uses the receiver.
        val s = state as MviViewModel2<*, *>?
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(p1)
                // For example, a BreakProgressEvent takes the else branch, sets label 1 and
                // updates with ResultFunction.
                val isBreak = event is PlaybackSessionEvent.BreakStartedEvent ||
                    event is PlaybackSessionEvent.BreakProgressEvent ||
                    event is PlaybackSessionEvent.BreakContentEvent ||
                    event is PlaybackSessionEvent.BreakContentSequenceEvent
                // Ad break events use a separate state update
                if (!isBreak) {
                    val action = ActionRouter(viewModel, 2)
                    state = null
                    // The label is set before update so a later resume lands in the finishing
                    // branch. If update returns without suspending, control falls through to
                    // return Unit.
                    label = 2
                    if (s!!.update(action, this) === suspended) return suspended
                } else {
                    val action = ResultFunction(viewModel, 2)
                    state = null
                    label = 1
                    if (s!!.update(action, this) === suspended) return suspended
                }
            }
            // Labels 1 and 2 finish the same way. Any other label means resume came before invoke.
            1, 2 -> { ResultKt.throwOnFailure(p1) }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
