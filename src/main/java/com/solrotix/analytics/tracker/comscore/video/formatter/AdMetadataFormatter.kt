package com.solrotix.analytics.tracker.comscore.video.formatter

import androidx.compose.ui.graphics.z1
import com.comscore.streaming.ContentMetadata
import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreConfigurator
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreLabels
import com.solrotix.logging.LogTag
import java.time.LocalDate
import java.time.temporal.ChronoField

/**
 * Top-level extension function that creates airing/live ContentMetadata.
 */
fun ComScoreConfigurator.createAiringMetadata(
    label: String?,
    appName: String,
    comScoreId: String,
    airingMetadata: AiringMetadata,
    startVideoMs: Long,
    dictionaryClassificationC4Param: String?
): ContentMetadata {
    val startDateTime = airingMetadata.startDateTime
    val endDateTime = airingMetadata.endDateTime
    val isLive = airingMetadata.live
    val contentMetadataBuilder = ContentMetadata.Builder()
        .uniqueId(airingMetadata.contentId)

    val airingNetworkName = airingMetadata.networkName
    // An empty or null network name is sent as the "*null" placeholder; stationTitle below applies
    // the same rule.
    contentMetadataBuilder.publisherName(if (airingNetworkName != null && airingNetworkName.isNotEmpty()) airingNetworkName else "*null")
        .programTitle(airingMetadata.name)
        .episodeTitle("*null")
        .episodeNumber("*null")
        .episodeSeasonNumber("*null")
        .totalSegments(1)
        .length(
            if (isLive) {
                val liveStartDate = startDateTime.orEmpty()
                val liveEndDate = endDateTime.orEmpty()
                // z1 is used as shown; missing start or end times reach it as empty strings
                // instead of null.
                val durationSeconds: Double = z1.l(liveStartDate, liveEndDate)
                // A negative span is clamped to zero; otherwise seconds become milliseconds, e.g.
                // 5400.0 s gives 5400000 ms.
                if (durationSeconds < 0) 0L else (durationSeconds * 1000).toLong()
            } else {
                // Non-live airings report startVideoMs as their length.
                startVideoMs
            }
        )
        .clipUrl("none")
        .genreName("Sports")
        .stationTitle(if (airingNetworkName != null && airingNetworkName.isNotEmpty()) airingNetworkName else "*null")
        .carryTvAdvertisementLoad(airingMetadata.hasPassThroughAds)
        .classifyAsCompleteEpisode(true)
        .dictionaryClassificationC3(if (isLive) "live" else "replay")
        .dictionaryClassificationC4(
            dictionaryClassificationC4Param
                ?: ComScoreLabels.buildLabel(
                    label = label,
                    launchSource = appName,
                    playerMode = airingMetadata.canDirectAuth
                )
        )
        .dictionaryClassificationC6(
            ComScoreLabels.buildDomainPath(
                sport = airingMetadata.sportName,
                league = airingMetadata.leagueName,
                event = airingMetadata.programCode
            )
        )
        .customLabels(
            buildMap {
                put("ns_st_cn", "1")
                put("ns_st_ti", "*null")
                // The ns_st_li label is added only for live airings.
                if (isLive) put("ns_st_li", "1")
                put("c2", comScoreId)
            }
        )
        .mediaType(
            when {
                // Live content takes 113 even when it is also flagged as replay, because this
                // branch is checked first.
                isLive -> 113
                airingMetadata.replay -> {
                    // A replay of 10 minutes or more (600000 ms) is 112, a shorter one is 111.
                    if (startVideoMs >= 10 * 60 * 1000) 112
                    else 111
                }

                else -> 113
            }
        )
    val spl = startDateTime
    // A null or blank start time leaves the digital airing date unset; a non-blank value that
    // fails to parse throws here.
    val digitalAiringDate = if (spl.isNullOrBlank()) null else LocalDate.parse(spl, z1.k(spl))
    val digitalAiringYear = digitalAiringDate?.get(ChronoField.YEAR)
    val digitalAiringMonth = digitalAiringDate?.get(ChronoField.MONTH_OF_YEAR)
    val digitalAiringDay = digitalAiringDate?.get(ChronoField.DAY_OF_MONTH)
    // All the date parts come from one non-null LocalDate, so this check passes whenever the parse
    // succeeded.
    if (digitalAiringDate != null && digitalAiringYear != null && digitalAiringMonth != null && digitalAiringDay != null) {
        contentMetadataBuilder.dateOfDigitalAiring(
            digitalAiringYear,
            digitalAiringMonth,
            digitalAiringDay
        )
    }
    val originalAiringStartDateTime = airingMetadata.originalAiringStartDateTime
    val tvAiringDate =
        if (originalAiringStartDateTime.isNullOrBlank()) {
            null
        } else {
            LocalDate.parse(
                originalAiringStartDateTime,
                z1.k(originalAiringStartDateTime)
            )
        }
    val tvAiringYear = tvAiringDate?.get(ChronoField.YEAR)
    val tvAiringMonth = tvAiringDate?.get(ChronoField.MONTH_OF_YEAR)
    val tvAiringDay = tvAiringDate?.get(ChronoField.DAY_OF_MONTH)
    if (tvAiringDate != null && tvAiringYear != null && tvAiringMonth != null && tvAiringDay != null) {
        contentMetadataBuilder.dateOfTvAiring(tvAiringYear, tvAiringMonth, tvAiringDay)
    }
    LogTag.tagOf(this)
    // Nothing is printed from the log tag; build runs once all the optional dates have been
    // applied.
    return contentMetadataBuilder.build()
}
