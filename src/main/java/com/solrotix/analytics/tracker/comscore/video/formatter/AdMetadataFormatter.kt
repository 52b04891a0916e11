/*
 * Builds the comScore ContentMetadata for an airing from an optional AiringMetadata, picking live
 * or replay values from its live flag. The start and end date strings are used twice: once for the
 * length of a live airing and once for the digital airing date. The original airing start gives
 * the TV airing date. Labels come from the helpers buildAppLabel, resolveLabel, secondsBetween and
 * airingDateFormat. The builder collects every value before build() is called once at the end.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter

import com.comscore.streaming.ContentMetadata
import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.tracker.comscore.video.configuration.ComscoreConfigurator
import com.solrotix.analytics.tracker.comscore.video.configuration.buildAppLabel
import com.solrotix.analytics.tracker.comscore.video.configuration.resolveLabel
import com.solrotix.logging.makeLogTag
import java.time.LocalDate
import java.time.temporal.ChronoField

/**
 * Top-level extension function that creates airing/live ContentMetadata. A placeholder ad has no
 * airing: with a null [airingMetadata] its values are left unset and it counts as not live.
 */
fun ComscoreConfigurator.createAiringMetadata(
    label: String?,
    appName: String,
    comScoreId: String,
    airingMetadata: AiringMetadata?,
    startVideoMs: Long,
    dictionaryClassificationC4Param: String?
): ContentMetadata {
    val startDateTime = airingMetadata?.startDateTime
    val endDateTime = airingMetadata?.endDateTime
    // The comparison with true makes a null flag, or a null airingMetadata, count as not live.
    val isLive = airingMetadata?.live == true
    val contentMetadataBuilder = ContentMetadata.Builder()
        .uniqueId(airingMetadata?.contentId)

    // The network name feeds both publisherName and stationTitle; null or empty gives the literal
    // "*null" in both.
    val airingNetworkName = airingMetadata?.networkName
    contentMetadataBuilder.publisherName(if (airingNetworkName != null && airingNetworkName.isNotEmpty()) airingNetworkName else "*null")
        .programTitle(airingMetadata?.name)
        .episodeTitle("*null")
        .episodeNumber("*null")
        .episodeSeasonNumber("*null")
        .totalSegments(1)
        .length(
            if (isLive) {
                val liveStartDate = startDateTime.orEmpty()
                val liveEndDate = endDateTime.orEmpty()
                // Missing start or end times reach secondsBetween as empty strings instead of
                // null, and there stand for now.
                val durationSeconds: Double = secondsBetween(liveStartDate, liveEndDate)
                // Negative durations clamp to zero; otherwise seconds become truncated
                // milliseconds, e.g. 5400.5 s gives 5400500 and -30 s gives 0.
                if (durationSeconds < 0) 0L else (durationSeconds * 1000).toLong()
            } else {
                // For a non-live airing, startVideoMs is passed through as the length unchanged.
                startVideoMs
            }
        )
        .clipUrl("none")
        .genreName("Sports")
        .stationTitle(if (airingNetworkName != null && airingNetworkName.isNotEmpty()) airingNetworkName else "*null")
        .carryTvAdvertisementLoad(airingMetadata?.hasPassThroughAds == true)
        .classifyAsCompleteEpisode(true)
        .dictionaryClassificationC3(if (isLive) "live" else "replay")
        .dictionaryClassificationC4(
            dictionaryClassificationC4Param
                ?: buildAppLabel(suffix = label, appName = appName, isPlus = airingMetadata?.canDirectAuth == true)
        )
        .dictionaryClassificationC6(
            resolveLabel(primary = airingMetadata?.sportName, secondary = airingMetadata?.leagueName, fallback = airingMetadata?.programCode)
        )
        .customLabels(
            buildMap {
                put("ns_st_cn", "1")
                put("ns_st_ti", "*null")
                // The ns_st_li label is present only for live airings and is omitted otherwise.
                if (isLive) put("ns_st_li", "1")
                put("c2", comScoreId)
            }
        )
        .mediaType(
            when {
                isLive -> 113
                airingMetadata?.replay == true -> {
                    // For a replay, a startVideoMs of 600000 or more gives 112, e.g. 600000 gives
                    // 112 and 599999 gives 111; live and any other case give 113.
                    if (startVideoMs >= 10 * 60 * 1000) 112
                    else 111
                }

                else -> 113
            }
        )
    val spl = startDateTime
    // A null or whitespace-only start leaves the digital airing date unset; a string the chosen
    // format can't parse makes LocalDate.parse throw, and no metadata is returned.
    val digitalAiringDate = if (spl.isNullOrBlank()) null else LocalDate.parse(spl, airingDateFormat(spl))
    val digitalAiringYear = digitalAiringDate?.get(ChronoField.YEAR)
    val digitalAiringMonth = digitalAiringDate?.get(ChronoField.MONTH_OF_YEAR)
    val digitalAiringDay = digitalAiringDate?.get(ChronoField.DAY_OF_MONTH)
    // The three fields are null exactly when the date is null, so this check only tests whether a
    // date was parsed.
    if (digitalAiringDate != null && digitalAiringYear != null && digitalAiringMonth != null && digitalAiringDay != null) {
        contentMetadataBuilder.dateOfDigitalAiring(
            digitalAiringYear,
            digitalAiringMonth,
            digitalAiringDay
        )
    }
    // The TV airing date follows the same blank-or-parse rule, but reads
    // originalAiringStartDateTime rather than the start time.
    val originalAiringStartDateTime = airingMetadata?.originalAiringStartDateTime
    val tvAiringDate =
        if (originalAiringStartDateTime.isNullOrBlank()) {
            null
        } else {
            LocalDate.parse(
                originalAiringStartDateTime,
                airingDateFormat(originalAiringStartDateTime)
            )
        }
    val tvAiringYear = tvAiringDate?.get(ChronoField.YEAR)
    val tvAiringMonth = tvAiringDate?.get(ChronoField.MONTH_OF_YEAR)
    val tvAiringDay = tvAiringDate?.get(ChronoField.DAY_OF_MONTH)
    if (tvAiringDate != null && tvAiringYear != null && tvAiringMonth != null && tvAiringDay != null) {
        contentMetadataBuilder.dateOfTvAiring(tvAiringYear, tvAiringMonth, tvAiringDay)
    }
    makeLogTag()
    return contentMetadataBuilder.build()
}
