/*
 * Maps its argument without stored state. Kind 0 turns a Throwable into the result of
 * alwaysFalseForError, and any other kind wraps a Boolean in BrowserResult.RefreshAuthentication.
 */
package com.fentatia.player.delegates;

import com.solrotix.fantasy.activity.browser.viewmodel.BrowserResult;

import kotlin.jvm.functions.Function1;

public final class MediaStuckMapper implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;

    public MediaStuckMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            // Unboxes with booleanValue, so a null argument throws NullPointerException here.
            return new BrowserResult.RefreshAuthentication(((Boolean) obj).booleanValue());
        }
        return MediaStuckDelegate.alwaysFalseForError((Throwable) obj);
    }
}
