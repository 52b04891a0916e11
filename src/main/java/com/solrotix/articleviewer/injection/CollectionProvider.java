package com.solrotix.articleviewer.injection;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a new androidx.collection.c on every get; the module is kept but not
 * used.
 */
public final class CollectionProvider implements Factory {
    public final ArticleViewerModule module;

    public CollectionProvider(ArticleViewerModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new androidx.collection.c();
    }
}
