package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Defines the intended action to be performed by a player.
 *
 * @property type of action
 */
@Keep
@JsonClass(generateAdapter = true)
data class InsertionPointAction(
  val type: InsertionPointActionType = InsertionPointActionType.SKIP
)
