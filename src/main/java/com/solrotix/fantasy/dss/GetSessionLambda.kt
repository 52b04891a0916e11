/*
 * Wraps the observer's session lookup as a suspend function that returns the session result.
 */
package com.solrotix.fantasy.dss

class GetSessionLambda(val observer: DssSessionChangedObserver) : suspend () -> Any? {
    override suspend fun invoke(): Any? = observer.session.getSession()
}
