package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.InsertionPointContentType
import androidx.annotation.Keep

/**
 * Content associated with an insertion point.
 *
 * @property type defines the type of insertion point/correlates to applicable content pod
 * @property subtype insight into the subtype of insertion point/correlates to applicable content
 * pod
 * @property playoutRequired indicates whether playout is required at the defined
 * insertion point/correlates to applicable content pod
 */
@Keep
internal interface InsertionPointContent {
  val type: InsertionPointContentType
  val subtype: InsertionPointContentSubtype
  /**
   * The subtype is a non-null enum. Implementations must always give one, even where playout is
   * not required.
   */
  val playoutRequired: Boolean
}
