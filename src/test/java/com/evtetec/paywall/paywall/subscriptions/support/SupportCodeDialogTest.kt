package com.evtetec.paywall.paywall.subscriptions.support

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.paywall.R
import com.evtetec.telx.Telx
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.customerservice.CustomerServiceApi
import com.solrotix.billing.UserEntitlementManager
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.ArrayDeque

/**
 * The support-code dialog's fetch: the code comes from the session's customer service plugin through the
 * app's entitlement manager (UserEntitlementManager.createSupportCode). The dialog is injected with its
 * own generated members injector, from a host activity that stands where the app's injector map stands.
 */
@RunWith(RobolectricTestRunner::class)
class SupportCodeDialogTest {
    /** What the customer service plugin answers, one answer a request. */
    private val answers = ArrayDeque<Result<String>>()
    private var requests = 0

    /** The plugin's outcome is all that this session gives: the SDK session itself needs the local server's port. */
    private val customerService = object : CustomerServiceApi {
        override suspend fun createSupportCode(): Result<String> {
            requests++
            return answers.removeFirst()
        }
    }
    private val session = Proxy.newProxyInstance(Session::class.java.classLoader, arrayOf(Session::class.java)) { _, method, args ->
        if (method.name == "getPluginApi" && args[0] == CustomerServiceApi::class.java) customerService
        else throw UnsupportedOperationException(method.name)
    } as Session

    @Test
    fun theFetchedCodeIsShown() {
        answers.add(Result.success("CODE-1234"))
        val view = showDialog()

        assertEquals("CODE-1234", view.code())
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aFailedFetchOffersARetryThatFetchesAgainAndAShownCodeIsKept() {
        answers.add(Result.failure(IllegalStateException("customer service unavailable")))
        answers.add(Result.success("CODE-5678"))
        val view = showDialog()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry), view.code())

        view.findViewById<TextView>(R.id.tv_code).performClick()
        assertEquals("CODE-5678", view.code())

        // A tap on a shown code asks for no other.
        view.findViewById<TextView>(R.id.tv_code).performClick()
        assertEquals(2, requests)
    }

    @Test
    fun theMailLinkOnADeviceWithoutAMailAppLeavesTheDialogOpen() {
        answers.add(Result.success("CODE-1234"))
        val view = showDialog()
        assertEquals("CODE-1234", view.code())
        // No installed app handles mailto: links here, as on a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        view.findViewById<TextView>(R.id.tv_email_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("CODE-1234", view.code())
    }

    private fun showDialog(): View {
        Host.session = session
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = createSupportCodeDialog()
        dialog.show(host.supportFragmentManager, "support")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    /** The code view's text once the request in flight has answered (the answer comes on the main thread). */
    private fun View.code(): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val text = findViewById<TextView>(R.id.tv_code).text.toString()
            if (text.isNotEmpty()) return text
            Thread.sleep(10)
        }
        throw AssertionError("no support code shown within 10 s")
    }

    /** Injects the dialog as the app's SupportCodeDialog subcomponent does, with the dialog's members injector. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun androidInjector() = AndroidInjector<Any> { dialog ->
            val prefs = getSharedPreferences("support-code-test", MODE_PRIVATE)
            SupportCodeDialog_MembersInjector.create(
                Provider { ThemedColorHelper(this) },
                Provider { ActivityHelper(this) },
                Provider { ConstantContextCourier(RootChainNode(Telx()), Unit) },
                Provider { UserEntitlementManager(session!!, prefs) }
            ).injectMembers(dialog as SupportCodeDialog)
        }

        companion object {
            var session: Session? = null
        }
    }
}
