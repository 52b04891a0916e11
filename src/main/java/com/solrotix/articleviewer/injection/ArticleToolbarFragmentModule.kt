package com.solrotix.articleviewer.injection

import com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule
import com.evtetec.mvi.MviToolbarFragment
import com.solrotix.articleviewer.ArticleViewerFragment

/**
 * [AndroidMviToolbarFragmentModule] with the same fragment as [fragment].
 */
@Suppress("UNUSED")
class ArticleToolbarFragmentModule(
        fragment: MviToolbarFragment): AndroidMviToolbarFragmentModule<ArticleViewerFragment>(fragment)
