/*
 * Turns a session index into a preload target for the preload manager. The current strategy is
 * asked about that index and the active session index, and its answer becomes a status object or
 * null.
 */
package com.evtetec.dmp.sequential

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl

import com.evtetec.dmp.PositionType
import com.evtetec.dmp.media3.DmpLoadControl

import javax.inject.Provider

import logcat.LogPriority
import logcat.logcat

class PreloadStatusControl(
    private val loadControl: DmpLoadControl,
    private val sessionIndexProvider: ActiveSessionIndexProvider,
    private val preloadStrategyProvider: Provider<PreloadStrategy>,
) : TargetPreloadStatusControl<Int, DefaultPreloadManager.b> {
    override fun getTargetPreloadStatus(rankingData: Int): DefaultPreloadManager.b? {
        return preloadStrategyProvider.get().getPreloadInfo(rankingData, sessionIndexProvider.get())?.let {
                // For example, a PositionType.Position of 5000 ms with preloadDurationMs 3000
                // gives b(2, 5000, 3000); any other position type starts at 0.
                DefaultPreloadManager.b(
                    2,
                    (it.positionType as? PositionType.Position)?.milliseconds ?: 0L,
                    it.preloadDurationMs,
                )
            }
            ?: run {
                // A null result leaves this index without a target, and a verbose log line records
                // it together with the load control's flag.
                logcat("DMP_DefaultPreloadManager", LogPriority.VERBOSE) { "No preload info found for session index: $rankingData (shouldContinueLoading=${loadControl.shouldContinueLoading})" }
                null
            }
    }
}
