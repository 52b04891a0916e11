package com.melrolio.pinwheel.data

/**
 * Marker interface for uniform logical content identification
 */
sealed interface ContentItem
