package com.jalvivik.androidmediaplugin.data

/**
 * The name under which callers use [PlaybackMarker], the data of an asset's fetched variant.
 */
typealias AssetData = PlaybackMarker

/**
 * The name under which the asset data name [TrackType], the kind of media segment.
 */
typealias MediaSegmentType = TrackType

/**
 * Data of a fetched video variant.
 */
interface VideoAssetData : PlaybackMarker {
    val codec: String
    val range: String
    val bitrate: Long
    val averageBitrate: Long
    val resolution: String
    val frameRate: Double
}

/**
 * Data of a fetched audio variant.
 */
interface AudioAssetData : PlaybackMarker {
    val channels: Int
    val codec: String
    val language: String
    val name: String
}

/**
 * Data of a fetched subtitle variant.
 */
interface SubtitleAssetData : PlaybackMarker {
    val language: String
    val name: String
}
