/*
 * Requests user data from one URL without cache through BaseFetcher and reports the IP
 * authentication result to an IpAuthCallback. A transport failure, a null body and a response
 * without a named ISP all lead to onFailure. Only an IP-authenticated response passes the ISP name
 * and image link to onSuccess.
 */
package com.solrotix.watchespn.sdk;

import com.squareup.moshi.Moshi;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class UserDataFetcher extends BaseFetcher {
    static final String TAG = LogUtils.makeLogTag(UserDataFetcher.class);

    private final String userDataUrl;

    public UserDataFetcher(OkHttpClient okHttpClient, Moshi moshi, String userDataUrl) {
        super(okHttpClient, moshi);
        this.userDataUrl = userDataUrl;
    }

    public void fetchIpAuth(final IpAuthCallback ipAuthCallback) {
        requestNoCacheContent(userDataUrl, UserDataResponse.class, new FetcherCallback<UserDataResponse>() {
            @Override
            public void onFailure() {
                LogUtils.LOGE(TAG, "Failed to Receive UserData Response");
                ipAuthCallback.onFailure();
            }

            @Override
            public void onSuccess(Call call, UserDataResponse response) {
                LogUtils.LOGD(TAG, "Received UserData Response");
                // ipAuthenticated checks user, authentication and isp for null, so the chained
                // field reads in the else branch cannot hit a null link. imageHref may still be
                // null.
                if (response == null || !response.ipAuthenticated()) {
                    LogUtils.LOGD(TAG, "Received UserData Response: No IP Auth");
                    ipAuthCallback.onFailure();
                } else {
                    ipAuthCallback.onSuccess(
                            response.user.authentication.isp.name,
                            response.user.authentication.isp.imageHref);
                }
            }
        });
    }
}
