package com.solrotix.debugsettings.view.ui

import androidx.compose.material.j0
import androidx.compose.runtime.a2
import androidx.compose.runtime.o
import androidx.compose.ui.platform.v4

import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem

/**
 * Builds one menu entry per string in the option's list, in list order.
 */
class DropdownItemsContent(
    val expandedState: a2<Boolean>,
    val selectedValue: a2<String>,
    val option: DebugSettingsItem.Dropdown,
    val events: io.reactivex.subjects.e<DebugSettingsEvent>
) : Function3<androidx.compose.foundation.layout.b0, o, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.b0, composer: o, changed: Int) {
        // 0x11 checks only the force bit and the scope's changed bit; 16 means the scope is
        // unchanged.
        if (changed and 0x11 == 16 && composer.j()) {
            composer.G()
        } else {
            for (s in option.options) {
                // The test tag is suffixed with the entry text so each entry can be found
                // separately.
                val testTag = "Debug_Settings_Dropdown" + s
                val itemModifier = v4.a(androidx.compose.ui.k.a.a, testTag)
                // The click handler is rebuilt when the entry, subject or option differ from the
                // remembered values.
                val invalid = composer.N(s) or composer.A(events) or composer.A(option)
                var onClick = composer.y()
                if (invalid || onClick === o.a.a) {
                    val clickHandler = DropdownItemClickHandler(s, events, option, expandedState, selectedValue)
                    composer.r(clickHandler)
                    onClick = clickHandler
                }
                j0.b(
                    onClick as () -> Unit,
                    itemModifier,
                    false,
                    null,
                    androidx.compose.runtime.internal.i.c(-1241513964, DropdownItemTextContent(s), composer),
                    composer,
                    196608
                )
            }
        }

        return Unit
    }
}
