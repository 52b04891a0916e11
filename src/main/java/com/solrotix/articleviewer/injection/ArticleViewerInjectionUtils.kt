/*
 * Declares an empty class with nothing beyond default behaviour.
 */
package com.solrotix.articleviewer.injection

class ArticleViewerInjectionUtils
