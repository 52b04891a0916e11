/*
 * Holds the error screen's title, message, button text and error flag, defaulting to empty and
 * false.
 */
package com.solrotix.disney.media.player.features.error

public data class PlayerErrorViewState internal constructor(
    val errorTitle: String = "",
    val errorMessage: String = "",
    val errorButtonText: String = "",
    val hasErrorOccurred: Boolean = false)
