/*
 * Returns a ContentReactionViewStateFactory built by the no-argument
 * provideContentReactionViewStateFactory on the held ContentReactionViewModelModule. There are no
 * providers to resolve: get() hands the stored module to the static method, which confirms the
 * result is not null before returning it. Because the constructor is private, create() is the only
 * entry point, and each get() calls the module afresh.
 */
package com.evtetec.reactions.injection;

import com.evtetec.reactions.viewmodel.ContentReactionViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentReactionViewModelModule_ProvideContentReactionViewStateFactoryFactory
implements Factory<ContentReactionViewStateFactory> {
    /**
     * The only field, fixed at creation; repeated get() calls reuse this module but not any
     * earlier result.
     */
    private final ContentReactionViewModelModule module;

    private ContentReactionViewModelModule_ProvideContentReactionViewStateFactoryFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        this.module = contentReactionViewModelModule;
    }

    public static ContentReactionViewModelModule_ProvideContentReactionViewStateFactoryFactory create(ContentReactionViewModelModule contentReactionViewModelModule) {
        return new ContentReactionViewModelModule_ProvideContentReactionViewStateFactoryFactory(contentReactionViewModelModule);
    }

    /**
     * Static entry point usable without a factory; the module's factory goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ContentReactionViewStateFactory provideContentReactionViewStateFactory(ContentReactionViewModelModule contentReactionViewModelModule) {
        ContentReactionViewStateFactory contentReactionViewStateFactory = contentReactionViewModelModule.provideContentReactionViewStateFactory();
        Preconditions.checkNotNullFromProvides(contentReactionViewStateFactory);
        return contentReactionViewStateFactory;
    }

    @Override
    public ContentReactionViewStateFactory get() {
        return ContentReactionViewModelModule_ProvideContentReactionViewStateFactoryFactory.provideContentReactionViewStateFactory(this.module);
    }
}
