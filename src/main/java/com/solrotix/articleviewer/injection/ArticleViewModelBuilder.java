/*
 * Builds an ArticleViewerViewModel on demand from dependencies captured at construction. invoke
 * wraps action in a one-argument error handler. It passes that handler to the view model's
 * constructor together with the data view model, the two factories, the view state and the bread
 * crumber. Each invoke call creates a new view model and a new handler. The captured dependencies
 * are the same objects across calls, so every view model built by one builder receives them.
 */
package com.solrotix.articleviewer.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import com.solrotix.articleviewer.viewmodel.ArticleResultToSideEffectFactory;
import com.solrotix.articleviewer.viewmodel.ArticleViewModel;
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel;
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState;
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewStateFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArticleViewModelBuilder implements Function0<ArticleViewerViewModel> {
    public final ArticleViewModel dataViewModel;
    /**
     * Despite its name, this field holds a view-state factory, not a view model.
     */
    public final ArticleViewerViewStateFactory stateViewModel;
    public final ArticleResultToSideEffectFactory footerViewModel;
    public final ArticleViewerViewState headerViewModel;
    public final BreadCrumber breadCrumber;
    /**
     * Called with a class name and a Throwable; its return value is discarded.
     */
    public final Function2 action;

    public ArticleViewModelBuilder(
            ArticleViewModel dataViewModel,
            ArticleViewerViewStateFactory stateViewModel,
            ArticleResultToSideEffectFactory footerViewModel,
            ArticleViewerViewState headerViewModel,
            BreadCrumber breadCrumber,
            Function2 action
    ) {
        this.dataViewModel = dataViewModel;
        this.stateViewModel = stateViewModel;
        this.footerViewModel = footerViewModel;
        this.headerViewModel = headerViewModel;
        this.breadCrumber = breadCrumber;
        this.action = action;
    }

    @Override
    public final ArticleViewerViewModel invoke() {
        // The constructor takes the state and side-effect factories in a different order from the
        // fields here; action gets each error with the view model's class name.
        Function1<Throwable, Unit> errorHandler = error -> {
            action.invoke(ArticleViewerViewModel.class.getName(), error);
            // Returning Unit satisfies the Kotlin Function1 contract, because the handler produces
            // no value of its own.
            return Unit.INSTANCE;
        };
        ArticleViewerViewModel build = new ArticleViewerViewModel(dataViewModel, stateViewModel, headerViewModel, footerViewModel, errorHandler, breadCrumber);
        return build;
    }
}
