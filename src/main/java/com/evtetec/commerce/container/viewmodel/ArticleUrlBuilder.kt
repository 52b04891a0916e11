/*
 * Bundles several unrelated one-argument callbacks into one function object, and the integer kind
 * picks which one runs. Kind 0 turns paywall arguments into a paywall state, kind 1 styles an
 * expandable text's collapse label, and kind 2 sends a Nielsen playback event. Any other kind
 * rewrites an article's link with extra query parameters. The receiver fixed at construction and
 * the argument passed on each call are cast to the types their branch expects, so pairing a kind
 * with a receiver of another type fails with a ClassCastException when the object is invoked.
 */
package com.evtetec.commerce.container.viewmodel

import android.net.Uri
import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.evtetec.widget.styleabletext.StylingInfo
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.configuration.DefaultAdMetadata
import com.solrotix.analytics.tracker.nielsen.video.events.sendPlaybackEvent
import com.solrotix.analytics.tracker.nielsen.video.formatter.formatMetadata
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.android.extensions.appendQueryParameters
import com.solrotix.fantasy.activity.browser.view.BrowserEngine
import com.solrotix.model.article.ArticleData

// kind selects which of the bundled callbacks runs
class ArticleUrlBuilder(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return CommerceContainerResultFactory.paywallStateFromArguments(
                receiver as CommerceContainerResultFactory,
                o as PaywallRepositoryArguments
            )
            1 -> return ExpandableTextView.styleCollapseLabel(receiver as String, o as StylingInfo)
            2 -> {
                val tracker = receiver as NielsenVideoTracker
                val dependencies = o as FullDependencies
                // Both flags are false and the ad metadata comes from the fixed defaults, so only
                // the dependencies' source, content id, metadata and position vary between calls;
                // the branch returns Unit because the event is only a side effect.
                sendPlaybackEvent(
                    tracker,
                    false,
                    false,
                    dependencies.source,
                    dependencies.contentId,
                    formatMetadata(dependencies.metadata),
                    DefaultAdMetadata.values as Map<*, *>,
                    dependencies.position
                )
                return Unit
            }
            else -> {
                val browserEngine = receiver as BrowserEngine
                // data is var so it can be replaced by a copy holding the rewritten URL; when the
                // article is null or its URL is null or blank, the input object is returned as it
                // came.
                var data = o as ArticleData
                val article = data.article
                if (article != null) {
                    val link = article.url
                    if (link != null && !link.isBlank()) {
                        val uri = Uri.parse(link)
                        val queryParameters = browserEngine.queryParameters
                        val platformParameter = queryParameters.platformParameter
                        val clientParameter = queryParameters.clientParameter
                        val clientKey = clientParameter.first
                        // The platform and version pairs seed the map unconditionally, unlike the
                        // client and partial pairs below, so they are appended even when the URL
                        // already has those keys.
                        val map = mutableMapOf(platformParameter, queryParameters.versionParameter)
                        val queryParameterNames = uri.queryParameterNames
                        // only add defaults the article URL does not already carry
                        if (!queryParameterNames.contains(clientKey)) {
                            map[clientKey] = clientParameter.second
                        }
                        if (!queryParameterNames.contains("partial")) {
                            // A link whose query already has partial keeps its own value and gets
                            // no second partial; a link without it gains partial=article.
                            map["partial"] = "article"
                        }
                        // buildUpon keeps the original scheme, path and query, and the map entries
                        // are appended after them; data-class copies are used, so a caller holding
                        // the original ArticleData sees no change.
                        val builder = uri.buildUpon()
                        builder.appendQueryParameters(map)
                        val s = builder.build().toString()
                        data = data.copy(article = article.copy(url = s))
                    }
                }
                return data
            }
        }
    }
}
