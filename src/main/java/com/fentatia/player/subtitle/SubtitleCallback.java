/*
 * Defers one of two calls behind a zero-argument function, choosing by the kind set in the
 * constructor and passing the stored target and string argument.
 */
package com.fentatia.player.subtitle;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.model.InternalAsset;

import kotlin.jvm.functions.Function0;

public final class SubtitleCallback implements Function0 {
    public final int kind;

    public SubtitleCallback(String url, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.argument = url;
    }

    public final String argument;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 casts the target to SubtitleWebView and every other kind casts it to
        // InternalAsset, so a mismatched target throws ClassCastException only when invoke runs.
        switch (this.kind) {
            case 0:
                return SubtitleWebView.loadUrl((SubtitleWebView) this.target, this.argument);
            default:
                return SGAIPlugin.describeBreakAssetStarted((InternalAsset) this.target, this.argument);
        }
    }
}
