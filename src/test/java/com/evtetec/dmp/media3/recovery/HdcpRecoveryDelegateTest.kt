/*
 * Builds HdcpRecoveryDelegate with a given retry limit and a re-prepare callback that counts its
 * calls, then feeds it playback errors. Each error wraps its cause in a PlaybackException with an
 * unspecified code, so the CryptoException code inside is what differs between cases.
 */
package com.evtetec.dmp.media3.recovery

import android.media.MediaCodec.CryptoException
import androidx.media3.common.PlaybackException
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.RetryConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HDCP recovery re-prepares the player only for HDCP failures, and only as often as the retry limit allows. */
@RunWith(RobolectricTestRunner::class)
class HdcpRecoveryDelegateTest {
    /**
     * JUnit makes a new test instance for each test, so the count starts at zero in each.
     */
    private var prepared = 0

    private fun delegate(limit: Int) = HdcpRecoveryDelegate(
        "session", RetryConfig(hdcpFailureRetryLimit = limit), CoroutineScope(Dispatchers.Unconfined),
        { null }, { prepared++ }, emptyFlow(),
    )

    private fun error(cause: Throwable) = ErrorInfo(
        "", 0, "", "", "", "", true,
        PlaybackException("failed", cause, PlaybackException.ERROR_CODE_UNSPECIFIED),
    )

    private val hdcpFailure = error(CryptoException(CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION, "hdcp"))

    @Test
    fun recoversUpToTheLimitAndAgainAfterPlaybackStarts() {
        val delegate = delegate(limit = 2)

        assertTrue(delegate.attemptHdcpRecovery(hdcpFailure))
        assertTrue(delegate.attemptHdcpRecovery(hdcpFailure))
        // With limit 2 the third attempt is refused and does not re-prepare, so the count stays at
        // 2.
        assertFalse(delegate.attemptHdcpRecovery(hdcpFailure))
        assertEquals(2, prepared)

        // Playback starting resets the attempts, so a later failure is recovered again and the
        // count reaches 3.
        delegate.onPlaybackStarted()
        assertTrue(delegate.attemptHdcpRecovery(hdcpFailure))
        assertEquals(3, prepared)
    }

    @Test
    fun otherErrorsAndAZeroLimitAreNotRecovered() {
        assertFalse(delegate(limit = 2).attemptHdcpRecovery(error(CryptoException(CryptoException.ERROR_NO_KEY, "key"))))
        assertFalse(delegate(limit = 0).attemptHdcpRecovery(hdcpFailure))
        assertEquals(0, prepared)
    }
}
