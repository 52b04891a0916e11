package com.jalvivik.nve.player

import com.evtetec.dmp.DownloadInfo

/**
 * Event for when a variant playlist loads
 */
class VariantPlaylistInfoEvent(
    downloadInfo: DownloadInfo,
    val playheadPosition: Long = 0,
    val profilePeakBitrate: Int = 0,
    val averageBandwidth: Int = 0,
    val bandwidth: Int = 0,
    val height: Int = 0,
    val width: Int = 0,
    val frameRate: Float = 0f,
    val channels: String = "",
) : LoadInformationEvent(downloadInfo, 1)
