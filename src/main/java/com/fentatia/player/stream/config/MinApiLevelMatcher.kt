package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches Android API levels using a "greater than" condition.
 *
 * This matcher is used for rules like MINANDROIDAPI that specify a minimum API level. A rule matches
 * if the actual API level is greater than or equal to the specified minimum.
 *
 * Example: If a rule specifies "MINANDROIDAPI=31":
 * - API 30 → does not match (30 < 31)
 * - API 31 → matches (31 ≥ 31)
 * - API 32 → matches (32 ≥ 31)
 */
class MinApiLevelMatcher(private val apiLevel: Int) : RuleMatcher {

    companion object {
        const val MIN_ANDROID_API = "MINANDROIDAPI"
    }

    override val hashKey = MIN_ANDROID_API

    /**
     * Checks if the rule's minimum API level requirement is satisfied.
     *
     * Expected rule format: "MINANDROIDAPI=<integer>"
     * Returns true if the current API level is greater than or equal to the minimum.
     */
    override fun matches(rule: String): Boolean = parseGreaterThanMin(rule)

    /**
     * A missing or unparsable number gives false, so a malformed rule never matches.
     */
    private fun parseGreaterThanMin(rule: String): Boolean =
        rule.substringAfter("${MIN_ANDROID_API}=").toIntOrNull()?.let { minApiLevel ->
            apiLevel >= minApiLevel
        } ?: false
}
