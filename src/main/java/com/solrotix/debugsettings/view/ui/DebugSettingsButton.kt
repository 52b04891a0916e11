package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.layout.t1
import androidx.compose.material.a1
import androidx.compose.material.ma
import androidx.compose.runtime.o
import androidx.compose.runtime.z4
import androidx.compose.ui.platform.v4

import com.braze.j4
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem

fun showDebugSettingsButton(
    button: DebugSettingsItem.Button,
    events: io.reactivex.subjects.e<DebugSettingsEvent>,
    composer: o,
    changed: Int
) {
    // The key passed to the restart group must stay unique and stable, or the runtime cannot match
    // this group to its earlier slots.
    val currentComposer = composer.i(-341916745)

    // Each parameter takes a 3-bit field in the changed mask; bits 1..0 of the field at 0 mean
    // unknown, so the composer is asked whether the button changed (4) or not (2).
    var dirty = if (changed and 6 == 0) {
        (if (currentComposer.N(button)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (currentComposer.A(events)) 32 else 16)
    }

    // 0x13 keeps both parameter fields' "changed" bits plus the force bit; 18 means both are known
    // unchanged, so the body is skipped when the composer also allows skipping.
    if (dirty and 0x13 == 18 && currentComposer.j()) {
        currentComposer.G()
    } else {
        val horizontalPadding = 16f
        val verticalPadding = 8f
        val modifier = androidx.compose.ui.k.a.a
        val rowModifier = i1.g(modifier, horizontalPadding, verticalPadding)
        val alignment = androidx.compose.ui.d.a.k
        val measurePolicy = t1.a(androidx.compose.foundation.layout.e.a, alignment, currentComposer, 48)
        val compositeKeyHash = currentComposer.J()
        val localMap = currentComposer.S()
        val materializedModifier = androidx.compose.ui.i.c(currentComposer, rowModifier)
        val factory = androidx.compose.ui.node.g.a.b_3
        // The row's layout node is emitted inline here.
        currentComposer.D()
        // While inserting, a new node is created from the factory; otherwise the existing node is
        // reused.
        if (currentComposer.S) {
            currentComposer.F(factory)
        } else {
            currentComposer.p()
        }
        z4.a(currentComposer, measurePolicy, androidx.compose.ui.node.g.a.f_3)
        z4.a(currentComposer, localMap, androidx.compose.ui.node.g.a.e_3)
        val setCompositeKeyHash = androidx.compose.ui.node.g.a.i
        // The hash is rewritten only on insert or when it differs from the stored one, avoiding
        // redundant writes.
        if (currentComposer.S || currentComposer.y() != compositeKeyHash) {
            androidx.compose.animation.f.b(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
        }
        z4.a(currentComposer, materializedModifier, androidx.compose.ui.node.g.a.c_3)
        ma.b(button.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070)
        // The click lambda is rebuilt when the button field says changed (4) or the subject
        // instance differs; otherwise the remembered one is reused.
        val invalid = (dirty and 0xe == 4) or currentComposer.A(events)
        var onClick = currentComposer.y()
        if (invalid || onClick === o.a.a) {
            onClick = j4(3, events, button)
            currentComposer.r(onClick)
        }
        a1.a(
            onClick as () -> Unit,
            v4.a(i1.j(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), "Debug_Settings_Button"),
            false,
            null,
            null,
            null,
            null,
            null,
            androidx.compose.runtime.internal.i.c(-1620868381, ButtonContentLambda(button), currentComposer),
            currentComposer,
            805306416,
            508
        )
        // Closes the node group opened above; it must pair with that start.
        currentComposer.X(true)
    }

    val scope = currentComposer.Z()
    if (scope != null) {
        // The restart lambda re-runs this function with the original changed mask when the scope
        // is invalidated.
        scope.d = ButtonRecomposeLambda(button, events, changed)
    }
    return Unit
}
