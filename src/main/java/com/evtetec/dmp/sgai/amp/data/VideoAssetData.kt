/*
 * Extends AssetData with video properties: bitrates, codec, range, frame rate and resolution.
 */
package com.evtetec.dmp.sgai.amp.data

interface VideoAssetData: AssetData {
    val bitrate: Long
    val codec: String
    val range: String
    val frameRate: Double
    val resolution: String
    val averageBitrate: Long
}
