package com.solrotix.model.onefeed

import unnamed.vc6
import unnamed.xc6

/**
 * No field has a default, so absent keys become null through the plain constructor.
 */
@xc6(generateAdapter = true)
data class Actions(
  @vc6(name = "inline")
  val inlineAction: List<Inline>?,
  val swipe: List<Swipe>?,
  val tap: Tap?
)
