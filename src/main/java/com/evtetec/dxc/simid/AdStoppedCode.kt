/*
 * Lists the reasons an ad stopped, each tied to an integer code, and maps a code back to its
 * entry.
 */
package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdStoppedCode(val code: Int) {
    @SerialName("autoClose")
    AutoClose(2),

    @SerialName("playerInitiated")
    PlayerInitiated(3);

    companion object {
        /**
         * Falls back to AutoClose for any unmatched code, so 7 yields AutoClose rather than
         * throwing.
         */
        fun safeValueOf(code: Int): AdStoppedCode =
            AdStoppedCode.entries.find { it.code == code } ?: AutoClose
    }
}
