/*
 * TokenRepository that performs no identity work: token and refresh emit the fixed string token,
 * and tokenStepEvents completes without emitting.
 */
package com.solrotix.fantasy.injection

import com.evtetec.identity.token.TokenRepository
import com.evtetec.identity.token.TokenStepEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class NoOpTokenRepository : TokenRepository {

    override fun token(): Observable<String> = Observable.just("token")

    override fun refresh(): Single<String> =
        Single.just("token")

    /**
     * Clearing always fails, so callers subscribing to clear receive an IllegalStateException
     * through onError.
     */
    override fun clear(): Completable =
        Completable.error(IllegalStateException("Clear token feature is not implemented"))

    override fun tokenStepEvents(): Observable<TokenStepEvent> = Observable.empty()
}
