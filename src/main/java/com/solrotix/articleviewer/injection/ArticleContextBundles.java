/*
 * Reads the ArticleViewerContext parcelable stored under the article viewer activity's context
 * argument key, and returns null when the bundle lacks that entry.
 */
package com.solrotix.articleviewer.injection;

import android.os.Bundle;

import com.solrotix.articleviewer.event.ArticleViewerContext;

public final class ArticleContextBundles {
    public static Object getArticleContext(Bundle bundle) {
        return bundle.getParcelable("com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_CONTEXT",
                ArticleViewerContext.class);
    }
}
