package com.evtetec.entitlement.dtci

import com.evtetec.model.core.Content
import com.evtetec.model.core.Expiration
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Repository for interacting with [Content] licenses.
 */
interface ContentLicenseRepository {

    /**
     * Retrieves all content [Content.Reference]s that have a license.
     */
    fun all(): Single<List<Content.Reference<*>>>

    /**
     * Retrieves all content [Content.Reference]s that have a license that will expire in the next [inTheNextMillis] milliseconds.
     */
    fun allExpiring(inTheNextMillis: Long): Single<List<Content.Reference<*>>>

    /**
     * Adds a license for a specific [Content].
     *
     * @param content The content for which the license is granted. Must be non-null.
     * @param expires The expiration state of the license. The license is valid before [expires].
     * @param licenseValidityDurationMillis The elapsed real time duration that the [content] is able to be played.
     */
    fun addLicense(
            content: Content.Reference<*>,
            expires: Expiration,
            licenseValidityDurationMillis: Long
    ): Completable

    /**
     * Checks for the existence of a license for a specific [Content].
     *
     * If there is a valid license for [content] then [Single.onSuccess] will contain `true`.
     * When either that license is missing, or no longer valid, then [Single.onSuccess] will contain `false`.
     */
    fun checkLicense(content: Content.Reference<*>): Single<Boolean>

    /**
     * Removes any/all licenses for a specific [Content].
     */
    fun removeLicense(content: Content.Reference<*>): Completable

    /**
     * Removes any/all licenses for all [Content]s.
     */
    fun removeAll(): Completable
}
