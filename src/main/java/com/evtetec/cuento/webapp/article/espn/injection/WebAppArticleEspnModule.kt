/*
 * Dagger module for the ESPN article command. It declares openArticleEspn as supported with value
 * 1 and builds ArticleEspnCallbacks from the brain and the subcomponent's JSON parser. It also
 * exposes the brain as a WebAppBrain. Only the ArticleEspnBrain instance is scoped, so the
 * callbacks and the WebAppBrain binding share one brain per WebAppScope.
 */
package com.evtetec.cuento.webapp.article.espn.injection

import com.evtetec.cuento.webapp.article.espn.ArticleEspnBrain
import com.evtetec.cuento.webapp.article.espn.ArticleEspnCallbacks
import com.evtetec.cuento.webapp.article.espn.COMMAND_OPEN_ARTICLE_ESPN
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import dagger.Module
import dagger.Provides

@Module
class WebAppArticleEspnModule {

    @Provides
    fun provideArticleEspnWebAppSupports(): WebAppSupportsProvider =
            ConstantWebAppSupports(mapOf(COMMAND_OPEN_ARTICLE_ESPN to 1))

    /**
     * Unscoped, so each injection builds a new callbacks object, each pointing at the same scoped
     * brain.
     */
    @Provides
    fun provideArticleEspnCallbacks(articleBrain: ArticleEspnBrain,
                                    webAppSubcomponent: WebAppSubcomponent): WebAppCallbacks =
            ArticleEspnCallbacks(articleBrain, webAppSubcomponent.jsonParser)

    @Provides
    fun provideArticleEspnBrain(articleBrain: ArticleEspnBrain): WebAppBrain =
            articleBrain

    /**
     * Only the handler is taken from the dependencies object.
     */
    @Provides
    @WebAppScope
    fun provideArticleEspnBrainInstance(dependencies: WebAppArticleEspnDependencies): ArticleEspnBrain =
            ArticleEspnBrain(dependencies.articleHandler)

}
