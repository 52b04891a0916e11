package com.solrotix.articleviewer.injection

/**
 * Empty class used as the owning module passed to the article viewer's event, presenter and view
 * model providers.
 */
class ArticleViewerModule
