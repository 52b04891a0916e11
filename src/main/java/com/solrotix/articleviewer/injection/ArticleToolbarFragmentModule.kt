package com.solrotix.articleviewer.injection

import com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule
import com.solrotix.articleviewer.ArticleViewerFragment

/**
 * [AndroidMviToolbarFragmentModule] with the same fragment as [fragment].
 */
@Suppress("UNUSED")
class ArticleToolbarFragmentModule(
        fragment: ArticleViewerFragment): AndroidMviToolbarFragmentModule<ArticleViewerFragment>(fragment)
