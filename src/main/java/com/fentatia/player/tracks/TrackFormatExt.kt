package com.fentatia.player.tracks

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes

/**
 * Forced subtitles are shown even with captions off, for speech in another language.
 */
internal fun Format.isForced(): Boolean =
    selectionFlags and C.SELECTION_FLAG_FORCED != 0

/**
 * A descriptive audio track (audio description) or a subtitle track for the deaf and hard of
 * hearing (SDH): either role flag counts.
 */
internal fun Format.isDescriptive(): Boolean =
    roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0 ||
        roleFlags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND != 0

/**
 * The track type of the format (one of the C.TRACK_TYPE_* values), from its sample MIME type.
 */
fun Format.trackType(): Int = MimeTypes.getTrackType(sampleMimeType)
