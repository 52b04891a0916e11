/*
 * Serves two roles. As an RxJava mapping function, it routes each value to one of two mappers,
 * chosen by dispatchKind. As a selection listener, it pushes a changed selection map into a view
 * model and refreshes the host's state and content description. Each path casts delegate to the
 * type it expects, so a delegate of the wrong type throws ClassCastException.
 */
package com.fentatia.player.ads

import com.jalnovo.sdk.internal.media.qoe.DefaultHeartbeatEventDispatcher
import com.jalnovo.sdk.internal.media.qoe.HeartbeatEventMapper
import com.lansano.otpublishers.headless.UI.DataModels.m
import com.lansano.otpublishers.headless.UI.fragment.i2
import com.lansano.otpublishers.headless.UI.viewmodel.d
import io.reactivex.functions.Function

class SelectionFunction(
    val delegate: Any,
    // Selects which mapping apply performs on the delegate
    val dispatchKind: Int,
) : Function<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        return when (dispatchKind) {
            // Only 0 selects the highlight-type mapping; every other value goes to the heartbeat
            // flat-map.
            0 -> DefaultTimelineMarkerManager.mapToHighlightType(
                delegate as AdsLongStringMapper,
                value,
            )

            else -> DefaultHeartbeatEventDispatcher.invokeFlatMap(
                delegate as HeartbeatEventMapper,
                value,
            )
        }
    }

    fun onSelectedMapChanged(selectedMap: HashMap<Any?, Any?>) {
        val consentFragmentHost = delegate as i2
        val vendorViewModel = consentFragmentHost.b_3
        // The boolean from d() picks which of two holders receives the map, before e() runs.
        if ((vendorViewModel.value as d).d()) {
            (vendorViewModel.value as d).j.k(selectedMap)
        } else {
            (vendorViewModel.value as d).k_3.k(selectedMap)
        }
        (vendorViewModel.value as d).e()

        val hasSelection = !selectedMap.isEmpty()
        consentFragmentHost.p(
            hasSelection,
            (vendorViewModel.value as d).g.d() as m
        )
        // An empty map takes the c string, a non-empty one takes b; a missing string becomes
        // empty, and a is appended after a space.
        val filterText = if (selectedMap.isEmpty()) {
            (vendorViewModel.value as d).g.d()
                .let { it as m? }
                ?.b?.C?.let { it.c ?: "" }
        } else {
            (vendorViewModel.value as d).g.d()
                .let { it as m? }
                ?.b?.C?.let { it.b ?: "" }
        }

        consentFragmentHost.d().b.e.contentDescription = filterText + " " +
            ((vendorViewModel.value as d).g.d()
                .let { it as m? }
                ?.b?.C?.let { it.a ?: "" })
    }
}
