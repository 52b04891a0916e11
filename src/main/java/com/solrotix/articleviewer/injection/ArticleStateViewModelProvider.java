/*
 * A Dagger factory whose get builds a new ArticleViewerViewStateFactory with no arguments on each
 * call, so no two calls share an instance.
 */
package com.solrotix.articleviewer.injection;

import com.solrotix.articleviewer.viewmodel.ArticleViewerViewStateFactory;

import dagger.internal.Factory;

public final class ArticleStateViewModelProvider implements Factory {
    public final ArticleViewerConstantsHolder module;

    public ArticleStateViewModelProvider(ArticleViewerConstantsHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ArticleViewerViewStateFactory();
    }
}
