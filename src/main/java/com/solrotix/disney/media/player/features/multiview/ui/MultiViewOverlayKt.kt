/*
 * Builds the multiview overlay as a composable laid out through a constraintlayout measurer, with
 * the measurer, layout scope, a remeasure flag, a constraint set and a content tracker created
 * once and kept across passes. The measure policy reads the tracker and flag, unpacks the Long
 * from measurer.h and hands placement to PlacementBlock. The content lambda constrains one element
 * with CenterConstraint and attaches KeyEventFilter to it. It then routes processIntent through
 * IntentForwarder into MultiviewOverlayContent. A restart lambda registered at the end calls the
 * function again with the same arguments.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.foundation.layout.y1
import androidx.compose.foundation.lazy.layout.h0
import androidx.compose.runtime.a2
import androidx.compose.runtime.d3
import androidx.compose.runtime.e2
import androidx.compose.runtime.m2
import androidx.compose.runtime.o
import androidx.compose.ui.layout.f0
import androidx.compose.ui.layout.t0
import androidx.compose.ui.layout.u0
import androidx.compose.ui.layout.v0
import androidx.compose.ui.layout.w0
import androidx.compose.ui.platform.v4
import androidx.compose.ui.platform.y2
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.e1
import androidx.constraintlayout.compose.g0
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState
import com.solrotix.mvi.MviAction

@Suppress("UNCHECKED_CAST")
public fun MultiViewOverlay(
    multiviewOverlayViewState: MultiviewOverlayViewState,
    scale: kotlin.Float,
    animate: () -> kotlin.Unit,
    processIntent: (MviAction) -> kotlin.Unit,
    composer: o,
    changed: kotlin.Int,
) {
    val restartComposer = composer.i(26255246)
    // Each parameter sets one of two bits, the higher one when its check reports a change: 4 or 2
    // for the state, 32 or 16 for scale, 256 or 128 for animate, 2048 or 1024 for processIntent;
    // with no changes and changed 0, dirty is 1170.
    val dirty = changed or
        (if (restartComposer.N(multiviewOverlayViewState)) 4 else 2) or
        (if (restartComposer.c(scale)) 32 else 16) or
        (if (restartComposer.A(animate)) 256 else 128) or
        (if (restartComposer.A(processIntent)) 2048 else 1024)
    // Skip when no parameter changed and the composer allows skipping.
    if ((dirty and 0x493) == 1170 && restartComposer.j()) {
        // Reached only when dirty masked with 0x493 (1024|128|16|2|1 = 1171) equals 1170; if scale
        // changed, 32 replaces 16, the masked value is 1154 and the else branch runs instead.
        restartComposer.G()
    } else {
        val modifier = v4.a(y1.c(androidx.compose.ui.k.a.a, 1.0f), "PLAYER_MULTI_VIEW")
        restartComposer.O(-1003410150)
        restartComposer.O(212064437)
        restartComposer.X(false)
        // This density reaches g0 only on the first pass, because the measurer slot is filled only
        // while it still holds the empty marker; later density values are never passed to it.
        val density = restartComposer.P(y2.h) as androidx.compose.ui.unit.e
        // Each slot below is compared with this marker by identity, created and stored with r only
        // while it still holds the marker, then cast to the type first written there, so these
        // reads must keep their order.
        val empty = o.a.a
        var measurerValue = restartComposer.y()
        if (measurerValue === empty) {
            measurerValue = g0(density)
            restartComposer.r(measurerValue)
        }
        val measurer = measurerValue as g0
        var layoutScopeValue = restartComposer.y()
        if (layoutScopeValue === empty) {
            layoutScopeValue = androidx.constraintlayout.compose.m()
            restartComposer.r(layoutScopeValue)
        }
        val layoutScope = layoutScopeValue as androidx.constraintlayout.compose.m
        var remeasureValue = restartComposer.y()
        if (remeasureValue === empty) {
            remeasureValue = h0.g(false)
            restartComposer.r(remeasureValue)
        }
        val remeasureRequester = remeasureValue as a2<kotlin.Boolean>
        var constraintSetValue = restartComposer.y()
        if (constraintSetValue === empty) {
            constraintSetValue = androidx.constraintlayout.compose.p(layoutScope)
            restartComposer.r(constraintSetValue)
        }
        val constraintSet = constraintSetValue as androidx.constraintlayout.compose.p
        var contentTrackerValue = restartComposer.y()
        if (contentTrackerValue === empty) {
            val tracker = m2(kotlin.Unit, e2.a)
            restartComposer.r(tracker)
            contentTrackerValue = tracker
        }
        val contentTracker = contentTrackerValue as a2<kotlin.Unit>
        // The policy is rebuilt when the measurer check or the integer check on 257 reports a
        // change, or the slot is empty; otherwise the stored object and its captured references
        // are reused.
        val measurePolicyInvalid = restartComposer.A(measurer) or restartComposer.e(257)
        var measurePolicyValue = restartComposer.y()
        if (measurePolicyInvalid || measurePolicyValue === empty) {
            measurePolicyValue = object : u0 {
                override fun measure(w: w0, list: List<t0>, constraints: Constraints): v0 {
                    // Reading the states makes the measure pass observe them.
                    contentTracker.value
                    val layoutDirection = w.layoutDirection
                    // The Long holds one dimension in its upper 32 bits and the other in its lower
                    // 32; for example 0x0000012C000000C8 unpacks to 300 and 200 below.
                    val size = measurer.h(constraints, layoutDirection, constraintSet, list, 257)
                    remeasureRequester.value
                    // PlacementBlock captures this pass's measurer and list, so placement works on
                    // the same children that were just measured.
                    return w.J0(
                        (size shr 32).toInt(),
                        (size and 0xffffffffL).toInt(),
                        emptyMap(),
                        PlacementBlock(measurer, list),
                    )
                }
            }
            restartComposer.r(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as u0
        var onHelpersChangedValue = restartComposer.y()
        if (onHelpersChangedValue === empty) {
            val onHelpersChangedBlock: () -> kotlin.Unit = {
                remeasureRequester.value = !remeasureRequester.value
                constraintSet.d = true
            }
            onHelpersChangedValue = onHelpersChangedBlock
            restartComposer.r(onHelpersChangedValue)
        }
        val onHelpersChanged = onHelpersChangedValue as () -> kotlin.Unit
        val semanticsInvalid = restartComposer.A(measurer)
        var semanticsValue = restartComposer.y()
        if (semanticsInvalid || semanticsValue === empty) {
            val semanticsBlock: (androidx.compose.ui.semantics.h0) -> kotlin.Unit = { semantics ->
                e1.a(semantics, measurer)
            }
            semanticsValue = semanticsBlock
            restartComposer.r(semanticsValue)
        }
        // Skips when contentChanged and 3 equals 2 and skipping is allowed; contentChanged 2 can
        // skip, while 0 or 3 always runs the body.
        val content: (o, kotlin.Int) -> kotlin.Unit = { contentComposer, contentChanged ->
            if ((contentChanged and 3) == 2 && contentComposer.j()) {
                contentComposer.G()
            } else {
                contentTracker.value = kotlin.Unit
                layoutScope.d()
                contentComposer.O(-134541974)
                layoutScope.c()
                val boxReference = layoutScope.b()
                val contentEmpty = o.a.a
                var constrainBlockValue = contentComposer.y()
                if (constrainBlockValue === contentEmpty) {
                    // CenterConstraint is a singleton, so it is stored once and never replaced.
                    constrainBlockValue = CenterConstraint
                    contentComposer.r(constrainBlockValue)
                }
                val constrainedModifier = androidx.constraintlayout.compose.m.a(
                    boxReference,
                    constrainBlockValue as (androidx.constraintlayout.compose.e) -> kotlin.Unit,
                )
                val state = multiviewOverlayViewState
                val stateChanged = contentComposer.N(state)
                var keyFilterValue = contentComposer.y()
                // Rebuilt when the state check reports a change, so the zone count the filter
                // tests comes from the state passed at that point.
                if (stateChanged || keyFilterValue === contentEmpty) {
                    keyFilterValue = KeyEventFilter(state)
                    contentComposer.r(keyFilterValue)
                }
                androidx.compose.foundation.layout.l.a(
                    y1.d(
                        androidx.compose.ui.input.key.e.a(
                            constrainedModifier,
                            keyFilterValue as (androidx.compose.ui.input.key.c) -> kotlin.Boolean,
                        ),
                        1.0f,
                    ),
                    contentComposer,
                    0,
                )
                val onIntent = processIntent
                val intentChanged = contentComposer.N(onIntent)
                var forwarderValue = contentComposer.y()
                // A new forwarder is made only when the callback check reports a change; otherwise
                // the stored one is reused.
                if (intentChanged || forwarderValue === contentEmpty) {
                    forwarderValue = IntentForwarder(onIntent)
                    contentComposer.r(forwarderValue)
                }
                val forwarder = forwarderValue as (MviAction) -> kotlin.Unit
                MultiviewOverlayContent(
                    layoutScope,
                    multiviewOverlayViewState,
                    scale,
                    animate,
                    forwarder,
                    contentComposer,
                    8,
                )
                contentComposer.I()
            }
        }
        f0.a(
            androidx.compose.ui.semantics.t.a(
                modifier,
                false,
                semanticsValue as (androidx.compose.ui.semantics.h0) -> kotlin.Unit,
            ),
            androidx.compose.runtime.internal.i.c(1200550679, content, restartComposer),
            measurePolicy,
            restartComposer,
            48,
        )
        restartComposer.X(false)
    }
    val recomposeScope: d3? = restartComposer.Z()
    if (recomposeScope != null) {
        // The restart passes changed or 1, which sets the value 1 bit, so the masked dirty value
        // is odd, never 1170, and the restarted call always runs its body.
        recomposeScope.d = { nextComposer: o, _: kotlin.Int ->
            MultiViewOverlay(
                multiviewOverlayViewState,
                scale,
                animate,
                processIntent,
                nextComposer,
                changed or 1,
            )
        }
    }
}
