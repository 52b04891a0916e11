package com.evtetec.espnbetsheet.view.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.solrotix.disney.media.player.features.ads.AdBreakViewModel
import com.solrotix.disney.media.player.features.ads.AdBreakViewState

/**
 * Function object shared by two lambdas. Selector 0 applies the bet sheet semantics to a
 * [SemanticsPropertyReceiver]; any other selector reduces an [AdBreakViewState] to the
 * view model's current state.
 */
class SheetDispatcher(
    val payload: Any?,
    val selector: Int,
) : (Any?) -> Any? {
    /**
     * The selector is fixed at construction, so one instance always takes the same branch; any
     * selector other than 0 falls to the view-state branch.
     */
    override fun invoke(value: Any?): Any? = when (selector) {
        // Both casts throw ClassCastException if the payload or argument does not match the
        // selector.
        0 -> espnBetSheetSemantics(payload as EspnBetSheet, value as SemanticsPropertyReceiver)
        else -> {
            // The cast still fails fast on a wrong argument type even though the value is
            // discarded.
            value as AdBreakViewState // reducer receiver, not otherwise used
            (payload as AdBreakViewModel).viewState
        }
    }
}
