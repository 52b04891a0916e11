/*
 * Success callback for an activity-status request. It copies the result's activity code and
 * approval status into a map, closes the tracker's timed event for its correlation id as
 * successful, and passes the map to the caller's success action as a JSONObject.
 */
package com.evtetec.id.android;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DIDSession$1 implements IDIDSessionManager.RequestSuccess<DIDActivityStatusResult> {
    final DIDSession session;
    final String correlationId;
    final DIDSession.RequestSuccess successAction;

    public void success(DIDActivityStatusResult result) {
        Map map = new HashMap();
        map.put("activityCode", result.getActivityCode());
        map.put("approvalStatus", result.getApprovalStatus());
        // The timed event is closed before the caller's callback runs, so it is recorded even if
        // onSuccess throws.
        this.session.didTracker.logTimedEvent(this.correlationId, true);
        this.successAction.onSuccess(new JSONObject(map));
    }

    DIDSession$1(DIDSession session, String str, DIDSession.RequestSuccess requestSuccess) {
        this.session = session;
        this.correlationId = str;
        this.successAction = requestSuccess;
    }
}
