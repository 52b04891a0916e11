package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.y1
import androidx.compose.foundation.w2
import androidx.compose.material.d3
import androidx.compose.material.da
import androidx.compose.material.g2
import androidx.compose.material.k1
import androidx.compose.material.q1
import androidx.compose.runtime.a2
import androidx.compose.runtime.o
import androidx.compose.ui.graphics.j1
import androidx.compose.ui.graphics.l1

import com.solrotix.analytics.app.publisher.DurationOrResetSupplier
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem

/**
 * Content of the exposed dropdown box: a read-only text field showing the selection plus the menu
 * of choices.
 */
class DropdownMenuBoxContent(
    val selectedValue: a2<String>,
    val expandedState: a2<Boolean>,
    val option: DebugSettingsItem.Dropdown,
    val events: io.reactivex.subjects.e<DebugSettingsEvent>
) : Function3<d3, o, Int, Unit> {
    override fun invoke(scope: d3, composer: o, changed: Int) {
        // Bit 8 of changed marks the scope as possibly unstable, so identity is compared instead
        // of equality.
        val dirty = if (changed and 6 == 0) {
            changed or (if (if (changed and 8 == 0) composer.N(scope) else composer.A(scope)) 4 else 2)
        } else {
            changed
        }

        if (dirty and 0x13 == 18 && composer.j()) {
            composer.G()
        } else {
            val selectedState = selectedValue
            val value = selectedState.value
            // 1.0f fills the full available width.
            val fillWidthModifier = y1.d(androidx.compose.ui.k.a.a, 1.0f)
            // Background, text and focus colors come from app resources; the rest follow the
            // current Material colors.
            val backgroundColor = androidx.compose.ui.res.a.a(composer, com.evtetec.prism.R.color.main_background)
            val textColor = androidx.compose.ui.res.a.a(composer, com.solrotix.fantasy.lm.football.R.color.main_text)
            val focusedLabelColor = androidx.compose.ui.res.a.a(composer, com.solrotix.fantasy.lm.football.R.color.dropdown_focus_color)
            val focusedTrailingIconColor = androidx.compose.ui.res.a.a(composer, com.solrotix.fantasy.lm.football.R.color.dropdown_focus_color)
            val focusedIndicatorColor = androidx.compose.ui.res.a.a(composer, com.solrotix.fantasy.lm.football.R.color.dropdown_focus_color)
            val localContentColor = q1.a_4
            val disabledTextContentColor = (composer.P(localContentColor) as j1).a
            val localColors = k1.a_4
            // Both branches only read the luminance; the result is unused.
            if ((composer.P(localColors) as androidx.compose.material.j1).h()) {
                l1.k(disabledTextContentColor)
            } else {
                l1.k(disabledTextContentColor)
            }
            // Disabled colors use alpha 0.38 of their base; unfocused indicators use 0.42 and
            // icons 0.54.
            val disabledTextColor = j1.b(textColor, 0.38f)
            val cursorColor = (composer.P(localColors) as androidx.compose.material.j1).e()
            val errorCursorColor = (composer.P(localColors) as androidx.compose.material.j1).b()
            val unfocusedIndicatorColor = j1.b((composer.P(localColors) as androidx.compose.material.j1).d(), 0.42f)
            val disabledIndicatorContentColor = (composer.P(localContentColor) as j1).a
            if ((composer.P(localColors) as androidx.compose.material.j1).h()) {
                l1.k(disabledIndicatorContentColor)
            } else {
                l1.k(disabledIndicatorContentColor)
            }
            val disabledIndicatorColor = j1.b(unfocusedIndicatorColor, 0.38f)
            val errorIndicatorColor = (composer.P(localColors) as androidx.compose.material.j1).b()
            val leadingIconColor = j1.b((composer.P(localColors) as androidx.compose.material.j1).d(), 0.54f)
            val disabledLeadingIconContentColor = (composer.P(localContentColor) as j1).a
            if ((composer.P(localColors) as androidx.compose.material.j1).h()) {
                l1.k(disabledLeadingIconContentColor)
            } else {
                l1.k(disabledLeadingIconContentColor)
            }
            val disabledLeadingIconColor = j1.b(leadingIconColor, 0.38f)
            val trailingIconColor = j1.b((composer.P(localColors) as androidx.compose.material.j1).d(), 0.54f)
            val disabledTrailingIconContentColor = (composer.P(localContentColor) as j1).a
            if ((composer.P(localColors) as androidx.compose.material.j1).h()) {
                l1.k(disabledTrailingIconContentColor)
            } else {
                l1.k(disabledTrailingIconContentColor)
            }
            val disabledTrailingIconColor = j1.b(trailingIconColor, 0.38f)
            val errorTrailingIconColor = (composer.P(localColors) as androidx.compose.material.j1).b()
            val labelBaseColor = (composer.P(localColors) as androidx.compose.material.j1).d()
            val unfocusedLabelContentColor = (composer.P(localContentColor) as j1).a
            // The label alpha is 0.74 when the content color's luminance matches the theme (above
            // 0.5 on light, below 0.5 on dark), otherwise 0.6.
            val unfocusedLabelColor = j1.b(
                labelBaseColor,
                if (if ((composer.P(localColors) as androidx.compose.material.j1).h()) l1.k(unfocusedLabelContentColor) > 0.5f else l1.k(unfocusedLabelContentColor) < 0.5f) 0.74f else 0.6f
            )
            val disabledLabelContentColor = (composer.P(localContentColor) as j1).a
            if ((composer.P(localColors) as androidx.compose.material.j1).h()) {
                l1.k(disabledLabelContentColor)
            } else {
                l1.k(disabledLabelContentColor)
            }
            val disabledLabelColor = j1.b(unfocusedLabelColor, 0.38f)
            val errorLabelColor = (composer.P(localColors) as androidx.compose.material.j1).b()
            val placeholderBaseColor = (composer.P(localColors) as androidx.compose.material.j1).d()
            val placeholderContentColor = (composer.P(localContentColor) as j1).a
            // Same alpha rule as the unfocused label: 0.74 or 0.6 depending on theme and
            // luminance.
            val placeholderColor = j1.b(
                placeholderBaseColor,
                if (if ((composer.P(localColors) as androidx.compose.material.j1).h()) l1.k(placeholderContentColor) > 0.5f else l1.k(placeholderContentColor) < 0.5f) 0.74f else 0.6f
            )
            val disabledPlaceholderContentColor = (composer.P(localContentColor) as j1).a
            if ((composer.P(localColors) as androidx.compose.material.j1).h()) {
                l1.k(disabledPlaceholderContentColor)
            } else {
                l1.k(disabledPlaceholderContentColor)
            }
            val disabledPlaceholderColor = j1.b(placeholderColor, 0.38f)
            // Argument order must match the color class's constructor; leadingIconColor is passed
            // twice, also filling the error leading icon slot.
            val colors = g2(
                textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor,
                unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor,
                disabledLeadingIconColor, leadingIconColor, trailingIconColor, focusedTrailingIconColor,
                disabledTrailingIconColor, errorTrailingIconColor, backgroundColor, focusedLabelColor,
                unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor
            )
            // The value-change callback is created once and remembered, since the field is
            // read-only and never needs a new one.
            var onValueChange = composer.y()
            val empty = o.a.a
            if (onValueChange === empty) {
                onValueChange = w2(2)
                composer.r(onValueChange)
            }
            // The fourth and fifth arguments make the field enabled and read-only, so edits come
            // only from menu picks.
            da.a(
                value,
                onValueChange as (String) -> Unit,
                fillWidthModifier,
                false,
                true,
                null,
                null,
                androidx.compose.runtime.internal.i.c(-1929390599, SwitchStateLambda(expandedState), composer),
                null,
                null,
                null,
                0,
                0,
                null,
                colors,
                composer,
                805331376,
                523752
            )
            // Reading the state here subscribes this scope, so toggling expansion recomposes the
            // menu.
            val isExpanded = expandedState.value
            var onDismissRequest = composer.y()
            if (onDismissRequest === empty) {
                // Created once and remembered; it collapses the menu when dismissed outside an
                // item.
                onDismissRequest = DurationOrResetSupplier(expandedState, 1)
                composer.r(onDismissRequest)
            }
            // The box scope's field is shifted 15 bits into the slot the menu expects; 0x6030
            // supplies fixed flags for the other arguments.
            val menuChanged = 0x6030 or (dirty shl 15 and 0x70000)
            scope.a(
                isExpanded,
                onDismissRequest as () -> Unit,
                null,
                null,
                androidx.compose.runtime.internal.i.c(
                    710347105,
                    DropdownItemsContent(expandedState, selectedState, option, events),
                    composer
                ),
                composer,
                menuChanged
            )
        }

        return Unit
    }
}
