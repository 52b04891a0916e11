/*
 * Holds web view settings, and only appVersion has no default.
 */
package com.solrotix.articleviewer.engine

data class ArticleWebViewConfiguration(
    val enableJS: Boolean = true,
    val enableDebug: Boolean = false,
    val enableDomStorage: Boolean = true,
    val appVersion: String
)
