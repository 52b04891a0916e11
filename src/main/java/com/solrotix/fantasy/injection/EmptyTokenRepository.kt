/*
 * A token repository that has no tokens: its streams complete at once and its actions fail.
 */
package com.solrotix.fantasy.injection

import com.evtetec.identity.token.TokenRepository
import com.evtetec.identity.token.TokenStepEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class EmptyTokenRepository : TokenRepository {
    /**
     * Both streams complete immediately without emitting, so subscribers never see a token or a
     * step event.
     */
    override fun token(): Observable<String> = Observable.empty()
    /**
     * refresh and clear report IllegalStateException to their subscribers rather than throwing
     * when called.
     */
    override fun refresh(): Single<String> = Single.error(IllegalStateException("Refresh token feature is not implemented"))
    override fun clear(): Completable = Completable.error(IllegalStateException("Clear token feature is not implemented"))
    override fun tokenStepEvents(): Observable<TokenStepEvent> = Observable.empty()
}
