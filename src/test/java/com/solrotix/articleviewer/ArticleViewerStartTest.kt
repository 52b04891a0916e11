/*
 * Starts the app under Robolectric and opens the home screen. It then calls the home web view's
 * JavaScript interface named "Android" with a two-article list. The test finds the
 * ArticleViewerFragment, checks that it was injected and is shown, and waits for one of its web
 * views to load the first article's page. The LocalServerRule is a class rule, so one server runs
 * for every test here.
 */
package com.solrotix.articleviewer

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.solrotix.fantasy.start.FreshStartApplication
import com.solrotix.fantasy.start.LocalServerRule
import com.solrotix.fantasy.start.PlayServicesPresent
import com.solrotix.fantasy.start.StartDriver
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The article viewer as the app opens it: from the home web app, whose page hands the wrapper a "loadArticles"
 * message (as its script would), MainActivity's cycle shows ArticleViewerFragment, injected through the
 * component's ArticleViewerSubcomponent, with its view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class ArticleViewerStartTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    /**
     * The top-level id is 101, and the final assertion expects the page of article 101.
     */
    private val articles = """{"id":"101","adUnit":"fantasy/article","articles":[
        {"id":"101","isPremium":false,"article":{"id":"101","headline":"First article",
          "url":"http://localhost:8765/article/101.html"}},
        {"id":"102","isPremium":false,"article":{"id":"102","headline":"Second article",
          "url":"http://localhost:8765/article/102.html"}}]}"""

    @Test
    fun theHomeWebAppOpensTheArticleViewerInjectedWithItsView() {
        val driver = StartDriver()
        driver.openHome()
        val home = driver.find("homeWebView") as WebView
        // Robolectric's shadow returns the object registered under "Android", and reflection then
        // calls its sendMessageToWrapper the way page script would.
        val wrapper = shadowOf(home).getJavascriptInterface("Android")
        wrapper.javaClass.getMethod("sendMessageToWrapper", String::class.java, String::class.java)
            .invoke(wrapper, "loadArticles", articles)
        driver.settle()

        val activity = driver.current as FragmentActivity
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ArticleViewerFragment>().firstOrNull()
        // The failure message lists the fragments that are present, for the case where no viewer
        // appears.
        assertNotNull("no article viewer: ${activity.supportFragmentManager.fragments}", fragment)
        assertNotNull("not injected", fragment!!.mviCycleFacade)
        val view = fragment.requireView()
        assertTrue("the viewer's view is not shown", view.isShown)
        // The article page loads once the viewer's cycle has its articles, which on a busy machine can take longer
        // than one settle.
        var pages = webViews(view).map { it.url }
        // Up to 10 extra settles, each run only while every web view still has no URL. With no web
        // views at all, all() is true for the empty list, so all 10 settles run and the assertion
        // below then fails.
        repeat(10) {
            if (pages.all { it == null }) {
                driver.settle()
                pages = webViews(view).map { it.url }
            }
        }
        // startsWith accepts anything added after the page path, and orEmpty turns a null URL into
        // a non-match.
        assertTrue(pages.toString(), pages.any { it.orEmpty().startsWith("http://localhost:8765/article/101.html") })
    }

    /**
     * Walks the view tree depth first and collects every WebView, without looking inside a
     * WebView's own children.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
