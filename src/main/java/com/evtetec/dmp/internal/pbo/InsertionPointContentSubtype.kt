package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

/**
 * Defines the subtype of (correlated) insertion point.
 *
 * @property BRAND_BUMPER insertion point contains brand-specific imagery that might be
 * displayed prior to the start of content
 * @property SLUG insertion point contains non-brand slug media asset associated
 * with correlated content
 * @property CONTENT_PROMO insertion point contains content promo media content
 * @property NOAH_CARD insertion point contains Noah card content
 * @property TUNE_IN_CARD insertion point contains tune-in card
 */
@Keep
enum class InsertionPointContentSubtype {
  /**
   * There is no fallback constant here, so an unrecognised value cannot fall back to a default and
   * depends on how the enum is parsed.
   */
  BRAND_BUMPER, SLUG, CONTENT_PROMO, NOAH_CARD, TUNE_IN_CARD
}
