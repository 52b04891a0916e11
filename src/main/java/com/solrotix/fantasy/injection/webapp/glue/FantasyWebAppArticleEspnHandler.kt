/*
 * Receives article-open requests from the web app and converts each article into the app's own
 * model. It then rewrites article URLs with the standard query parameters, registers the converted
 * articles with the article service and sends an open-articles intent into the parent MVI cycle.
 * Data flows from openArticle to convertResponse to performArticleList (which runs
 * convertArticles, then rewriteArticleUrl on each article), then to addArticles and finally
 * consume. The remaining private extensions copy fields one to one between the two model families.
 */
package com.solrotix.fantasy.injection.webapp.glue

import android.net.Uri
import com.evtetec.cuento.webapp.article.espn.WebAppArticleEspnHandler
import com.evtetec.cuento.webapp.article.espn.models.ArticleData
import com.evtetec.cuento.webapp.article.espn.models.ArticleEspnResponse
import com.evtetec.cuento.webapp.article.espn.models.ArticleResponseAnalytics
import com.evtetec.cuento.webapp.article.espn.models.Images
import com.evtetec.cuento.webapp.article.espn.models.Share
import com.evtetec.cuento.webapp.article.espn.models.SourceLabel
import com.evtetec.cuento.webapp.article.espn.models.Tracking
import com.evtetec.extensions.appendQueryParameters
import com.evtetec.mvi.AndroidMviCycleFacade
import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.articleviewer.ArticleService
import com.solrotix.fantasy.activity.main.view.MainActivityIntent
import com.solrotix.fantasy.activity.main.viewmodel.DefaultViewState
import com.solrotix.model.componentfeed.Action
import com.solrotix.model.componentfeed.Article
import com.solrotix.model.componentfeed.Link

class FantasyWebAppArticleEspnHandler(
    private val parentMviCycle: AndroidMviCycleFacade<in MainActivityIntent, DefaultViewState>,
    private val standardQueryParameters: StandardQueryParameters,
    private val articleService: ArticleService
) : WebAppArticleEspnHandler {
    override fun openArticle(articleResponse: ArticleEspnResponse) {
        // Converts from the standard model to the one Fantasy uses.
        parentMviCycle.consume(articleResponse.convertResponse())
    }

    /**
     * Registration happens before the intent is built, so the article service already holds every
     * id listed in articleDataList when the parent cycle handles it. nonArticleContent is always
     * null here, and analytics stays null when the response has none.
     */
    private fun ArticleEspnResponse.convertResponse(): MainActivityIntent.OpenArticles {
        val articles = performArticleList(articles)
        // Hands the converted articles to the article service before opening them.
        articleService.addArticles(articles)

        return MainActivityIntent.OpenArticles(
            id = id,
            articleDataList = articles.map { it.id },
            nonArticleContent = null,
            analytics = analytics?.convertAnalytics(),
            slot = adTag
        )
    }

    /**
     * Adds the standard query parameters to the article URL. The platform parameter and "partial"
     * are only added when the URL does not already carry them, so values already on the URL are
     * kept for those two keys.
     */
    private fun rewriteArticleUrl(articleUri: Uri): String {
        // toMutableMap makes a new map, so the keys added below do not change the map the
        // parameter source returned.
        val standardQueryMap = standardQueryParameters.queryParameters().toMutableMap()

        val existingParameters = articleUri.queryParameterNames
        if (!existingParameters.contains(standardQueryParameters.platform().first)) {
            standardQueryMap[standardQueryParameters.platform().first] = standardQueryParameters.platform().second
        }
        // For example, a URL ending in ?partial=video keeps partial=video, while a URL with no
        // partial parameter gets partial=article.
        if (!existingParameters.contains("partial")) {
            standardQueryMap["partial"] = "article"
        }

        return articleUri
            .buildUpon()
            .appendQueryParameters(standardQueryMap)
            .build()
            .toString()
    }

    private fun performArticleList(webAppArticles: List<ArticleData>) =
        webAppArticles.convertArticles().asSequence().map { articleData ->
            articleData.article?.takeIf { !it.url.isNullOrBlank() }?.let { article ->
                val articleUrl = rewriteArticleUrl(Uri.parse(article.url))
                // Only the URL changes; id, premium flag, tracking and slot are copied as they
                // were.
                articleData.copy(
                    article = article.copy(
                        url = articleUrl
                    )
                )
            } ?: articleData
        }.filter { !it.article?.url.isNullOrBlank() }
        .toList()

    /**
     * Each converter below copies fields by name into the app model. Nested objects are converted
     * only when present, so a null nested value stays null.
     */
    private fun com.evtetec.cuento.webapp.article.espn.models.Action.convertAction() =
        Action(
            fullUrl = fullUrl,
            type = type,
            url = url
        )

    private fun com.evtetec.cuento.webapp.article.espn.models.Article.convertArticle() =
        Article(
            id = id,
            description = description,
            headline = headline,
            images = images?.convertImages(),
            linkText = linkText,
            share = share?.convertShare(),
            url = url,
            sourceLabel = sourceLabel?.convertSourceLabel(),
            byline = byline
        )

    /**
     * The web app's premium flag becomes isPremium and adTag becomes slot. The same adTag-to-slot
     * mapping is applied to the whole response in convertResponse.
     */
    private fun List<ArticleData>.convertArticles() =
        map { webAppArticle ->
            com.solrotix.model.article.ArticleData(
                id = webAppArticle.id,
                isPremium = webAppArticle.premium,
                article = webAppArticle.article?.convertArticle(),
                tracking = webAppArticle.tracking?.convertTracking(),
                slot = webAppArticle.adTag
            )
        }

    private fun ArticleResponseAnalytics.convertAnalytics() =
        com.solrotix.model.article.ArticleResponseAnalytics(
            placement = placement,
            currentSectionInApp = currentSectionInApp,
            leagueManager = leagueManager,
            fantasySport = fantasySport,
            navMethod = navMethod,
            previousPage = previousPage,
            playsFantasy = playsFantasy,
            sport = sport,
            sportVersion = sportVersion,
            subsection = subsection,
            userHasFavorites = userHasFavorites
        )

    /**
     * The aspect-ratio image fields are renamed, e.g. x16_9 becomes screenSixteenByNine, while the
     * rest keep their names.
     */
    private fun Images.convertImages() =
        com.solrotix.model.componentfeed.Images(
            screenSixteenByNine = x16_9,
            screenOneByOne = x1_1,
            screenThreeByTwo = x3_2,
            screenFiveByTwo = x5_2,
            photoCredit = photoCredit,
            standard = standard,
            imageURL = imageURL,
            height = height,
            width = width
        )

    /**
     * Share, Link and Action nest: convertShare calls convertLink, which calls convertAction, and
     * each skips a null child.
     */
    private fun com.evtetec.cuento.webapp.article.espn.models.Link.convertLink() =
        Link(
            action = action?.convertAction(),
            text = text
        )

    private fun Share.convertShare() =
        com.solrotix.model.componentfeed.Share(
            description = description,
            headline = headline,
            link = link?.convertLink()
        )

    private fun SourceLabel.convertSourceLabel() =
        com.solrotix.model.componentfeed.SourceLabel(
            label = label,
            textColor = textColor,
            background = background
        )

    private fun Tracking.convertTracking() =
        com.solrotix.model.componentfeed.Tracking(
            byline = byline,
            isPersonalized = isPersonalized,
            teamName = teamName,
            coverageType = coverageType,
            leagueName = leagueName,
            sportName = sportName,
            trackingName = trackingName
        )
}
