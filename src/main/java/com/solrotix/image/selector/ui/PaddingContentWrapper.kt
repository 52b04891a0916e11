/*
 * Passes the padding to the content lambda after adding change flags for the padding, and skips
 * the call when the composer allows it.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

import kotlin.Unit

internal class PaddingContentWrapper(
    private val content: androidx.compose.runtime.internal.h,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, intValue: Int) {
        var changed = intValue
        // If the low flag bits are zero, the caller gave no change info, so the composer is asked;
        // 4 means changed and 2 means unchanged.
        if ((intValue and 6) == 0) {
            changed = changed or
                    if (composer.changed(padding)) 4 else 2
        }
        if ((changed and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Masking with 14 forwards only the padding's flag bits.
            content.invoke(padding, composer, changed and 14)
        }
    }
}
