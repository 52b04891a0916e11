/*
 * Pairs a pod with a beacon id generated anew for each resolved pod.
 */
package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.model.RemotePod

data class PauseAdPodState(
    val beaconId: String,
    val pod: RemotePod,
)
