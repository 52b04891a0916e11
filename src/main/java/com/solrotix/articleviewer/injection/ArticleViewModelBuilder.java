package com.solrotix.articleviewer.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import com.solrotix.articleviewer.viewmodel.ArticleResultToSideEffectFactory;
import com.solrotix.articleviewer.viewmodel.ArticleViewModel;
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel;
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState;
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewStateFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred builder that creates the article viewer view model when invoked.
 */
public final class ArticleViewModelBuilder implements Function0 {
    public final ArticleViewModel dataViewModel;
    public final ArticleViewerViewStateFactory stateViewModel;
    public final ArticleResultToSideEffectFactory footerViewModel;
    public final ArticleViewerViewState headerViewModel;
    public final BreadCrumber breadCrumber;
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
    public final Object invoke() {
        // The constructor takes the state and side-effect factories in a different order from the
        // fields here; action is wrapped with selector 5 before being passed.
        ArticleViewerViewModel build = new ArticleViewerViewModel(dataViewModel, stateViewModel, headerViewModel, footerViewModel, new androidx.compose.foundation.text.modifiers.q(action, 5), breadCrumber);
        return build;
    }
}
