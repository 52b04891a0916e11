/*
 * Creates the ArticleEspnHandler from the main activity component's MVI cycle facade, together
 * with the standard query parameters and the article cache.
 */
package com.solrotix.fantasy.injection.webapp

import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.ArticleEspnHandler
import dagger.Module
import dagger.Provides

@Module
class WebAppArticleModule {
    @Provides
    internal fun provideArticleGlue(parentMviCycle: MainActivityComponent,
                                    standardQueryParameters: StandardQueryParameters,
                                    articleService: ArticleCache): ArticleEspnHandler {
        // Only the facade is taken from the component. The query parameters and the cache are
        // handed over as received.
        return ArticleEspnHandler(parentMviCycle.mviCycleFacade, standardQueryParameters, articleService)
    }
}
