/*
 * Lists the two causes that can be recorded when a pause ad ends.
 */
package com.evtetec.dmp.internal.simid

internal enum class PauseAdEndCause {
    PLAYBACK_CHANGE,
    CREATIVE_DISMISSED
}
