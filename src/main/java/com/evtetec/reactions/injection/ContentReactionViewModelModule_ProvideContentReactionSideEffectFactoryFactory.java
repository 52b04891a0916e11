/*
 * Yields a ContentReactionSideEffectFactory from the held ContentReactionViewModelModule's
 * provideContentReactionSideEffectFactory, which takes no arguments. get() needs no providers: it
 * forwards the stored module to the static method, and that method rejects a null result through
 * the Dagger precondition before returning it. With a private constructor, instances are made only
 * by create(). No result is kept, so each get() asks the module again.
 */
package com.evtetec.reactions.injection;

import com.evtetec.reactions.viewmodel.ContentReactionSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory
implements Factory<ContentReactionSideEffectFactory> {
    /**
     * Sole dependency, supplied once at creation; the module decides whether repeated get() calls
     * return the same object or new ones.
     */
    private final ContentReactionViewModelModule module;

    private ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        this.module = contentReactionViewModelModule;
    }

    public static ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory create(ContentReactionViewModelModule contentReactionViewModelModule) {
        return new ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory(contentReactionViewModelModule);
    }

    /**
     * Static entry point usable without a factory; the module's factory goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ContentReactionSideEffectFactory provideContentReactionSideEffectFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        ContentReactionSideEffectFactory contentReactionSideEffectFactory = contentReactionViewModelModule.provideContentReactionSideEffectFactory();
        Preconditions.checkNotNullFromProvides(contentReactionSideEffectFactory);
        return contentReactionSideEffectFactory;
    }

    @Override
    public ContentReactionSideEffectFactory get() {
        return ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory.provideContentReactionSideEffectFactory(this.module);
    }
}
