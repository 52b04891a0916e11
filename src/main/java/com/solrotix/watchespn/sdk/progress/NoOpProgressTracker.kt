/*
 * Implements ProgressTracker with every method empty, so calls on it have no effect.
 */
package com.solrotix.watchespn.sdk.progress

internal class NoOpProgressTracker : ProgressTracker {
    override fun initializeTracking() {

    }

    override fun postProgress() {

    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun stop() {

    }
}
