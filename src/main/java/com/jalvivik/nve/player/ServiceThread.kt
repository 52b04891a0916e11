/*
 * Runs a background loop that, each pass, processes native client work, remote work and then
 * events for up to intervalMs. Shutdown is checked only when nEventProcess returns false;
 * otherwise the loop goes straight to the next pass.
 */
package com.jalvivik.nve.player

import android.os.ConditionVariable

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class ServiceThread(
    private val nativePlayer: NativePlayer,
    private val mediaXPlayer: MediaXPlayer,
    private val listeners: PlayerListeners
): Thread() {

    private val intervalMs = 100L
    private val sleepIntervalMs = 10L

    val isShutdown = AtomicBoolean(false)
    val condVar = ConditionVariable()

    override fun run() {
        Timber.i("START MediaX ServiceThread")
        while (true) {
            nativePlayer.nClientProcess()

            nativePlayer.nRemoteProcess()

            if (!nativePlayer.nEventProcess(mediaXPlayer, listeners, intervalMs)) {
                if (isShutdown.get()) {
                    Timber.i("STOP MediaX ServiceThread")
                    break
                } else {
                    // A short pause before polling again.
                    sleep(sleepIntervalMs)
                }
            }
        }
        nativePlayer.nDeInit()
        // Opened only after nDeInit, so a caller blocked on condVar resumes once native teardown
        // is done.
        condVar.open()
    }
}
