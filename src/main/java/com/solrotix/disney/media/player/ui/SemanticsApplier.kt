/*
 * Each invocation passes the received h0 and the stored constraintScope to e1.a.
 */
package com.solrotix.disney.media.player.ui

import androidx.compose.ui.semantics.h0
import androidx.constraintlayout.compose.e1
import androidx.constraintlayout.compose.g0

internal class SemanticsApplier(private val constraintScope: g0) : (h0) -> Unit {
    override fun invoke(semantics: h0) {
        e1.a(semantics, constraintScope)
    }
}
