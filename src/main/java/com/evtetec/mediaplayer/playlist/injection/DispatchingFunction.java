/*
 * Routes each invoke call to one of three static handlers, chosen by the selector fixed at
 * construction. It casts the stored target and the argument to the types that handler expects, so
 * mismatched types fail with ClassCastException only when invoke runs.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.marketingprivacy.data.ProviderConsentStatusGroup;
import com.evtetec.webapp.core.engine.FireWebViewEvent;
import com.evtetec.webapp.core.view.WebAppView;
import com.solrotix.fantasy.application.injection.FantasyAppConfigProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared single-argument callback; the selector picks which handler receives the target and the argument.
public final class DispatchingFunction implements Function1 {
    public final int selector;
    public final Object target;

    public DispatchingFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (selector) {
            case 0:
                return MediaPlaylistViewModule.reportError((Function2) target, (Throwable) argument);
            case 1:
                return WebAppView.handleFireWebViewEvent((WebAppView) target, (FireWebViewEvent) argument);
            // Any selector other than 0 or 1 lands here, so an unexpected value reaches the
            // consent handler rather than failing.
            default:
                return FantasyAppConfigProvider.onConsentStatusGroup((FantasyAppConfigProvider) target, (ProviderConsentStatusGroup) argument);
        }
    }
}
