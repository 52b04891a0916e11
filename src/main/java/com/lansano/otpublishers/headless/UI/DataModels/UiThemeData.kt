package com.lansano.otpublishers.headless.UI.DataModels

/**
 * The theme of a vendor list screen. A null or empty background colour means the theme gives
 * none, and the screen picks its template's default.
 */
data class UiThemeData(
    val backgroundColor: String?
)
