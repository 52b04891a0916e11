package com.jalvivik.androidmediaplugin.data

/**
 * The data of an ad asset's fetched variant (the plugin's callers name it AssetData); each kind of
 * asset data reports its media segment type.
 */
interface PlaybackMarker {
    val mediaSegmentType: MediaSegmentType
}
