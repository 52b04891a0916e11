/*
 * Receives an article-open request from the web app and copies each article into the app's own
 * article model. It caches the articles that carry article content and asks the main activity's
 * MVI cycle to show the article viewer for them. The conversion maps every nested part field by
 * field and keeps absent optional parts as null. The cache is filled before the intent is
 * consumed, so the viewer intent lists only ids whose articles were just added.
 */
package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.article.espn.WebAppArticleEspnHandler
import com.evtetec.cuento.webapp.article.espn.models.ArticleEspnResponse
import com.evtetec.mvi.AndroidMviCycleFacade
import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

class ArticleEspnHandler(
  parentMviCycle: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
  private val fantasyService: StandardQueryParameters,
  private val articleViewer: ArticleCache
) : WebAppArticleEspnHandler {
  /**
   * Cast from the in-projected type to the invariant facade type and exposed as a public property.
   */
  val parentMviCycle = parentMviCycle as AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>
  
  override fun openArticle(articleResponse: ArticleEspnResponse) {
    // Order and count follow articleResponse.articles. Images, share, link, action, sourceLabel
    // and tracking each become null when the matching source part is null.
    val articleList =
        articleResponse.articles.map {
          com.solrotix.model.article.ArticleData(it.id, it.premium,
            it.article?.let { articleData ->
              com.solrotix.model.componentfeed.Article(articleData.id, articleData.description, articleData.headline,
                articleData.images?.let { images ->
                  com.solrotix.model.componentfeed.Images(images.x16_9, images.x1_1, images.x3_2,
                    images.x5_2, images.photoCredit, images.standard, images.imageURL,
                    images.height, images.width)
                }, articleData.linkText, articleData.share?.let { share ->
                  com.solrotix.model.componentfeed.Share(share.description, share.headline,
                    share.link?.let { link ->
                      com.solrotix.model.componentfeed.Link(link.action?.let { action -> com.solrotix.model.componentfeed.Action(action.fullUrl, action.type, action.url)}, link.text)
                    })
                }, articleData.url, articleData.sourceLabel?.let { sourceLabel ->
                  com.solrotix.model.componentfeed.SourceLabel(sourceLabel.label, sourceLabel.textColor, sourceLabel.background)
                }, articleData.byline)
            },
            it.tracking?.let { tracking ->
              com.solrotix.model.componentfeed.Tracking(tracking.byline, tracking.isPersonalized, tracking.teamName,
                tracking.coverageType, tracking.leagueName, tracking.sportName,
                tracking.trackingName)
            }, it.adTag)
        }
    
    // Only the articles kept here are cached and opened
    val cachedArticles = articleList.asSequence()
      .map { articleData -> articleData.takeIf { it.article != null } }
      .filterNotNull()
      .toList()
    // For example, three incoming articles where the second has a null article give two cached
    // entries, and only those two ids go into the intent below.
    articleViewer.addArticles(cachedArticles)
    
    // The third argument is always null. Analytics is converted only when present, and the
    // response's own id, adTag and adUnit are passed through.
    parentMviCycle.consume(MainViewIntent.ShowArticleViewer(articleResponse.id, cachedArticles.map { it.id }, null,
        articleResponse.analytics?.let { analytics ->
          com.solrotix.model.article.ArticleResponseAnalytics(analytics.placement, analytics.currentSectionInApp, analytics.leagueManager,
            analytics.fantasySport, analytics.navMethod, analytics.previousPage, analytics.playsFantasy,
            analytics.sport, analytics.sportVersion, analytics.subsection, analytics.userHasFavorites)
        }, articleResponse.adTag, articleResponse.adUnit))
  }
}
