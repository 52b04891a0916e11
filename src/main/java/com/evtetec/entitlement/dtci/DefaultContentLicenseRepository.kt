/*
 * Stores per-content licenses through the DAO from AuthorizationDatabase, turning content
 * references into keys with a type-name converter. A license is valid only while its
 * elapsed-realtime allotment is positive and its wall-clock expiration has not passed. The two
 * queries that need clock readings, allExpiring and checkLicense, run their DAO work inside
 * fromCallable on backgroundScheduler. The other calls hand back the DAO's Single or Completable
 * with no scheduler applied.
 */
package com.evtetec.entitlement.dtci

import android.os.SystemClock
import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase
import com.evtetec.entitlement.dtci.persistence.ContentLicense
import com.evtetec.entitlement.dtci.persistence.ContentLicenseDao
import com.evtetec.entitlement.dtci.persistence.asContentReference
import com.evtetec.entitlement.dtci.persistence.asKey
import com.evtetec.model.core.Content
import com.evtetec.model.core.Expiration
import com.evtetec.model.core.Identifiable
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DefaultContentLicenseRepository(
        database: AuthorizationDatabase,
        private val contentTypeStringTypeConverter: ContentTypeStringTypeConverter,
        private val currentTimeInMillisProvider: CurrentTimeMillisProvider,
        private val elapsedRealtimeMillisProvider: ElapsedRealtimeMillisProvider,
        private val backgroundScheduler: Scheduler
) : ContentLicenseRepository {

    /**
     * Converts a [Content] type to and from a [String].
     */
    interface ContentTypeStringTypeConverter {

        /**
         * Get a unique [String] name that represents [content]'s type.
         */
        fun contentTypeName(content: Content.Reference<out Identifiable>): String
        fun contentType(name: String): Class<out Identifiable>
    }

    /**
     * Both maps are built with associate, so a repeated key keeps its last pair. For example, two
     * classes registered under the same name leave only the second one in nameToType.
     */
    class ContentTypeStringTypeConverterRegistry(
            typeNamePairs: Set<Pair<Class<out Identifiable>, String>>
    ): ContentTypeStringTypeConverter {

        private val nameToType = typeNamePairs.associate { it.second to it.first }
        private val typeToName = typeNamePairs.associate { it.first to it.second }

        override fun contentTypeName(content: Content.Reference<out Identifiable>): String {
            // The exception is thrown synchronously from asKey. It escapes addLicense and
            // removeLicense before any Completable exists, but inside checkLicense's callable it
            // becomes an onError.
            return typeToName[content.type] ?: throw IllegalArgumentException("Unknown type=${content.type}.")
        }

        override fun contentType(name: String): Class<out Identifiable> {
            return nameToType[name] ?: throw IllegalArgumentException("Unknown name=$name.")
        }
    }

    /**
     * The DAO is fetched once at construction and shared by every method.
     */
    private val dao: ContentLicenseDao = database.contentLicenseDao()

    private fun asContentReference(key: ContentLicense.Key): Content.Reference<*> {
        return key.asContentReference(contentTypeStringTypeConverter::contentType)
    }

    private fun asKey(content: Content.Reference<*>): ContentLicense.Key {
        return content.asKey(contentTypeStringTypeConverter::contentTypeName)
    }

    /**
     * For example, with an allotment of 500 and a date of 1000, the license is valid at 999 and
     * invalid at 1000. With an allotment of 0, it is invalid no matter what the date is.
     */
    private fun isValid(license: ContentLicense, atTimeInMillis: Long): Boolean {
        // A license allotment may be depleted.
        if (0 >= license.elapsedTimeRemainingAllotment) {
            return false
        }

        return when (val expires = license.expires) {
            Expiration.Expired -> false
            is Expiration.Date -> atTimeInMillis < expires.date.time
        }
    }

    /**
     * Defaults to System::currentTimeMillis for the wall clock, SystemClock.elapsedRealtime (time
     * since boot) for elapsed time, and Schedulers.io() for background work.
     */
    constructor(
            database: AuthorizationDatabase,
            contentTypeStringTypeConverter: ContentTypeStringTypeConverter
    ) : this(database, contentTypeStringTypeConverter, System::currentTimeMillis, SystemClock::elapsedRealtime, Schedulers.io())

    /**
     * Stores the elapsed-realtime reading at insertion together with the full allotment. The DAO
     * update calls later receive a fresh elapsed reading to compare against it.
     */
    override fun addLicense(content: Content.Reference<*>, expires: Expiration, licenseValidityDurationMillis: Long): Completable {
        return dao.insert(
                ContentLicense(
                        key = asKey(content),
                        expires = expires,
                        elapsedTime = elapsedRealtimeMillisProvider(),
                        elapsedTimeRemainingAllotment = licenseValidityDurationMillis
                )
        )
    }

    override fun all(): Single<List<Content.Reference<*>>> {
        return dao.allKeys().map { list -> list.map { asContentReference(it) } }
    }

    /**
     * For example, at now 10_000 with a window of 5_000, expirationMillis is 15_000. The window is
     * also passed separately, along with the current elapsed reading.
     */
    override fun allExpiring(inTheNextMillis: Long): Single<List<Content.Reference<*>>> {
        return Single
                .fromCallable {
                    dao
                            .allExpiredAfterElapsedTimeUpdate(
                                    expirationMillis = currentTimeInMillisProvider() + inTheNextMillis,
                                    millisToExpiration = inTheNextMillis,
                                    currentElapsedTime = elapsedRealtimeMillisProvider()
                            )
                            .map(::asContentReference)
                }
                .subscribeOn(backgroundScheduler)
    }

    override fun checkLicense(content: Content.Reference<*>): Single<Boolean> {
        return Single
                .fromCallable {
                    // This DAO call takes the current elapsed reading and returns the stored
                    // license, or null when no license exists for the key.
                    val previous = dao.licenseWithUpdatedElapsedTime(
                            key = asKey(content),
                            currentElapsedTime = elapsedRealtimeMillisProvider()
                    )

                    // A missing license yields false. Otherwise the allotment and the expiration
                    // are checked against the current wall-clock time.
                    previous != null && true == isValid(
                            license = previous,
                            atTimeInMillis = currentTimeInMillisProvider()
                    )
                }
                .subscribeOn(backgroundScheduler)
    }

    /**
     * Removes the license for this content's key; the key is built by the converter, so an
     * unregistered type throws here.
     */
    override fun removeLicense(content: Content.Reference<*>): Completable {
        return dao.delete(asKey(content))
    }

    override fun removeAll(): Completable {
        return dao.deleteAll()
    }
}
