package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches build times using a "greater than" condition.
 *
 * This matcher is used for rules like MINBUILDTIME that specify the earliest acceptable build time.
 * A rule matches if the actual build time is greater than or equal to the specified minimum
 * (inclusive).
 *
 * Example: If a rule specifies "MINBUILDTIME=1622547800000"
 * - Build time 1622547700000 → does not match (1622547700000 < 1622547800000)
 * - Build time 1622547800000 → matches (1622547800000 ≥ 1622547800000)
 * - Build time 1622547900000 → matches (1622547900000 ≥ 1622547800000)
 */
class MinBuildTimeMatcher(private val buildTime: Long) : RuleMatcher {

    companion object {
        const val MIN_BUILD_TIME = "MINBUILDTIME"
    }

    override val hashKey = MIN_BUILD_TIME

    /**
     * Checks if the rule's minimum build time requirement is satisfied.
     *
     * Expected rule format: "MINBUILDTIME=<timestamp>"
     * Returns true if the current build time is greater than or equal to the minimum.
     */
    override fun matches(rule: String): Boolean = parseGreaterThanMin(rule)

    /**
     * A value that does not parse as a Long gives false. Equality counts as a match, so the
     * boundary is inclusive.
     */
    private fun parseGreaterThanMin(rule: String): Boolean =
        rule.substringAfter("${MIN_BUILD_TIME}=").toLongOrNull()?.let { minBuildTime ->
            buildTime >= minBuildTime
        } ?: false
}
