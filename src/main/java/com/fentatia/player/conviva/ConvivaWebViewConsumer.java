/*
 * Routes each accepted value to one of four targets picked by the case index fixed at
 * construction. The source object is cast per branch, so a consumer built for a given index must
 * hold a ConvivaBindings, RemainingTimeTextViewDelegate, ContainerEventDispatchFunction or
 * WebViewTokenLoadCallback respectively.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.RemainingTimeTextViewDelegate;
import com.evtetec.commerce.container.ContainerEventDispatchFunction;
import com.evtetec.commerce.container.DecisionEventMapper;
import com.solrotix.webview.WebViewActivity;
import com.solrotix.webview.WebViewTokenLoadCallback;

import io.reactivex.functions.Consumer;

public final class ConvivaWebViewConsumer implements Consumer {
    public final int caseIndex;
    public final Object source;
    public ConvivaWebViewConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.source = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        int i = this.caseIndex;
        Object obj = this.source;
        switch (i) {
            case 0:
                // Passes the source first and the value second, like the next two branches.
                ConvivaBindings.handleWebViewEvent((ConvivaBindings) obj, p0);
                return;
            case 1:
                RemainingTimeTextViewDelegate.handleEvent((RemainingTimeTextViewDelegate) obj, p0);
                return;
            case 2:
                DecisionEventMapper.forwardDecisionEvent((ContainerEventDispatchFunction) obj, p0);
                return;
            default:
                // Any index outside 0 to 2 reaches here and invokes the token-load callback with
                // the value directly.
                WebViewTokenLoadCallback webViewTokenLoadCallback = (WebViewTokenLoadCallback) obj;
                int unsetCode = WebViewActivity.UNSET_CODE;
                webViewTokenLoadCallback.invoke(p0);
                return;
        }
    }
}
