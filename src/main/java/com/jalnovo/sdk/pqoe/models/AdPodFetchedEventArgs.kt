/*
 * Fetched ad pod payload: pod data, placement, server request and an optional insertion-type
 * override.
 */
package com.jalnovo.sdk.pqoe.models

data class AdPodFetchedEventArgs(
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val serverRequest: ServerRequest,
    val adInsertionTypeOverride: AdInsertionType?
)
