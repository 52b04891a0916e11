package com.evtetec.id.android;

import org.json.JSONObject;

/**
 * The status of one site activity, as the guest controller reports it for the logged in guest.
 */
public interface DIDActivityStatusResult {

    String getActivityCode();

    String getApprovalStatus();

    /**
     * Reads the activity code and approval status from the reply's data.
     */
    static DIDActivityStatusResult fromJSON(final JSONObject json) {
        final String activityCode = json == null ? null : json.optString("activityCode", null);
        final String approvalStatus = json == null ? null : json.optString("approvalStatus", null);
        return new DIDActivityStatusResult() {
            @Override
            public String getActivityCode() {
                return activityCode;
            }

            @Override
            public String getApprovalStatus() {
                // Like a reply without a status elsewhere, a missing one reads as "UNKNOWN".
                return DIDUtils.isNullOrEmpty(approvalStatus) ? "UNKNOWN" : approvalStatus;
            }
        };
    }
}
