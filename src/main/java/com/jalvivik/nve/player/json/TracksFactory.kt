/*
 * Turns parsed video, audio and text track lists into Media3 Tracks.Group lists. Each builder
 * first buckets its tracks with splitTracks, keying video by codec prefix and audio or text by
 * label. It then makes one TrackGroup of Formats per bucket, with every format marked handled.
 * Video groups are adaptive and fully selected; audio and text groups are not adaptive and flag
 * only formats whose label equals the current track's label. The object holds no state, so the
 * builders can be called in any order.
 */
package com.jalvivik.nve.player.json

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import timber.log.Timber

object TracksFactory {
    /**
     * For a codec such as avc1.640028 the key is avc; a codec shorter than three characters throws
     * here, and splitTracks then leaves that track out.
     */
    private fun codecGroupKey(videoTrack: VideoTrack): String {
        // Groups video tracks by the first three characters of the codec string
        return videoTrack.codec.substring(0, 3)
    }

    /**
     * Keeps input order inside each bucket, and buckets come out in first-seen key order because
     * mutableMapOf builds a LinkedHashMap.
     */
    private inline fun <T> splitTracks(
        tracks: List<T>,
        index: (T) -> String
    ): Map<String, List<T>> {
        val groups = mutableMapOf<String, MutableList<T>>()

        for (track in tracks) {
            // Add a fail safe to ensure that we don't crash
            // if index couldn't get desired value.
            val key = try {
                index(track)
            } catch (e: Exception) {
                Timber.d("Fail to get index when split tracks")
                // The track whose key lookup threw is dropped from every group rather than
                // aborting the split.
                continue
            }
            if (!groups.containsKey(key)) {
                groups[key] = mutableListOf()
            }
            groups[key]?.add(track)
        }

        return groups
    }

    /**
     * An empty list gives no groups; otherwise there is one group per codec prefix, so avc1 and
     * avc3 tracks end up in the same group.
     */
    fun getVideoGroups(tracks: List<VideoTrack>): List<Tracks.Group> {
        if (tracks.isEmpty()) {
            return emptyList()
        }

        val groups = mutableListOf<Tracks.Group>()

        val trackByGroup = splitTracks(tracks) { codecGroupKey(it) }

        for (key in trackByGroup.keys) {
            val formats = trackByGroup[key]?.map { it.intoFormat() } ?: continue
            val trackGroup = TrackGroup(*formats.toTypedArray())
            val trackSupport = IntArray(trackGroup.length) {
                C.FORMAT_HANDLED
            }
            // mark every video track as selected
            val isTrackSelected = Array(trackGroup.length) {
                true
            }.toBooleanArray()
            // The true argument marks the group as adaptive.
            val group = Tracks.Group(
                trackGroup,
                true,
                trackSupport,
                isTrackSelected
            )
            groups.add(group)
        }

        return groups
    }

    fun getAudioGroups(
        tracks: List<AudioTrack>,
        current: AudioTrack?
    ): List<Tracks.Group> {
        if (tracks.isEmpty()) {
            return emptyList()
        }

        val groups = mutableListOf<Tracks.Group>()

        // Because groups are keyed by label, every format in a group shares one label, so the
        // match below selects either the whole group or none of it.
        val trackByGroup = splitTracks(tracks) { it.label }

        for (key in trackByGroup.keys) {
            val formats = trackByGroup[key]?.map { it.intoFormat() } ?: continue
            val trackGroup = TrackGroup(*formats.toTypedArray())
            val trackSelectedArray = BooleanArray(trackGroup.length)
            // A null current track, or one with an empty label, leaves every flag false, so no
            // audio format is reported as selected.
            if (current != null && current.label.isNotEmpty()) {
                // select the track that matches the label
                for (idx in 0 until trackGroup.length) {
                    if (trackGroup.getFormat(idx).label == current.label) {
                        trackSelectedArray[idx] = true
                    }
                }
            }
            val trackSupport = IntArray(trackGroup.length) {
                C.FORMAT_HANDLED
            }
            val group = Tracks.Group(trackGroup, false, trackSupport, trackSelectedArray)
            groups.add(group)
        }

        return groups
    }

    fun getTextGroups(
        tracks: List<TextTrack>,
        current: TextTrack?,
        isLive: Boolean
    ): List<Tracks.Group> {
        if (tracks.isEmpty()) {
            return emptyList()
        }

        val groups = mutableListOf<Tracks.Group>()

        val trackByGroup = splitTracks(tracks) { it.label }

        for (key in trackByGroup.keys) {
            // isLive is passed on to each text track's intoFormat.
            val formats = trackByGroup[key]?.map { it.intoFormat(isLive) } ?: continue
            val trackGroup = TrackGroup(*formats.toTypedArray())
            val trackSelectedArray = BooleanArray(trackGroup.length)
            // The same rule as for audio applies: nothing is selected when current is null or its
            // label is empty.
            if (current != null && current.label.isNotEmpty()) {
                // select the track that matches the label
                for (idx in 0 until trackGroup.length) {
                    if (trackGroup.getFormat(idx).label == current.label) {
                        trackSelectedArray[idx] = true
                    }
                }
            }
            val trackSupport = IntArray(trackGroup.length) {
                C.FORMAT_HANDLED
            }
            val group = Tracks.Group(trackGroup, false, trackSupport, trackSelectedArray)
            groups.add(group)
        }

        return groups
    }
}
