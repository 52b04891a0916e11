/*
 * A view state with no fields: every instance equals any other, hashes to 0 and prints the same
 * fixed text.
 */
package com.solrotix.disney.media.player.features

public class AffiliateLogoViewState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AffiliateLogoViewState
    }

    override fun hashCode(): Int {
        val result = 0
        return result
    }

    override fun toString(): String {
        return "AffiliateLogoViewState(url=null)"
    }
}
