/*
 * Stateless Function1 whose variant picks how the input is read and mapped: as a Set for
 * CommerceContainerView, as a List for MediaPlaylistResultFactory, or as a WebAppConfig for
 * WebAppConfigService.
 */
package com.evtetec.commerce.container.view;

import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.webapp.service.api.config.model.WebAppConfig;
import com.evtetec.webapp.service.config.WebAppConfigService;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ViewValueMapper implements Function1 {
    // Selects which mapping invoke performs.
    public final int variant;

    public ViewValueMapper(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 are matched explicitly; every other variant, negative ones included, treats
        // the input as a WebAppConfig.
        switch (this.variant) {
            case 0:
                return CommerceContainerView.retryTriggers$lambda$8((Set) obj);
            case 1:
                return MediaPlaylistResultFactory.loadMerges$lambda$11((List) obj);
            default:
                return WebAppConfigService.webAppsOffline$lambda$4((WebAppConfig) obj);
        }
    }
}
