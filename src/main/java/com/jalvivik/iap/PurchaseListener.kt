package com.jalvivik.iap

/**
 * The billing market names the listener of market results under this name.
 */
typealias PurchaseListener = ArticleViewerIntent
