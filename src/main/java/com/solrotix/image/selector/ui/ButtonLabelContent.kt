/*
 * Renders a button label as one bold Text and is passed as a RowScope content lambda, so the
 * composition runtime calls invoke with its Composer and change flags.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.i1
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.d0

import kotlin.Unit

/**
 * The label is fixed at construction, so different text needs a new instance.
 */
internal class ButtonLabelContent(
    private val label: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, intValue: Int) {
        // Skip when nothing changed since the last composition.
        if ((intValue and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = label,
                modifier = i1.h(Modifier, 0f, 4, 1),
                fontWeight = d0.g
            )
        }
    }
}
