/*
 * Carries an airing's identifiers, schedule window, avails, play state and startover flag, decoded
 * by Moshi from snake_case keys with a default for any missing key. Equality and hashing compare
 * the schedule times by instant rather than by DateTime equality. The two therefore stay
 * consistent for values whose times differ only in zone.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import com.evtetec.dmp.ProgramPlayState
import com.jalnovo.sdk.media.VersionedId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * A missing playstate key decodes as Scheduled, the same way the other defaults apply.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AiringUpdate(
  @Json(name = "airing_id")
  val airingId: String = "",
  @Json(name = "media_id")
  val mediaId: String = "",
  val alid: VersionedId = VersionedId("", 1),
  @Json(name = "schedule_start")
  val scheduleStart: DateTime = DateTime(),
  @Json(name = "schedule_end")
  val scheduleEnd: DateTime = DateTime(),
  val avails: List<Avail> = emptyList(),
  @Json(name = "pcc_airing_id")
  val pccAiringId: String = "",
  @Json(name = "playstate")
  val playState: ProgramPlayState = ProgramPlayState.Scheduled,
  @Json(name = "startover")
  val allowStartover: Boolean = false
) {
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is AiringUpdate -> false
      airingId != other.airingId -> false
      mediaId != other.mediaId -> false
      alid != other.alid -> false
      // Comparing millis makes 12:00 UTC equal to 13:00 at +01:00. DateTime.equals would reject
      // that pair because the zones differ.
      scheduleStart.millis != other.scheduleStart.millis -> false
      scheduleEnd.millis != other.scheduleEnd.millis -> false
      avails != other.avails -> false
      pccAiringId != other.pccAiringId -> false
      playState != other.playState -> false
      allowStartover != other.allowStartover -> false
      else -> true
    }
  }

  // Built from the same properties that equals compares
  override fun hashCode(): Int = java.util.Objects.hash(
    airingId, mediaId, alid, scheduleStart.millis, scheduleEnd.millis,
    avails, pccAiringId, playState, allowStartover
  )

  companion object {
    const val URN: String = "urn:dss:event:edge:cmp:airingstate"
  }
}
