/*
 * Dagger Android injector for ArticleViewerFragment, with a nested Builder acting as its factory.
 */
package com.solrotix.fantasy.injection;

import com.solrotix.articleviewer.ArticleViewerFragment;

import dagger.android.AndroidInjector;

public interface ArticleViewerSubcomponent extends AndroidInjector<ArticleViewerFragment> {
    interface Builder extends AndroidInjector.Factory<ArticleViewerFragment> {
    }
}
