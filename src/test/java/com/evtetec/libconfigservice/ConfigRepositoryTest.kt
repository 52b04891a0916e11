/*
 * Runs ConfigRepository against one preferences file and a fetch lambda that counts its calls or
 * fails as if offline. Data is fetched once and then served from memory, and refreshAndCache
 * forces a fetch. A later repository whose fetch fails reads the stored value when its handler
 * carries the same app version, or the bundled fallback when it carries another.
 */
package com.evtetec.libconfigservice

import com.evtetec.helper.app.PreferenceRepository
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.model.core.NestedInt
import com.squareup.moshi.Moshi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The configuration every service reads: fetched once, kept, stored per app version, with a bundled fallback. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private val preferences = PreferenceRepository(RuntimeEnvironment.getApplication(), "config-test")

    /**
     * The fallback is a JSON string literal, which the Moshi String adapter turns into bundled.
     */
    private fun handler(version: Int) = ConfigPreferenceHandler(
        NestedInt(version), "KEY_CONFIG", "KEY_VERSION", preferences,
        Moshi.Builder().build().adapter(String::class.java),
    ) { "\"bundled\"" }

    @Test
    fun fetchedConfigIsKeptAndStoredForTheSameAppVersion() {
        var fetches = 0
        val repository = ConfigRepository(handler(1), { Single.fromCallable { fetches++; "fetched" } })
        assertEquals("fetched", repository.data().blockingGet())
        assertEquals("fetched", repository.data().blockingGet())
        assertEquals(1, fetches)

        repository.refreshAndCache().blockingAwait()
        assertEquals(2, fetches)

        val offline = ConfigRepository(handler(1), { Single.error<String>(IOException("offline")) })
        assertEquals("fetched", offline.data().blockingGet())
    }

    @Test
    fun configStoredByAnotherAppVersionGivesWayToTheBundledFallback() {
        ConfigRepository(handler(1), { Single.just("fetched") }).data().blockingGet()
        val offline = ConfigRepository(handler(2), { Single.error<String>(IOException("offline")) })
        assertEquals("bundled", offline.data().blockingGet())
    }

    @Test
    fun anExpiredConfigIsFetchedAgain() {
        var now = 1000L
        var fetches = 0
        // No preference handler, a 500 ms lifetime and a clock lambda. At 1400 the value is 400 ms
        // old and kept; at 1500 it is 500 ms old and fetched again, so an age equal to the
        // lifetime already counts as expired.
        val repository = ConfigRepository(null, { Single.fromCallable { fetches++; "fetched" } }, 500L, { now })
        repository.data().blockingGet()
        now = 1400L
        repository.data().blockingGet()
        assertEquals(1, fetches)
        now = 1500L
        repository.data().blockingGet()
        assertEquals(2, fetches)
    }
}
