/*
 * Passes a JSONObject result unchanged to the caller's success action. A null action is allowed,
 * and the result is then dropped; no tracking is done here.
 */
package com.evtetec.id.android;

import org.json.JSONObject;

class DIDSession$3 implements IDIDSessionManager.RequestSuccess<JSONObject> {
    final DIDSession session;
    final DIDSession.RequestSuccess successAction;

    public void success(JSONObject result) {
        if (this.successAction != null) {
            this.successAction.onSuccess(result);
        }
    }

    DIDSession$3(DIDSession session, DIDSession.RequestSuccess requestSuccess) {
        this.session = session;
        this.successAction = requestSuccess;
    }
}
