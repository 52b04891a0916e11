/*
 * Wraps one packed ARGB color int in a value type with equality.
 */
package com.evtetec.mvi.view.helper.app

import androidx.annotation.ColorInt

data class Color constructor(@ColorInt val value: Int)
