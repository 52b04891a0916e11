/*
 * Checks that binding the same view holder twice in place, without a recycle between, does not
 * double the forwarding of its engine's events. The adapter gets a Robolectric activity, a
 * signed-out session stub and otherwise plain collaborators. One article is added, a holder is
 * created and bound twice at position 0, and a single OpenUrl action is pushed into the holder
 * engine's event subject. The adapter's observer subject must then have passed that action on
 * exactly once.
 */
package com.solrotix.articleviewer.view

import android.app.Activity
import android.widget.FrameLayout
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.telx.Telx
import com.solrotix.articleviewer.darkmode.DarkModeConfiguration
import com.solrotix.articleviewer.engine.ArticleScriptProvider
import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.articleviewer.engine.ArticleWebViewConfiguration
import com.solrotix.articleviewer.injection.ArticleEnvironment
import com.solrotix.articleviewer.injection.ArticleViewerComponentHolder
import com.solrotix.articleviewer.mobileads.ArticleMobileAdsConfiguration
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.model.article.ArticleData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleAdapterTest {

    /**
     * Reports a signed-out user with empty ids and empty streams; purchaseFlowEvent throws, so
     * reaching a purchase path during binding fails the test.
     */
    private val sessions = object : ArticleSessionRepository {
        override fun isLoggedIn() = false
        override fun fetchSessionId(): Single<String> = Single.just("")
        override fun getSessionId() = ""
        override fun sessionStates(): Observable<*> = Observable.empty<Any>()
        override fun watchSessionState(): Observable<String> = Observable.empty()
        override fun purchaseFlowEvent(success: Boolean) = throw UnsupportedOperationException()
    }

    @Test
    fun aHolderBoundAgainInPlaceForwardsEachPageActionOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ArticleAdapter(
            ArticleWebViewConfiguration(appVersion = "1"),
            AdvertisingIdService(activity),
            ActivityHelper(activity),
            ConstantContextCourier(RootChainNode(Telx()), Unit),
            sessions,
            AccessibilityUtils,
            1000L,
            BehaviorSubject.createDefault(false),
            DarkModeConfiguration(emptyMap(), false),
            ArticleViewerComponentHolder(),
            ArticleMobileAdsConfiguration(),
            {},
            ArticleScriptProvider(),
            ArticleEnvironment.values().first(),
            { "" },
            null
        )
        // One item, so both binds below target the same data at position 0.
        adapter.articleDataList.add(ArticleData("101", false, null, null))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Subscribed before the binds, so an action forwarded because of either bind is counted.
        val forwarded = adapter.observerSubject.test()

        // A changed item is bound again onto the same holder, without a recycle in between.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 0)
        holder.engine.eventSubject.onNext(ArticleViewerAction.OpenUrl("http://localhost/a"))

        // A count of 2 would mean the second bind added a forwarding path while the first one was
        // still live.
        assertEquals(1, forwarded.valueCount())
    }
}
