/*
 * A data-class SystemEvent holding the single Boolean volumeUp, compared by value.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

data class VolumeKeyPressed(val volumeUp: Boolean): SystemEvent
