/*
 * Wraps one Kotlin function so it can act as an RxJava Function, SingleTransformer or Predicate,
 * casting it to the type each role needs. The transformer and predicate paths ignore kind; only
 * the Function path switches on it, picking one of three helpers. Callers must pair each kind with
 * a compatible function, or the cast throws ClassCastException.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.fentatia.player.delegates.PlaylistKeyForwardDispatcher
import com.evtetec.dmp.media3.TrackSelectionFunction
import com.evtetec.pinwheel.v2.visibilityevents.SwitchingFunction1
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.solrotix.fantasy.application.privacy.FantasyMinorConsentOverride

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class MediaPlaylistFunctionAdapter(
    @JvmField val function: Function1<*, *>,
    @JvmField val kind: Int
):  Function<Any?, Any?>,
    SingleTransformer<Any, Any>,
    Predicate<Any> {

    override fun apply(single: Single<Any>): SingleSource<Any> {
        return DustEventBuffer.transformSingle(function as TrackSelectionFunction, single)
    }

    override fun test(obj: Any): Boolean {
        // The invoked result must be a Boolean, or the cast throws.
        return (function as SwitchingFunction1).invoke(obj) as Boolean
    }

    override fun apply(t: Any?): Any? {
        return when (kind) {
            // Kind 0 and every kind other than 1 both cast to PlaylistKeyForwardDispatcher but go
            // to different helpers.
            0 -> MediaPlaylistResultFactory.applySingleFunction(function as PlaylistKeyForwardDispatcher, t)
            1 -> VisibilityEventsGeneratorRecyclerViewOnScrollListener.applyToIterable(function as SwitchingFunction1, t)

            else ->  FantasyMinorConsentOverride.invokeFlatMapFunction(function as PlaylistKeyForwardDispatcher, t)
        }
    }
}
