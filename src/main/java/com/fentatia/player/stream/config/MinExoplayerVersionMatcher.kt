/*
 * Matches KEY=number rule strings, passing when the given version is at least the number.
 */
package com.fentatia.player.stream.config

class MinExoplayerVersionMatcher(private val version: Int) : RuleMatcher {
    override val hashKey: String
        get() = MinExoplayerVersionMatcher.MIN_EXOPLAYER_VERSION_INT

    override fun matches(rule: String): Boolean {
        // With version 14, the rule MIN_EXOPLAYER_VERSION_INT=12 matches; a non-numeric remainder
        // makes toInt throw.
        return version >= rule.substringAfter("$MIN_EXOPLAYER_VERSION_INT=").toInt()
    }

    companion object {
        const val MIN_EXOPLAYER_VERSION_INT = "MIN_EXOPLAYER_VERSION_INT"
    }
}
