package com.solrotix.articleviewer.injection;

import com.solrotix.articleviewer.engine.ArticleScriptProvider;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a new ArticleScriptProvider on every get; the module is kept but not
 * used.
 */
public final class CollectionProvider implements Factory<ArticleScriptProvider> {
    public final ArticleViewerModule module;

    public CollectionProvider(ArticleViewerModule module) {
        this.module = module;
    }

    @Override
    public final ArticleScriptProvider get() {
        return new ArticleScriptProvider();
    }
}
