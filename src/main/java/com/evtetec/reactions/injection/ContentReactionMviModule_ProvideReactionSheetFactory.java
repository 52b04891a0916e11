/*
 * Derives a ReactionSheet from an Android Bundle by handing it to
 * ContentReactionMviModule.provideReactionSheet. Each get() takes the Bundle from
 * argumentsProvider and goes through the static method, which returns the module's sheet only
 * after confirming it is not null. The constructor is private, so use create().
 */
package com.evtetec.reactions.injection;

import android.os.Bundle;

import com.evtetec.reactions.model.ReactionSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentReactionMviModule_ProvideReactionSheetFactory
implements Factory<ReactionSheet> {
    /**
     * Fetched at each get(), so the Bundle is read when a sheet is requested, not when the factory
     * is built; a null sheet from the module makes the precondition throw.
     */
    private final Provider<Bundle> argumentsProvider;
    private final ContentReactionMviModule module;

    private ContentReactionMviModule_ProvideReactionSheetFactory(ContentReactionMviModule contentReactionMviModule, Provider<Bundle> provider) {
        this.module = contentReactionMviModule;
        this.argumentsProvider = provider;
    }

    public static ContentReactionMviModule_ProvideReactionSheetFactory create(ContentReactionMviModule contentReactionMviModule, Provider<Bundle> provider) {
        return new ContentReactionMviModule_ProvideReactionSheetFactory(contentReactionMviModule, provider);
    }

    /**
     * Static entry point usable without a factory; the module's sheet goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ReactionSheet provideReactionSheet(ContentReactionMviModule contentReactionMviModule, Bundle bundle) {
        ReactionSheet reactionSheet = contentReactionMviModule.provideReactionSheet(bundle);
        Preconditions.checkNotNullFromProvides(reactionSheet);
        return reactionSheet;
    }

    @Override
    public ReactionSheet get() {
        return ContentReactionMviModule_ProvideReactionSheetFactory.provideReactionSheet(this.module, this.argumentsProvider.get());
    }
}
