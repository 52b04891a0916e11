/*
 * Reacts to web engine actions for one article holder. On Reload it turns the web view's scroll
 * stream into a visible percent and calls ArticleTrackingHandler each time that percent starts
 * rising. It then injects a script that lets tables scroll horizontally. On PageStarted or
 * PageLoadError it resets the container height to wrap its content.
 */
package com.solrotix.articleviewer.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.model.article.ArticleData
import io.reactivex.Observer
import io.reactivex.subjects.Subject
import kotlin.math.roundToInt

class ArticleViewerSetup(private val holder: ArticleViewHolder, private val articleData: ArticleData, actionSubject: Subject<Pair<ArticleViewerAction, ArticleData>>) :
    (Pair<ArticleViewerAction, ArticleData>) -> Unit {
    /**
     * The subject is kept only as an Observer, so this class can push actions to it but cannot
     * subscribe.
     */
    private val emitter: Observer<Pair<ArticleViewerAction, ArticleData>> = actionSubject

    override fun invoke(actionWithData: Pair<ArticleViewerAction, ArticleData>) {
        val action = actionWithData.first
        val web = holder.binding.webView
        if (action is ArticleViewerAction.Reload) {
            // Percents outside 1 to 100, such as the 0 returned outside a RecyclerView, are
            // dropped before tracking.
            val visibleRange = 1..100
            // The percent is the part of the container above the RecyclerView's bottom edge:
            // parent height 800, y 200, height 1200 gives 50; outside a RecyclerView it is 0.
            val progressMapper = { _: Any ->
                val container = holder.binding.articleViewerContainer
                val parent = container.parent
                if (parent is RecyclerView) {
                    ((parent.height - container.y) / container.height.toFloat() * 100).roundToInt()
                } else {
                    0
                }
            }
            val trackingHandler = ArticleTrackingHandler(emitter, articleData, holder)
            // Example: percents 10, 20, 15, 30 give deltas 10, 10, -5, 15 and booleans true, true,
            // false, true, so tracking fires at 10 and at 30. The scan seed first emits false, so
            // the first in-range percent always fires because it is at least 1.
            holder.compositeDisposable.add(
                ViewScrollObservable(web)
                    .map { progressMapper(it) }
                    .filter { it in visibleRange }
                    .distinctUntilChanged()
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
            // The script runs with no result callback and attaches listeners only to tables
            // present when it runs.
            web.evaluateJavascript(scrollTableJs, null)
        }

        if (action is ArticleViewerAction.PageStarted || action is ArticleViewerAction.PageLoadError) {
            val container = holder.binding.articleViewerContainer
            // The check skips a layout request when the container already wraps its content.
            if (container.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                container.requestLayout()
            }
        }
    }
}
