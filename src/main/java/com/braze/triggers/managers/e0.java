/*
 * Function0 without captured state: classId 0 returns f.j() and any other value returns
 * ViewUtils.h(), each evaluated anew on every invoke().
 */
package com.braze.triggers.managers;

import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class e0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;

    public e0(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return f.j();
            default:
                return ViewUtils.h();
        }
    }
}
