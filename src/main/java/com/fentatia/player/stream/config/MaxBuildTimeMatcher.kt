package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches build times using a "less than" condition.
 *
 * This matcher is used for rules like MAXBUILDTIME that specify a latest acceptable build time.
 * A rule matches if the actual build time is less than or equal to the specified maximum
 * (inclusive).
 *
 * Example: If a rule specifies "MAXBUILDTIME=1622547800000"
 * - Build time 1622547700000 → matches (1622547700000 ≤ 1622547800000)
 * - Build time 1622547800000 → matches (1622547800000 ≤ 1622547800000)
 * - Build time 1622547900000 → does not match (1622547900000 > 1622547800000)
 */
class MaxBuildTimeMatcher(private val buildTime: Long) : RuleMatcher {

    companion object {
        const val MAX_BUILD_TIME = "MAXBUILDTIME"
    }

    override val hashKey = MAX_BUILD_TIME

    /**
     * Checks if the rule's maximum build time requirement is satisfied.
     *
     * Expected rule format: "MAXBUILDTIME=<timestamp>"
     * Returns true if the current build time is less than or equal to the maximum.
     */
    override fun matches(rule: String): Boolean = parseLessThanMax(rule)

    /**
     * Timestamps are parsed as Long, so values above the Int range are accepted. A value that does
     * not parse never matches.
     */
    private fun parseLessThanMax(rule: String): Boolean =
        rule.substringAfter("${MAX_BUILD_TIME}=").toLongOrNull()?.let { maxBuildTime ->
            buildTime <= maxBuildTime
        } ?: false
}
