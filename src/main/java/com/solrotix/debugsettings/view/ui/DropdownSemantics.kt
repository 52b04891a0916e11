package com.solrotix.debugsettings.view.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block for the control that opens the dropdown menu.
 */
class DropdownSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Applied as the semantics block of the control that opens the menu.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Attaches the spoken description for the opener.
        semantics.contentDescription = "Open dropdown menu"
    }
}
