package com.melrolio.fantasyservice.articles

import com.melrolio.fantasyservice.articles.model.EspnArticleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches one article by id from the ESPN API host; the standard and version query parameters are
 * added by the client's interceptors.
 */
interface ArticleApi {
    @GET("article")
    fun fetchArticle(
        @Query("id") articleId: String,
        @Query("authorized") authorized: Boolean,
        @Query("appVersion") appVersion: String
    ): Single<EspnArticleResponse>
}
