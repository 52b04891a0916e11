/*
 * Wraps a single TimelineInfo in an MviEffect data class, compared by that value.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.TimelineInfo
import com.solrotix.mvi.MviEffect

data class LogTimelineInfoEvent(val timelineInfo: TimelineInfo) : MviEffect
