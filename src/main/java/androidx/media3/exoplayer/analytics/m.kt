/*
 * One class with two constructors and two unrelated roles. Built from an event time and an
 * exception, it dispatches a video codec error to analytics listeners. Built from a coroutine
 * context and a suspend lambda, it runs that lambda as a Completable. The same two fields hold
 * either pair, so each role only works on an instance made by its matching constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet
import io.reactivex.CompletableEmitter
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.newCoroutineContext

class m : ListenerSet.Event<Any>, io.reactivex.CompletableOnSubscribe {
    /**
     * Holds an EventTime or a CoroutineContext, depending on which constructor ran.
     */
    val eventTime: Any
    /**
     * Holds an Exception or a SuspendLambda; typed Serializable so that one field can carry
     * either.
     */
    val exception: Serializable

    constructor(
        eventTime: AnalyticsListener.EventTime,
        exception: Exception,
    ) {
        this.eventTime = eventTime
        this.exception = exception
    }

    // Runs the suspend block in a new coroutine bound to the emitter; disposing the emitter cancels it.
    override fun subscribe(emitter: CompletableEmitter) {
        // Both casts fail unless the instance came from the CoroutineContext constructor.
        val context = eventTime as CoroutineContext
        val block = exception as kotlin.coroutines.jvm.internal.SuspendLambda
        kotlinx.coroutines.rx2.RxCompletableCoroutine(GlobalScope.newCoroutineContext(context), emitter).also {
            // The cancellable is set on the emitter before start, so a dispose arriving once the
            // coroutine runs can cancel it; the cast requires an emitter created by
            // Completable.create.
            io.reactivex.internal.disposables.DisposableHelper.set(
                emitter as io.reactivex.internal.operators.completable.CompletableCreate.Emitter,
                io.reactivex.internal.disposables.CancellableDisposable(kotlinx.coroutines.rx2.RxCancellable(it)),
            )
            // The coroutine acts as its own receiver, so block runs with it as CoroutineScope, and
            // its completion or failure is reported to the emitter.
            it.start(kotlinx.coroutines.CoroutineStart.DEFAULT, it, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    /**
     * Requires the EventTime and Exception constructor; otherwise the casts throw.
     */
    override fun invoke(o: Any) =
        (o as AnalyticsListener).onVideoCodecError(eventTime as AnalyticsListener.EventTime, exception as Exception)

    /**
     * A block that is not a SuspendLambda throws ClassCastException here, at construction.
     */
    constructor(eventTime: CoroutineContext, function: Function2<*, *, *>) {
        this.eventTime = eventTime
        this.exception = function as kotlin.coroutines.jvm.internal.SuspendLambda
    }
}
