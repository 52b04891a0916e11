/*
 * Puts two one-argument handlers that each need a captured object, held in target, behind
 * Function1; kind picks the handler, and target is cast to the type that handler needs.
 */
package com.evtetec.commerce.screen.view;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivik.core.networking.Link;
import com.jalnovo.sdk.internal.configuration.EmbeddedConfiguration;

import java.net.URL;

import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which lambda body runs.
public final class ScreenItemAnimatorFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ScreenItemAnimatorFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 pairs a ScreenItemAnimator target with a ViewHolder argument; every other kind
        // treats target as a URL and the argument as a Link.Builder, and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ScreenItemAnimator.runPendingAnimations$lambda$9$lambda$8$lambda$6((ScreenItemAnimator) this.target, (RecyclerView.ViewHolder) obj);
            default:
                return EmbeddedConfiguration.Companion.configureLink((URL) this.target, (Link.Builder) obj);
        }
    }
}
