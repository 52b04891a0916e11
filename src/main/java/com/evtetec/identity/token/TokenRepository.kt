package com.evtetec.identity.token

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Token access is exposed as Rx streams, so callers subscribe rather than block.
 */
interface TokenRepository {

    /**
     * Emits the token.
     */
    fun token(): Observable<String>

    /** Returns the status/errors emitted during the fetching of the token. */
    fun tokenStepEvents(): Observable<TokenStepEvent>

    /**
     * Triggers a token refresh and returns a single emitting the network token.
     */
    fun refresh(): Single<String>

    /**
     * Triggers a clear of the stored token.
     */
    fun clear(): Completable
}
