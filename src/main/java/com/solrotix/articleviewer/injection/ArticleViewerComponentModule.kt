/*
 * Empty class with no members; ArticleFragmentComponentProvider takes one as viewerModule.
 */
package com.solrotix.articleviewer.injection

class ArticleViewerComponentModule
