/*
 * Captures one measure pass's g0 instance and child list; invoking it with a q1.a scope calls g
 * with both.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.ui.layout.q1
import androidx.compose.ui.layout.t0
import androidx.constraintlayout.compose.g0

internal class PlacementBlock(private val constraintSetScope: g0, private val list: kotlin.collections.List<t0>) : kotlin.Function1<q1.a, kotlin.Unit> {

    override operator fun invoke(placementBlock: q1.a): kotlin.Unit {
        constraintSetScope.g(placementBlock, list)
    }
}
