/*
 * Rx SingleTransformer that filters the upstream Single with a logger-based selector, then chains
 * a OneIdEventHandler built from the completable, view model and mapper. The handler is wrapped in
 * a DispatchingFunction and joined to the filtered Maybe through l. f then receives
 * BrowserResult.EmptyEvent.instance, and the result is wrapped in f0 as the returned source.
 */
package com.solrotix.fantasy.activity.browser.viewmodel;

import com.jalnovo.sdk.logging.LoggingFunctionAdapter;
import com.evtetec.commerce.screen.view.SelectorFunction;
import com.solrotix.articleviewer.viewmodel.DispatchingFunction;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.operators.maybe.f0;
import io.reactivex.internal.operators.maybe.l;
import io.reactivex.internal.operators.maybe.z;

import kotlin.jvm.functions.Function1;

public final class SingleFilterTransformer implements SingleTransformer {
    public final Completable completable;
    public final LoggingFunctionAdapter logger;
    public final Function1 mapper;
    public final BrowserViewModel session;

    public SingleFilterTransformer(LoggingFunctionAdapter loggingFunctionAdapter, Completable completable, BrowserViewModel browserViewModel, Function1 function1) {
        this.logger = loggingFunctionAdapter;
        this.completable = completable;
        this.session = browserViewModel;
        this.mapper = function1;
    }

    @Override
    public final SingleSource apply(Single single) {
        // Filtering turns the Single into a Maybe that completes empty when the selector rejects
        // the item.
        Maybe filter = single.filter(new SelectorFunction(this.logger, 3));
        // A new handler is built on each apply, so every transformed stream gets its own handler
        // around the same completable, view model and mapper.
        OneIdEventHandler oneIdEventHandler = new OneIdEventHandler(this.completable, this.session, this.mapper);
        DispatchingFunction dispatchingFunction = new DispatchingFunction(oneIdEventHandler, 1);
        filter.getClass();
        z f = new l(filter, dispatchingFunction).f(BrowserResult.EmptyEvent.instance);
        return new f0(f, null);
    }
}
