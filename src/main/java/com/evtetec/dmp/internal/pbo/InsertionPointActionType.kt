package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.internal.pbo.adapters.EnumFallback

/**
 * Defines an action to be performed by a player.
 *
 * @property SKIP intended insertion point action skip
 * @property UNKNOWN fallback in case of declaration mismatch or unrecognized value
 */
@Keep
enum class InsertionPointActionType {
  /**
   * UNKNOWN is the EnumFallback target, so unrecognised strings map here instead of failing the
   * parse.
   */
  SKIP, @EnumFallback UNKNOWN
}
