/*
 * Mirrors the two-role pattern. Built from an event time and audio attributes, it tells analytics
 * listeners that the audio attributes changed. Built from a coroutine context and a suspend
 * lambda, it produces a Single whose value is the lambda's result. The two fields are shared
 * between the roles, so subscribe and invoke each depend on the constructor that was used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.media3.exoplayer.analytics

import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.ListenerSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.newCoroutineContext

class r : ListenerSet.Event<Any>, io.reactivex.SingleOnSubscribe<Any> {
    /**
     * Carries an EventTime for listener dispatch, or a CoroutineContext for subscribe.
     */
    val eventTime: Any
    /**
     * Carries AudioAttributes for listener dispatch, or the SuspendLambda for subscribe.
     */
    val audioAttributes: Any

    constructor(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes,
    ) {
        this.eventTime = eventTime
        this.audioAttributes = audioAttributes
    }

    // Runs the suspend block in a new coroutine bound to the emitter; disposing the emitter cancels it.
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any>) {
        // Only instances from the CoroutineContext constructor pass these casts.
        val context = eventTime as CoroutineContext
        val block = audioAttributes as kotlin.coroutines.jvm.internal.SuspendLambda
        // GlobalScope contributes no job, so the coroutine's lifetime is bounded only by the given
        // context and the emitter's disposal.
        kotlinx.coroutines.rx2.RxSingleCoroutine<Any>(GlobalScope.newCoroutineContext(context), emitter).also {
            // Cancellation is set before start, so disposing the emitter reaches the running
            // coroutine; the emitter must come from Single.create, or the cast throws.
            io.reactivex.internal.disposables.DisposableHelper.set(
                emitter as io.reactivex.internal.operators.single.SingleCreate.Emitter<*>,
                io.reactivex.internal.disposables.CancellableDisposable(kotlinx.coroutines.rx2.RxCancellable(it)),
            )
            // The value the block returns becomes the Single's success value, and a thrown
            // exception becomes its error.
            it.start(kotlinx.coroutines.CoroutineStart.DEFAULT, it, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any)
        }
    }

    /**
     * Valid only for instances built with an EventTime and AudioAttributes.
     */
    override fun invoke(o: Any) =
        (o as AnalyticsListener).onAudioAttributesChanged(
            eventTime as AnalyticsListener.EventTime,
            audioAttributes as AudioAttributes,
        )

    constructor(eventTime: CoroutineContext, function: Function2<*, *, *>) {
        this.eventTime = eventTime
        this.audioAttributes = function as kotlin.coroutines.jvm.internal.SuspendLambda
    }
}
