/*
 * A Dagger factory whose get builds a new ArticleCache on each call, so every call yields a
 * separate cache instance.
 */
package com.solrotix.articleviewer.injection;

import com.solrotix.articleviewer.ArticleCache;

import dagger.internal.Factory;

public final class ArticleViewerProvider implements Factory {
    public final ArticleViewerInjectionUtils module;

    public ArticleViewerProvider(ArticleViewerInjectionUtils module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ArticleCache();
    }
}
