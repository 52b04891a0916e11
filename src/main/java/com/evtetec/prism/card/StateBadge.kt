/*
 * State badge kinds: either no badge or a live badge.
 */
package com.evtetec.prism.card

enum class StateBadge {
    NONE,
    LIVE,
}
