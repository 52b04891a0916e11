/*
 * Drives DtciAllEntitlementRepository over an in-memory Room database with two lambda clocks, wall
 * time now and elapsed time elapsed, which each test moves by plain assignment. An entitlement
 * saved with an expiry ten days ahead answers only for its own code. It stops counting when the
 * wall clock jumps four days ahead, when it goes two days back, or when elapsed time runs over
 * four days past the save, after which entitlements() emits an empty set.
 */
package com.evtetec.entitlement.dtci

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase
import com.evtetec.model.core.Expiration
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit

/** Saved entitlements answer the entitlement checks only within the saved validity, the clock grace and the elapsed allotment. */
@RunWith(RobolectricTestRunner::class)
class DtciAllEntitlementRepositoryTest {
    private val day = TimeUnit.DAYS.toMillis(1)
    private val hour = TimeUnit.HOURS.toMillis(1)
    private var now = 1_700_000_000_000L
    private var elapsed = 1_000L
    /**
     * Room rejects queries on the main thread unless allowed, and Robolectric tests run there.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AuthorizationDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The trampoline scheduler runs work on the calling thread, so the blocking calls below finish
     * without waiting on another thread.
     */
    private val repository = DtciAllEntitlementRepository(database, day, 3 * day, { now }, { elapsed }, Schedulers.trampoline())

    @After
    fun close() = database.close()

    private fun save() = repository.saveEntitlements(
        setOf(DtciEntitlement(Expiration.Date(Date(now + 10 * day)), "plus", "store", PaymentState.ACTIVE.state))
    ).blockingAwait()

    private fun check(code: String) = repository.checkEntitlement(code).blockingGet()

    @Test
    fun aSavedEntitlementCountsForItsCodeUntilTheSavedValidityEnds() {
        save()
        assertTrue(check("plus"))
        assertFalse(check("other"))
        assertTrue(repository.checkEntitlements().blockingGet())

        // Six days of the saved expiry remain, so the false answer comes from a bound shorter than
        // the expiry itself.
        now += 4 * day
        elapsed += 2 * hour
        assertFalse(check("plus"))
    }

    @Test
    fun aClockSetBackPastTheGraceOrASpentAllotmentGivesNoEntitlement() {
        save()
        now -= 2 * day
        elapsed += 2 * hour
        assertFalse(check("plus"))

        now += 2 * day
        elapsed += 4 * day
        assertFalse(check("plus"))
        assertEquals(emptySet<DtciEntitlement>(), repository.entitlements().blockingFirst())
    }
}
