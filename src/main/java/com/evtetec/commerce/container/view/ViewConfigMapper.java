/*
 * RxJava Function that forwards each item, with a stored Function1, to one of five static methods
 * chosen by variant: 0 CommerceContainerView, 1 ConsumeParallelKt, 2 MediaPlaylistResultFactory, 3
 * VisibilityEventsGeneratorRecyclerViewOnScrollListener, and any other value WebAppConfigService.
 */
package com.evtetec.commerce.container.view;

import androidx.compose.ui.text.t1;

import com.fentatia.player.delegates.BoundSwitchFunction;
import com.evtetec.extension.rx.ConsumeParallelKt;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
import com.evtetec.webapp.service.config.WebAppConfigService;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ViewConfigMapper implements Function {
    // Selects which wrapped call apply makes.
    public final int variant;
    public final Function1 mapper;

    public ViewConfigMapper(Function1 function, int i) {
        this.variant = i;
        this.mapper = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Variants 0 and 3 expect the same mapper type, as do 1 and 2, while the default expects a
        // third, so a mapper built for one group may fail the cast when paired with a variant from
        // another.
        switch (this.variant) {
            case 0:
                return CommerceContainerView.connectToWebAppIntents$lambda$4((BoundSwitchFunction) this.mapper, obj);
            case 1:
                return ConsumeParallelKt.consumeParallel$lambda$1((t1) this.mapper, obj);
            case 2:
                return MediaPlaylistResultFactory.removeResultFunction$lambda$6((t1) this.mapper, obj);
            case 3:
                return VisibilityEventsGeneratorRecyclerViewOnScrollListener.getOnScrollListenerV2$lambda$1((BoundSwitchFunction) this.mapper, obj);
            default:
                return WebAppConfigService.webAppsSingle$lambda$3((androidx.compose.foundation.text.contextmenu.provider.e) this.mapper, obj);
        }
    }
}
