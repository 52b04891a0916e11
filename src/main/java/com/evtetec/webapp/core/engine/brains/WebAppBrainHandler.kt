/*
 * Fans out WebView lifecycle calls to every WebAppBrain in the injected set and merges their
 * events into one stream. attach subscribes the shared subject to each brain's events before
 * attaching that brain, and events() exposes the subject read-only. modifyUrl passes the URL
 * through the brains one after another in the set's iteration order, so each brain receives the
 * previous brain's output.
 */
package com.evtetec.webapp.core.engine.brains

import android.content.res.Configuration
import android.webkit.WebView

import androidx.media3.session.n0

import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.models.PermissionRequest

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.subjects.PublishSubject

class WebAppBrainHandler(
    private val brains: Set<WebAppBrain>,
) {
    private val eventsSubject: PublishSubject<FireWebViewEvent> = n0.b()

    fun attach() =
        brains.forEach {
            // Subscribing before attach lets events a brain emits while attaching reach the shared
            // subject.
            it.events().subscribe(eventsSubject)
            it.attach()
        }

    fun configurationChanged(configuration: Configuration) =
        brains.forEach { it.configurationChanged(configuration) }

    fun detach() = brains.forEach(WebAppBrain::detach)

    /**
     * hide() stops callers from casting back to the subject and pushing events into it.
     */
    fun events(): Observable<FireWebViewEvent> = eventsSubject.hide()

    /**
     * The initialization flag reaches brains as isPreBundled. Example: with brains A then B, if A
     * turns "u" into "u1" and B fails, the result is "u1".
     */
    fun modifyUrl(
        url: String,
        initialization: Boolean,
        embedded: Boolean,
    ): Single<String> =
        Single.just(url).compose(
            SingleTransformer<String, String> { upstream -> chainModifyUrl(initialization, embedded, upstream) },
        )

    fun permissionRequestResult(permissionRequest: PermissionRequest) =
        brains.forEach { it.permissionRequestResult(permissionRequest) }

    fun preLoadUrl() = brains.forEach(WebAppBrain::preLoadUrl)

    fun webAppForegrounded() = brains.forEach(WebAppBrain::webAppForegrounded)

    fun webViewReady(webView: WebView) = brains.forEach { it.webViewReady(webView) }

    // Each brain may rewrite the URL in turn; a failing brain keeps the URL it was given.
    private fun chainModifyUrl(
        isPreBundled: Boolean,
        embeddedMode: Boolean,
        upstream: Single<String>,
    ): Single<String> =
        brains.fold(upstream) { acc, brain ->
            acc.flatMap<String> { url -> modifyUrlForBrain(brain, isPreBundled, embeddedMode, url) }
        }

    private fun modifyUrlForBrain(
        brain: WebAppBrain,
        isPreBundled: Boolean,
        embeddedMode: Boolean,
        newUrl: String,
    ): SingleSource<String> = brain.modifyUrl(newUrl, isPreBundled, embeddedMode).onErrorReturnItem(newUrl)
}
