/*
 * Obtains an anonymous SWID from the identifier service only when SwidManager holds none, then
 * stores the SWID field of the parsed SwidResponse back into SwidManager. Both overloads send the
 * request through BaseFetcher.requestContent. The second overload also reports the outcome, and
 * calls onSuccess at once when a SWID is already stored.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import com.squareup.moshi.Moshi;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AnonymousSwidFetcher extends BaseFetcher {

    final static String TAG = LogUtils.makeLogTag(AnonymousSwidFetcher.class);

    private final String mIdentifierServiceUrl;
    private final SwidManager mSwidManager;

    public AnonymousSwidFetcher(SwidManager swidManager, OkHttpClient client, Moshi moshi, String IdentifierUrl) {
        super(client, moshi);
        mIdentifierServiceUrl = IdentifierUrl;
        mSwidManager = swidManager;
    }

    public void fetchAnonymousSwid() {
        LogUtils.LOGD(TAG, "Fetching Anonymous Swid");
        // Skips the request when a SWID is already stored; this overload notifies no one either
        // way, and failures are only logged.
        if(TextUtils.isEmpty(mSwidManager.getAnonymousSwid())) {
            requestContent(mIdentifierServiceUrl, SwidResponse.class, new FetcherCallback<SwidResponse>() {
                @Override
                public void onFailure() {
                    LogUtils.LOGE(TAG, "Swid Response Failure");
                }

                @Override
                public void onSuccess(Call call, SwidResponse response) {
                    mSwidManager.setAnonymousSwid(response.SWID);
                }
            });
        }
    }

    public void fetchAnonymousSwid(final OutcomeCallback callback) {
        LogUtils.LOGD(TAG, "Fetching Anonymous Swid");
        if(TextUtils.isEmpty(mSwidManager.getAnonymousSwid())) {
            requestContent(mIdentifierServiceUrl, SwidResponse.class, new FetcherCallback<SwidResponse>() {
                @Override
                public void onFailure() {
                    LogUtils.LOGE(TAG, "Swid Response Failure");
                    callback.onFailure();
                }

                @Override
                public void onSuccess(Call call, SwidResponse response) {
                    mSwidManager.setAnonymousSwid(response.SWID);
                    callback.onSuccess();
                }
            });
        } else {
            // An existing SWID counts as success without any network request.
            callback.onSuccess();
        }
    }
}
