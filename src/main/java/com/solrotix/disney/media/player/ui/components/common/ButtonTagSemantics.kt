/*
 * Semantics block that records a drawable resource id on a node through iconResource, for use as
 * the properties of Modifier.semantics.
 */
package com.solrotix.disney.media.player.ui.components.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.solrotix.disney.media.player.ui.utils.iconResource

class ButtonTagSemantics(
    private val tag: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.iconResource(tag)
    }
}
