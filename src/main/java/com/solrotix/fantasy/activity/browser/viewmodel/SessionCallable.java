/*
 * Callable that returns the view model's oneIdService session, so the session is fetched only when
 * call runs, not when the callable is built.
 */
package com.solrotix.fantasy.activity.browser.viewmodel;

import java.util.concurrent.Callable;

public final class SessionCallable implements Callable {
    public final BrowserViewModel viewModel;

    public SessionCallable(BrowserViewModel browserViewModel) {
        this.viewModel = browserViewModel;
    }

    @Override
    public final Object call() {
        return this.viewModel.oneIdService.session();
    }
}
