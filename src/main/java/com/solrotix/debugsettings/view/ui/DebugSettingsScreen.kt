package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.layout.l1
import androidx.compose.material.v6
import androidx.compose.runtime.o
import androidx.compose.runtime.z4
import androidx.compose.ui.platform.v4

import com.evtetec.helper.app.StringHelper
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.models.DebugSettingsItem

fun showScreen(
    stringHelper: StringHelper,
    events: io.reactivex.subjects.e<DebugSettingsEvent>,
    debugSettingsOptions: Set<DebugSettingsItem>,
    debugSettingsRepository: DebugSettingsRepository,
    onBackPress: () -> Unit,
    composer: o,
    changed: Int
) {
    val currentComposer = composer.i(-1516660834)

    // Five parameters fill 3-bit fields at shifts 1, 4, 7, 10 and 13; each unknown field is
    // resolved before the skip check.
    var dirty = if (changed and 6 == 0) {
        (if (if (changed and 8 == 0) currentComposer.N(stringHelper) else currentComposer.A(stringHelper)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (currentComposer.A(events)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (currentComposer.A(debugSettingsOptions)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (if (changed and 0x1000 == 0) currentComposer.N(debugSettingsRepository) else currentComposer.A(debugSettingsRepository)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (currentComposer.A(onBackPress)) 16384 else 8192)
    }

    // 0x2493 selects each field's changed bit plus the force bit; 9362 means all five are
    // unchanged.
    if (dirty and 0x2493 == 9362 && currentComposer.j()) {
        currentComposer.G()
    } else {
        // The scaffold state is remembered in the composition, so it survives recomposition of
        // this screen.
        val scaffoldState = v6.d(currentComposer)
        v6.a(
            v4.a(androidx.compose.ui.k.a.a, "Debug_Settings_Tag"),
            scaffoldState,
            androidx.compose.runtime.internal.i.c(-1324798791, ScreenContentLambda(stringHelper, onBackPress), currentComposer),
            null,
            null,
            null,
            0,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            0L,
            0L,
            androidx.compose.runtime.internal.i.c(
                -571040224,
                DebugSettingsContentLambda(events, debugSettingsOptions, debugSettingsRepository),
                currentComposer
            ),
            currentComposer,
            390,
            131064
        )
    }

    val scope = currentComposer.Z()
    if (scope != null) {
        scope.d = SettingsListLambda(stringHelper, events, debugSettingsOptions, debugSettingsRepository, onBackPress, changed)
    }
    return Unit
}

fun showOptions(
    contentPadding: l1,
    events: io.reactivex.subjects.e<DebugSettingsEvent>,
    debugSettingsOptions: Set<DebugSettingsItem>,
    debugSettingsRepository: DebugSettingsRepository,
    composer: o,
    changed: Int
) {
    val currentComposer = composer.i(1737405236)

    var dirty = if (changed and 6 == 0) {
        (if (currentComposer.N(contentPadding)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (currentComposer.A(events)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (currentComposer.A(debugSettingsOptions)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (if (changed and 0x1000 == 0) currentComposer.N(debugSettingsRepository) else currentComposer.A(debugSettingsRepository)) 2048 else 1024)
    }

    // 0x493 covers four parameter fields; 1170 means all are unchanged, allowing a skip.
    if (dirty and 0x493 == 1170 && currentComposer.j()) {
        currentComposer.G()
    } else {
        val paddedModifier = i1.e(androidx.compose.ui.k.a.a, contentPadding)
        val measurePolicy = androidx.compose.foundation.layout.y.a(
            androidx.compose.foundation.layout.e.c,
            androidx.compose.ui.d.a.m,
            currentComposer,
            0
        )
        val compositeKeyHash = currentComposer.J()
        val localMap = currentComposer.S()
        val materializedModifier = androidx.compose.ui.i.c(currentComposer, paddedModifier)
        val factory = androidx.compose.ui.node.g.a.b_3
        // The column's layout node is emitted inline here.
        currentComposer.D()
        if (currentComposer.S) {
            currentComposer.F(factory)
        } else {
            currentComposer.p()
        }
        z4.a(currentComposer, measurePolicy, androidx.compose.ui.node.g.a.f_3)
        z4.a(currentComposer, localMap, androidx.compose.ui.node.g.a.e_3)
        val setCompositeKeyHash = androidx.compose.ui.node.g.a.i
        if (currentComposer.S || currentComposer.y() != compositeKeyHash) {
            androidx.compose.animation.f.b(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
        }
        z4.a(currentComposer, materializedModifier, androidx.compose.ui.node.g.a.c_3)

        // Wraps the loop in its own group so a different number of options does not shift sibling
        // slots.
        currentComposer.O(-852012238)
        for (option in debugSettingsOptions) {
            when (option) {
                is DebugSettingsItem.Dropdown -> {
                    currentComposer.O(-1857585230)
                    // Events move from field 1 to 2 with shift 3 (0x70 to 0x380) and the
                    // repository from field 3 to 1 with shift 6, matching the callee's argument
                    // order.
                    showDebugSettingsDropdown(option, debugSettingsRepository, events, currentComposer, (dirty shr 6 and 0x70) or (dirty shl 3 and 0x380))
                    currentComposer.X(false)
                }
                is DebugSettingsItem.Button -> {
                    currentComposer.O(-1857278175)
                    // Events sit in field 1 here and in the button, so its bits pass through
                    // unchanged.
                    showDebugSettingsButton(option, events, currentComposer, dirty and 0x70)
                    currentComposer.X(false)
                }
                is DebugSettingsItem.ToggleItem2 -> {
                    currentComposer.O(-1857044714)
                    renderToggleRow(option, debugSettingsRepository, events, currentComposer, (dirty shr 6 and 0x70) or (dirty shl 3 and 0x380))
                    currentComposer.X(false)
                }
                is DebugSettingsItem.DropdownConfirm -> {
                    currentComposer.O(-1856735241)
                    renderDropdownSection(option, events, currentComposer, dirty and 0x70)
                    currentComposer.X(false)
                }
                else -> {
                    // The group is closed before throwing so the composer's group stack stays
                    // balanced.
                    currentComposer.O(217170791)
                    currentComposer.X(false)
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        // The first close ends the loop group, the second ends the column node.
        currentComposer.X(false)
        currentComposer.X(true)
    }

    val scope = currentComposer.Z()
    if (scope != null) {
        // Recomposes the list with the same inputs when this scope is invalidated.
        scope.d = SettingsRowLambda(contentPadding, events, debugSettingsOptions, debugSettingsRepository, changed)
    }
    return Unit
}
