/*
 * Suspending callable that accepts a player intent and returns at once without acting on it.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.DisneyMediaPlayerIntent

class IntentResumeCoroutine(
    private val viewModel: DisneyMediaPlayerViewModel,
) {
    suspend operator fun invoke(intent: DisneyMediaPlayerIntent) {
        // Resuming needs no work here.
    }
}
