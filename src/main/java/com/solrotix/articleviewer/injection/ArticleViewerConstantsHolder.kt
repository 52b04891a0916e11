/*
 * Declares an empty class that has no members of its own.
 */
package com.solrotix.articleviewer.injection

class ArticleViewerConstantsHolder
