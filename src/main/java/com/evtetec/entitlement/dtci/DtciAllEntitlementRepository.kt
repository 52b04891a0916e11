/*
 * Persists entitlement sets through the DAO together with synchronization metadata: a wall-clock
 * time, an elapsed-realtime reading and a remaining allotment. Validity checks are answered from
 * an in-memory snapshot, which is rebuilt only when it is absent or past its lifetime. Saving or
 * removing drops the snapshot. A rebuild reloads the rows and charges the elapsed realtime since
 * the last stored reading against the allotment. Once the allotment is spent, all rows are
 * deleted. A set counts as valid only while allotment remains and its latest-expiring entitlement
 * falls inside a wall-clock window anchored at the sync time.
 */
package com.evtetec.entitlement.dtci

import android.os.SystemClock
import com.evtetec.entitlement.PersistedEntitlementRepository
import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase
import com.evtetec.entitlement.dtci.persistence.Entitlement
import com.evtetec.entitlement.dtci.persistence.EntitlementsDao
import com.evtetec.entitlement.dtci.persistence.EntitlementsSynchronizationMetadata
import com.evtetec.extension.orFalse
import com.evtetec.model.core.Expiration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class DtciAllEntitlementRepository(
    database: AuthorizationDatabase,
    private val notBeforeGracePeriodDurationMillis: Long,
    private val persistedEntitlementValidityDurationMillis: Long,
    private val currentTimeInMillisProvider: CurrentTimeMillisProvider,
    private val elapsedRealtimeMillisProvider: ElapsedRealtimeMillisProvider,
    private val backgroundScheduler: Scheduler,
) : PersistedEntitlementRepository<DtciEntitlement> {
    private val dao: EntitlementsDao = database.entitlementsDao()

    /**
     * Null until the first check and again after every save or remove, so the next check rebuilds
     * it from the database.
     */
    private var cache: InMemoryEntitlementsCache? = null

    /**
     * Fills in the one-day grace, the three-day validity, the io scheduler, and the system wall
     * clock and elapsed-realtime clock.
     */
    constructor(
        database: AuthorizationDatabase,
        notBeforeGracePeriodDurationMillis: Long =
            TimeUnit.DAYS.toMillis(DURATION_ENTITLEMENT_GRACE_PERIOD_DAYS),
        persistedEntitlementValidityDurationMillis: Long =
            TimeUnit.DAYS.toMillis(DURATION_PERSISTED_ENTITLEMENT_VALIDITY_DAYS),
        backgroundScheduler: Scheduler = Schedulers.io(),
    ) : this(
        database,
        notBeforeGracePeriodDurationMillis,
        persistedEntitlementValidityDurationMillis,
        System::currentTimeMillis,
        SystemClock::elapsedRealtime,
        backgroundScheduler,
    )

    override fun entitlements(): Observable<Set<DtciEntitlement>> =
        dao.observeAllEntitlements()
            .map { entitlements -> toModelSet(entitlements) }
            .subscribeOn(backgroundScheduler)

    override fun checkEntitlement(code: String): Single<Boolean> =
        Single.fromCallable {
            // A null from the cache means it is absent or past its lifetime, so the check reloads;
            // a cached false is returned as is.
            cache?.checkEntitlement(code) ?: checkAndCacheEntitlement(code)
        }.subscribeOn(backgroundScheduler)

    override fun checkEntitlements(): Single<Boolean> =
        Single.fromCallable {
            cache?.checkEntitlements() ?: checkAndCacheEntitlements()
        }.subscribeOn(backgroundScheduler)

    override fun removeEntitlements(): Completable {
        return Completable.fromCallable {
            synchronized(DtciAllEntitlementRepository::class) {
                dao.deleteAll()
                cache = null
            }
        }.subscribeOn(backgroundScheduler)
    }

    override fun saveEntitlements(entitlements: Set<DtciEntitlement>): Completable =
        Completable.fromCallable {
            synchronized(DtciAllEntitlementRepository::class) {
                dao.replace(
                    entitlements = entitlements.map { it.toPersistenceModel() },
                    synchronizationMetadata =
                        EntitlementsSynchronizationMetadata(
                            systemTime = currentTimeInMillisProvider(),
                            elapsedTime = elapsedRealtimeMillisProvider(),
                            elapsedTimeRemainingAllotment = persistedEntitlementValidityDurationMillis,
                        ),
                )
                // Dropping the snapshot makes the next check load the new rows and the fresh
                // metadata with its full allotment.
                cache = null
            }
        }.subscribeOn(backgroundScheduler)

    private fun checkAndCacheEntitlements(): Boolean =
        synchronized(DtciAllEntitlementRepository::class) {
            // The cache is read again here because it may have been rebuilt after the caller's
            // earlier read outside this block.
            val isValid = cache?.checkEntitlements()
            if (isValid == null) {
                cache =
                    InMemoryEntitlementsCache(
                        synchronizationMetadata = updateAndGetElapsedTimeRemainingAllotment(),
                        entitlements = toModelSet(dao.allEntitlements()),
                    )
            }

            // After a rebuild, isValid is null and the answer comes from the new snapshot.
            isValid == true || requireNotNull(cache).checkEntitlements() == true
        }

    private fun checkAndCacheEntitlement(code: String): Boolean {
        checkAndCacheEntitlements()

        return cache?.checkEntitlement(code).orFalse()
    }

    private fun areValid(
        entitlements: Iterable<DtciEntitlement>,
        atTimeInMillis: Long,
        synchronizationMetadata: EntitlementsSynchronizationMetadata,
    ): Boolean {
        val hasElapsedTimeRemainingAllotment = synchronizationMetadata.elapsedTimeRemainingAllotment > 0L

        // Only the entitlement with the latest expiry is checked; an empty set or a spent
        // allotment yields false.
        return hasElapsedTimeRemainingAllotment &&
            entitlements
                .maxByOrNull(DtciEntitlement::expires)
                ?.let { isValid(it, atTimeInMillis, synchronizationMetadata) }
                ?: false
    }

    private fun isValid(
        entitlement: DtciEntitlement,
        atTimeInMillis: Long,
        synchronizationMetadata: EntitlementsSynchronizationMetadata,
    ): Boolean {
        return when (val expiration = entitlement.expires) {
            Expiration.Expired -> false
            is Expiration.Date -> {
                val notBeforeMillis =
                    synchronizationMetadata.systemTime - notBeforeGracePeriodDurationMillis

                val expirationMillis =
                    minOf(
                        expiration.date.time,
                        synchronizationMetadata.systemTime + persistedEntitlementValidityDurationMillis,
                    )

                // Example with sync systemTime 1,000,000,000 ms and the defaults: notBefore is
                // 913,600,000 and expiration is min(expiry date, 1,259,200,000). A clock more than
                // a day before the sync fails, and so does one three or more days after it.
                notBeforeMillis <= atTimeInMillis && atTimeInMillis < expirationMillis
            }
        }
    }

    private fun toModel(entitlement: Entitlement): DtciEntitlement {
        return DtciEntitlement(
            expires = entitlement.expires,
            code = entitlement.code,
            issuer = entitlement.issuer,
            paymentState = entitlement.paymentState,
        )
    }

    private fun toModelSet(entitlements: List<Entitlement>): Set<DtciEntitlement> =
        entitlements.map(::toModel).toSet()

    private fun DtciEntitlement.toPersistenceModel(): Entitlement {
        return Entitlement(
            code = code,
            issuer = issuer,
            expires = expires,
            paymentState = paymentState,
        )
    }

    /**
     * Returns null when no metadata is stored, or when the allotment is spent after deleting all
     * rows; otherwise it stores the new reading and the reduced allotment and returns them.
     */
    private fun updateAndGetElapsedTimeRemainingAllotment():
        EntitlementsSynchronizationMetadata? {
        return dao.synchronizationMetadata()?.let { metadata ->
            val (_, previousElapsedTime, elapsedTimeRemainingAllotment) = metadata
            val elapsedTime = elapsedRealtimeMillisProvider()

            // Elapsed realtime restarts at boot; the previous reading only offsets the remainder while it is still behind.
            val deltaDuration =
                elapsedTimeRemainingAllotment -
                    elapsedTime +
                    if (elapsedTime > previousElapsedTime) previousElapsedTime else 0L

            // Example: allotment 259,200,000, previous reading 10,000 and now 3,610,000 give
            // 255,600,000, so one hour is used. After a reboot with now 5,000, the previous
            // reading is not added back, giving 259,195,000.
            val hasValidElapsedTimeRemainingAllotment = deltaDuration > 0L
            if (hasValidElapsedTimeRemainingAllotment) {
                metadata.copy(
                    elapsedTime = elapsedTime,
                    elapsedTimeRemainingAllotment = deltaDuration,
                ).also(dao::update)
            } else {
                // With the rows gone, later rebuilds find no metadata and fail until entitlements
                // are saved again.
                dao.deleteAll()
                null
            }
        }
    }

    /**
     * An unchanging snapshot whose queries return null once its lifetime has passed, which callers
     * treat as a miss.
     */
    private inner class InMemoryEntitlementsCache(
        private val entitlements: Set<DtciEntitlement>,
        private val synchronizationMetadata: EntitlementsSynchronizationMetadata?,
        private val expirationMillis: Long = DURATION_IN_MEMORY_CACHE_EXPIRATION_MILLIS,
    ) {
        private val createdAt = elapsedRealtimeMillisProvider()

        private inline fun <R> ifCacheNotExpired(block: () -> R): R? {
            val duration = elapsedRealtimeMillisProvider() - createdAt
            // The comparison is strict, so at exactly the lifetime the snapshot is still used;
            // with the one-hour default it expires past 3,600,000 ms of elapsed realtime.
            val isExpired = expirationMillis < duration

            return if (isExpired) {
                null
            } else {
                block()
            }
        }

        /**
         * Keeps only rows with the given code, then applies the same rules; null metadata gives
         * false, not a miss.
         */
        fun checkEntitlement(code: String): Boolean? =
            ifCacheNotExpired {
                synchronizationMetadata?.let { metadata ->
                    areValid(
                        entitlements = entitlements.filter { it.code == code },
                        atTimeInMillis = currentTimeInMillisProvider(),
                        synchronizationMetadata = metadata,
                    )
                } ?: false
            }

        /**
         * Wall-clock time is read on every call, but the allotment stays as loaded until the
         * snapshot is rebuilt.
         */
        fun checkEntitlements(): Boolean? =
            ifCacheNotExpired {
                (synchronizationMetadata != null) &&
                    areValid(
                        entitlements = entitlements,
                        atTimeInMillis = currentTimeInMillisProvider(),
                        synchronizationMetadata = synchronizationMetadata,
                    )
            }
    }
}
