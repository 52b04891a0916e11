/*
 * Wraps the view model so a caller can suspend on getCurrentProgram and receive its untyped result
 * unchanged.
 */
package com.solrotix.disney.media.player.viewmodel

/**
 * Continuation of getCurrentProgram().
 * Delegates to viewModel.getCurrentProgram().
 */
class GetCurrentProgramContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
) {
    suspend fun getCurrentProgram(): Any? {
        return viewModel.getCurrentProgram()
    }
}
