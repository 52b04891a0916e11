/*
 * Maps each token that TokenRepository emits to a set of DtciEntitlement by parsing the token with
 * TokenParser and taking the entitlements list from the payload. Decode and JSON failures are sent
 * to courier as ErrorEvents and turn into an empty set, so a bad token never errors the stream.
 * Every other repository operation throws NotImplementedError.
 */
package com.evtetec.entitlement.dtci

import com.evtetec.courier.Courier
import com.evtetec.entitlement.PersistedEntitlementRepository
import com.evtetec.identity.token.TokenRepository
import com.evtetec.telx.event.ErrorEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * [PersistedEntitlementRepository] that reads its entitlements from the payload of the token
 * provided by [TokenRepository]. The payload is the Base64 encoded JSON part of the token.
 *
 * Only [entitlements] is supported; the other operations throw [NotImplementedError].
 */
internal class DtciTokenEntitlementRepository(
    private val tokenRepository: TokenRepository,
    private val tokenParser: TokenParser,
    private val courier: Courier
) : PersistedEntitlementRepository<DtciEntitlement> {

    override fun checkEntitlement(code: String): Single<Boolean> {
        return notImplemented()
    }

    override fun checkEntitlements(): Single<Boolean> {
        return notImplemented()
    }

    override fun saveEntitlements(entitlements: Set<DtciEntitlement>): Completable {
        return notImplemented()
    }

    override fun removeEntitlements(): Completable {
        return notImplemented()
    }

    override fun entitlements(): Observable<Set<DtciEntitlement>> {
        return tokenRepository.token().map(::extractFromToken)
    }

    private fun extractFromToken(token: String): Set<DtciEntitlement> {
        return extractEntitlements(token)
    }

    private fun reportJsonError(it: Exception) {
        courier.send(ErrorEvent("Json entitlement error", it))
    }

    private fun reportDecodeError(token: String, it: Exception) {
        courier.send(ErrorEvent("Entitlement Base64.decode: $token", it))
    }

    private fun extractEntitlements(token: String): Set<DtciEntitlement> {
        // A blank or whitespace-only token gives an empty set without parsing or reporting
        // anything.
        if (token.isBlank()) return emptySet()

        // This segment is used only to put the encoded payload into the decode error message; the
        // parser splits the token again itself.
        val base64 = token.trim().split(DELIMITER)[PAYLOAD_INDEX]
        // A null payload gives an empty set. This happens when the token has too few segments or a
        // failure has already been reported.
        return tokenParser.parseToken(token, { reportDecodeError(base64, it) }, ::reportJsonError)?.entitlements?.toSet()
            ?: emptySet()
    }

    /**
     * Throws when called, before any Single or Completable exists, so the caller gets the error
     * synchronously instead of on subscribe. The generic R lets one helper stand in for every
     * return type.
     */
    private fun <R> notImplemented(): R {
        throw NotImplementedError("See ${DtciAllEntitlementRepository::class.simpleName}.")
    }
}
