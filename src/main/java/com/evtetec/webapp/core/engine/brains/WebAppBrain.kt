package com.evtetec.webapp.core.engine.brains

import android.content.res.Configuration
import android.webkit.WebView

import androidx.media3.session.n0

import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.models.PermissionRequest

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Abstract class for implementing [WebAppBrain] extension objects which communicate between the
 * Web Application and native application.
 */
abstract class WebAppBrain {

    /**
     * [PublishSubject] object emitting [FireWebViewEvent] objects.
     *
     */
    val eventSubject: PublishSubject<FireWebViewEvent> = n0.b()

    /**
     * Every subscription a brain makes should be added here so detach can dispose all of them at
     * once.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Exposes events without the subject itself, so callers can listen but cannot emit.
     */
    fun events(): Observable<FireWebViewEvent> = eventSubject.hide()

    /**
     * Scoped to brains, so only subclasses can tie a subscription to this brain's lifetime.
     */
    fun Disposable.addToCompositeDisposable() {
        compositeDisposable.add(this)
    }

    /**
     * The same as the extension form, for subclasses that pass the subscription as an argument.
     */
    @JvmName("addDisposableToCompositeDisposable")
    fun addToCompositeDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    open fun attach() = Unit

    /**
     * After detach, subscriptions added through addToCompositeDisposable are disposed and stop
     * delivering results.
     */
    fun detach() = compositeDisposable.clear()

    /**
     * Method invoked immediately before the web view begins to load a URL.
     *
     */
    open fun preLoadUrl() = Unit

    /**
     * The default returns the URL unchanged; overrides may rewrite it asynchronously before
     * loading.
     */
    open fun modifyUrl(url: String, initialization: Boolean, embedded: Boolean): Single<String> =
        Single.just(url)

    /**
     * Method invoked whenever the device's configuration has changed.
     *
     */
    open fun configurationChanged(configuration: Configuration) = Unit

    /**
     * Method invoked when the parent [androidx.fragment.app.Fragment] is brought to the foreground.
     *
     */
    open fun webAppForegrounded() = Unit

    /**
     * Method invoked when the [webView] is ready for use.
     *
     */
    open fun webViewReady(webView: WebView) = Unit

    /**
     * Method invoked when a permission result is requested from the Native app
     * @param [permissionRequest] object to handle permission request result
     */
    open fun permissionRequestResult(permissionRequest: PermissionRequest) = Unit
}
