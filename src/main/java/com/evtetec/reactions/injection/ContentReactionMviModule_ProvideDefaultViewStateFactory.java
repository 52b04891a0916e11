/*
 * Produces the default ContentReactionViewState by asking the held ContentReactionMviModule to
 * build one from an AppCompatActivity. get() pulls the activity from its provider and routes it
 * through the static provideDefaultViewState, which calls the module and then rejects a null
 * result with the Dagger precondition. The private constructor leaves create() as the single way
 * to build the factory. No state is kept across calls.
 */
package com.evtetec.reactions.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.reactions.viewmodel.ContentReactionViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentReactionMviModule_ProvideDefaultViewStateFactory
implements Factory<ContentReactionViewState> {
    /**
     * Queried only within get(), so the activity is resolved at each request rather than when the
     * factory is constructed.
     */
    private final Provider<AppCompatActivity> activityProvider;
    private final ContentReactionMviModule module;

    private ContentReactionMviModule_ProvideDefaultViewStateFactory(ContentReactionMviModule contentReactionMviModule, Provider<AppCompatActivity> provider) {
        this.module = contentReactionMviModule;
        this.activityProvider = provider;
    }

    public static ContentReactionMviModule_ProvideDefaultViewStateFactory create(ContentReactionMviModule contentReactionMviModule, Provider<AppCompatActivity> provider) {
        return new ContentReactionMviModule_ProvideDefaultViewStateFactory(contentReactionMviModule, provider);
    }

    /**
     * Static entry point usable without a factory; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ContentReactionViewState provideDefaultViewState(ContentReactionMviModule contentReactionMviModule, AppCompatActivity activity) {
        ContentReactionViewState contentReactionViewState = contentReactionMviModule.provideDefaultViewState(activity);
        Preconditions.checkNotNullFromProvides(contentReactionViewState);
        return contentReactionViewState;
    }

    @Override
    public ContentReactionViewState get() {
        return ContentReactionMviModule_ProvideDefaultViewStateFactory.provideDefaultViewState(this.module, this.activityProvider.get());
    }
}
