package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.m2
import androidx.compose.material.t0
import androidx.compose.runtime.o
import androidx.compose.ui.platform.v4

import com.evtetec.helper.app.StringHelper
import com.evtetec.prism.R

fun showTopAppBar(stringHelper: StringHelper, onBackPress: () -> Unit, composer: o, changed: Int) {
    val currentComposer = composer.i(-1823719363)

    // Bit 8 marks the argument as possibly unstable, so identity comparison is used instead of
    // equality.
    var dirty = if (changed and 6 == 0) {
        (if (if (changed and 8 == 0) currentComposer.N(stringHelper) else currentComposer.A(stringHelper)) 4 else 2) or changed
    } else {
        changed
    }
    val modifier = androidx.compose.ui.k.a.a
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (currentComposer.N(modifier)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (currentComposer.A(onBackPress)) 256 else 128)
    }

    // 0x93 covers the three parameter fields and the force bit; 146 means all three are unchanged,
    // so the bar is skipped.
    if (dirty and 0x93 == 146 && currentComposer.j()) {
        currentComposer.G()
    } else {
        val navigationIcon = androidx.compose.runtime.internal.i.c(
            -1554981695,
            androidx.compose.foundation.contextmenu.e(stringHelper, onBackPress),
            currentComposer
        )
        val barModifier = v4.a(modifier, "Debug_Settings_Top_App_Bar")
        // Insets come from the current composition, so the bar follows system window changes.
        val windowInsets = m2.a.c(currentComposer).f
        val backgroundColor = androidx.compose.ui.res.a.a(currentComposer, R.color.main_background)
        val contentColor = androidx.compose.ui.res.a.a(currentComposer, com.solrotix.fantasy.lm.football.R.color.main_text)
        t0.b(
            DebugSettingsTopAppBarSingletons.title,
            windowInsets,
            barModifier,
            navigationIcon,
            null,
            backgroundColor,
            contentColor,
            0.0f,
            currentComposer,
            3078,
            144
        )
    }

    val scope = currentComposer.Z()
    if (scope != null) {
        // Re-invokes the top bar with the same inputs when its scope is invalidated.
        scope.d = StringHelperLambda(stringHelper, onBackPress, changed)
    }
    return Unit
}
