/*
 * Dagger factory that takes the ArticleEspnHandler from WebAppArticleGlueFactory and wraps it in
 * WebAppArticleEspnDependencies for the web app's ESPN article feature.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.cuento.webapp.article.espn.injection.WebAppArticleEspnDependencies;
import com.solrotix.fantasy.injection.webapp.glue.ArticleEspnHandler;

import dagger.internal.Factory;

public final class ArticleEspnDependenciesFactory implements Factory {
    public final WebAppArticleModule module;
    public final WebAppArticleGlueFactory glueProvider;

    public ArticleEspnDependenciesFactory(WebAppArticleModule module, WebAppArticleGlueFactory glueProvider) {
        this.module = module;
        this.glueProvider = glueProvider;
    }

    @Override
    public final Object get() {
        ArticleEspnHandler handler = glueProvider.get();
        // A fresh dependencies object is created per call, around whichever handler the glue
        // factory returned.
        return new WebAppArticleEspnDependencies(handler);
    }
}
