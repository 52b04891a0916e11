/*
 * An RxJava Function that maps each value through one of three static mappers chosen by kind. Each
 * mapper receives the stored function cast to ResultMapFunction, and apply returns the mapper's
 * result unchanged.
 */
package com.fentatia.player.delegates;

import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.webapp.service.config.WebAppConfigService;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PlaylistDispatchFunction implements Function {
    public final int kind;
    public final Function1 function;

    public PlaylistDispatchFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 uses TickerDelegate, 1 uses MediaPlaylistResultFactory, and any other value uses
        // WebAppConfigService.
        switch (this.kind) {
            case 0:
                return TickerDelegate.mapToBoolean((ResultMapFunction) this.function, obj);
            case 1:
                return MediaPlaylistResultFactory.applyVideoMapFunction((ResultMapFunction) this.function, obj);
            default:
                return WebAppConfigService.invokeWebAppsOfflineMapper((ResultMapFunction) this.function, obj);
        }
    }
}
