/*
 * Failure callback that turns the session-manager failure into a DIDException for the caller's
 * failure action. A null action means the failure is simply discarded here.
 */
package com.evtetec.id.android;

class DIDSession$6 implements IDIDSessionManager.RequestFailure {
    final DIDSession session;
    final DIDSession.RequestFailure failureAction;

    public void failure(DIDSessionManagerFailure failure) {
        if (this.failureAction != null) {
            this.failureAction.onFailure(new DIDException(failure));
        }
    }

    DIDSession$6(DIDSession session, DIDSession.RequestFailure requestFailure) {
        this.session = session;
        this.failureAction = requestFailure;
    }
}
