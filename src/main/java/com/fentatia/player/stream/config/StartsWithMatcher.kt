package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches string values using both exact and prefix matching.
 *
 * This matcher extends WholeStringMatcher to support wildcard matching, where the rule value
 * ends with '*'.
 */
class StartsWithMatcher(key: String, expectedString: String) :
    WholeStringMatcher(key, expectedString) {

    private fun startsWith(rule: String): Boolean {
        // This assumes the rule begins with "KEY=" and is at least that long.
        val foundKey = rule.substring("$key=".length)
        return when {
            // A bare "*" with no prefix is never treated as a wildcard.
            foundKey.endsWith("*") && foundKey.substringBefore('*').length >= 1 ->
                find.startsWith(rule.substringBefore('*'))
            else -> false
        }
    }

    /**
     * An exact match is tried first. The prefix match is used only when the exact match fails.
     */
    override fun matches(rule: String): Boolean = super.matches(rule) || startsWith(rule)
}
