/*
 * Failure callback for the same kind of request. It reports the failure's error code and category
 * under the correlation id, closes that timed event as unsuccessful, and gives the caller a
 * DIDException wrapping the failure.
 */
package com.evtetec.id.android;

class DIDSession$2 implements IDIDSessionManager.RequestFailure {
    final DIDSession session;
    final String correlationId;
    final DIDSession.RequestFailure failureAction;

    public void failure(DIDSessionManagerFailure failure) {
        // The last argument to trackError is null, so no extra detail goes with the error.
        this.session.didTracker.trackError(this.correlationId, failure.getKeyErrorCode(), failure.getKeyErrorCategory(), null);
        this.session.didTracker.logTimedEvent(this.correlationId, false);
        this.failureAction.onFailure(new DIDException(failure));
    }

    DIDSession$2(DIDSession session, String str, DIDSession.RequestFailure requestFailure) {
        this.session = session;
        this.correlationId = str;
        this.failureAction = requestFailure;
    }
}
