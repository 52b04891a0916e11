package com.melrolio.fantasyservice.articles

import com.evtetec.courier.Courier
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.solrotix.model.article.ArticleData
import io.reactivex.Single

class FantasyArticleService(
    private val retrofitService: ConfigurationClient,
    private val appVersion: String,
    val courier: Courier
) {

    /**
     * Built on the shared ESPN API Retrofit, which is cached, so every call reuses one instance.
     */
    private val articleApi = retrofitService.espnApiRetrofit
        .map { retrofit -> retrofit.create(ArticleApi::class.java) }

    /**
     * Loads the article [articleId] and maps its first content item to the shared article model; the
     * [adUnit] of the article that linked to it is kept on the result.
     */
    fun getArticle(articleId: String, adUnit: String?, authorized: Boolean): Single<ArticleData> =
        articleApi
            .flatMap { api -> api.fetchArticle(articleId, authorized, appVersion) }
            .flatMap { response ->
                when (val item = response.content.firstOrNull()) {
                    // An empty content list becomes an error so the caller never caches an empty
                    // article.
                    null -> Single.error(IllegalStateException("There's no content available in the article response"))
                    else -> Single.just(item.toArticleData(articleId, null).copy(adUnit = adUnit))
                }
            }
            .doOnError { error ->
                // Reported, then passed on to the caller; the text is the one the service's error
                // holder (DispatchFunction, selector 2) sends.
                courier.send(ErrorEvent("FantasyArticleService error tracking opened alert: ", error))
            }
}
