/*
 * Lets several transfer listeners, such as a chunk download monitor, be attached to a data source
 * through one TransferListener.
 */
package com.fentatia.player.exo.bandwidthmeter

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * Forwards every transfer event to all registered listeners.
 */
class TransferListenerWrapper : TransferListener {

    /**
     * Public and mutable, so callers register by adding to it directly; callbacks reach listeners
     * in list order, and an empty list makes every callback a no-op.
     */
    val listeners: MutableList<TransferListener> = mutableListOf()

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        listeners.forEach { it.onTransferInitializing(source, dataSpec, isNetwork) }
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        listeners.forEach { it.onTransferStart(source, dataSpec, isNetwork) }
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        listeners.forEach { it.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred) }
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        listeners.forEach { it.onTransferEnd(source, dataSpec, isNetwork) }
    }
}
