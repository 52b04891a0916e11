package com.fentatia.player.util

import android.view.View

/**
 * Moves the view along x so that its middle sits at centerX, using the width it has now.
 */
fun View.centerAtXNow(centerX: Float) {
    x = centerX - width / 2f
}

/**
 * Moves the view along x so that its middle sits at centerX, for a view that is about to be
 * viewWidth wide (its new size may not be laid out yet).
 */
fun View.centerAtX(centerX: Float, viewWidth: Int) {
    x = centerX - viewWidth / 2f
}

/**
 * Centers the view at the x that centerX gives once the pending layout pass has run, so a change
 * that alters the view's width (new text, for example) is taken into account.
 */
fun View.centerAtX(centerX: () -> Float) {
    post { centerAtXNow(centerX()) }
}
