package com.solrotix.model.onefeed

import unnamed.xc6

/**
 * Every field defaults to null, so an empty JSON object decodes.
 */
@xc6(generateAdapter = true)
data class Action(
   val fullURL: String? = null,
   val type: String? = null,
   val url: String? = null
)
