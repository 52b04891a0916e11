/*
 * Runs as an RxJava Action and sends one ArticleShareEvent, holding the captured share intent's
 * article id, through the captured view model's courier.
 */
package com.solrotix.articleviewer.viewmodel;

import com.solrotix.articleviewer.event.ArticleShareEvent;
import com.solrotix.articleviewer.view.ArticleViewerIntent;

public final class ArticleEventRunnable implements io.reactivex.functions.Action {
    public final ArticleViewModel viewModel;
    public final ArticleViewerIntent.ShareArticle item;

    public ArticleEventRunnable(ArticleViewModel viewModel, ArticleViewerIntent.ShareArticle item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void run() {
        ArticleViewModel viewModel = this.viewModel;
        ArticleViewerIntent.ShareArticle item = this.item;
        // The article id is read and a new event is built each time run is called, so running the
        // same instance twice sends two separate events for the same item.
        viewModel.courier.send(new ArticleShareEvent(item.getArticleId()));
    }
}
