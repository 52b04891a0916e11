/*
 * Rewrites each incoming ArticleViewerIntent: a Retry becomes Loading and any other intent passes
 * through unchanged, with one shared instance exposed as a Java field.
 */
package com.solrotix.articleviewer.viewmodel

import unnamed.ArticleViewerIntent
import unnamed.BiFunction

class ArticleViewerStateCombiner: BiFunction<ArticleViewerIntent, ArticleViewerIntent, ArticleViewerIntent> {
  override fun apply(previous: ArticleViewerIntent, current: ArticleViewerIntent): ArticleViewerIntent {
    return if (current is ArticleViewerIntent.Retry) ArticleViewerIntent.Loading else current
  }

  companion object {
    @JvmField
    val instance = ArticleViewerStateCombiner()
  }
}
