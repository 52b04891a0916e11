/*
 * Produces a ContentReactionView from an initial ContentReactionViewState and an exception handler
 * through ContentReactionViewModule.provideContentReactionView. Each get() resolves the view state
 * first and the handler second, then passes both with the held module to the static method, which
 * forwards them and rejects a null view. The private constructor leaves create() as the way to
 * obtain the factory. Nothing is cached between calls.
 */
package com.evtetec.reactions.injection;

import com.evtetec.reactions.view.ContentReactionView;
import com.evtetec.reactions.viewmodel.ContentReactionViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentReactionViewModule_ProvideContentReactionViewFactory
implements Factory<ContentReactionView> {
    /**
     * Supplies a function taking a String and a Throwable and returning Unit, which the module
     * receives as its second argument.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    /**
     * Supplies the view state the module receives first; it is read anew on each get().
     */
    private final Provider<ContentReactionViewState> initialViewStateProvider;
    private final ContentReactionViewModule module;

    private ContentReactionViewModule_ProvideContentReactionViewFactory(ContentReactionViewModule contentReactionViewModule, Provider<ContentReactionViewState> provider, Provider<Function2<String, Throwable, Unit>> provider2) {
        this.module = contentReactionViewModule;
        this.initialViewStateProvider = provider;
        this.exceptionHandlerProvider = provider2;
    }

    public static ContentReactionViewModule_ProvideContentReactionViewFactory create(ContentReactionViewModule contentReactionViewModule, Provider<ContentReactionViewState> provider, Provider<Function2<String, Throwable, Unit>> provider2) {
        return new ContentReactionViewModule_ProvideContentReactionViewFactory(contentReactionViewModule, provider, provider2);
    }

    /**
     * Static entry point usable without a factory; the module's view goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ContentReactionView provideContentReactionView(ContentReactionViewModule contentReactionViewModule, ContentReactionViewState contentReactionViewState, Function2<String, Throwable, Unit> function2) {
        ContentReactionView contentReactionView = contentReactionViewModule.provideContentReactionView(contentReactionViewState, function2);
        Preconditions.checkNotNullFromProvides(contentReactionView);
        return contentReactionView;
    }

    @Override
    public ContentReactionView get() {
        // Both providers are queried on every call, so the module may get a different state or
        // handler each time.
        return ContentReactionViewModule_ProvideContentReactionViewFactory.provideContentReactionView(this.module, this.initialViewStateProvider.get(), this.exceptionHandlerProvider.get());
    }
}
