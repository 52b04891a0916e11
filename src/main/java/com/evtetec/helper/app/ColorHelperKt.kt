/*
 * Hex color prefixes that ColorHelper uses when it normalizes color strings.
 */
@file:JvmName("ColorHelperKt")

package com.evtetec.helper.app

const val HEX_COLOR_PREFIX = "#"
const val HEX_COLOR_PREFIX_0X = "0x"
