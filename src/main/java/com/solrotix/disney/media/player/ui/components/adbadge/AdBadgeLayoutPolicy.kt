/*
 * A measure policy that has a ConstraintLayout Measurer solve the constraint set against the
 * incoming constraints, reports the solved size, and then places the children. It reads two states
 * during measure so that writes to them invalidate the pass. The intrinsic sizes keep the
 * MeasurePolicy defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import kotlin.collections.emptyMap

/**
 * Measure policy for the ad badge's constraint layout.
 *
 * [measureState] and [recomposeState] are read during measurement so that content changes and
 * helper changes trigger a remeasure.
 */
class AdBadgeLayoutPolicy(
    private val measureState: MutableState<Unit>,
    private val constraintScope: Measurer,
    private val constraints: ConstraintSetForInlineDsl,
    private val recomposeState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraintsValue: Constraints
    ): MeasureResult {
        // The read is made before solving, so a write to this state (made while the badge content
        // is composing) causes the layout to be measured again.
        measureState.value
        // Measures the children and solves the constraints in one call; the size it returns is the
        // badge's own size.
        val layoutSize = constraintScope.performMeasure(
            constraintsValue,
            layoutDirection,
            constraints,
            measurables,
            // Standard optimization level
            257
        )
        recomposeState.value
        // The layout provides no alignment lines, so a parent cannot align the badge by a baseline
        // it exposes.
        return layout(layoutSize.width, layoutSize.height, emptyMap()) {
            with(constraintScope) {
                // Places each measurable at the position solved above. This relies on
                // performMeasure having already run in this same pass.
                performLayout(measurables)
            }
        }
    }

    /**
     * Each of the four intrinsic overrides passes straight to the MeasurePolicy default, which
     * measures the children to find the value.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = super.minIntrinsicWidth(measurables, height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = super.maxIntrinsicWidth(measurables, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = super.minIntrinsicHeight(measurables, width)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = super.maxIntrinsicHeight(measurables, width)
}
