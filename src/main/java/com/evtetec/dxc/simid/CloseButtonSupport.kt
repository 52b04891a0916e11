package com.evtetec.dxc.simid

import kotlinx.serialization.Serializable

/**
 * Specifies whether the video player can hide a creative's close button.
 */
@Serializable
enum class CloseButtonSupport {
    /** Client player can hide the close button.  */
    PlayerHandles
}
