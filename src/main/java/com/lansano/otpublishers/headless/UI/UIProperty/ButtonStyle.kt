package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * The TV preference center's menu colours (its stored "menu": color, textColor, focusColor, focusTextColor,
 * activeColor, activeTextColor): a row at rest, focused, and selected while its detail has the focus.
 */
class ButtonStyle {
    var backgroundColor: String? = null
    var textColor: String? = null
    var focusBgColor: String? = null
    var focusTextColor: String? = null
    var selectedBgColor: String? = null
    var selectedTextColor: String? = null
}
