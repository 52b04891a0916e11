/*
 * Assembles a ContentReactionViewModel from seven dependencies through
 * ContentReactionViewModelModule.provideContentReactionViewModel. Each get() pulls the dialog
 * fragment, result factory, view state factory, side effect factory, default view state, exception
 * handler and BreadCrumber from their providers. It passes them with the held module to the static
 * method, which forwards them unchanged and rejects a null view model. Instances come only from
 * create() because the constructor is private. Nothing is cached, so each get() yields whatever
 * the module produces from the current provider outputs.
 */
package com.evtetec.reactions.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.reactions.ReactionBottomSheetDialog;
import com.evtetec.reactions.viewmodel.ContentReactionResultFactory;
import com.evtetec.reactions.viewmodel.ContentReactionSideEffectFactory;
import com.evtetec.reactions.viewmodel.ContentReactionViewModel;
import com.evtetec.reactions.viewmodel.ContentReactionViewState;
import com.evtetec.reactions.viewmodel.ContentReactionViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentReactionViewModelModule_ProvideContentReactionViewModelFactory
implements Factory<ContentReactionViewModel> {
    /**
     * Supplies a handler that takes a String and a Throwable and returns Unit; the module receives
     * it as its sixth argument.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    /**
     * Supplies the ReactionBottomSheetDialog, which is the first argument the module receives.
     */
    private final Provider<ReactionBottomSheetDialog> fragmentProvider;
    /**
     * Supplies the view state that is passed as the module's fifth argument.
     */
    private final Provider<ContentReactionViewState> defaultViewStateProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;
    private final ContentReactionViewModelModule module;
    private final Provider<ContentReactionSideEffectFactory> sideEffectFactoryProvider;
    private final Provider<ContentReactionResultFactory> resultFactoryProvider;
    private final Provider<ContentReactionViewStateFactory> viewStateFactoryProvider;

    /**
     * Parameter order defines the wiring, not field order: provider maps to the fragment,
     * provider2 to the result factory, and so on through provider7 to the BreadCrumber.
     */
    private ContentReactionViewModelModule_ProvideContentReactionViewModelFactory(ContentReactionViewModelModule contentReactionViewModelModule, Provider<ReactionBottomSheetDialog> provider, Provider<ContentReactionResultFactory> provider2, Provider<ContentReactionViewStateFactory> provider3, Provider<ContentReactionSideEffectFactory> provider4, Provider<ContentReactionViewState> provider5, Provider<Function2<String, Throwable, Unit>> provider6, Provider<BreadCrumber> provider7) {
        this.module = contentReactionViewModelModule;
        this.fragmentProvider = provider;
        this.resultFactoryProvider = provider2;
        this.viewStateFactoryProvider = provider3;
        this.sideEffectFactoryProvider = provider4;
        this.defaultViewStateProvider = provider5;
        this.exceptionHandlerProvider = provider6;
        this.breadCrumberProvider = provider7;
    }

    /**
     * Takes providers in the same order as the constructor and the module method; each has a
     * distinct generic type, so a swapped argument fails to compile.
     */
    public static ContentReactionViewModelModule_ProvideContentReactionViewModelFactory create(ContentReactionViewModelModule contentReactionViewModelModule, Provider<ReactionBottomSheetDialog> provider, Provider<ContentReactionResultFactory> provider2, Provider<ContentReactionViewStateFactory> provider3, Provider<ContentReactionSideEffectFactory> provider4, Provider<ContentReactionViewState> provider5, Provider<Function2<String, Throwable, Unit>> provider6, Provider<BreadCrumber> provider7) {
        return new ContentReactionViewModelModule_ProvideContentReactionViewModelFactory(contentReactionViewModelModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static entry point usable without a factory; the arguments go to the module in the same
     * order, and its view model goes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static ContentReactionViewModel provideContentReactionViewModel(ContentReactionViewModelModule contentReactionViewModelModule, ReactionBottomSheetDialog reactionBottomSheetDialog, ContentReactionResultFactory contentReactionResultFactory, ContentReactionViewStateFactory contentReactionViewStateFactory, ContentReactionSideEffectFactory contentReactionSideEffectFactory, ContentReactionViewState contentReactionViewState, Function2<String, Throwable, Unit> function2, BreadCrumber breadCrumber) {
        ContentReactionViewModel contentReactionViewModel = contentReactionViewModelModule.provideContentReactionViewModel(reactionBottomSheetDialog, contentReactionResultFactory, contentReactionViewStateFactory, contentReactionSideEffectFactory, contentReactionViewState, function2, breadCrumber);
        Preconditions.checkNotNullFromProvides(contentReactionViewModel);
        return contentReactionViewModel;
    }

    @Override
    public ContentReactionViewModel get() {
        // Providers are read left to right in the module's parameter order, fragment first and
        // BreadCrumber last, so any work a provider does on get() happens in that sequence.
        return ContentReactionViewModelModule_ProvideContentReactionViewModelFactory.provideContentReactionViewModel(this.module, this.fragmentProvider.get(), this.resultFactoryProvider.get(), this.viewStateFactoryProvider.get(), this.sideEffectFactoryProvider.get(), this.defaultViewStateProvider.get(), this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }
}
