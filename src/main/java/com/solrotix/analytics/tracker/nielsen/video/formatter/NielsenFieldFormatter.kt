/*
 * Builds a new ordered map of string fields: the caller's metadata is copied and typed as content,
 * then values from the airing are laid over it, replacing any key of the same name.
 */
package com.solrotix.analytics.tracker.nielsen.video.formatter

import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.model.PlaybackKind

/**
 * Builds the content metadata fields that the Nielsen SDK loads.
 */
object NielsenFieldFormatter {

    fun buildDefaultFields(metadata: Map<String, String>): LinkedHashMap<String, String> =
        LinkedHashMap(metadata).apply { put("type", "content") }

    fun buildAiringFields(
        tracker: NielsenVideoTracker,
        airing: AiringMetadata,
        metadata: Map<String, String>
    ): LinkedHashMap<String, String> = buildDefaultFields(metadata).apply {
        // Any playback kind but VIDEO retypes the map as ad; the asset id is airingId, or
        // contentId when airingId is null, and stays unset when both are null.
        if (tracker.playerState.currentContentType != PlaybackKind.VIDEO) put("type", "ad")
        (airing.airingId ?: airing.contentId)?.let { put("assetid", it) }
        // One name fills both program and title.
        airing.name?.let { put("program", it); put("title", it) }
        put("length", airing.duration.toString())
        airing.startDateTime?.let { put("airdate", it) }
        airing.nielsenAdLoadType?.let { put("adloadtype", it) }
        airing.nielsenCrossId1?.let { put("crossId1", it) }
        airing.nielsenCrossId2?.let { put("crossId2", it) }
    }
}
