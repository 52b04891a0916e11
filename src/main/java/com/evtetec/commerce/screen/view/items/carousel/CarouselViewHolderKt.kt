/*
 * Midpoint of the Int range, the base for carousel starting scroll positions.
 */
package com.evtetec.commerce.screen.view.items.carousel

const val HALF_ITEMS = Int.MAX_VALUE / 2
