/*
 * Checks that a stale reload handled by WebAppViewStateFactory ends with exactly one
 * WebAppLoadEvent logged. The test builds a WebAppEngine by hand with empty handler sets, a config
 * service whose repository answers with this one web app, and a logger that keeps every event in a
 * list. It attaches the engine to a Robolectric WebView and loads a URL. It then gives the factory
 * an Initialize result, and passes the returned state on with a StaleReload result. Work sent to
 * the TestScheduler waits until triggerActions runs it.
 */
package com.evtetec.webapp.core.viewmodel

import android.app.Activity
import android.webkit.WebView
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.AssetHelper
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.model.core.parseToNestedInt
import com.evtetec.telx.TelxEvent
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.analytics.WebAppLoadEvent
import com.evtetec.webapp.core.darkmode.DarkModeConfiguration
import com.evtetec.webapp.core.engine.FireWebViewClient
import com.evtetec.webapp.core.engine.WebAppEngine
import com.evtetec.webapp.core.engine.WebViewConfiguration
import com.evtetec.webapp.core.engine.brains.WebAppBrainHandler
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbackHandler
import com.evtetec.webapp.core.engine.commands.CoreCommands
import com.evtetec.webapp.core.engine.commands.WebAppCommandsHandler
import com.evtetec.webapp.core.lifecycle.WebAppLifetime
import com.evtetec.webapp.core.preferences.HomeUrlPreferences
import com.evtetec.webapp.core.view.JavascriptEventsListener
import com.evtetec.webapp.core.view.WebViewUrlManager
import com.evtetec.webapp.service.api.config.model.WebApp
import com.evtetec.webapp.service.api.config.model.WebAppConfig
import com.evtetec.webapp.service.config.WebAppConfigService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebAppViewStateFactoryTest {

    @Test
    fun aStaleReloadLoadsThePageAgainAsAFreshStart() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webApp = WebApp("home")
        val logged = mutableListOf<TelxEvent>()
        // Every event is appended to logged, so the assertion can count the load events among
        // them.
        val logger = object : AnalyticsLogger {
            override fun logEvent(event: TelxEvent) {
                logged += event
            }
        }
        // Work given to this scheduler stays queued until io.triggerActions(); the trampoline
        // scheduler passed after it runs its work at once on the calling thread.
        val io = TestScheduler()
        val engine = WebAppEngine(
            WebAppCallbackHandler(emptySet(), emptyMap(), emptySet()),
            WebAppCommandsHandler(emptySet()),
            WebAppBrainHandler(emptySet()),
            webApp,
            WebAppLifetime(
                WebAppGateway(
                    WebAppConfigService(ConfigRepository(null, { Single.just(WebAppConfig(listOf(webApp))) })),
                    parseToNestedInt("1.0"),
                    HomeUrlPreferences(app)
                )
            ),
            WebViewConfiguration(),
            DarkModeConfiguration(false),
            logger,
            io,
            Schedulers.trampoline(),
            CoreCommands(),
            "app",
            FireWebViewClient(webApp, logger, AssetHelper(app)),
            JavascriptEventsListener(object : WebViewUrlManager {
                // The URL holder starts at null and the test never reads it.
                override var currentWebViewUrl: String? = null
            })
        )
        val webView = WebView(activity)
        // The engine is attached before the page is loaded and before the factory ever sees the
        // engine.
        engine.attach(webView)
        webView.loadUrl("https://home.example/")
        val factory = WebAppViewStateFactory(ActivityHelper(activity), webApp)
        // Initialize hands the engine to the factory; the state it returns is what the stale
        // reload is applied to.
        val state = factory.create(
            WebAppViewState(null, loading = false, refresh = false, isDarkModeEnabled = false),
            WebAppResult.Initialize(engine)
        )

        // The returned state is ignored; only the logging that follows the reload is checked.
        factory.create(state, WebAppResult.StaleReload)
        // Runs the queued scheduler work, so anything the reload scheduled has run before the
        // events are counted.
        io.triggerActions()

        // filterIsInstance ignores any logged event that is not a WebAppLoadEvent.
        assertEquals(1, logged.filterIsInstance<WebAppLoadEvent>().size)
    }
}
