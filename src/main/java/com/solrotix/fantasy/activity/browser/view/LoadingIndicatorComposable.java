/*
 * Compose content lambda that draws the BrowserView's loading indicator through its
 * LoadingIndicatorProvider, or calls G on the composer instead.
 */
package com.solrotix.fantasy.activity.browser.view;

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorComposable implements Function2 {
    public final BrowserView browserView;

    public LoadingIndicatorComposable(BrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // intValue is the change mask. Bit 0 is the first argument to q, and the second argument
        // is false only when the low two bits equal 2: a mask of 2 gives false, while 0 or 3 give
        // true.
        int intValue = (Integer) obj2;
        // Draws the indicator unless the composer reports it can skip this group.
        if (composer.q(intValue & 1, true ^ ((intValue & 3) == 2))) {
            // The flags argument is the provider's $stable value shifted left by 3 and ORed with
            // 6.
            this.browserView.loadingIndicatorProvider.LoadingIndicatorView(androidx.compose.ui.k.a.a, composer, LoadingIndicatorProvider.$stable << 3 | 6);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
