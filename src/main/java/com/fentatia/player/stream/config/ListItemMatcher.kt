package com.fentatia.player.stream.config

/**
 * A [RuleMatcher] implementation that matches a rule's value against a list of expected values.
 *
 * Rules have the format: "KEY=value"
 *
 * @property hashKey The unique identifier used in the hash map
 * @property key The rule key to match (e.g., "MANUFACTURERS")
 * @property expectedStrings List of values to match against
 * @property ignoreCase Whether string comparison should ignore case (default: true)
 */
class ListItemMatcher(
    val key: String,
    private val expectedStrings: List<String>,
    private val ignoreCase: Boolean = true,
) : RuleMatcher {

    /**
     * The same key serves as the lookup key and as the "KEY=" prefix checked in matches.
     */
    override val hashKey = key

    /**
     * Checks if the value in the rule equals any of the expected values.
     *
     * Expected rule format: "KEY=value"
     *
     * Example: For key "MANUFACTURERS" with expected values ["Samsung", "Google"]
     * - "MANUFACTURERS=Samsung" → true (Samsung matches)
     * - "MANUFACTURERS=Apple" → false (no matches)
     * - "MODEL=Samsung" → false (wrong rule type)
     */
    override fun matches(rule: String): Boolean =
        if (rule.startsWith("$key=", true)) {
            // Only the text after the first "KEY=" is compared, so "MANUFACTURERS=a=b" is compared
            // as "a=b".
            expectedStrings.any {
                it.equals(other = rule.substringAfterIgnoreCase("$key="), ignoreCase = ignoreCase)
            }
        } else false

    /**
     * When the delimiter is absent, the whole string is returned unchanged. matches only calls
     * this after the prefix check.
     */
    private fun String.substringAfterIgnoreCase(delimiter: String): String {
        val index = this.indexOf(delimiter, 0, ignoreCase = true)
        if (index != -1) return substring(index + delimiter.length, this.length)
        return this
    }
}
