/*
 * A Dagger factory whose get builds a new ArticleResultToSideEffectFactory with no arguments on
 * each call, so no two calls share an instance.
 */
package com.solrotix.articleviewer.injection;

import com.solrotix.articleviewer.viewmodel.ArticleResultToSideEffectFactory;

import dagger.internal.Factory;

public final class ArticleFeedViewModelProvider
        implements Factory {
    public final ArticleViewerConstantsHolder module;

    public ArticleFeedViewModelProvider(ArticleViewerConstantsHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ArticleResultToSideEffectFactory();
    }
}
