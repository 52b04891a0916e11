package com.evtetec.reactions.injection;

import com.evtetec.mvi.MviRouter;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the MVI router, which the module builds around the reaction handler.
 */
public final class ContentReactionMviModule_ProvideRouterFactory
implements Factory<MviRouter> {
    private final Provider<ContentReactionHandler> handlerProvider;
    private final ContentReactionMviModule module;

    private ContentReactionMviModule_ProvideRouterFactory(ContentReactionMviModule contentReactionMviModule, Provider<ContentReactionHandler> provider) {
        this.module = contentReactionMviModule;
        this.handlerProvider = provider;
    }

    public static ContentReactionMviModule_ProvideRouterFactory create(ContentReactionMviModule contentReactionMviModule, Provider<ContentReactionHandler> provider) {
        return new ContentReactionMviModule_ProvideRouterFactory(contentReactionMviModule, provider);
    }

    /**
     * Static entry point usable without a factory; the module's router goes through cz0.e before
     * it is returned.
     */
    public static MviRouter provideRouter(ContentReactionMviModule contentReactionMviModule, ContentReactionHandler contentReactionHandler) {
        MviRouter mviRouter = contentReactionMviModule.provideRouter(contentReactionHandler);
        cz0.e(mviRouter);
        return mviRouter;
    }

    @Override
    public MviRouter get() {
        // The handler is read from its provider on every call, so each get() may yield a new
        // router.
        return ContentReactionMviModule_ProvideRouterFactory.provideRouter(this.module, this.handlerProvider.get());
    }
}
