package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.InsertionPointPlacement
import androidx.annotation.Keep

/**
 * An insertion point in the media.
 *
 * @property id guid to identify a unique insertion point
 * @property placement hint as to the type of opportunity associated with insertion point
 * @property offset media time stamp
 */
@Keep
internal interface InsertionPoint {
  val id: String
  val placement: InsertionPointPlacement
  /**
   * The value is an Int, so offsets are limited to 32-bit range.
   */
  val offset: Int
}
