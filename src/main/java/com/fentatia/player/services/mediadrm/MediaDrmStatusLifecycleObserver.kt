/*
 * Forwards start and stop events of a lifecycle owner, by default the process one, to
 * DeviceDrmStatus. It registers itself with the owner at construction and launches each call in
 * the owner's lifecycleScope, on testContext when set, otherwise on IO for start and Default for
 * stop.
 */
package com.fentatia.player.services.mediadrm

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaDrmStatusLifecycleObserver(
    private val applicationContext: Application,
    private val deviceDrmStatus: DeviceDrmStatus,
    internal val processLifecycleOwner: LifecycleOwner,
    var testContext: CoroutineContext? = null
) : DefaultLifecycleObserver {

    @Inject constructor(
        applicationContext: Application,
        deviceDrmStatus: DeviceDrmStatus
    ): this(
        applicationContext = applicationContext,
        deviceDrmStatus = deviceDrmStatus,
        processLifecycleOwner = ProcessLifecycleOwner.get()
    )

    init {
        initialize()
    }

    private fun initialize() {
        processLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope
            .launch(testContext ?: Dispatchers.IO) {
                // The launched coroutine's own scope is handed over and kept for refreshes
                // triggered by broadcasts.
                deviceDrmStatus.onStart(applicationContext, this)
            }
    }

    override fun onStop(owner: LifecycleOwner) {
        owner.lifecycleScope
            .launch(testContext ?: Dispatchers.Default) {
                deviceDrmStatus.onStop(applicationContext)
            }
    }

    /**
     * Takes effect at once if HDCP polling is running.
     */
    fun setHdcpRefreshInterval(refreshIntervalMs: Long) {
        deviceDrmStatus.hdcpRefreshIntervalMs = refreshIntervalMs
    }
}
