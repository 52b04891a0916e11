package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches Media3 version int using a "greater than" condition.
 *
 * This matcher is used for rules like MIN_MEDIA3_VERSION_INT that specify a minimum media3 version.
 * A rule matches if the actual media3 version is greater than or equal to the specified minimum.
 *
 * Example: If a rule specifies "MIN_MEDIA3_VERSION_INT=31":
 * - media3 version 30 → does not match (30 < 31)
 * - media3 version 31 → matches (31 ≥ 31)
 * - media3 version 32 → matches (32 ≥ 31)
 */
class MinMedia3VersionMatcher(private val version: Int) : RuleMatcher {

    companion object {
        const val MIN_MEDIA3_VERSION_INT = "MIN_MEDIA3_VERSION_INT"
    }

    override val hashKey = MIN_MEDIA3_VERSION_INT

    override fun matches(rule: String): Boolean {
        // This is parsed with toInt(), so a non-numeric value throws instead of returning false.
        val minMedia3Version = rule.substringAfter("${MIN_MEDIA3_VERSION_INT}=").toInt()

        return version >= minMedia3Version
    }
}
