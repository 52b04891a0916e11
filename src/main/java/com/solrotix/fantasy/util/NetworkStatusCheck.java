/*
 * Checks whether the app can reach its status endpoint and turns any failure into a NetworkError
 * shown to the user. testNetworkStatus first asks ConnectivityManager for an active network and
 * reports P3_1 at once when there is none. Otherwise it builds a request for the statusCheckUrl
 * resource and hands it to makeRequest, which runs it on the AsyncTask thread pool. The background
 * step fetches the URL and classifies the reply, and onPostExecute on the UI thread stores success
 * or failure in shared preferences and calls showNetworkError. The error dialog and its shown flag
 * are static, so one dialog serves the whole process until cancelNetworkError or the retry button
 * clears it.
 */
package com.solrotix.fantasy.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.solrotix.fantasy.activity.MainFragment;
import com.solrotix.fantasy.analytics.AnalyticsFacade;
import com.solrotix.fantasy.lm.R;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.solrotix.widgets.fontable.EspnFontableButton;
import com.solrotix.widgets.fontable.EspnFontableTextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "SameParameterValue", "unused"})
public class NetworkStatusCheck {

    // Used for both the connect and the read timeout, in milliseconds, so each phase can wait up
    // to 5 seconds.
    public static final int NETWORK_STATUS_TIMEOUT = 5000;     // 5 second timeout
    // These values are written under NETWORK_STATUS in shared preferences; this class writes only
    // SUCCESS and FAILED, never PENDING.
    public static final int NETWORK_TEST_SUCCESS = 0;
    public static final int NETWORK_TEST_PENDING = 1;
    public static final int NETWORK_TEST_FAILED = 2;
    public static final String NETWORK_STATUS = "networkStatus";
    private static final String TAG = "NetworkStatusCheck";
    private static final int HTTP_STATUS_OK = 200;
    // Internal outcome codes passed from the background step to onPostExecute through
    // NetTestRequest.mResult. onPostExecute maps TIMEOUT to P1, BAD_DATA to P8, NO_DATA to P9 and
    // any other failure to P1.
    private static final int TEST_RESULT_SUCCESSFUL = 0;
    private static final int TEST_RESULT_TIMEOUT = 1;
    private static final int TEST_RESULT_BAD_DATA = 2;
    private static final int TEST_RESULT_NO_DATA = 3;
    private static final int TEST_RESULT_GENERAL_FAILURE = 4;
    // Created lazily without synchronization.
    private static NetworkStatusCheck sInstance;
    // Static so that the static showNetworkError and the static click listener reach the same
    // single dialog; mErrorDialogDisplayed keeps a second one from stacking on top.
    private static Dialog mErrorDialog;
    private static boolean mErrorDialogDisplayed = false;
    // Tasks that have started and not yet finished; every access synchronizes on the list itself.
    private final ArrayList<AsyncTask<NetTestRequest, Object, NetTestRequest>> mRunningTasks = new ArrayList<>();
    // Requests whose executeOnExecutor call threw; each finishing task restarts the first one in
    // this list.
    private final ArrayList<NetTestRequest> mQueuedRequests = new ArrayList<>();

    private NetworkStatusCheck() {
    }

    public static NetworkStatusCheck getInstance() {

        if (sInstance == null) {
            sInstance = new NetworkStatusCheck();
        }

        return sInstance;
    }

    // Entry point for one check. The outcome arrives later on the UI thread through onPostExecute,
    // not as a return value.
    public void testNetworkStatus(final Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, leaving the HTTP test to decide.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

        if (!isConnected) {
            LogHelper.d(TAG, "Not connected (testNetworkStatus)");
            NetworkStatusCheck.getInstance();
            NetworkStatusCheck.showNetworkError(context, NetworkError.P3_1);
        } else {
            makeRequest(context, new NetTestRequest(context, context.getString(R.string.statusCheckUrl)));
        }
    }

    // Starts one background test for request. If the executor refuses it, for example with a
    // RejectedExecutionException from a saturated pool, the request is queued and retried when
    // another task finishes.
    private void makeRequest(final Context context, NetTestRequest request) {

        // A retried request leaves the queue before it starts, and the catch below re-adds it if
        // it is refused again. contains matches by identity, since NetTestRequest does not
        // override equals.
        if (mQueuedRequests.contains(request)) {
            mQueuedRequests.remove(request);
        }

        AsyncTask<NetTestRequest, Object, NetTestRequest> networkTestRequest = new AsyncTask<NetTestRequest, Object, NetTestRequest>() {
            @Override
            protected NetTestRequest doInBackground(NetTestRequest... params) {

                // A task cancelled before it ran returns without touching the network.
                if (isCancelled()) {
                    return null;
                }

                try {
                    String url = params[0].mUrl;
                    // Any exception thrown while connecting or reading becomes a general failure,
                    // which onPostExecute reports as P1.
                    params[0].mResult = getConnectionResultFromUrl(context, url);
                } catch (Exception e) {
                    params[0].mResult = TEST_RESULT_GENERAL_FAILURE;
                }

                return params[0];
            }

            @Override
            protected void onPostExecute(NetTestRequest testRequest) {

                // The task removes itself first, so the running list shrinks even when the result
                // is then ignored.
                synchronized (mRunningTasks) {
                    mRunningTasks.remove(this);
                }

                if (isCancelled()) {
                    return;
                }

                // testRequest is null only when doInBackground saw a cancellation.
                if (testRequest != null) {
                    if (testRequest.mResult == TEST_RESULT_SUCCESSFUL) {
                        // Persists the result through the application context, so the preference
                        // write does not depend on the lifetime of the calling context.
                        SharedPreferenceHelper.putValueSharedPrefs(context.getApplicationContext(), "com.solrotix.com.espn.fantasy.lm.network_test_status", NETWORK_STATUS, NETWORK_TEST_SUCCESS);
                    } else {
                        switch (testRequest.mResult) {
                            case TEST_RESULT_TIMEOUT:
                                showNetworkError(context, NetworkError.P1);
                                break;
                            case TEST_RESULT_BAD_DATA:
                                showNetworkError(context, NetworkError.P8);
                                break;
                            case TEST_RESULT_NO_DATA:
                                showNetworkError(context, NetworkError.P9);
                                break;
                            default:
                                showNetworkError(context, NetworkError.P1);
                                break;
                        }

                        SharedPreferenceHelper.putValueSharedPrefs(context.getApplicationContext(), "com.solrotix.com.espn.fantasy.lm.network_test_status", NETWORK_STATUS, NETWORK_TEST_FAILED);
                    }
                }

                // After each finished task the oldest queued request is retried. Java monitors are
                // reentrant, so makeRequest can lock mQueuedRequests again from inside this block.
                synchronized (mQueuedRequests) {
                    if (mQueuedRequests.size() > 0) {
                        NetTestRequest request = mQueuedRequests.get(0);

                        if (request != null) {
                            makeRequest(context, request);
                        }
                    }
                }
            }
        };

        try {
            // THREAD_POOL_EXECUTOR lets tests run in parallel instead of on the serial default
            // executor. The task enters mRunningTasks only after execute succeeds, so a refused
            // task is never listed.
            networkTestRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
            synchronized (mRunningTasks) {
                mRunningTasks.add(networkTestRequest);
            }
        } catch (Exception e) {
            synchronized (mQueuedRequests) {
                mQueuedRequests.add(request);
            }
        }
    }

    // Reacts to an error according to its action. Action 0 replaces the loading text with the
    // error message, and 1 asks for a soft reload unless a dialog is already up. Any other value
    // builds a full-screen, non-cancelable dialog, but only once. Analytics tracking comes first
    // and depends only on the error's own flag.
    public static void showNetworkError(final Context context, NetworkError error) {

        Log.d(TAG, "showNetworkError: mErrorDialogDisplayed: " + mErrorDialogDisplayed);

        Map<String, String> eventContextData = new HashMap<>();

        if (error.shouldReportToAnalytics()) {
            eventContextData.put("Error Type", error.getLogMessage());
            eventContextData.put("Error Identifier", error.getIdentifier());
            AnalyticsFacade.trackEvent("P Error", eventContextData, AnalyticsFacade.getLocalyticsTrackingType());
        }

        if (error.getAction() == 0) {
            // The result of MainFragment.getWebAppInterface is dereferenced directly here and in
            // the reload branch, so it must not be null when actions 0 or 1 arrive.
            MainFragment.getWebAppInterface().updateLoadingText(context.getString(error.getMessageId()));
        } else if (error.getAction() == 1) {
            if (!mErrorDialogDisplayed) {
                MainFragment.getWebAppInterface().doReload(false);
            }
        } else {
            if (!mErrorDialogDisplayed) {
                // The flag is set before the dialog is built, so further calls do nothing until
                // cancelNetworkError or the retry button clears it.
                mErrorDialogDisplayed = true;
                // Uses a full activity theme rather than a dialog theme, with the title bar
                // removed.
                mErrorDialog = new Dialog(context, android.R.style.Theme_Light);
                mErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mErrorDialog.setContentView(R.layout.loading_error_dialog);
                // Not cancelable, so Back does not close it; only the retry button or
                // cancelNetworkError closes it.
                mErrorDialog.setCancelable(false);

                EspnFontableButton ctaButton = (EspnFontableButton) mErrorDialog.findViewById(R.id.cta_button);
                ctaButton.setText(context.getString(R.string.cta_button_retry));

                EspnFontableTextView errorText1 = (EspnFontableTextView) mErrorDialog.findViewById(R.id.error_text_1);
                EspnFontableTextView errorText2 = (EspnFontableTextView) mErrorDialog.findViewById(R.id.error_text_2);
                errorText2.setText(context.getString(error.getMessageId()));
                EspnFontableTextView errorCode = (EspnFontableTextView) mErrorDialog.findViewById(R.id.error_code);
                errorCode.setText(error.getIdentifier());

                // With linkToSettings the button opens system Settings and leaves the dialog up;
                // otherwise it dismisses the dialog and forces a cache-clearing reload. For
                // example, P8 gets the Settings label with the cta_error_1_no_internet line, while
                // P1 gets Retry with cta_error_1_load_failed.
                ctaButton.setOnClickListener(new CTAOnClickListener(context, error.shouldLinkToSettings()));
                if (error.shouldLinkToSettings()) {
                    ctaButton.setText(R.string.cta_button_settings);
                    errorText1.setText(context.getString(R.string.cta_error_1_no_internet));
                } else {
                    ctaButton.setText(R.string.cta_button_retry);
                    errorText1.setText(context.getString(R.string.cta_error_1_load_failed));
                }

                EspnFontableTextView helpTextView = (EspnFontableTextView) mErrorDialog.findViewById(R.id.cta_help);
                if (error.shouldLinkToHelp()) {
                    helpTextView.setVisibility(View.VISIBLE);
                    helpTextView.setOnClickListener(new HelpOnClickListener(context));
                } else {
                    helpTextView.setVisibility(View.GONE);
                }
                // A dialog is not shown on an Activity that is already finishing.
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                }
                mErrorDialog.show();
            }
        }
    }

    // Closes the shared dialog if it is showing and always clears the flag, so the next error can
    // open a new dialog.
    public void cancelNetworkError() {

        Log.d(TAG, "showNetworkError (Cancel): mErrorDialogDisplayed: " + mErrorDialogDisplayed);
        if ((mErrorDialog != null) && mErrorDialog.isShowing()) {
            mErrorDialog.cancel();
            mErrorDialog = null;
        }

        mErrorDialogDisplayed = false;
    }

    // Opens a GET connection through the first proxy ProxySelector offers for the URL. Caching is
    // off and both timeouts are NETWORK_STATUS_TIMEOUT. connect is called here, so connection
    // failures surface as IOException to the caller.
    private static HttpURLConnection generateConnectionToUrl(URL url) throws Exception {

        HttpURLConnection connection = null;
        try {
            Proxy proxy = null;

            List<Proxy> proxyList = ProxySelector.getDefault().select(url.toURI());
               /*
                * Use the first proxy the selector returns, if the
                * returned list has anything in it.
                */
            if (proxyList != null && proxyList.size() > 0) {
                Log.d(TAG, "returned [" + proxyList.size() + "] proxies");
                proxy = proxyList.get(0);
            } else {
                Log.d(TAG, "returned no proxies");
            }

            connection = (HttpURLConnection) url.openConnection(proxy);

            connection.setReadTimeout(NETWORK_STATUS_TIMEOUT);
            connection.setConnectTimeout(NETWORK_STATUS_TIMEOUT);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            Log.d(TAG, "starting connection to: " + url.toString());
            connection.connect();

        } catch (URISyntaxException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
        }

        return connection;
    }

    // Reads the stream to its end in 1 KB chunks and returns all the bytes; closing the stream is
    // left to the caller.
    private static byte[] getByteArrayFromStream(Context context, InputStream in) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;

        while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, bytesRead);
        }

        return out.toByteArray();
    }

    // Maps one HTTP exchange to a TEST_RESULT code. A 200 whose body is a non-empty JSON object is
    // SUCCESSFUL, a 200 with an empty body is NO_DATA, and a 200 with any other body is BAD_DATA.
    // A 408 or 504 is TIMEOUT, and any other status is GENERAL_FAILURE. For example, a 200 with
    // the body [] counts as BAD_DATA, because isJSONValid only accepts objects.
    private static int getConnectionResultFromUrl(Context context, String urlString) throws Exception {

        HttpURLConnection connection;
        int status = 0;

        InputStream input = null;
        connection = null;
        try {
            URL url = new URL(urlString);

            connection = generateConnectionToUrl(url);
            status = (connection.getResponseCode());
            Log.d(TAG, "received response: " + status);

            if (status == HTTP_STATUS_OK) {
                input = connection.getInputStream();
                // The whole body is buffered in memory and decoded as UTF-8; an OutOfMemoryError
                // here is turned into a general failure below.
                String result = new String(getByteArrayFromStream(context, input), "UTF-8");
                Log.d(TAG, "received result: " + result);

                if (result.length() > 0) {
                    boolean isDataValid = isJSONValid(result);

                    if (!isDataValid) {
                        return TEST_RESULT_BAD_DATA;
                    } else {
                        return TEST_RESULT_SUCCESSFUL;
                    }
                } else {
                    return TEST_RESULT_NO_DATA;
                }
            } else if (status == HttpURLConnection.HTTP_CLIENT_TIMEOUT || status == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                if (connection != null) {
                    connection.disconnect();
                }
                return TEST_RESULT_TIMEOUT;
            } else {
                if (connection != null) {
                    connection.disconnect();
                }
                return TEST_RESULT_GENERAL_FAILURE;
            }

        } catch (OutOfMemoryError e) {
            // Reports the failure instead of rethrowing the error; System.gc is only a request to
            // the runtime.
            System.gc();
            return TEST_RESULT_GENERAL_FAILURE;
        } catch (Exception e) {
            // Other exceptions, such as a read timeout, propagate to doInBackground, which records
            // them as a general failure.
            throw e;
        } finally {
            // The finally block closes the stream and disconnects on every path, including the
            // early returns above.
            if (input != null) {
                input.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public boolean isErrorDialogDisplayed() {

        return mErrorDialogDisplayed;
    }

    // True only when the text parses as a JSON object; arrays, bare values and malformed text all
    // return false.
    private static boolean isJSONValid(String test) {

        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    // Carries the URL into the background task and the TEST_RESULT code back out. It is a
    // non-static inner class, so each instance also refers to the NetworkStatusCheck that made it.
    private class NetTestRequest {

        private final Context mContext;
        public int mResult;
        public String mUrl;

        public NetTestRequest(Context context, String url) {

            mContext = context;
            mUrl = url;
        }
    }

    // Handles the dialog's main button. In settings mode it only launches system Settings and
    // leaves the dialog open. In retry mode it closes the dialog, clears the shared flag, sets
    // force_cache_clear in the general prefs and calls doReload(true).
    private static class CTAOnClickListener implements View.OnClickListener {

        Context context;
        boolean isSettings;

        CTAOnClickListener(Context context, boolean isSettings) {

            this.context = context;
            this.isSettings = isSettings;

        }

        @Override
        public void onClick(View view) {

            if (isSettings) {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } else {
                // These steps match cancelNetworkError, so the next error can show a new dialog.
                mErrorDialog.dismiss();
                mErrorDialogDisplayed = false;
                mErrorDialog = null;

                SharedPreferenceHelper.putValueSharedPrefs(context.getApplicationContext(), "com.solrotix.fantasy.lm.general_prefs", "force_cache_clear", true);
                MainFragment.getWebAppInterface().doReload(true);
            }
        }
    }

    // Opens the support page in a browser. The URL comes from network_error_support_url in the
    // general prefs, falling back to the defaultNetworkErrorSupportURL resource.
    private static class HelpOnClickListener implements View.OnClickListener {

        Context context;

        HelpOnClickListener(Context context) {

            this.context = context;
        }

        @Override
        public void onClick(View view) {

            String url = SharedPreferenceHelper.getValueSharedPrefs(context.getApplicationContext(), "com.solrotix.fantasy.lm.general_prefs", "network_error_support_url", context.getString(R.string.defaultNetworkErrorSupportURL));

            if (url != null) {
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(launchBrowser);
            }
        }
    }
}
