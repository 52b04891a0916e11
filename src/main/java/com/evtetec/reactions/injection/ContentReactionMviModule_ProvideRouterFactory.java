/*
 * Supplies an MviRouter that ContentReactionMviModule.provideRouter builds from a
 * ContentReactionHandler. get() pulls the handler from handlerProvider and calls the static
 * provideRouter, which delegates to the module and refuses a null router. Because the constructor
 * is private, instances come from create(), and each get() builds a router anew through the
 * module.
 */
package com.evtetec.reactions.injection;

import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentReactionMviModule_ProvideRouterFactory
implements Factory<MviRouter> {
    /**
     * Consulted only within get(), so the handler is resolved at each request rather than held by
     * this factory.
     */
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
     * Static entry point usable without a factory; the module's router goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MviRouter provideRouter(ContentReactionMviModule contentReactionMviModule, ContentReactionHandler contentReactionHandler) {
        MviRouter mviRouter = contentReactionMviModule.provideRouter(contentReactionHandler);
        Preconditions.checkNotNullFromProvides(mviRouter);
        return mviRouter;
    }

    @Override
    public MviRouter get() {
        return ContentReactionMviModule_ProvideRouterFactory.provideRouter(this.module, this.handlerProvider.get());
    }
}
