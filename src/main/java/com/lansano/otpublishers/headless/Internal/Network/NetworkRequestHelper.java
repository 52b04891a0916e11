package com.lansano.otpublishers.headless.Internal.Network;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;

/**
 * Helpers for the SDK's consent requests.
 */
public final class NetworkRequestHelper {
    private final Context context;

    public NetworkRequestHelper(Context context) {
        this.context = context;
    }

    /**
     * A user is anonymous while no data-subject identifier names them: none in the profile-sync
     * parameters given to the SDK and none stored (OTT_DATA_SUBJECT_IDENTIFIER) in the user's store.
     */
    public boolean isAnonymous(OTSdkParams params, SharedPreferences preferences) {
        OTProfileSyncParams syncParams = params == null ? null : params.getOtProfileSyncParams();
        if (syncParams != null && !CmpUtils.isNullOrEmpty(syncParams.getIdentifier())) {
            return false;
        }
        return CmpUtils.isNullOrEmpty(preferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null));
    }
}
