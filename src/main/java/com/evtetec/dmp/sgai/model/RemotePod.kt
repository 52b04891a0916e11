/*
 * Pod that is filled in after creation. onResolved stores the resolved assets, tracking events,
 * duration and server request, onError records the failure and its request, and reset clears all
 * of these back to empty, zero or null.
 */
package com.evtetec.dmp.sgai.model

import com.jalnovo.sdk.pqoe.models.ServerRequest

data class RemotePod(
    override val midRollIndex: Int?,
    override var assets: List<InternalAsset> = emptyList(),
    var trackings: List<Tracking> = emptyList(),
    var durationMS: Long = 0,
    val playoutRequired: Boolean = true
) : Pod(midRollIndex, emptyList()) {
    var serverRequest: ServerRequest? = null

    var error: Throwable? = null

    /**
     * Assets, trackings and duration from an earlier onResolved are kept.
     */
    fun onError(t: Throwable, serverRequest: ServerRequest?) {
        this.error = t
        this.serverRequest = serverRequest
    }

    fun onResolved(
        assets: List<InternalAsset>,
        serverRequest: ServerRequest?,
        trackings: List<Tracking>,
        durationS: Long
    ) {
        this.assets = assets
        this.serverRequest = serverRequest
        this.trackings = trackings
        durationMS = durationS
    }

    fun reset() {
        assets = emptyList()
        trackings = emptyList()
        serverRequest = null
        durationMS = 0
        error = null
    }
}
