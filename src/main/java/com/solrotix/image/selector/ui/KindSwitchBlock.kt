/*
 * Performs only a checked cast of the receiver. Kind 0 requires a DrawScope and any other kind
 * requires kotlinx.serialization.descriptors.a. A mismatched or null receiver makes the cast
 * throw; otherwise nothing happens.
 */
package com.solrotix.image.selector.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Empty block whose expected receiver type is chosen by [kind].
 */
class KindSwitchBlock(
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val value = receiver as DrawScope
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val value = receiver as kotlinx.serialization.descriptors.a
            }
        }
    }
}
