/*
 * Result handed to the caller's success callback for a status request: the activity code comes
 * from the enclosing listener, and the approval status comes from the response.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import org.json.JSONObject;

class DIDSessionManager$2$1 implements DIDActivityStatusResult {

    final DIDSessionManager$2 parent;
    final ImprovedGuestControllerResponse response;
    final JSONObject responseContents;

    DIDSessionManager$2$1(DIDSessionManager$2 parent, 
            ImprovedGuestControllerResponse response,
            JSONObject jsonResponse) {
        this.parent = parent;
        this.response = response;
        this.responseContents = jsonResponse;
    }
    
    @Override
    public String getActivityCode() {
        return parent.activityCode;
    }

    @Override
    public String getApprovalStatus() {
        // Any response with an error yields "ERROR" before the JSON is read; otherwise a missing
        // "approvalStatus" falls back to "UNKNOWN", e.g. {} gives "UNKNOWN" and
        // {"approvalStatus":"APPROVED"} gives "APPROVED".
        if (response.hasError()) {
            return "ERROR";
        }
        String status = responseContents.optString("approvalStatus");
        return DIDUtils.isNullOrEmpty(status) ? "UNKNOWN" : status;
    }
    
}
