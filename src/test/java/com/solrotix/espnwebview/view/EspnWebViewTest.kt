/*
 * Drives the web view fragment's bridge and page client inside a Robolectric activity, with a
 * hand-built MVI cycle as the main screen. Each test calls espnWebView, which binds the shared
 * webView into a fresh EspnWebView and returns the LinkLanguageCallbacks that the page's messages
 * enter through. Results are read back from the web view's shadow or from mainIntents. Intents
 * meant for the main screen travel through DeepLinkRouter, the cycle facade and the cycle to the
 * recording view model. Script evaluation is posted to the main looper, so each check first idles
 * it.
 */
package com.solrotix.espnwebview.view

import android.os.Bundle
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviView
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.FragmentToolbarHelper
import com.evtetec.telx.Telx
import com.solrotix.espnwebview.databinding.FragmentEspnWebViewBinding
import com.solrotix.espnwebview.injection.PrivacyConfiguration2
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.fantasy.injection.glue.DeepLinkRouter
import com.solrotix.linklanguage.LinkLanguageCallbacks
import com.solrotix.linklanguage.LinkLanguageDeps
import io.reactivex.Maybe
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EspnWebViewTest {

    /**
     * setup runs the activity through create, start and resume, so the views built below can use
     * its saved state registry.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val courier = ConstantContextCourier(RootChainNode(Telx()), Unit)
    private val mainIntents = mutableListOf<MainViewIntent>()
    /**
     * The one web view every test inspects. initialize places it in the binding, so its shadow
     * records what the fragment evaluates and which client it sets.
     */
    private val webView = WebView(activity)

    /**
     * Builds the pieces bottom up, since each constructor takes the one before: cycle, host view,
     * link callbacks, then EspnWebView. consentScript defaults to empty, so no consent script is
     * offered unless a test passes one.
     */
    private fun espnWebView(consentScript: Maybe<String> = Maybe.empty()): LinkLanguageCallbacks {
        // The cycle is started with an error handler that rethrows, so any error inside it fails
        // the test instead of being dropped.
        val cycle = MviCycle(
            object : MviView<MainViewIntent, MainActivityViewState> {
                // The view never emits, so every intent the view model receives comes from the
                // router.
                override fun intents(): Observable<out MainViewIntent> = Observable.never()
                override fun render(viewState: MainActivityViewState) = Unit
                override fun stop() = Unit
            },
            object : MviViewModel<MainViewIntent, MainActivityViewState> {
                override fun process(intent: MainViewIntent) {
                    // Records each intent the cycle hands over; the routing test compares this
                    // list.
                    mainIntents += intent
                }
                override fun viewStates(): Observable<Pair<MainActivityViewState, MviSideEffect?>> = Observable.never()
                override fun stop() = Unit
            },
            breadCrumber = {}
        ).apply { start({ throw it }) }
        val hostView = object : AndroidBindingMviView<ViewBinding, MainViewIntent, MainActivityViewState>(activity.savedStateRegistry, "host", {}) {
            // The binding factory throws if it is called; these tests never inflate the host view.
            override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { _, _, _ -> error("unused") }
            override fun render(viewState: MainActivityViewState, savedState: Bundle?) = Unit
            override fun intentSources(): List<Observable<out MainViewIntent>> = emptyList()
        }
        val linkLanguage = LinkLanguageCallbacks(
            DeepLinkRouter(AndroidMviCycleFacade(AndroidMviCycle(cycle, {}, {}), hostView, LifecycleEventRelay())),
            LinkLanguageDeps(courier),
            "1.0"
        )
        // The toolbar helper is used only by render, which these cases do not reach.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // Privacy settings that return each URL unchanged and offer whatever consent script the
        // test passed.
        val privacy = object : PrivacyConfiguration2 {
            override fun appendPrivacyToUrl(url: String) = url
            override fun fetchConsentJavaScriptCode() = consentScript
        }
        EspnWebView(
            activity.savedStateRegistry, {}, linkLanguage, ActivityHelper(activity),
            unsafe.allocateInstance(FragmentToolbarHelper::class.java) as FragmentToolbarHelper, Observable.never(),
            courier, WebViewConfiguration(), "1.0", privacy, { null }
        ).initialize(FragmentEspnWebViewBinding(LinearLayout(activity), webView))
        // Returned so tests can feed JSON messages the way the page's script would.
        return linkLanguage
    }

    @Test
    fun aVersionCommandCallsOnlyAPlainFunctionName() {
        val linkLanguage = espnWebView()

        // A callback name carrying a quote and extra statements: no script is evaluated at all.
        linkLanguage.sendJSONMessage("""{"commandName":"version","callBack":"x');alert(1);//"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        // A plain dotted name is called with the bridge's version as a quoted argument, so 1.0
        // becomes app.setVersion('1.0').
        linkLanguage.sendJSONMessage("""{"commandName":"version","callBack":"app.setVersion"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("app.setVersion('1.0')", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aPageOfAnotherHostOpensThroughTheAppsLinkRoutingAndNotInTheBridgedView() {
        espnWebView()
        // Sets the current page's host, which the navigations below are judged against.
        webView.loadUrl("https://fantasy.example.com/league")
        val client = shadowOf(webView).webViewClient
        // A main-frame GET with a user gesture, the shape of a tapped link.
        fun navigation(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // Same host returns false, so the web view loads the page itself. Another host returns
        // true, cancelling the load, and the URL reaches the main screen as exactly one
        // OpenModalUrl intent.
        assertFalse(client.shouldOverrideUrlLoading(webView, navigation("https://fantasy.example.com/team")))
        assertTrue(client.shouldOverrideUrlLoading(webView, navigation("https://other.example.org/page")))
        assertEquals(listOf(MainViewIntent.OpenModalUrl("https://other.example.org/page")), mainIntents)
    }

    @Test
    fun theConsentScriptRunsAsItIsWhenAPageStarts() {
        espnWebView(Maybe.just("var consent = {}"))

        shadowOf(webView).webViewClient.onPageStarted(webView, "https://fantasy.example.com/league", null)
        // The evaluation arrives after onPageStarted returns. The loop polls up to 200 times,
        // sleeping 10 ms only while nothing has been evaluated and idling the main looper on each
        // pass, about two seconds in all.
        repeat(200) {
            if (shadowOf(webView).lastEvaluatedJavascript == null) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The script is evaluated exactly as the privacy configuration supplied it, with nothing
        // wrapped around it.
        assertEquals("var consent = {}", shadowOf(webView).lastEvaluatedJavascript)
    }
}
