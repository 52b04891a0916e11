/*
 * Wraps a bandwidth meter so that a fixed startup bitrate is reported until it is switched off,
 * while the transfer listener and listener registration go straight to the wrapped meter.
 */
package com.evtetec.dmp.media3

import android.os.Handler

import androidx.media3.common.C
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter

import logcat.LogPriority
import logcat.logcat

/**
 * Wraps [delegate] so that while [startupEstimateOverride] is set, [bitrateEstimate] returns it.
 * After calling [useRealEstimates], delegate estimates are returned as-is.
 * [timeToFirstByteEstimateUs] always returns [C.TIME_UNSET].
 */
internal class SmoothStartupBandwidthMeter(
    private var startupEstimateOverride: Long? = null,
    private val delegate: BandwidthMeter,
) : BandwidthMeter {

    override fun getBitrateEstimate(): Long {
        // A non-null override always wins, so the delegate's measurements are ignored until
        // useRealEstimates clears it; for example, an override of 2000000 is still returned even
        // when the delegate measures a higher rate.
        return startupEstimateOverride ?: delegate.bitrateEstimate
    }

    override fun getTimeToFirstByteEstimateUs(): Long {
        return C.TIME_UNSET
    }

    override fun getTransferListener(): TransferListener? = delegate.transferListener

    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) {
        delegate.addEventListener(eventHandler, eventListener)
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        delegate.removeEventListener(eventListener)
    }

    fun useRealEstimates() {
        // Clearing is one-way, because nothing in this class sets the override again.
        startupEstimateOverride = null
        logcat(LogPriority.DEBUG) { "Using real bandwidth estimate" }
    }
}
