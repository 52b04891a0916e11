/*
 * Exposes the generated binding's inflate as a singleton function value for callers expecting an
 * inflater lambda.
 */
package com.solrotix.articleviewer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solrotix.articleviewer.databinding.FragmentArticleViewerBinding

object ArticleViewerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleViewerBinding {
    /**
     * Passes all three arguments through unchanged.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attchToRoot: Boolean) =
        FragmentArticleViewerBinding.inflate(inflater, root, attchToRoot)
}
