/*
 * Sealed base for ad pods, holding an optional mid-roll index and a list of assets.
 */
package com.evtetec.dmp.sgai.model

sealed class Pod(
  open val midRollIndex: Int?,
  open val assets: List<InternalAsset>
)
