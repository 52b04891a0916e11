/*
 * Builds a ConvivaTrackingAsset from either an Airing or a VOD, filling fields the source lacks
 * with empty strings or zero. It also supplies the stream-type and prt label constants these
 * builders pick from.
 */
package com.solrotix.watchespn.sdk

const val STREAM_LIVE = "Live"
const val STREAM_VOD = "VOD"
const val PRT_CLIP = "espn-com"
const val PRT_DTC = "espn"
const val PRT_TVE = "espntve"
const val STREAM_CLIP = "Clip"
fun Airing.toConvivaTrackingAsset(): ConvivaTrackingAsset =
    ConvivaTrackingAsset(
        assetName = this.name ?: "",
        isLive = this.live(),
        eventId = "",
        eventName = "",
        eventType = "",
        leagueName = this.leagueName(),
        sportName = this.sportName(),
        networkId = "",
        assetType = "",
        contentId = "",
        airingId = this.airingId ?: "",
        streamUrl = null,
        language = if (!this.canDirectAuth()) "" else this.language.orEmpty(),
        prt =
            when {
                // TVE auth wins over direct auth, so an airing allowing both reports PRT_TVE;
                // allowing neither gives PRT_CLIP.
                this.canTveAuth() -> PRT_TVE
                this.canDirectAuth() -> PRT_DTC
                else -> PRT_CLIP
            },
        streamType =
            when {
                // A live airing reports STREAM_LIVE even when replay() is also true.
                this.live() -> STREAM_LIVE
                this.replay() -> STREAM_VOD
                else -> STREAM_CLIP
            },
        programId = this.id.orEmpty(),
        contentDuration = this.duration?.toInt() ?: 0,
    )
/**
 * A VOD is always reported as a non-live clip, and unlike an airing, its streamUrl is an empty
 * string rather than null when no source URL exists.
 */
fun VOD.toConvivaTrackingAsset(): ConvivaTrackingAsset =
    ConvivaTrackingAsset(
        assetName = this.name ?: "",
        isLive = false,
        eventId = this.id ?: "",
        eventName = this.name ?: "",
        eventType = STREAM_CLIP,
        leagueName = this.league?.name ?: "",
        sportName = this.sport?.name ?: "",
        networkId = "",
        assetType = STREAM_CLIP,
        contentId = this.id ?: "",
        airingId = this.id ?: "",
        streamUrl = this.normalSource?.url ?: "",
        language = this.language ?: "",
        prt = PRT_CLIP,
        streamType = STREAM_CLIP,
        programId = this.id ?: "",
        contentDuration = duration ?: 0
    )
