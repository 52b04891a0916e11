/*
 * Bundles a snackbar message with its display flag and colors.
 */
package com.solrotix.everscroll.utils

class SnackMessage(
    val showDegradedMessage: Boolean,
    val message: String,
    val degradedMessageBackgroundColor: Int,
    val degradedMessageTextColor: Int
)
