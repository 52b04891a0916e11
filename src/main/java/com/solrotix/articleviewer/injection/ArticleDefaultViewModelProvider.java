/*
 * A Dagger factory whose get builds a new ArticleViewerViewState(true, null) on each call, so no
 * two get calls return the same instance.
 */
package com.solrotix.articleviewer.injection;

import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState;

import dagger.internal.Factory;

public final class ArticleDefaultViewModelProvider implements Factory {
    public final ArticleViewerMviModule module;

    public ArticleDefaultViewModelProvider(ArticleViewerMviModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ArticleViewerViewState(true, null);
    }
}
