/*
 * Immutable set of seek permission flags, all true by default. Each copy method returns a new
 * state with only the named flags changed, so the existing instance is never modified.
 */
package com.fentatia.player.delegates.seek

data class SeekableState(
    val backwardsJumpEnabled: Boolean = true,
    val forwardsJumpEnabled: Boolean = true,
    val isSeekable: Boolean = true,
    val fastForwardAndRewindEnabled: Boolean = true,
    val isFastForwardEnabled: Boolean = true
) {
    /**
     * Sets both jump flags together, and the other three flags carry over from this instance.
     */
    fun copyWith(backwardsJumpEnabled: Boolean, forwardsJumpEnabled: Boolean): SeekableState {
        return this.copy(
            backwardsJumpEnabled = backwardsJumpEnabled,
            forwardsJumpEnabled = forwardsJumpEnabled
        )
    }

    /**
     * Changes only the combined fast-forward-and-rewind flag; isFastForwardEnabled keeps its
     * current value.
     */
    fun copyWith(fastForwardAndRewindEnabled: Boolean): SeekableState {
        return this.copy(
            fastForwardAndRewindEnabled = fastForwardAndRewindEnabled
        )
    }

    fun copyWithIsFastForwardEnabled(fastForwardEnabled: Boolean): SeekableState {
        return this.copy(
            isFastForwardEnabled = fastForwardEnabled
        )
    }

    fun copyWithIsSeekable(isSeekable: Boolean): SeekableState {
        return this.copy(
            isSeekable = isSeekable
        )
    }
}
