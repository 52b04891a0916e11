/*
 * Adapts one target object to three callback shapes. As an RxJava predicate or mapping function,
 * it calls the target as a one-argument function and casts the result to Boolean or MaybeSource.
 * As a streaming listener, it treats the target as the configurator and records only the new
 * player state.
 */
package com.solrotix.analytics.tracker.comscore.video.configuration

import com.comscore.streaming.StreamingListener
import com.solrotix.logging.makeLogTag
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ComScoreListenerAdapter(private val target: Any) : StreamingListener,
    Function<Any, MaybeSource<*>>,
    Predicate<Any> {

    override fun test(onBoot: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any) -> kotlin.Any?)(onBoot) as Boolean
    }

    override fun apply(pair: Any): MaybeSource<*> {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any) -> kotlin.Any?)(pair) as MaybeSource<*>
    }

    override fun onStateChanged(stateFrom: Int, stateTo: Int, labels: Map<String, String>?) {
        (target as ComscoreConfigurator).apply {
            makeLogTag()
            playerState = stateTo
        }
    }
}
