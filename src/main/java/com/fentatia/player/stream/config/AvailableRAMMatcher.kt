/*
 * Matches rules of the form AVAILABLERAM=max when available RAM lies within 1..max.
 */
package com.fentatia.player.stream.config

internal class AvailableRAMMatcher(private val availableRam: Int) : RuleMatcher {

    override val hashKey: String
        get() = AVAILABLE_RAM

    override fun matches(rule: String): Boolean = parseLessThanMax(rule)

    /**
     * For example, max 8192 with RAM 4096 matches. Non-numeric text or RAM 0 gives false.
     */
    private fun parseLessThanMax(rule: String): Boolean =
        rule
            .substringAfter(AVAILABLE_RAM_EQ).toIntOrNull()
            ?.let { max ->
                availableRam in 1..max
            } ?: false

    companion object {
        const val AVAILABLE_RAM = "AVAILABLERAM"
        private const val AVAILABLE_RAM_EQ = "$AVAILABLE_RAM="
    }
}
