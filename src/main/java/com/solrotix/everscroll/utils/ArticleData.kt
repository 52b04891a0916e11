/*
 * Declares the shared identity, link, headline, summary and sharing fields for an article;
 * subclasses must implement Parcelable.
 */
package com.solrotix.everscroll.utils

import android.os.Parcelable

abstract class ArticleData: Parcelable {
    @JvmField var id: Long = 0
    @JvmField var browserUrl: String? = null
    @JvmField var canonicalUrl: String? = null
    @JvmField var headline: String? = null
    @JvmField var summary: String? = null
    @JvmField var shareTitle: String? = null
    @JvmField var shareLink: String? = null
}
