/*
 * Handles a state value in one of two ways, depending on kind. Kind 0 requests a paywall from the
 * repository using a Triple. Any other kind treats the stored object as a BrowserEngine and
 * publishes each incoming BrowserAction on its action subject. Soft reload requests first trigger
 * an immediate reload.
 */
package com.evtetec.commerce.espn;

import com.evtetec.log.DevLog;
import com.solrotix.fantasy.activity.browser.view.BrowserAction;
import com.solrotix.fantasy.activity.browser.view.BrowserEngine;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrowserStateHandler implements Function1 {
    public final int kind;
    public final Object viewModel;

    public BrowserStateHandler(Object viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                return ESPNPaywallRepository.requestPaywall(((ESPNPaywallRepository) this.viewModel), (Triple) state);
            default:
                final BrowserEngine viewModel = (BrowserEngine) this.viewModel;
                final BrowserAction values = (BrowserAction) state;
                if (values instanceof BrowserAction.Reload) {
                    final BrowserAction.Reload state1 = (BrowserAction.Reload) values;
                    // Only soft reloads trigger the direct reload. A hard Reload skips this block,
                    // as does every action that is not a Reload, and both reach the subject
                    // unchanged.
                    if (!state1.hardReload) {
                        DevLog.INSTANCE.getDebug().invoke("Soft Reload, " + state1.reloadReason);
                        // Passes null and 3 to the static reload helper. The reload runs before
                        // the action is published below, so subject observers see the action only
                        // afterwards.
                        BrowserEngine.reload(viewModel, null, 3);
                    }
                }

                // Runs for every action, including the soft reload just handled, so subscribers
                // still receive it.
                viewModel.actionSubject.onNext(values);
                return Unit.INSTANCE;
        }
    }
}
