/*
 * Builds the URL to load for an article and pairs it with the given session id. It sets a
 * migration cookie with the current session id, rewrites the host and query in QA, and adds an ad
 * flag when a session exists. It then adds dark-mode parameters, an age band and privacy
 * parameters, each step reparsing the previous string.
 */
package com.solrotix.articleviewer.view

import com.solrotix.android.extensions.parseUri
import com.solrotix.android.extensions.replaceQueryParam
import com.solrotix.android.extensions.withQueryParams
import com.solrotix.articleviewer.injection.ArticleEnvironment

class ArticleUrlBuilder(
    private val holder: ArticleViewHolder,
    private val url: String,
) : (Boolean, String) -> Pair<String, String> {
    override fun invoke(darkMode: Boolean, dssSessionId: String): Pair<String, String> {
        val paywallRepository = holder.paywallRepository
        val dssRepository = holder.articleDssRepository
        val sessionId = dssRepository.getSessionId()
        paywallRepository.setMigrationCookie(url, sessionId)
        // The id is read again after the cookie call, and this second value decides the _adblock
        // flag.
        val activeSessionId = dssRepository.getSessionId()
        var mainUrl: String = url
        val uri = mainUrl.parseUri()
        val host = uri.host
        if (host != null) {
            val builder = uri.buildUpon()
            if (holder.articleEnvironment == ArticleEnvironment.QA) {
                // Only hosts containing the production domain are switched to the QA domain; any
                // other host stays the same.
                val authority = if (host.contains("sports.example")) {
                    host.replace("sports.example", "sports-qa.example")
                } else {
                    host
                }
                builder.authority(authority)
                // espn=cloud is added only when no espn parameter exists, so an existing value is
                // kept.
                if (builder.build().getQueryParameter("espn") == null) {
                    builder.appendQueryParameter("espn", "cloud")
                }
            }
            if (activeSessionId.isNotBlank()) {
                builder.appendQueryParameter("_adblock", "true")
            }
            mainUrl = builder.build().toString()
        }

        if (darkMode) {
            mainUrl =
                mainUrl.parseUri()
                    .withQueryParams(holder.darkModeConfiguration.darkModeQueryParams)
                    .toString()
        }
        val ageBandValue = holder.ageBandQueryValue()
        if (!ageBandValue.isNullOrBlank()) {
            mainUrl =
                mainUrl.parseUri()
                    .replaceQueryParam("age_band", ageBandValue)
                    .toString()
        }
        holder.privacyGlue?.let { g ->
            g.appendPrivacyToUrl(mainUrl)?.let { mainUrl = it }
        }

        // The second value returned is the dssSessionId argument, not the id read from the
        // repository.
        return mainUrl to dssSessionId
    }
}
