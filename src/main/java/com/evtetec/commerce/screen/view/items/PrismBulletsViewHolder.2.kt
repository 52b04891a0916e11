package com.evtetec.commerce.screen.view.items

/**
 * Duration in milliseconds, shared by the item views in this package.
 */
internal const val DURATION = 100L
