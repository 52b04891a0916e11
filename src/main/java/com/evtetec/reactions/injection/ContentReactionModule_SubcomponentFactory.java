/*
 * Dagger Factory that builds a ContentReactionHostSubcomponent on each get(). It pulls a Builder
 * and a ReactionBottomSheetDialog from their providers and passes them, with the held module, to
 * the module's subcomponent method. The constructor is private, so create() is the way to obtain
 * an instance. No result is cached here, so each get() asks both providers again and returns
 * whatever the module builds.
 */
package com.evtetec.reactions.injection;

import com.evtetec.reactions.ReactionBottomSheetDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentReactionModule_SubcomponentFactory
implements Factory<ContentReactionHostSubcomponent> {
    private final Provider<ContentReactionHostSubcomponent.Builder> builderProvider;
    private final Provider<ReactionBottomSheetDialog> fragmentProvider;
    private final ContentReactionModule module;

    private ContentReactionModule_SubcomponentFactory(ContentReactionModule contentReactionModule, Provider<ContentReactionHostSubcomponent.Builder> provider, Provider<ReactionBottomSheetDialog> provider2) {
        this.module = contentReactionModule;
        this.builderProvider = provider;
        this.fragmentProvider = provider2;
    }

    public static ContentReactionModule_SubcomponentFactory create(ContentReactionModule contentReactionModule, Provider<ContentReactionHostSubcomponent.Builder> provider, Provider<ReactionBottomSheetDialog> provider2) {
        return new ContentReactionModule_SubcomponentFactory(contentReactionModule, provider, provider2);
    }

    /**
     * The static form lets callers build the subcomponent without a factory instance; the result
     * goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ContentReactionHostSubcomponent subcomponent(ContentReactionModule contentReactionModule, ContentReactionHostSubcomponent.Builder builder, ReactionBottomSheetDialog reactionBottomSheetDialog) {
        ContentReactionHostSubcomponent contentReactionHostSubcomponent = contentReactionModule.subcomponent(builder, reactionBottomSheetDialog);
        Preconditions.checkNotNullFromProvides(contentReactionHostSubcomponent);
        return contentReactionHostSubcomponent;
    }

    @Override
    public ContentReactionHostSubcomponent get() {
        // Providers are read in the order of the module's parameters, builder first and fragment
        // second; a null from the module makes the precondition check throw.
        return ContentReactionModule_SubcomponentFactory.subcomponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
    }
}
