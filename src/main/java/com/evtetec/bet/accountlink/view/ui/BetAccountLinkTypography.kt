/*
 * Fixed sp sizes and line heights for body, title and button text, kept together.
 */
package com.evtetec.bet.accountlink.view.ui

import androidx.compose.ui.unit.sp

object BetAccountLinkTypography {
    val BodyFontSize = 14.sp
    val TitleFontSize = 16.sp
    val ButtonFontSize = 13.sp
    val BodyLineHeight = 20.sp
    val ButtonLineHeight = 16.sp
}
