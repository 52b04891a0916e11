/*
 * Adapts a stored Function1 to an RxJava Consumer, so each emitted item is handed to a static
 * method in another module together with that function. The variant set at construction picks the
 * target: 0 for CommerceContainerRouter, 1 for WebAppView, 2 for DefaultLocationResolver, anything
 * else for FantasyAppConfigProvider. The casts in each branch mean variant and callback must be
 * created as a matching pair.
 */
package com.evtetec.commerce.container.router;

import androidx.compose.foundation.text.contextmenu.internal.f1;

import com.evtetec.mediaplayer.playlist.injection.DispatchingFunction;
import com.evtetec.webapp.core.view.WebAppView;
import com.jalnovo.sdk.internal.location.DefaultLocationResolver;
import com.solrotix.fantasy.application.injection.FantasyAppConfigProvider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RouterActionConsumer implements Consumer {
    // Selects which wrapped call accept makes.
    public final int variant;
    public final Function1 callback;

    public RouterActionConsumer(Function1 function, int i) {
        this.variant = i;
        this.callback = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                CommerceContainerRouter.loginSubscribe$lambda$3((f1) this.callback, obj);
                return;
            case 1:
                WebAppView.subscribeAction$lambda$0((DispatchingFunction) this.callback, obj);
                return;
            case 2:
                // Unlike the other branches, this one passes the item first and the callback
                // second, and does not cast the callback.
                DefaultLocationResolver.getLocation$lambda$2(obj, this.callback);
                return;
            default:
                FantasyAppConfigProvider.privacyCallback$lambda$9((DispatchingFunction) this.callback, obj);
                return;
        }
    }
}
