package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonClass

/** SGAI VOD auxiliary content data */
@JsonClass(generateAdapter = true)
@Keep
internal data class SgaiVodAuxiliaryInsertionPointContent @JvmOverloads constructor(
  /** Insertion point content type, which defaults to auxiliary content */
  override val type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT,

  /** Subtype of an auxiliary insertion point content, which provides additional details about the type of auxiliary content */
  override val subtype: InsertionPointContentSubtype? = null,

  /** The path for this content asset */
  val path: String = "",

  /** The duration for this content asset */
  val duration: Int?  = null,

  /** Signifies if transition to content playout is required */
  override val playoutRequired: Boolean = false,

  val visuals: List<InsertionPointVisualElement>? = null,

  val actions: List<InsertionPointAction>? = null,

  val auxId: String? = null,

  val audio: List<AudioRendition>? = null,

  val subtitle: List<SubtitleRendition>? = null
) : SgaiVodInsertionPointContent
