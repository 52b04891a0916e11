package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches rules containing only a key.
 *
 * It always returns true since these rules don't require any matching logic.
 *
 * @property key The key to match (used for both hashKey and matching)
 */
class KeyMatcher(val key: String) : RuleMatcher {

    /**
     * Matchers that share a key share a hashKey, so one KeyMatcher stands for every rule with that
     * key.
     */
    override val hashKey = key

    /**
     * Always returns true since keyMatcher rules are always considered to match.
     *
     * @param rule The rule string (not used)
     * @return Always true
     */
    override fun matches(rule: String): Boolean = true
}
