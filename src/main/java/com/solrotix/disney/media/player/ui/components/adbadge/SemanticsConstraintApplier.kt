/*
 * Sets the Measurer as the semantics design info provider, which makes the solved constraint
 * layout available through the semantics tree to anything that reads that property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.Unit

class SemanticsConstraintApplier(
    private val constraintScope: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = constraintScope
    }
}
