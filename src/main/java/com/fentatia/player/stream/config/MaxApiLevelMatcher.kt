package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches Android API levels using a "less than" condition.
 *
 * This matcher is used for rules like MAXANDROIDAPI that specify a maximum API level.
 * A rule matches if the actual API level is less than or equal to the specified maximum.
 *
 * Example: If a rule specifies "MAXANDROIDAPI=31":
 * - API 30 → matches (30 ≤ 31)
 * - API 31 → matches (31 ≤ 31)
 * - API 32 → does not match (32 > 31)
 */
class MaxApiLevelMatcher(private val apiLevel: Int) : RuleMatcher {

    companion object {
        const val MAX_ANDROID_API = "MAXANDROIDAPI"
    }

    override val hashKey = MAX_ANDROID_API

    /**
     * Checks if the rule's maximum API level requirement is satisfied.
     *
     * Expected rule format: "MAXANDROIDAPI=<integer>"
     * Returns true if the current API level is less than or equal to the maximum.
     */
    override fun matches(rule: String): Boolean = parseLessThanMax(rule)

    /**
     * A missing key or non-numeric value gives false instead of throwing. For example,
     * "MAXANDROIDAPI=abc" never matches.
     */
    private fun parseLessThanMax(rule: String): Boolean =
        rule.substringAfter("${MAX_ANDROID_API}=").toIntOrNull()?.let { maxApiLevel ->
            apiLevel <= maxApiLevel
        } ?: false
}
