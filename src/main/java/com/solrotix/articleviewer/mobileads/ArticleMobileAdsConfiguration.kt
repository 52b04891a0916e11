package com.solrotix.articleviewer.mobileads

/**
 * The article viewer's mobile-ads setup, handed in by the host through ArticleViewerDependencies.
 * The article adapter registers each article web view with the mobile-ads SDK within it, so
 * ads served into article pages can be measured; it carries no settings of its own.
 */
class ArticleMobileAdsConfiguration
