@file:JvmName("FormatExtKt")

package com.fentatia.player.exo.trackselector

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

// Extension properties and functions of Format and similar objects

inline fun TrackGroupArray.forEach(lambda: (Format, Int, Int) -> Unit) {
    // Passes the group index and track index, not renderer indexes, so callers can index
    // formatSupports[group][track] directly.
    for (trackGroupIndex in 0 until this.length) {
        val trackGroup = this[trackGroupIndex]

        for(formatIndex in 0 until trackGroup.length){
            lambda(trackGroup.getFormat(formatIndex), trackGroupIndex, formatIndex)
        }
    }
}

/**
 * arrayIndex is passed on unchanged as groupId, so callers must give the group's position in its
 * array.
 */
fun TrackGroup.forEach(lambda: (Format, groupId: Int, trackId: Int) -> Unit, arrayIndex: Int) {
    for(trackIndex in 0 until this.length){
        lambda(this.getFormat(trackIndex),  arrayIndex, trackIndex)
    }
}

fun MappingTrackSelector.MappedTrackInfo.forEachFormat(callback: (Format, support: Int) -> Unit) {
    for (rendererIndex in 0 until rendererCount) {
        val tracks = this.getTrackGroups(rendererIndex)

        for (groupIndex in 0 until tracks.length) {
            val group = tracks[groupIndex]

            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                // Visits every renderer, audio or not, and passes the support the mapping
                // reported, not any override.
                callback(format, getTrackSupport(rendererIndex, groupIndex, trackIndex))
            }
        }
    }
}

fun MappingTrackSelector.MappedTrackInfo.forEach(lambda: (Format, groupId : Int, trackId : Int) -> Unit) {
    for (rendererIndex in 0 until rendererCount) {
        val trackGroupArray = getTrackGroups(rendererIndex)

        for (groupIndex in 0 until trackGroupArray.length) {
            val trackGroup = trackGroupArray[groupIndex]

            for (trackIndex in 0 until trackGroup.length) {
                // Group indexes restart at 0 for each renderer, so the same (group, track) pair
                // can come from different renderers.
                lambda(trackGroup.getFormat(trackIndex), groupIndex, trackIndex)
            }
        }
    }
}

/**
 * Tries to pull an instance of [HlsTrackMetadataEntry] from [Format.metadata]. If it is found the
 * audio group ids of its variant infos are returned as a list. If [HlsTrackMetadataEntry] or its
 * variant infos are not found null is returned instead.
 */
fun Format.getAudioGroupIds(): List<String>? {
    val variants = getHLSMetadata()?.variantInfos
    // Variants without an audio group id are dropped, so the list can be empty while still
    // non-null.
    return variants?.mapNotNull{ it.audioGroupId }
}

/**
 * Tries to pull the groupId from the [Format.metadata]. If it is null or no entry is an
 * instance of [HlsTrackMetadataEntry] it will return null otherwise it pulls the
 * [HlsTrackMetadataEntry.groupId]
 */
fun Format.getGroupId(): String? {
    return getHLSMetadata()?.groupId
}

/**
 * Tries to pull an instance of [HlsTrackMetadataEntry] from [Format.metadata]. This will be null
 * if [Format.metadata] is null or if no entry is an instance of [HlsTrackMetadataEntry]. In code
 * this looks like a for loop against [Format.metadata] and returning the first non null value we
 * can find.
 */
fun Format.getHLSMetadata(): HlsTrackMetadataEntry? {
    val metaData = metadata ?: return null
    // Returns the first HlsTrackMetadataEntry; any later entries are ignored.
    for (i in 0 until metaData.length()) when (val entry = metaData[i]) {
        is HlsTrackMetadataEntry -> return entry
    }
    return null
}
