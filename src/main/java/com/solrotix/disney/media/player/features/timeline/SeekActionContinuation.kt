package com.solrotix.disney.media.player.features.timeline

class SeekActionContinuation(val timelineViewModel: TimelineViewModel) {
    // Re-enters the seek action after it suspended.
    suspend fun invokeSuspend(): Any? {
        // Always resumes with 0L, null and false as the arguments.
        return timelineViewModel.seekAction(0L, null, false)
    }
}
