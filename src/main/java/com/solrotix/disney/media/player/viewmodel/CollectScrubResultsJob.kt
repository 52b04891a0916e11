/*
 * Keeps the seekbar's ad breaks updated from every value the ad event state emits.
 */
package com.solrotix.disney.media.player.viewmodel

internal suspend fun collectScrubResults(
    vm: DisneyMediaPlayerViewModel
) {
    vm.playerState.adEventState.collect { scrubResult ->
        vm.updateSeekbarAdBreaks(ExpectedBreakIdProvider(scrubResult, vm))
    }
}
