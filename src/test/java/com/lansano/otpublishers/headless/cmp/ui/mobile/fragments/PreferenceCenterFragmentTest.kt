/*
 * Shows a PreferenceCenterFragment that holds a given EventDispatcher, recreates its activity,
 * then sends a close interaction and checks that the dispatcher's listener receives it. The
 * listener records the interaction type passed to allSDKViewsDismissed. If the fragment no longer
 * reaches the dispatcher after recreation, that value stays null and the final assertion fails.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.libmarketingprivacy.AbstractOTEventListener
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The preference center keeps the SDK's dispatcher when its retained instance gets a new view. */
@RunWith(RobolectricTestRunner::class)
class PreferenceCenterFragmentTest {
    @Test
    fun eventsStillReachTheListenerAfterARotation() {
        // Stays null unless allSDKViewsDismissed runs, so a broken route from fragment to listener
        // shows as a null in the assertion.
        var dismissed: String? = null
        val dispatcher = EventDispatcher().apply {
            listener = object : AbstractOTEventListener() {
                override fun allSDKViewsDismissed(interactionType: String?) { dismissed = interactionType }
            }
        }
        // Consent data with a preference center, so that the screen stays up.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            .edit().putString("OT_CMP_CONSENT_API_RESPONSE_DATA", "{\"pcUIData\":{}}").commit()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = PreferenceCenterFragment().apply { eventHelper = dispatcher }
        fragment.showNow(controller.get().supportFragmentManager, "OT_PC")
        // Idling the main looper runs the work posted while showing the dialog before the activity
        // is rebuilt.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment reference taken before this call is the one used afterwards, so the test
        // checks that this same instance still reaches the dispatcher once its activity is
        // rebuilt.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.sendInteractionEvent("Preference Center - Close")
        assertEquals("Preference Center - Close", dismissed)
    }
}
