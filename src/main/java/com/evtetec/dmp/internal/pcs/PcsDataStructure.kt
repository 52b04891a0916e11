/*
 * Turns a parsed Pcs into a PcsResponse, replacing each missing setting with a PcsResponse default
 * or a fresh default object. toPcsResponse drives it and calls buildPlaybackConfigVersions, which
 * asks toPlaybackConfigVersion for one record per present section.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion

/**
 * Yields null unless documentId, documentVersion and targetObjectId are all present; the namespace
 * comes from the caller.
 */
private fun ConfigMetadata.toPlaybackConfigVersion(namespace: String): PlaybackConfigVersion? {
    val documentId = documentId ?: return null
    val documentVersion = documentVersion ?: return null
    val targetObjectId = targetObjectId ?: return null
    return PlaybackConfigVersion(
        documentId = documentId,
        documentVersion = documentVersion,
        namespace = namespace,
        targetObjectId = targetObjectId
    )
}

private fun Pcs.buildPlaybackConfigVersions(): List<PlaybackConfigVersion> {
    // Order is nve then dmp-android; a section lacking any of the three ids is dropped, so the
    // list has zero to two entries.
    return buildList {
        nve
            ?.metadata
            ?.toPlaybackConfigVersion("nve")
            ?.also(::add)
        dmp
            ?.metadata
            ?.toPlaybackConfigVersion("dmp-android")
            ?.also(::add)
    }
}

internal fun Pcs.toPcsResponse(
    json: String,
    pcsUrl: String
): PcsResponse {
    // ads alone gets no default: it stays null when dmp or its document is absent.
    val pcsDmp = dmp
    return PcsResponse(
        maxSlideDuration =
        maxSlideDuration ?: PcsResponse.DEFAULT_SLIDE_DURATION,
        maxSlideDurationMultiView =
        maxSlideDurationMultiview ?: PcsResponse.DEFAULT_SLIDE_DURATION,
        slugDuration = slugDuration ?: PcsResponse.DEFAULT_SLUG_DURATION,
        playback = playback ?: PcsResponse.DEFAULT_PLAYBACK_CONFIG,
        json = json,
        smoothSwitchOffset = smoothSwitchOffset ?: 0L,
        linear = linear ?: PcsResponse.DEFAULT_LINEAR,
        event = event ?: PcsResponse.DEFAULT_EVENT,
        vod = vod ?: PcsResponse.DEFAULT_VOD,
        ads = pcsDmp?.document?.ads,
        network = pcsDmp?.document?.network ?: PcsResponse.DEFAULT_NETWORK,
        pcsUrl = pcsUrl,
        pqoeConfig = pqoeConfig ?: PqoeConfig(),
        playbackConfigVersions = buildPlaybackConfigVersions(),
        rendererConfig = rendererConfig ?: RendererConfig()
    )
}
