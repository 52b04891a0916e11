/*
 * Uses Robolectric's ShadowToast to count and read the toasts ToastBindings shows on the
 * application context.
 */
package com.fentatia.player.bindings

import com.fentatia.player.error.BTMPException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Playback exceptions show as toasts; the other errors take the defaults, which show nothing. */
@RunWith(RobolectricTestRunner::class)
class ToastBindingsTest {
    @Test
    fun onlyAPlaybackExceptionShowsItsMessage() {
        val bindings = ToastBindings(RuntimeEnvironment.getApplication())
        bindings.onFatalPlaybackException(IllegalStateException("fatal"))
        bindings.onNonFatalError(IllegalStateException("non-fatal"))
        // Neither the fatal callback nor the non-fatal callback has shown a toast.
        assertEquals(0, ShadowToast.shownToastCount())

        bindings.onPlaybackException(BTMPException(message = "Playback failed", cause = null))
        // The toast text is the exception's message.
        assertEquals("Playback failed", ShadowToast.getTextOfLatestToast())
        // A count of one shows that only the playback exception added a toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
