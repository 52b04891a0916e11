/*
 * Turns a ReactionSheet into the starting ContentReactionIntent by delegating to
 * ContentReactionMviModule.provideInitialIntent. On each get() the sheet comes from
 * reactionSheetProvider. The static method checks that the module did not return null before
 * handing the intent back. The constructor is private, so instances are made through create(), and
 * the factory keeps no result between calls.
 */
package com.evtetec.reactions.injection;

import com.evtetec.reactions.model.ReactionSheet;
import com.evtetec.reactions.view.ContentReactionIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentReactionMviModule_ProvideInitialIntentFactory
implements Factory<ContentReactionIntent> {
    private final ContentReactionMviModule module;
    /**
     * Read only inside get(), so successive requests see whatever sheet the provider returns at
     * that moment.
     */
    private final Provider<ReactionSheet> reactionSheetProvider;

    private ContentReactionMviModule_ProvideInitialIntentFactory(ContentReactionMviModule contentReactionMviModule, Provider<ReactionSheet> provider) {
        this.module = contentReactionMviModule;
        this.reactionSheetProvider = provider;
    }

    public static ContentReactionMviModule_ProvideInitialIntentFactory create(ContentReactionMviModule contentReactionMviModule, Provider<ReactionSheet> provider) {
        return new ContentReactionMviModule_ProvideInitialIntentFactory(contentReactionMviModule, provider);
    }

    /**
     * Static entry point usable without a factory; the module's intent goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ContentReactionIntent provideInitialIntent(ContentReactionMviModule contentReactionMviModule, ReactionSheet reactionSheet) {
        ContentReactionIntent contentReactionIntent = contentReactionMviModule.provideInitialIntent(reactionSheet);
        Preconditions.checkNotNullFromProvides(contentReactionIntent);
        return contentReactionIntent;
    }

    @Override
    public ContentReactionIntent get() {
        return ContentReactionMviModule_ProvideInitialIntentFactory.provideInitialIntent(this.module, this.reactionSheetProvider.get());
    }
}
