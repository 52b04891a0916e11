/*
 * Turns Bindings.onMotionEvent into a (MotionEvent) -> Unit function that passes the Android
 * MotionEvent through untouched.
 */
package com.fentatia.player.bindings

import android.view.MotionEvent

internal class OnMotionEvent(private val bindings: Bindings) : (MotionEvent) -> Unit {

    override fun invoke(event: MotionEvent) {
        bindings.onMotionEvent(event)
    }
}
