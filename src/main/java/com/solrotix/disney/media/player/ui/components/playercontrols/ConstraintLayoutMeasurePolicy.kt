/*
 * Measures the layout by passing the incoming constraints, the layout direction, layoutState and
 * the measurables to constraintSet.h. It unpacks the Long that comes back into a width and a
 * height, and children are placed through constraintSet.g inside the layout block. firstState and
 * secondState are read before and after that call, and their values are discarded. Each of the
 * four intrinsic measurements is delegated to a helper in androidx.compose.animation.u, with this
 * policy as the first argument.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.animation.u
import androidx.compose.runtime.a2
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.t
import androidx.compose.ui.layout.t0
import androidx.compose.ui.layout.u0
import androidx.compose.ui.layout.v0
import androidx.compose.ui.layout.w0
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.g0
import androidx.constraintlayout.compose.p

class ConstraintLayoutMeasurePolicy(
    private val firstState: a2<Unit>,
    private val constraintSet: g0,
    private val layoutState: p,
    private val secondState: a2<Unit>,
) : u0 {
    override fun measure(
        measureScope: w0,
        list: List<t0>,
        constraints: Constraints,
    ): v0 {
        // State reads subscribe this measurement to their changes
        firstState.value
        // The value 257 is a fixed last argument. Worked example: a result of 0x0000006400000032
        // gives h shr 32 = 100 as the width, and h and 4294967295 = 50 as the height.
        val h: Long =
            constraintSet.h(
                constraints,
                measureScope.layoutDirection,
                layoutState,
                list,
                257,
            )
        secondState.value
        // Width and height are packed into the high and low 32 bits
        return measureScope.J0((h shr 32).toInt(), (h and 4294967295L).toInt(), emptyMap()) {
            constraintSet.g(this, list)
        }
    }

    override fun maxIntrinsicHeight(
        scope: t,
        list: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = u.a(this, scope, list, width)

    override fun maxIntrinsicWidth(
        scope: t,
        list: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = u.b(this, scope, list, height)

    override fun minIntrinsicHeight(
        scope: t,
        list: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = u.c(this, scope, list, width)

    override fun minIntrinsicWidth(
        scope: t,
        list: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = u.d(this, scope, list, height)
}
