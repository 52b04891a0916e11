package com.fentatia.player.tracks

import androidx.media3.common.Format
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import timber.log.Timber

/**
 * One track of the content, described by its [format]. A plain Track is a track that is neither
 * video, audio nor subtitle (TrackList keeps it as a misc track); the subclasses know how to
 * select their kind in the player. Two tracks are equal when they are of the same kind and have
 * equal formats, so a track list can tell a changed format from one it already holds.
 */
open class Track(
    val format: Format,
    private val trackSelector: AdAwareTrackSelector,
) {

    open val trackType: TrackType
        get() = TrackType.Misc

    val label: String?
        get() = format.label

    val languageCode: String?
        get() = format.language

    val mimeType: String?
        get() = format.sampleMimeType ?: format.containerMimeType

    /**
     * Whether this track is selected. With [includePending] a selection postponed until the
     * current interstitial ends counts; without it only the player's current state does.
     */
    fun isSelected(includePending: Boolean): Boolean =
        if (includePending) trackSelector.isSelected(this) else trackSelector.isSelectedInVideoPlayer(this)

    /**
     * Applies this track in the player.
     */
    open fun performSelect(player: VideoPlayer) {
        Timber.w("A %s track (%s) can not be selected", trackType, mimeType)
    }

    /**
     * Tells the events that this track will be selected once the interstitial ends.
     */
    open fun notifyTrackSelectionPending(events: PlayerEvents) {
        Timber.d("Selection of %s track (%s) is pending", trackType, mimeType)
    }

    override fun equals(other: Any?): Boolean =
        other is Track && other.javaClass == javaClass && other.format == format

    override fun hashCode(): Int = 31 * javaClass.hashCode() + format.hashCode()

    override fun toString(): String =
        "${javaClass.simpleName}(type=$trackType, mimeType=$mimeType, language=$languageCode, label=$label)"
}
