package com.solrotix.articleviewer.view

import android.view.ViewGroup
import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.model.article.ArticleData
import io.reactivex.Observer

class ArticleViewerSetup(private val holder: ArticleViewHolder, private val articleData: ArticleData, actionSubject: io.reactivex.subjects.c<Pair<ArticleViewerAction, ArticleData>>) :
    (Pair<ArticleViewerAction, ArticleData>) -> Unit {
    private val emitter: Observer<Pair<ArticleViewerAction, ArticleData>> = actionSubject

    override fun invoke(actionWithData: Pair<ArticleViewerAction, ArticleData>) {
        val action = actionWithData.first
        val web = holder.binding.webView
        // Only a Reload sets up scroll tracking and the table-scroll script, so both are redone
        // for each reload.
        if (action is ArticleViewerAction.Reload) {
            val visibleRange = 1..100
            val progressMapper = ArticleActionHandler(holder, 0)
            val progressHandler = androidx.compose.foundation.lazy.layout.a0(holder, 5)
            val trackingHandler = ArticleTrackingHandler(emitter, articleData, holder)
            // Scroll percentages outside 1..100 are dropped. The scan holds (delta, lastY); only
            // the first change from "not moving down" to "moving down" reaches tracking, so steady
            // scrolling fires once.
            holder.compositeDisposable.add(
                ViewScrollObservable(web)
                    .map { progressMapper(it) as Int }
                    .filter { it in visibleRange }
                    .distinctUntilChanged()
                    .doOnNext { progressHandler.invoke(it) }
                    .scan(0 to 0, ArticleViewModelMapper(ScrollDeltaCalculator()))
                    .map { (delta, _) -> delta > 0 }
                    .distinctUntilChanged()
                    .filter { it }
                    .subscribe { trackingHandler(it) }
            )

            // Lets wide tables inside the article scroll horizontally on touch.
            val scrollTableJs = """
            (function() {
              var tables = document.querySelectorAll('table');
              tables.forEach(function(table) {
                var wrapper = table.parentElement;
                var startX = 0;
                wrapper.addEventListener('touchstart', function(e) {
                  if (e.touches.length === 1) startX = e.touches[0].clientX;
                });
                wrapper.addEventListener('touchmove', function(e) {
                  if (e.touches.length === 1) {
                    e.preventDefault();
                    var dx = startX - e.touches[0].clientX;
                    wrapper.scrollLeft += dx;
                    startX = e.touches[0].clientX;
                  }
                }, { passive: false });
              });
            })();
            """.trimIndent()
            // Runs after the current load; the touchmove listener is non-passive, so
            // preventDefault can stop the page from panning while a table scrolls.
            web.evaluateJavascript(scrollTableJs, null)
        }

        if (action is ArticleViewerAction.PageStarted || action is ArticleViewerAction.PageLoadError) {
            val container = holder.binding.articleViewerContainer
            // The container is set back to WRAP_CONTENT only when its height differs, which avoids
            // a needless relayout on each page start or load error.
            if (container.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                container.requestLayout()
            }
        }
    }
}
