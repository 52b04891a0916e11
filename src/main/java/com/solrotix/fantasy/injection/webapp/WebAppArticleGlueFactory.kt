/*
 * Assembles an ArticleEspnHandler each time get() is called. It pulls the main activity component,
 * the standard query parameters and the article cache from their providers and forwards them to
 * WebAppArticleModule.provideArticleGlue.
 */
package com.solrotix.fantasy.injection.webapp

import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.ArticleEspnHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppArticleGlueFactory(
    private val module: WebAppArticleModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>,
    private val standardQueryParametersProvider: Provider<StandardQueryParameters>,
    private val articleServiceProvider: Provider<ArticleCache>
    ) : Factory<ArticleEspnHandler> {
    /**
     * The providers are read in the order of the module method's parameters, and each one is read
     * once per call.
     */
    override fun get(): ArticleEspnHandler = module.provideArticleGlue(
        parentMviCycleProvider.get(),
        standardQueryParametersProvider.get(),
        articleServiceProvider.get()
    )
}
