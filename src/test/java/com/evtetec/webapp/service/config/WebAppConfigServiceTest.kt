/*
 * Drives WebAppConfigService with a clock lambda and a repository whose fetch counts its calls,
 * checking the five-minute threshold at its exact boundary.
 */
package com.evtetec.webapp.service.config

import androidx.lifecycle.ProcessLifecycleOwner
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.webapp.service.api.config.model.WebAppConfig
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web apps' configuration is fetched again only after the app has stayed in the background over five minutes. */
@RunWith(RobolectricTestRunner::class)
class WebAppConfigServiceTest {
    @Test
    fun refreshWaitsFiveMinutesFromTheLastBackgrounding() {
        var now = 0L
        var fetches = 0
        val repository = ConfigRepository<WebAppConfig>(null, { Single.fromCallable { fetches++; WebAppConfig() } })
        // The lambda is the service's clock, so changing now moves time for it.
        val service = WebAppConfigService(repository) { now }

        service.onStop(ProcessLifecycleOwner.get())
        // Exactly 300_000 ms after onStop is not past the threshold, so no fetch happens.
        now = 300_000L
        service.refreshAndCache().blockingAwait()
        assertEquals(0, fetches)

        // One millisecond later the threshold is crossed, and refreshAndCache fetches once.
        now = 300_001L
        service.refreshAndCache().blockingAwait()
        assertEquals(1, fetches)
    }
}
