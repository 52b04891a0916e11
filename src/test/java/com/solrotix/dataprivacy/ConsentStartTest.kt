package com.solrotix.dataprivacy

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.courier.RootChainNode
import com.evtetec.telx.Telx
import androidx.appcompat.widget.SwitchCompat
import com.lansano.otpublishers.headless.UI.fragment.SdkListFragment
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PreferenceCenterFragment
import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyProvider
import com.solrotix.dataprivacy.model.OptOutFallbackValues
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.start.dropConsentController
import com.solrotix.fantasy.wizard.CourierSignpostManager
import com.squareup.moshi.Moshi
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/**
 * The consent start: the data-privacy manager as the marketing-privacy module builds it (disabled until its
 * service initializes it), started against the local server's files (the consent data of one domain) on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentStartTest {
    private val port = ServerSocket(0).use { it.localPort }
    private val server = LocalServer(File("stubs/local-server/files"), port)
    private val courier: Courier = ConstantContextCourier(RootChainNode(Telx()), Unit)

    /**
     * The SDK controller is one per process and remembers that an earlier manager (another test's, or the app's
     * in AppStart) initialized it; a new manager then never receives its start callbacks. Each test starts as a
     * fresh process would, with a controller of its own (the earlier one, which an app may still hold, is left as it is).
     */
    @Before
    fun freshSdkController() {
        dropConsentController()
    }

    @After
    fun stopServer() = server.close()

    private fun configuration(domainId: String) =
        ComplianceServiceConfiguration("http://localhost:$port/consent", domainId, "en", "", "00000000-0000-0000-0000-000000000000")

    private fun manager(domainId: String) = DataPrivacyManagerImpl.Settings().also {
        it.context = RuntimeEnvironment.getApplication()
        it.privacyConfig = DataPrivacyConfiguration(optOutFallbackValues = OptOutFallbackValues())
        it.complianceConfiguration = configuration(domainId)
        it.oneTrustApi = OneTrustApiFactory(DataPrivacyModule()) {
            RetrofitFactory(DataPrivacyModule(), { OkHttpClient() }, { Moshi.Builder().build() }).get()
        }.get()
        it.scope = CoroutineScope(Dispatchers.IO)
        it.signpostRecorder = CourierSignpostManager(Lazy { courier })
        it.enabled = false
    }.build() as DataPrivacyManagerImpl

    /** A listener that records the outcome of the start; the SDK answers on the main looper. */
    private class Outcome : DataPrivacyListener {
        var succeeded = false
        var failure: Throwable? = null
        override fun onDataPrivacyInitializationSuccess() { succeeded = true }
        override fun onDataPrivacyInitializationFailed(throwable: Throwable) { failure = throwable }
        override fun onDataPrivacyPreferencesUpdated() {}
        override fun onProviderConsentUpdated(provider: DataPrivacyProvider, status: Boolean) {}

        fun await(): Outcome {
            val end = System.currentTimeMillis() + 30_000
            while (!succeeded && failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return this
        }
    }

    @Test
    fun aStartOverTheDomainsCcpaDataSucceedsUnderCcpa() {
        val manager = manager("fantasy")
        val outcome = Outcome()
        manager.initialize(RuntimeEnvironment.getApplication(), configuration("fantasy"), null, outcome)
        assertEquals(true, outcome.await().succeeded)
        assertEquals(PrivacyRegulation.CCPA, manager.currentRegulation())
        // Web pages opened under CCPA are told the consent mode.
        assertEquals("https://example.com/page?consent_mode=ccpa", manager.appendConsentMode("https://example.com/page"))
    }

    @Test
    fun aStartWhoseDomainDataCannotBeDownloadedFallsBackToOptOutAndTellsLateListenersToo() {
        val manager = manager("absent")
        val outcome = Outcome()
        manager.initialize(RuntimeEnvironment.getApplication(), configuration("absent"), null, outcome)
        val failure = outcome.await().failure
        assertNotNull(failure)
        // Without the domain's data (no framework, no country) the fallback is opt-out, whose fixed consent
        // script is what web views get.
        assertEquals(PrivacyRegulation.OPT_OUT, manager.currentRegulation())
        assertTrue(manager.consentJsCode()!!.startsWith("javascript:var OTExternalConsent = "))
        // A listener registered after the outcome hears the same failure at once.
        val late = Outcome()
        manager.registerListener(late)
        assertSame(failure, late.failure)
    }

    @Test
    fun privacySettingsOpenThePreferenceCenterOnceWithTheDomainsPurposeGroups() {
        val manager = manager("fantasy")
        val outcome = Outcome()
        manager.initialize(RuntimeEnvironment.getApplication(), configuration("fantasy"), null, outcome)
        assertEquals(true, outcome.await().succeeded)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The settings ask the SDK twice (its consent UI, then its preference center): one screen is shown.
        manager.showPrivacySettings(activity)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        val screens = activity.supportFragmentManager.fragments.filterIsInstance<PreferenceCenterFragment>()
        assertEquals(1, screens.size)
        val groups = screens[0].requireView().findViewById<RecyclerView>(R.id.preferences_list).adapter!!.itemCount
        assertEquals(5, groups)
    }

    @Test
    fun thePreferenceCentersSdkLinkListsTheStoredSdksAndASwitchRecordsAnSdksConsent() {
        val manager = manager("fantasy")
        val outcome = Outcome()
        manager.initialize(RuntimeEnvironment.getApplication(), configuration("fantasy"), null, outcome)
        assertEquals(true, outcome.await().succeeded)
        RuntimeEnvironment.getApplication().getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            .edit().putString("OT_CMP_SDK_IDS", "{\"sdk-maps\":0}").commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        manager.showPrivacySettings(activity)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        activity.supportFragmentManager.fragments.filterIsInstance<PreferenceCenterFragment>().single()
            .requireView().findViewById<android.view.View>(R.id.view_all_sdks).performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SdkListFragment>().single()
        val list = sheet.requireView() as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0) as SwitchCompat
        assertEquals("sdk-maps", row.text)
        assertEquals(0, sheet.sdk!!.getConsentStatusForSDKId("sdk-maps"))
        row.performClick()
        assertEquals(1, sheet.sdk!!.getConsentStatusForSDKId("sdk-maps"))
    }
}
