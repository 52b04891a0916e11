/*
 * Models a media asset's audio, video and subtitle tracks as a closed set of data classes, each
 * fixing its segment type.
 */
package com.jalnovo.sdk.media.adapters.assets

import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType

/**
 * The segment type is private and passed only by each subclass, so it always matches the subclass.
 */
sealed class SDKAssetData(private val mediaSegmentType: MediaSegmentType) {
    data class SDKAudioAssetData(val channels: Int, val codec: String, val language: String, val name: String) : SDKAssetData(MediaSegmentType.audio)
    data class SDKVideoAssetData(val codec: String, val range: String, val bitrate: Long, val averageBitrate: Long, val resolution: String, val frameRate: Double) : SDKAssetData(MediaSegmentType.video)
    data class SDKSubtitleAssetData(val language: String, val name: String) : SDKAssetData(MediaSegmentType.subtitle)
}
