/*
 * Stores one function object and exposes it as an RxJava Function or BiFunction that forwards to
 * static methods in other modules. The one-argument apply chooses its target from variant; the
 * two-argument apply ignores variant and always forwards to MediaPlaylistResultFactory with the
 * function cast to PlaylistMapMerger.
 */
package com.evtetec.commerce.container.view;

import androidx.compose.ui.text.v1;

import com.fentatia.player.delegates.SwitchErrorFunction;
import com.evtetec.extension.rx.ConsumeParallelKt;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.mediaplayer.playlist.viewmodel.PlaylistMapMerger;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
import com.evtetec.webapp.service.config.WebAppConfigService;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class ViewBinaryMapper implements Function, BiFunction {
    // Selects which wrapped call apply makes.
    public final int variant;
    /**
     * Typed as kotlin.Function so one field can hold both the one-argument and two-argument forms
     * the branches cast to.
     */
    public final kotlin.Function function;

    public ViewBinaryMapper(kotlin.Function function, int i) {
        this.variant = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Case 2 shares the default branch, so 2 and any value other than 0, 1 or 3 go to
        // WebAppConfigService, for example 7; case 3 still matches its own label although it is
        // written after default.
        switch (this.variant) {
            case 0:
                return CommerceContainerView.errorStream$lambda$4((v1) this.function, obj);
            case 1:
                return ConsumeParallelKt.consumeParallel$lambda$0((SwitchErrorFunction) this.function, obj);
            case 2:
            default:
                return WebAppConfigService.webAppsMapper$lambda$1((v1) this.function, obj);
            case 3:
                return VisibilityEventsGeneratorRecyclerViewOnScrollListener.getOnScrollListenerV2$lambda$2((v1) this.function, obj);
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object first, Object second) {
        return MediaPlaylistResultFactory.mappedObservable$lambda$15((PlaylistMapMerger) this.function, first, second);
    }
}
