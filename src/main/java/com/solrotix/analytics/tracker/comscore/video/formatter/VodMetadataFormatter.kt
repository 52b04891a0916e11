package com.solrotix.analytics.tracker.comscore.video.formatter

import androidx.compose.ui.graphics.z1
import com.comscore.streaming.ContentMetadata
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreConfigurator
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreLabels
import com.solrotix.logging.LogTag
import java.time.LocalDate
import java.time.temporal.ChronoField

/**
 * Top-level extension function that creates VOD ContentMetadata.
 */
fun ComScoreConfigurator.createVodMetadata(
    label: String?,
    appName: String,
    comScoreId: String,
    vodMetadata: VodMetadata,
    startVideoMs: Long,
    dictionaryClassificationC4Param: String?
): ContentMetadata {
    // VOD metadata uses fixed publisher, station and program names; only the id, the name and the
    // sport or league come from vodMetadata.
    val contentMetadataBuilder = ContentMetadata.Builder()
        .uniqueId(vodMetadata.id)
        .publisherName("ESPN")
        .programTitle("ESPN VOD")
        .episodeTitle(vodMetadata.name)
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
                ?: ComScoreLabels.buildLabel(
                    label = label,
                    launchSource = appName,
                    playerMode = false
                )
        )
        .dictionaryClassificationC6(
            ComScoreLabels.buildDomainPath(
                sport = vodMetadata.sportName,
                league = vodMetadata.leagueName,
                event = null
            )
        )
        .customLabels(
            buildMap {
                put("ns_st_cn", "1")
                put("ns_st_ti", "*null")
                put("c2", comScoreId)
            }
        )
        .mediaType(111)
    // The original publish date is used for both the digital and the TV airing date
    val originalPublishDate = vodMetadata.originalPublishDate
    val dtOriginalPublishDate =
        if (originalPublishDate.isNullOrEmpty()) null else LocalDate.parse(
            originalPublishDate,
            z1.k(originalPublishDate)
        )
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
    // The result is discarded; this line has no effect on what gets built.
    contentMetadataBuilder.toString()
    LogTag.tagOf(this)
    return contentMetadataBuilder.build()
}
