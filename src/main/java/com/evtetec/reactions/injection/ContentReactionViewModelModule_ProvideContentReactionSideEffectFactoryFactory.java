package com.evtetec.reactions.injection;

import com.evtetec.reactions.viewmodel.ContentReactionSideEffectFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Supplies the side-effect factory; it depends only on the module, so it takes no providers.
 */
public final class ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory
implements Factory<ContentReactionSideEffectFactory> {
    private final ContentReactionViewModelModule module;

    private ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        this.module = contentReactionViewModelModule;
    }

    public static ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory create(ContentReactionViewModelModule contentReactionViewModelModule) {
        return new ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory(contentReactionViewModelModule);
    }

    /**
     * Static entry point usable without a factory; the module's factory goes through cz0.e before
     * it is returned.
     */
    public static ContentReactionSideEffectFactory provideContentReactionSideEffectFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        ContentReactionSideEffectFactory contentReactionSideEffectFactory = contentReactionViewModelModule.provideContentReactionSideEffectFactory();
        cz0.e(contentReactionSideEffectFactory);
        return contentReactionSideEffectFactory;
    }

    @Override
    public ContentReactionSideEffectFactory get() {
        // Calls the module again on each get(), so results are not cached here.
        return ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory.provideContentReactionSideEffectFactory(this.module);
    }
}
