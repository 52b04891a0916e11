/*
 * Maps an Airing into the player's MediaData and lets callers tag that data with the article it
 * was opened from. toMediaData uses imageUrl() for both thumbnail and poster and sourceUrl() for
 * both stream URLs. The withArticleSource overloads change only trackingData.
 */
package com.evtetec.player.data

import com.evtetec.share.Share
import com.solrotix.model.article.ArticleData
import com.solrotix.watchespn.sdk.Airing
import java.util.concurrent.TimeUnit

fun Airing.toMediaData(): MediaData {
  return MediaData(
      id,
      durationMilliseconds = duration?.run {
        // Converts seconds to milliseconds, so 90 becomes 90000; a null duration falls through to
        // 0L.
        TimeUnit.SECONDS.toMillis(duration)
      } ?: 0L,
      title = name,
      thumbnailUrl = imageUrl(),
      posterImage = imageUrl(),
      adStreamUrl = sourceUrl(),
      adFreeStreamUrl = sourceUrl(),
      type = type,
      share = Share(
          this.name,
          this.name,
          linkUrl = this.shareUrl() ?: ""
      ),
      trackingData = TrackingData(
          live = live(),
          gameId = gameId,
          sportName = sportName(),
          sportCode = sportCode(),
          leagueName = leagueName(),
          liveLinearBroadcast = liveLinearBroadcast(),
          replay = replay(),
          networkName = networkName()
      )
  )
}

fun MediaData.withArticleSource(articleSource: String?) = copy(trackingData = trackingData?.copy(sourceArticleName = articleSource))

/**
 * If trackingData is null it stays null; a missing article leaves both article fields null.
 */
fun MediaData.withArticleSource(articleSource: ArticleData?) = copy(trackingData = trackingData?.copy(sourceArticleName = articleSource?.article?.headline, sourceArticleId = articleSource?.article?.id))
