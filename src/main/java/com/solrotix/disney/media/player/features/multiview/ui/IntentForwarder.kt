/*
 * Passes every MviAction unchanged to the wrapped callback, giving MultiViewOverlay a function
 * object it can store and reuse.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import com.solrotix.mvi.MviAction

internal class IntentForwarder(private val onAction: (MviAction) -> Unit) : kotlin.Function1<MviAction, kotlin.Unit> {

    override operator fun invoke(mviAction: MviAction): kotlin.Unit {
        onAction(mviAction)
    }
}
