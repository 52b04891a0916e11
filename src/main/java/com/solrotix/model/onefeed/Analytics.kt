package com.solrotix.model.onefeed

import unnamed.xc6

/**
 * All fields default to null, so any subset of keys decodes.
 */
@xc6(generateAdapter = true)
data class Analytics(
        val eventName: String? = null,
        val gameId: Long? = null,
        val sportName: String? = null
)
