/*
 * RxJava Consumer over a stored Kotlin callback that picks one of three routes by kind: seek
 * permission events, an AMP callback, or a browser script-injection error handler invoked
 * directly.
 */
package com.fentatia.player.delegates;

import com.jalvivik.nve.player.mel.AmpManager;
import com.solrotix.fantasy.activity.browser.viewmodel.InjectScriptErrorHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchBrowserConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    /**
     * The callback is typed Function1, yet kind 1 and the default cast it to narrower types, so
     * the caller must pass the type that matches the chosen kind.
     */
    public SwitchBrowserConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                JumpingPermittedDelegate.onPermissionEvent(obj, this.target);
                return;
            case 1:
                AmpManager.invokeAmpCallback((androidx.compose.foundation.text.modifiers.q) this.target, obj);
                return;
            // Calls invoke on the error handler with the item directly, without a static
            // forwarder.
            default:
                ((InjectScriptErrorHandler) this.target).invoke(obj);
                return;
        }
    }
}
