/*
 * Groups an optional tap action with an optional list of inline actions.
 */
package com.evtetec.model.core

data class Actions(
        val tap: Tap?,
        val inline: List<Inline>?
)
