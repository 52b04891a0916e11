package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.solrotix.disney.media.player.ui.utils.SemanticsUtils
import kotlin.Unit

/**
 * Semantics block that applies an index through [SemanticsUtils.applyTagIndex].
 *
 * @param tagIndex The index to apply to the semantics receiver.
 */
public class SemanticsTagSetter(public val tagIndex: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * This lets an instance be passed anywhere a semantics lambda is expected, since the class
     * implements the function type directly.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The index is passed unchanged; any range rules are left to applyTagIndex.
        SemanticsUtils.applyTagIndex(receiver, tagIndex)
    }
}
