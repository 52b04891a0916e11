/*
 * Lets one object serve as both an RxJava BiConsumer and a Function over a single dependency. The
 * BiConsumer side forwards both values to the pod error net-type callback path. The Function side
 * uses kind to choose between the paywall fetch mapper (0) and the header event mapper (any other
 * value).
 */
package com.evtetec.commerce.container.viewmodel;

import com.fentatia.player.delegates.TotalTimeTimeoutDispatcher;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.PodErrorNetTypeCallback;
import com.evtetec.prism.cards.ui.DefaultGroupPlaceholderComponentBinder;
import com.evtetec.prism.cards.ui.PlaceholderHeaderEventMapper;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public final class DispatchHandler implements Function, BiConsumer {
    public final int kind;
    public final kotlin.f dependency;

    public DispatchHandler(kotlin.f dependency, int i) {
        this.kind = i;
        this.dependency = dependency;
    }

    @Override // io.reactivex.functions.BiConsumer
    public void accept(Object first, Object second) {
        InterstitialManager.invokePodErrorNetTypeCallback((PodErrorNetTypeCallback) this.dependency, first, second);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return CommerceContainerResultFactory.invokeFetchPaywallMapper((TotalTimeTimeoutDispatcher) this.dependency, value);
            // Every kind other than 0 comes here, with the dependency cast to
            // PlaceholderHeaderEventMapper.
            default:
                return DefaultGroupPlaceholderComponentBinder.mapHeaderEvent((PlaceholderHeaderEventMapper) this.dependency, value);
        }
    }
}
