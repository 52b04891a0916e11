package com.evtetec.courier

import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.extension.rx.zipWithLatestFrom
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxErrorEvent
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [DefaultCourier] has the following semantics:
 * - Every sent or forwarded event is queued together with the value of its builder context, and is forwarded
 * with the reduction of that value, the latest value of the [reactiveContext] and the constant context.
 * - Errors of the [reactiveContext] are sent as [ErrorEvent]s and do not break the queue.
 *
 * This has the implication that:
 * - TelxEvents of type [TelxErrorEvent] sent before the [reactiveContext] has produced its first notification
 * will be forwarded immediately by [DefaultCourier].
 */
sealed class DefaultCourier<R : Any, B, C>(
    parent: CourierChainNode,
    reactiveContext: Observable<out R>,
    private val builderContext: () -> B,
    private val constantContext: C,
    private val reducer: (reactiveContext: R, builderContext: B, constantContext: C) -> Any?
) : Courier(parent) {

    /**
     * Set by the first notification of the reactive context, including completion or the empty
     * default.
     */
    private val contextSourceInitialized = AtomicBoolean(false)
    private val eventQueue = PublishSubject.create<CourierQueueEntry<R>>()
    private val disposable: Disposable

    private fun createQueueEntry(
        event: TelxEvent,
        telxContextChain: TelxContextChain?
    ): CourierQueueEntry<R> {
        // The builder runs on the sending thread, so each event keeps the builder value from its
        // send time, not from when it is reduced.
        val curriedReducer: (R) -> Any? = try {
            builderContext().let { builderContextValue ->
                { r: R -> reducer(r, builderContextValue, constantContext) }
            }
        } catch (throwable: Throwable) {
            internalForward(
                ErrorEvent("Error producing context in courier.", throwable),
                TelxContextChain(Unit)
            )
            // A builder failure is reported, and the event still goes out, with Unit as its
            // context.
            val unitReducer: (R) -> Any? = { Unit }
            unitReducer
        }
        return CourierQueueEntry(event, telxContextChain, curriedReducer)
    }


    override fun destroy() {
        disposable.dispose()
    }

    override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
        // Error events skip the queue until the context source has emitted, so they are not held
        // while the queue waits for a first value.
        if (event !is TelxErrorEvent || contextSourceInitialized.get()) {
            eventQueue.onNext(createQueueEntry(event, contextChain))
        } else {
            internalForward(event, contextChain)
        }
    }

    override fun send(event: TelxEvent) {
        if (event !is TelxErrorEvent || contextSourceInitialized.get()) {
            eventQueue.onNext(createQueueEntry(event, null))
        } else {
            // With no incoming chain, an immediate error event starts a fresh chain with Unit as
            // its context.
            internalForward(event, TelxContextChain(Unit))

        }
    }

    init {
        // serialize makes onNext from several threads safe; BUFFER keeps every queued event while
        // the context source has not emitted.
        disposable = eventQueue
            .serialize()
            .toFlowable(BackpressureStrategy.BUFFER)
            .zipWithLatestFrom(reactiveContext
                .onErrorComplete { // If the upstream dies, report it, but don't break the queue!
                    // The reactive error is sent as an event and the context stream completes, so
                    // zipWithLatestFrom keeps pairing queued events with the last value.
                    send(ErrorEvent("Error from reactive context source.", it))
                }
                .map { SimpleOptional(it) }
                // An empty context source still lets queued events through, with a null reactive context.
                .defaultIfEmpty(emptySimpleOptional())
                .doOnEach { contextSourceInitialized.compareAndSet(false, true) })
            .subscribe({ (queueEntry, reactiveContextItem) ->
                val reactiveContextValue = reactiveContextItem.value
                // A null or empty reactive value, or a reducer result of null, becomes Unit, so a
                // context is always present.
                val reducedContext: Any = if (reactiveContextValue != null) {
                    (try {
                        queueEntry.curriedReducer(reactiveContextValue)
                    } catch (throwable: Throwable) {
                        internalForward(
                            ErrorEvent("Error reducing context in courier.", throwable),
                            TelxContextChain(Unit)
                        )
                        Unit
                    }) ?: Unit
                } else {
                    Unit
                }
                // A forwarded event's chain gains the new context; a sent event starts a new
                // chain.
                val newContext = queueEntry.telxContextChain?.withContext(reducedContext)
                    ?: TelxContextChain(reducedContext)
                internalForward(queueEntry.telxEvent, newContext)
            }
            ) {
                // Reports a failure of the queue pipeline itself; after it the subscription has
                // ended.
                val event = ErrorEvent("Fatal error processing events in courier.", it)
                internalForward(event, TelxContextChain(Unit))
            }
    }
}
