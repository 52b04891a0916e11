/*
 * Bundles one resolved pause pod, its interactive ad (null when none came back), and its
 * fetched-event data.
 */
package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs

data class PauseAdPodResolved(
    val pauseAdPod: PauseAdPodState,
    val interactiveAd: InteractiveAd?,
    val adPodFetchedEventArgs: AdPodFetchedEventArgs,
)
