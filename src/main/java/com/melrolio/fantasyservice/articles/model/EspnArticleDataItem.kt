/*
 * Holds one article entry of a feed and maps it onto the shared ArticleData model. The nested
 * article, with its images, share, link and action parts, is copied field by field into the shared
 * types. Each part is built only when its source is non-null, so a missing part stays null rather
 * than becoming an empty object.
 */
package com.melrolio.fantasyservice.articles.model

import com.solrotix.model.article.ArticleData
import com.solrotix.model.componentfeed.Action
import com.solrotix.model.componentfeed.Article
import com.solrotix.model.componentfeed.Images
import com.solrotix.model.componentfeed.Link
import com.solrotix.model.componentfeed.Share
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id has no default, so JSON without it fails to parse; premium has none either but is nullable,
 * so a missing isPremium becomes null.
 */
@JsonClass(generateAdapter = true)
data class EspnArticleDataItem(
    val id: String,
    @Json(name = "isPremium") val premium: Boolean?,
    val type: String? = null,
    val publishedDate: String? = null,
    val lastModified: String? = null,
    val cellType: String? = null,
    val article: EspnArticleItem? = null
) {

    /** Maps this item to the shared article model; [overrideUrl] replaces the article's own url when set. */
    fun toArticleData(articleId: String?, overrideUrl: String?): ArticleData {
        // The article's id comes from articleId, not from this item's id, which fills only the
        // outer ArticleData id. With no nested article, the Article part is null whatever
        // articleId and overrideUrl are. Neither type, publishedDate, lastModified nor cellType is
        // carried over, nor the nested formattedTime and lastModified.
        return ArticleData(
            id = id,
            premium = premium,
            article = article?.let { articleItem ->
                Article(
                    id = articleId,
                    description = articleItem.description,
                    headline = articleItem.headline,
                    images = articleItem.images?.let { imageItem ->
                        Images(
                            x16_9 = imageItem.x16_9,
                            x1_1 = imageItem.x1_1,
                            x5_2 = imageItem.x5_2,
                            photoCredit = imageItem.photoCredit,
                            standard = imageItem.standard
                        )
                    },
                    linkText = articleItem.linkText,
                    share = articleItem.share?.let { shareItem ->
                        Share(
                            description = shareItem.description,
                            headline = shareItem.headline,
                            link = shareItem.link?.let { linkItem ->
                                Link(
                                    action = linkItem.action?.let { actionItem ->
                                        Action(
                                            fullURL = actionItem.fullURL,
                                            type = actionItem.type,
                                            url = actionItem.url
                                        )
                                    },
                                    text = linkItem.text)
                            })
                    },
                    url = overrideUrl ?: articleItem.url,
                    null,
                    byline = articleItem.byline
                )
            },
            null,
            null
        )
    }
}
