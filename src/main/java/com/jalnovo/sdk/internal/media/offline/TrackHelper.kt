/*
 * Declares two operations: one returns a pair of audio and subtitle track-name lists for a
 * candidate, and the other returns index–candidate pairs picked from the given groups using type,
 * language, group and rendition parameters.
 */
package com.jalnovo.sdk.internal.media.offline

import com.jalnovo.sdk.internal.service.ServiceTransaction

interface TrackHelper {

    fun getMatchingMatchingAudioAndSubtitleTrackNames(
        candidate: VariantCandidate
    ): Pair<List<String?>, List<String?>>

    fun getTracks(
        transaction: ServiceTransaction,
        availableTrackGroups: List<VariantCandidate>,
        trackType: Int,
        languageFilter: List<String?>,
        group: List<String?>,
        renditionKeyType: Int,
        bypassEmpty: Boolean,
        bypassAudioVerification: Boolean = false
    ): List<Pair<Int, VariantCandidate>>
}
