/*
 * Payload for a requested ad pod: its placement and an optional insertion-type override.
 */
package com.jalnovo.sdk.pqoe.models

data class AdPodRequestedEventArgs(
    val adInsertionTypeOverride: AdInsertionType?,
    val adPodPlacement: AdPodPlacement
)
