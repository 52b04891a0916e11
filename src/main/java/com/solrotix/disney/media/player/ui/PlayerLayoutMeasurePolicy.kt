/*
 * Measures by handing the incoming constraints, the layout direction, constraintSetState and the
 * measurables to constraintScope.h. It then builds the result with J0 from the two halves of the
 * Long that h returns.
 */
package com.solrotix.disney.media.player.ui

import androidx.compose.runtime.a2
import androidx.compose.ui.layout.t0
import androidx.compose.ui.layout.u0
import androidx.compose.ui.layout.v0
import androidx.compose.ui.layout.w0
import androidx.constraintlayout.compose.g0
import androidx.constraintlayout.compose.p

internal class PlayerLayoutMeasurePolicy(
    private val state: a2<*>,
    private val constraintScope: g0,
    private val constraintSetState: p,
    private val recomposeTrigger: a2<*>,
) : u0 {

    override fun measure_3p2s80s(
        measureScope: w0,
        measurables: List<t0>,
        constraints: Long,
    ): v0 {
        // Reading the state ties this measurement to its changes.
        @Suppress("UNUSED_VARIABLE")
        val stateRead = state.value

        // Measure using the current constraint set.
        val result = constraintScope.h(
            constraints,
            measureScope.layoutDirection,
            constraintSetState,
            measurables,
            257,
        )

        // Reading the state ties this measurement to its changes.
        @Suppress("UNUSED_VARIABLE")
        val layoutRead = recomposeTrigger.value

        // h packs two ints into one Long: the upper 32 bits become J0's first argument and the
        // lower 32 bits its second. For example, 0x0000043800000780 yields 1080 and 1920. The
        // placement lambda passes the measurables to g.
        return measureScope.J0(
            (result shr 32).toInt(),
            (result and 0xFFFFFFFFL).toInt(),
            emptyMap(),
        ) {
            constraintScope.g(it, measurables)
        }
    }
}
