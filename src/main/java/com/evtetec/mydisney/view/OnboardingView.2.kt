package com.evtetec.mydisney.view

// Constants.
private const val ANIMATION_DURATION_MS = 650
private const val STAGGER_MS = 100
/**
 * Offset used for elements before they animate into view.
 */
private const val OFFSET_HIDDEN = 300
private const val LOGO_FINAL_TOP_POSITION = -100
