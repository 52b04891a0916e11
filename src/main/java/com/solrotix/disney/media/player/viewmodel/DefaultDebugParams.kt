/*
 * Holds placeholder values for the debug panel's parameters: "N/A" marks unknown values, and flag
 * or language keys get explicit defaults.
 */
package com.solrotix.disney.media.player.viewmodel

object DefaultDebugParams {
    const val NA = "N/A"

    val defaultParams = mapOf(
        "accountId" to NA,
        "pool" to NA,
        "containsSmashed" to "false",
        "maxConcurrents" to NA,
        "maxTierAudioType" to NA,
        "maxTierResolution" to NA,
        "hasPromos" to "false",
        "subtitleLanguage" to "none"
    )
}
