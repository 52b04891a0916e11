/*
 * Composable content that passes the fixed title Native Settings to ma.b, unless the skip path is
 * taken.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.material.ma;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeSettingsTitleLambda implements Function2 {

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composerImpl.j()) {
            composerImpl.G();
        } else {
            String title = "Native Settings";
            // The title is a literal rather than a resource lookup, and every other argument,
            // including 6, 0 and 131070, is passed unchanged.
            ma.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
        }
        return Unit.a;
    }
}
