package com.fentatia.player.stream.config

/**
 * Generate a [RuleMatcher] that requires the format to be key=value
 */
open class WholeStringMatcher(val key: String, expectedString: String) : RuleMatcher {

    /**
     * Built once at construction, e.g. key "MARKET" with value "us" gives "MARKET=us"; matching
     * compares the whole rule ignoring case, so a rule with extra text after the value does not
     * match.
     */
    val find: String = "$key${StreamConfigResolver.DELIMITER}$expectedString"

    override val hashKey: String
        get() = key

    override fun matches(rule: String): Boolean {
        return rule.equals(find, ignoreCase = true)
    }
}
