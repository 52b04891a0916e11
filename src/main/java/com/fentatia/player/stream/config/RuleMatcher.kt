package com.fentatia.player.stream.config

/**
 * Evaluates columns/rules against device properties.
 */
interface RuleMatcher {
    /**
     * Matchers are looked up by this key. Several matchers may share one key.
     */
    val hashKey: String
    fun matches(rule: String): Boolean
}
