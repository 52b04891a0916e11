package com.evtetec.dmp.internal

import com.evtetec.dmp.AudioControl

/**
 * Stubbed out implementation of [AudioControl].
 */
internal class StubAudioControl : AudioControl {

    /**
     * Mutable stubbed "is muted" state.
     */
    private var isMuted = false

    /**
     * Mutable stubbed "volume" state.
     */
    private var currentVolume = 1.0f

    override val muted: Boolean
        get() = isMuted

    override val volume: Float
        get() = currentVolume

    /**
     * Any value is accepted and the call always reports success.
     */
    override fun setMuted(muted: Boolean): Boolean {
        isMuted = muted
        return true
    }

    /**
     * The volume is stored as given with no range check, and the call always returns true.
     */
    override fun setVolume(volume: Float): Boolean {
        currentVolume = volume
        return true
    }
}
