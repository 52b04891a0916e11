/*
 * Provides a ContentReactionResultFactory by calling the no-argument
 * provideContentReactionResultFactory on the held ContentReactionViewModelModule. It has no
 * provider dependencies: get() passes the stored module to the static method, which checks that
 * the returned object is not null before handing it back. The constructor is private, so create()
 * is the only way to make the factory. Every get() calls the module again instead of reusing an
 * earlier result.
 */
package com.evtetec.reactions.injection;

import com.evtetec.reactions.viewmodel.ContentReactionResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentReactionViewModelModule_ProvideContentReactionResultFactoryFactory
implements Factory<ContentReactionResultFactory> {
    /**
     * The only state held; whatever the module returns on each call is what get() yields.
     */
    private final ContentReactionViewModelModule module;

    private ContentReactionViewModelModule_ProvideContentReactionResultFactoryFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        this.module = contentReactionViewModelModule;
    }

    public static ContentReactionViewModelModule_ProvideContentReactionResultFactoryFactory create(ContentReactionViewModelModule contentReactionViewModelModule) {
        return new ContentReactionViewModelModule_ProvideContentReactionResultFactoryFactory(contentReactionViewModelModule);
    }

    /**
     * Static entry point usable without a factory; the module's factory goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ContentReactionResultFactory provideContentReactionResultFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        ContentReactionResultFactory contentReactionResultFactory = contentReactionViewModelModule.provideContentReactionResultFactory();
        Preconditions.checkNotNullFromProvides(contentReactionResultFactory);
        return contentReactionResultFactory;
    }

    @Override
    public ContentReactionResultFactory get() {
        return ContentReactionViewModelModule_ProvideContentReactionResultFactoryFactory.provideContentReactionResultFactory(this.module);
    }
}
