/*
 * Maps a status string to AdFetchStatus with case-sensitive matching; any other string, including
 * lowercase "completed", becomes noNetwork.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdFetchStatus

@Keep
fun translateFetchStatusString(currentString: String): AdFetchStatus = when (currentString) {
  "Completed" -> AdFetchStatus.completed
  "Cancelled" -> AdFetchStatus.cancelled
  "noNetwork" -> AdFetchStatus.noNetwork
  else -> AdFetchStatus.noNetwork
}
