/*
 * Hands out identity calls that first read the stored identity token, reject it as missing or
 * expired, and only then pass its token value to the client to fetch or update the identity. Every
 * error carries the transaction id.
 */
package com.fentatia.sdk4.internal.identity.bam

import com.fentatia.sdk4.identity.IdentityToken
import com.fentatia.sdk4.identity.bam.DefaultIdentity
import com.fentatia.sdk4.identity.bam.Identity
import com.fentatia.sdk4.identity.bam.IdentityTokenErrors
import com.fentatia.sdk4.internal.core.Storage
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.service.InvalidStateException

import io.reactivex.Completable
import io.reactivex.Single

import j.l.b.e.i.a.f8

import s.a.a

class DefaultBaseIdentityManager @a constructor(
    private val client: BaseIdentityClient,
    private val storage: Storage
) : BaseIdentityManager {

    /**
     * Uses the generic lookup with DefaultIdentity as the requested type.
     */
    override fun getIdentity(transaction: ServiceTransaction): Single<DefaultIdentity> {
        return getIdentity(transaction, DefaultIdentity::class.java)
    }

    internal fun getIdentityToken(transaction: ServiceTransaction): Single<IdentityToken> {
        // Storage is read when this method is called, not when the returned Single is subscribed.
        return getIdentity(storage).let {
            return@let when {
                it == null -> Single.error<IdentityToken>(
                    InvalidStateException(
                        transaction.id,
                        f8.p1(IdentityTokenErrors.MISSING)
                    )
                )
                // Checked only after the null case; an expiration that is not yet before now still
                // passes.
                it.expiration.isBeforeNow -> Single.error<IdentityToken>(
                    InvalidStateException(transaction.id, f8.p1(IdentityTokenErrors.EXPIRED))
                )
                else -> return@let Single.just(it)
            }
        }
    }

    override fun <T> updateAttributes(
        transaction: ServiceTransaction,
        attributes: T
    ): Completable {
        // If the token check fails, that error ends the Completable and the client is never
        // called.
        return getIdentityToken(transaction).flatMapCompletable { identity ->
            return@flatMapCompletable client.updateAttributes(
                transaction,
                f8.u1("{identityToken}" to identity.token),
                attributes
            )
        }
    }

    override fun <T : Identity> getIdentity(
        transaction: ServiceTransaction,
        identityType: Class<T>
    ): Single<T> {
        return getIdentityToken(transaction).flatMap {
            return@flatMap client.getIdentity(
                transaction,
                f8.u1("{identityToken}" to it.token),
                identityType
            ).map { identity ->
                @Suppress("UNCHECKED_CAST")
                identity as T
            }
        }
    }
}
