/*
 * Requests the configuration from the URL given at construction through the base class's
 * requestNoCacheContent. It then posts the outcome as a Message to a Handler bound to the main
 * Looper. As a result, the caller's callback runs on the main thread whichever thread completes
 * the request.
 */
package com.solrotix.watchespn.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.squareup.moshi.Moshi;

import okhttp3.Call;
import okhttp3.OkHttpClient;

class CustomConfigFetcher extends BaseConfigFetcher {
    private final static String TAG = LogUtils.makeLogTag(CustomConfigFetcher.class);

    private final static int WHAT_SUCCESS = 1;
    private final static int WHAT_FAILURE = 2;

    private final MainHandler mainHandler;
    private final String mConfigUrl;

    public CustomConfigFetcher(OkHttpClient okHttpClient, Moshi moshi, String configUrl) {
        super(okHttpClient, moshi);
        mConfigUrl = configUrl;
        mainHandler = new MainHandler();
    }

    /**
     * A Message carries one obj, so the response and the callback that must receive it travel
     * together in this pair. The response is null on failure.
     */
    public static class ConfigResponseWrapper {
        private final ConfigResponse configResponse;
        private final OutcomeCallbackWith<ConfigResponse> configCallback;

        public ConfigResponseWrapper(ConfigResponse configResponse, OutcomeCallbackWith<ConfigResponse> configCallback) {
            this.configResponse = configResponse;
            this.configCallback = configCallback;
        }
    }

    /**
     * This class is static, so it holds no reference to the fetcher; the message object carries
     * everything it needs.
     */
    public static class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }
        @Override
        public void handleMessage(Message msg) {
            final ConfigResponseWrapper wrapper = (ConfigResponseWrapper) msg.obj;
            // Any what value other than the two codes is ignored, and no callback is called for
            // it.
            switch (msg.what) {
                case WHAT_SUCCESS:
                    wrapper.configCallback.onSuccess(wrapper.configResponse);
                    break;
                case WHAT_FAILURE:
                    wrapper.configCallback.onFailure();
                    break;
            }
        }
    }

    @Override
    public void fetchConfig(final OutcomeCallbackWith<ConfigResponse> configCallback) {
        LogUtils.LOGD(TAG, "Fetching Config");

        requestNoCacheContent(mConfigUrl, ConfigResponse.class, new FetcherCallback<ConfigResponse>() {
            @Override
            public void onFailure() {
                LogUtils.LOGE(TAG, "Config Response Failure");
                ConfigResponseWrapper wrapper = new ConfigResponseWrapper(null, configCallback);
                mainHandler.obtainMessage(WHAT_FAILURE, wrapper).sendToTarget();
            }

            @Override
            public void onSuccess(Call call, ConfigResponse configResponse) {
                LogUtils.LOGD(TAG, "Received Config Response");
                ConfigResponseWrapper wrapper = new ConfigResponseWrapper(configResponse, configCallback);
                mainHandler.obtainMessage(WHAT_SUCCESS, wrapper).sendToTarget();
            }
        });
    }
}
