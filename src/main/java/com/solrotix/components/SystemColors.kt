/*
 * Groups the background, status bar and navigation bar color ints.
 */
package com.solrotix.components

import androidx.annotation.ColorInt

internal data class SystemColors(@ColorInt val background: Int, @ColorInt val statusBar: Int, @ColorInt val navigationBar: Int)
