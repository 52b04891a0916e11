package com.fentatia.player.delegates.seekbar

/**
 * The seek features that the seekable state permits at the moment, as the key movements read them;
 * everything is permitted until a seekable state says otherwise.
 */
class EnabledFeatures(
    var fastForwardAndRewindEnabled: Boolean = true,
    var forwardsJumpEnabled: Boolean = true,
    var backwardsJumpEnabled: Boolean = true,
    var isFastForwardEnabled: Boolean = true
) {
    val isFastForwardAndRewindEnabled: Boolean
        get() = fastForwardAndRewindEnabled

    val isForwardsJumpEnabled: Boolean
        get() = forwardsJumpEnabled

    val isBackwardsJumpEnabled: Boolean
        get() = backwardsJumpEnabled
}
