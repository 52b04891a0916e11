/*
 * Builds comScore ContentMetadata for a VOD clip, where most values are fixed literals. Only the
 * clip ID, asset name, sport, league and original air date are read from VodMetadata. The length
 * is always startVideoMs, C3 is always "vod" and the media type is always 111. No ads or
 * complete-episode flag are ever claimed. One parsed date, when present, is written as both airing
 * dates.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter

import com.comscore.streaming.ContentMetadata
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.analytics.tracker.comscore.video.configuration.ComscoreConfigurator
import com.solrotix.analytics.tracker.comscore.video.configuration.buildAppLabel
import com.solrotix.analytics.tracker.comscore.video.configuration.resolveLabel
import com.solrotix.logging.makeLogTag
import java.time.LocalDate
import java.time.temporal.ChronoField

/**
 * Top-level extension function that creates VOD ContentMetadata. A placeholder ad has no clip:
 * with a null [vodMetadata] the clip's values are left unset.
 */
fun ComscoreConfigurator.createVodMetadata(
    label: String?,
    appName: String,
    comScoreId: String,
    vodMetadata: VodMetadata?,
    startVideoMs: Long,
    dictionaryClassificationC4Param: String?
): ContentMetadata {
    // Unlike the airing builder, the publisher, program and station titles here are constants that
    // do not depend on the input.
    val contentMetadataBuilder = ContentMetadata.Builder()
        .uniqueId(vodMetadata?.clipId)
        .publisherName("ESPN")
        .programTitle("ESPN VOD")
        .episodeTitle(vodMetadata?.assetName)
        .episodeNumber("*null")
        .episodeSeasonNumber("*null")
        .totalSegments(1)
        .length(startVideoMs)
        .clipUrl("none")
        .genreName("Sports")
        .stationTitle("ESPN")
        .carryTvAdvertisementLoad(false)
        .classifyAsCompleteEpisode(false)
        .dictionaryClassificationC3("vod")
        .dictionaryClassificationC4(
            dictionaryClassificationC4Param
                ?: buildAppLabel(suffix = label, appName = appName, isPlus = false)
        )
        .dictionaryClassificationC6(
            resolveLabel(primary = vodMetadata?.sport, secondary = vodMetadata?.league, fallback = null)
        )
        .customLabels(
            buildMap {
                put("ns_st_cn", "1")
                put("ns_st_ti", "*null")
                // No ns_st_li label is ever added, because VOD is never treated as live.
                put("c2", comScoreId)
            }
        )
        .mediaType(111)
    // The original publish date is used for both the digital and the TV airing date
    val originalPublishDate = vodMetadata?.clipOriginalAirDate
    // Only null or empty counts as missing here, so a whitespace-only string still reaches the
    // parser; an unparsable string makes LocalDate.parse throw.
    val dtOriginalPublishDate =
        if (originalPublishDate.isNullOrEmpty()) null else LocalDate.parse(
            originalPublishDate,
            airingDateFormat(originalPublishDate)
        )
    // The builder calls chain on the same builder, so both dates land on contentMetadataBuilder
    // before build().
    if (dtOriginalPublishDate != null) {
        contentMetadataBuilder.dateOfDigitalAiring(
            dtOriginalPublishDate.get(ChronoField.YEAR),
            dtOriginalPublishDate.get(ChronoField.MONTH_OF_YEAR),
            dtOriginalPublishDate.get(ChronoField.DAY_OF_MONTH)
        ).dateOfTvAiring(
            dtOriginalPublishDate.get(ChronoField.YEAR),
            dtOriginalPublishDate.get(ChronoField.MONTH_OF_YEAR),
            dtOriginalPublishDate.get(ChronoField.DAY_OF_MONTH)
        )
    }
    contentMetadataBuilder.toString()
    makeLogTag()
    return contentMetadataBuilder.build()
}
