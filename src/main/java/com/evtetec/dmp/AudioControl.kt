package com.evtetec.dmp

/**
 * Controls the mute state and the volume of the audio
 */
interface AudioControl {
    /**
     * Get's the current mute state
     *
     * @return 'true' if muted; 'false' otherwise
     */
    val muted: Boolean

    /**
     * Set's the current mute state
     *
     * @param muted 'true' to mute; 'false' to un-mute
     * @return 'true' if the mute state was applied successfully
     */
    fun setMuted(muted: Boolean): Boolean

    /**
     * Get's the current volume. The value returned (or provided) is a ratio and not an absolute value.
     *
     * @return The volume applied as a float between 0.0 (mute) and 1.0 (max volume)
     */
    val volume: Float

    /**
     * Set the volume applied as a float between 0.0 (mute) and 1.0 (max volume). The volume value is a ratio and not an absolute value. This method is very similar to setMuted(false) but avoids changing state of the mute flag
     *
     * @param volume The volume to apply as a float between 0.0 (mute) and 1.0 (max volume)
     * @return 'true' if the volume was applied successfully
     */
    fun setVolume(volume: Float): Boolean
}
