/*
 * A SystemEvent carrying whether picture-in-picture mode is now active.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

data class PictureInPictureModeChanged(val isInPictureInPictureMode: Boolean) : SystemEvent
