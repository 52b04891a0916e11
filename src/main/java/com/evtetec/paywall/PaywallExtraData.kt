/*
 * Bundles the inputs of one paywall launch; PaywallService turns a non-null airing, article or tag
 * into intent extras.
 */
package com.evtetec.paywall

import com.solrotix.model.article.ArticleData
import com.solrotix.watchespn.sdk.Airing

data class PaywallExtraData(val navMethod: PaywallNavMethod, val airing: Airing?, val previousPage: String?,
                            val articleData: ArticleData?, val paywallTag: String?)
