/*
 * Suspends until the view model's analytics session update returns.
 */
package com.solrotix.disney.media.player.viewmodel

private suspend fun DisneyMediaPlayerViewModel.updateGlobalSessionInfo() {
    this.updateAnalyticsSession()
}
