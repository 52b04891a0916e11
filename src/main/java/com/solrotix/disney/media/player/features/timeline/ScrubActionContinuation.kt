package com.solrotix.disney.media.player.features.timeline

class ScrubActionContinuation(val timelineViewModel: TimelineViewModel) {
    // Re-enters the scrub action after it suspended.
    suspend fun invokeSuspend(): Any? {
        // Always resumes with 0L as the argument.
        return timelineViewModel.scrubAction(0L)
    }
}
