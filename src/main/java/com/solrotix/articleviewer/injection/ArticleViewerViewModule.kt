/*
 * Empty class with no members; ArticleEngineProvider and ArticleViewProvider each take one as
 * viewerModule.
 */
package com.solrotix.articleviewer.injection

class ArticleViewerViewModule
