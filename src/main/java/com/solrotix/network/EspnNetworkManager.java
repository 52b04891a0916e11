/*
 * Runs HTTP requests described by EspnNetRequest objects on AsyncTask threads and hands each
 * finished request back to its listener on the main thread. Single requests go through
 * makeRequest, while makeBatchRequest works through a list one item at a time, each completion
 * removing the head and starting the next. Both paths fetch through the static getStringFromUrl,
 * getBytesFromUrl or getBitmapFromUrl helpers, which share generateConnectionToUrl to set the
 * method, timeouts, device headers and cookies. The singleton keeps running tasks, requests that
 * could not start, and requests that failed with a dialog in shared lists. A dialog's Retry button
 * can then replay the failures as a batch, and cancelPendingRequests can stop the work in flight.
 */
package com.solrotix.network;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.solrotix.data.EspnDataModule;
import com.solrotix.sharedcomponents.R;
import com.solrotix.utilities.EspnUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Performs network requests and passes them to the provided listeners. Has logic to allow
 * cookies to be attached to all espn requests and ensure headers are put in place.
 */
public class EspnNetworkManager {
    private static final String TAG = "NetworkManager";

    /**
     * Consulted by getStringFromUrl when a response code is neither 200 nor 201; returning true
     * makes it repeat the request once with no listener, while false lets codes of 400 and above
     * throw.
     */
    public interface UnsuccessfulResponseListener {
        public boolean onEvent(int responseCode);
    }

    /**
     * Tasks started by makeRequest or makeBatchRequest and not yet finished; a finishing task
     * removes itself in onPostExecute, and cancelPendingRequests cancels and empties the list.
     */
    private final ArrayList<AsyncTask<EspnNetRequest, Object, EspnNetRequest>> mRunningTasks = new ArrayList<AsyncTask<EspnNetRequest, Object, EspnNetRequest>>();
    /**
     * Requests whose task could not be started; each finishing task restarts the head of this list
     * through makeRequest, which takes it out of the list first.
     */
    private final ArrayList<EspnNetRequest> mQueuedRequests = new ArrayList<EspnNetRequest>();
    /**
     * The batch being worked through, with its head being the request the current batch task runs;
     * makeBatchRequest stores the caller's list itself, so removals here change that list.
     */
    private ArrayList<EspnNetRequest> mPendingRequests = new ArrayList<EspnNetRequest>();
    /**
     * Failed requests gathered by showNetworkError while dialogs are allowed;
     * executeErroredRequests copies and clears it before replaying the copy as a batch.
     */
    private ArrayList<EspnNetRequest> mErroredRequests = new ArrayList<EspnNetRequest>();
    private boolean mDebug;
    /**
     * The error dialog currently shown, kept so a second failure does not stack another dialog on
     * top; set to null when either dialog button is pressed.
     */
    private SoftReference<Dialog> mErrorDialogRef;

    private EspnNetworkManager() {
        super();
        mDebug = false;
    }

    private static EspnNetworkManager sInstance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static EspnNetworkManager getInstance() {
        if (sInstance == null) {
            sInstance = new EspnNetworkManager();
        }

        return sInstance;
    }

    /**
     * Drops the rest of any batch and cancels each tracked task, allowing its worker thread to be
     * interrupted. mQueuedRequests is not touched, so requests waiting there remain.
     */
    public void cancelPendingRequests() {
        synchronized (mPendingRequests) {
            mPendingRequests.clear();
        }
        synchronized (mRunningTasks) {
            for (AsyncTask<EspnNetRequest, Object, EspnNetRequest> task : mRunningTasks) {
                if (task != null) {
                    if (!task.isCancelled()) {
                        task.cancel(true);
                    }
                }
            }
            mRunningTasks.clear();
        }
    }

    /**
     * Convenience overloads that issue a plain GET with no extra headers and no header logging.
     */
    public static byte[] getBytesFromUrl(Context context, String urlStr) throws Exception {
        return getBytesFromUrl(context, urlStr, null, "GET", false);
    }

    public static Bitmap getBitmapFromUrl(Context context, String urlStr) throws Exception {
        return getBitmapFromUrl(context, urlStr, null, "GET", false);
    }

    public static String getStringFromUrl(Context context, String urlStr) throws Exception {
        // Besides the defaults above, no JSON body and no response listener are passed, so any
        // code of 400 or above throws.
        return getStringFromUrl(context, urlStr, null, "GET", false, null, false, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void makeRequest(final Context context, EspnNetRequest request) {
        makeRequest(context, request, false, null);
    }

    /**
     * Runs one request on its own task. doInBackground picks the fetch by mType (0 string, 1
     * bytes, 2 bitmap), and onPostExecute delivers the result, shows the error dialog on failure,
     * then restarts the first queued request. If starting the task throws, the request is parked
     * in mQueuedRequests until some other task finishes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void makeRequest(final Context context, final EspnNetRequest request, boolean isBackgroundThread, final UnsuccessfulResponseListener listener) {
        // Taking the request out of the queue first means a restart from the queue leaves no
        // duplicate behind; it is added back only if starting fails again.
        if (mQueuedRequests.contains(request)) {
            mQueuedRequests.remove(request);
        }
        AsyncTask<EspnNetRequest, Object, EspnNetRequest> task = new AsyncTask<EspnNetRequest, Object, EspnNetRequest>() {

            @Override
            protected EspnNetRequest doInBackground(EspnNetRequest... requests) {
                if (isCancelled()) {
                    return null;
                }
                try {
                    // A type other than 0, 1 or 2, or a request without a listener, fetches
                    // nothing and still reaches the line that marks it successful.
                    if (requests[0].mType == 0 && requests[0].mListener != null) {
                        // The JSON flag and body are read from the captured request rather than
                        // requests[0]; both name the same object because the task is executed with
                        // request.
                        requests[0].mResponse = getStringFromUrl(context, requests[0].mUrl, requests[0].mHeaders, requests[0].mHttpRequestType, request.mIsJsonContentType, request.mStringJson, mDebug, listener);
                    } else if (requests[0].mType == 1 && requests[0].mListener != null) {
                        requests[0].mByteResponse = getBytesFromUrl(context, requests[0].mUrl, requests[0].mHeaders, requests[0].mHttpRequestType, mDebug);
                    } else if (requests[0].mType == 2 && requests[0].mListener != null) {
                        requests[0].mBitmapResponse = getBitmapFromUrl(context, requests[0].mUrl, requests[0].mHeaders, requests[0].mHttpRequestType, mDebug);
                    }
                    requests[0].mSuccess = true;
                } catch (EspnNetworkException e) {
                    requests[0].mSuccess = false;
                    requests[0].mResponseCode = e.getResponseCode();
                } catch (Exception e) {
                    requests[0].mSuccess = false;
                }
                return requests[0];
            }

            @Override
            protected void onPostExecute(EspnNetRequest request) {
                synchronized (mRunningTasks) {
                    mRunningTasks.remove(this);
                }
                if (isCancelled()) {
                    return;
                }
                if (request != null) {
                    if (request.mListener != null) {
                        request.mListener.onNetworkResponse(request);
                        // The listener is told about failures too, before the dialog appears, so
                        // it has to check mSuccess itself.
                        if (!request.mSuccess) {
                            showNetworkError(context, request);
                        }
                    }
                }

                // This is what drains requests that failed to start earlier: makeRequest removes
                // the head, and if it cannot start again it is appended to the end of the queue.
                synchronized (mQueuedRequests) {
                    if (mQueuedRequests.size() > 0) {
                        EspnNetRequest req = mQueuedRequests.get(0);
                        if (req != null) {
                            makeRequest(context, req);
                        }
                    }
                }
            }
        };
        try {
            if (isBackgroundThread) {
                // Background callers get a fresh single-thread executor for each request, so they
                // never wait behind the shared pool.
                task.executeOnExecutor(Executors.newSingleThreadExecutor(), request);
            } else {
                // From Honeycomb on, execute runs tasks one at a time, so the pool executor is
                // named explicitly to keep separate requests running in parallel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
                } else {
                    task.execute(request);
                }
            }
            synchronized (mRunningTasks) {
                mRunningTasks.add(task);
            }
        } catch (Exception e) {
            // A refused start, for example when the pool rejects the task, parks the request for
            // the next finishing task.
            synchronized (mQueuedRequests) {
                mQueuedRequests.add(request);
            }
        }

    }

    /**
     * Runs the requests one after another: only the head is executed, and its onPostExecute
     * removes the head and calls this method again with the shortened list. Example: for [a, b,
     * c], a runs; when it ends the list becomes [b, c] and b starts, then [c], then an empty list
     * starts nothing. Unlike makeRequest, string requests go out without a JSON body or response
     * listener, and failure is kept in the task's error field rather than in mSuccess.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void makeBatchRequest(final Context context, ArrayList<EspnNetRequest> requests) {
        mPendingRequests = requests;
        AsyncTask<EspnNetRequest, Object, EspnNetRequest> task = new AsyncTask<EspnNetRequest, Object, EspnNetRequest>() {
            // Set by doInBackground and read by onPostExecute of the same task; every batch step
            // builds a new task, so the flag describes a single request.
            boolean error;

            @Override
            protected EspnNetRequest doInBackground(EspnNetRequest... request) {
                if (isCancelled()) {
                    return null;
                }
                try {
                    if (request[0].mType == 0 && request[0].mListener != null) {
                        request[0].mResponse = getStringFromUrl(context, request[0].mUrl, request[0].mHeaders, request[0].mHttpRequestType, false, null, mDebug, null);
                    } else if (request[0].mType == 1 && request[0].mListener != null) {
                        request[0].mByteResponse = getBytesFromUrl(context, request[0].mUrl, request[0].mHeaders, request[0].mHttpRequestType, mDebug);
                    } else if (request[0].mType == 2 && request[0].mListener != null) {
                        request[0].mBitmapResponse = getBitmapFromUrl(context, request[0].mUrl, request[0].mHeaders, request[0].mHttpRequestType, mDebug);
                    }
                    error = false;
                } catch (Exception e) {
                    error = true;
                }
                return request[0];
            }

            @Override
            protected void onPostExecute(EspnNetRequest request) {
                synchronized (mRunningTasks) {
                    mRunningTasks.remove(this);
                }
                if (isCancelled()) {
                    synchronized (mPendingRequests) {
                        mPendingRequests.remove(0);
                    }
                    return;
                } else {
                    // The next step is started before this result is delivered, so the following
                    // request is already running while the listener handles this one.
                    if (mPendingRequests.size() > 0) {
                        synchronized (mPendingRequests) {
                            mPendingRequests.remove(0);
                        }
                        makeBatchRequest(context, mPendingRequests);
                    }
                }
                if (request != null) {
                    // A failure goes straight to the dialog without calling the listener, unlike
                    // makeRequest, which calls the listener first.
                    if (request.mListener != null && !error) {
                        request.mListener.onNetworkResponse(request);
                    } else {
                        showNetworkError(context, request);
                    }
                }
                synchronized (mQueuedRequests) {
                    if (mQueuedRequests.size() > 0) {
                        EspnNetRequest req = mQueuedRequests.get(0);
                        if (req != null) {
                            makeRequest(context, req);
                        }
                    }
                }
            }
        };
        // A null or empty list starts nothing, which is how the chain of batch steps ends.
        if (mPendingRequests != null && mPendingRequests.size() > 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mPendingRequests.get(0));
                } else {
                    task.execute(mPendingRequests.get(0));
                }
                synchronized (mRunningTasks) {
                    mRunningTasks.add(task);
                }
            } catch (Exception e) {
                synchronized (mQueuedRequests) {
                    // If the head cannot be started, every remaining request of the batch moves to
                    // the single-request queue, where finishing tasks restart them one by one
                    // through makeRequest.
                    mQueuedRequests.addAll(mPendingRequests);
                }
            }
        }
    }

    /**
     * When true, each connection logs its request headers under the tag HEADERS.
     */
    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * Shows a non-cancelable generic error dialog; with exit true the message and button switch to
     * the fatal variants, and pressing the button ends the process with status 0.
     */
    public static void showNetworkError(Context context, final boolean exit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(exit ? R.string.fatal_error : R.string.error));
        builder.setNeutralButton(exit ? R.string.dialog_exit : android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (exit) {
                    System.exit(0);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Shows a non-cancelable error dialog with a message chosen by the caller, whose listener
     * handles the OK button.
     */
    public static void showNetworkError(Context context, int messageId, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.error);
        builder.setMessage(messageId);
        builder.setNeutralButton(android.R.string.ok, onClickListener);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The list is copied and cleared under its lock before the batch starts, so requests that fail
     * again during the replay land in the emptied list, not in the one being replayed.
     */
    protected void executeErroredRequests(Context context) {
        ArrayList<EspnNetRequest> requests;
        synchronized (mErroredRequests) {
            requests = new ArrayList<EspnNetRequest>(mErroredRequests);
            mErroredRequests.clear();
        }
        makeBatchRequest(context, requests);
    }

    /**
     * Opens and configures a connection without reading a response; callers trigger the exchange
     * with getResponseCode and disconnect it themselves. The method and timeouts are set first,
     * then the built-in headers, then the caller's headers, and a JSON body is written only after
     * all headers are in place.
     */
    private static HttpURLConnection generateConnectionToUrl(Context context, URL url, Map<String, String> headers,
                                                             String httpRequestType, boolean printHeaders, boolean isJsonContentType, String stringJson) throws IOException {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            // Limits of 15 seconds to connect and 10 seconds between reads; exceeding either
            // raises a SocketTimeoutException, an IOException that reaches the caller.
            urlConnection.setReadTimeout(10000 /* milliseconds */);
            urlConnection.setConnectTimeout(15000 /*milliseconds*/);
            // Names are matched case-insensitively; a name missing from this list leaves the
            // connection at its default GET method.
            if (httpRequestType.equalsIgnoreCase("GET")) {
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
            } else if (httpRequestType.equalsIgnoreCase("POST")) {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
            } else if (httpRequestType.equalsIgnoreCase("DELETE")) {
                urlConnection.setRequestMethod("DELETE");
            } else if (httpRequestType.equalsIgnoreCase("HEAD")) {
                urlConnection.setRequestMethod("HEAD");
            } else if (httpRequestType.equalsIgnoreCase("OPTIONS")) {
                urlConnection.setRequestMethod("OPTIONS");
            } else if (httpRequestType.equalsIgnoreCase("PUT")) {
                urlConnection.setRequestMethod("PUT");
            } else if (httpRequestType.equalsIgnoreCase("TRACE")) {
                urlConnection.setRequestMethod("TRACE");
            }
            // Device, app and identity headers come only when a context is present and the host
            // passes isEspnUrl, so requests to other hosts get none of these headers from this
            // block.
            if (context != null && isEspnUrl(url)) {
                urlConnection.setRequestProperty("Device-Language", Locale.getDefault().getLanguage());
                urlConnection.setRequestProperty("Device-Locale", Locale.getDefault().toString());
                urlConnection.setRequestProperty("Device-Secondsfromgmt", EspnUtils.getCurrentGMTOffsetInSeconds());
                urlConnection.setRequestProperty("Device-Timezone", Time.getCurrentTimezone());
                urlConnection.setRequestProperty("swid", EspnDataModule.getInstance().getSwid(context.getApplicationContext()));
                urlConnection.setRequestProperty("platform", "android");
                urlConnection.setRequestProperty("SDK-INT", String.valueOf(Build.VERSION.SDK_INT));
                if (isJsonContentType) {
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                }
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                PackageManager packageManager = context.getPackageManager();
                CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
                urlConnection.setRequestProperty("Application-Display-Name", (String) applicationLabel);
                // versionCode and versionName come from the package info of the app's own package;
                // a NameNotFoundException is caught below, and the connection is returned without
                // the remaining headers.
                int appVersionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionCode;
                urlConnection.setRequestProperty("Appbundle-Version", String.valueOf(appVersionCode));
                String appVersionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
                urlConnection.setRequestProperty("Application-Version", appVersionName);
                // When both stored cookies are non-null, the Cookie header carries the auth token
                // under one of two names, chosen by whether the first cookie is empty, plus the
                // SWID and, if present, the auth value; otherwise only the SWID is sent. Example:
                // a non-empty first cookie, token T, SWID S and no auth value give BLUE=T; SWID=S.
                if (EspnDataModule.getInstance().getBlueCookie(context.getApplicationContext()) != null && EspnDataModule.getInstance().getRedCookie(context.getApplicationContext()) != null) {
                    String condition = "BLUE=";
                    if (TextUtils.isEmpty(EspnDataModule.getInstance().getBlueCookie(context.getApplicationContext()))) {
                        condition = "espn_s2=";
                    }
                    StringBuilder cookie = new StringBuilder();
                    cookie.append(condition + EspnDataModule.getInstance().getAuthToken(context.getApplicationContext())
                            + "; SWID=" + EspnDataModule.getInstance().getSwid(context.getApplicationContext()));
                    if (!TextUtils.isEmpty(EspnDataModule.getInstance().getEspnAuth(context.getApplicationContext()))) {
                        cookie.append(";espnAuth=" + EspnDataModule.getInstance().getEspnAuth(context.getApplicationContext()));
                    }
                    urlConnection.setRequestProperty("Cookie", cookie.toString());
                } else {
                    urlConnection.setRequestProperty("Cookie", "SWID=" + EspnDataModule.getInstance().getSwid(context.getApplicationContext()));
                }
            }
            // Caller headers are applied last, and setRequestProperty replaces an existing value,
            // so a key such as Cookie passed here overrides the generated one.
            if (headers != null) {
                Iterator<String> iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    urlConnection.setRequestProperty(key, headers.get(key));
                }
            }
            // The body is written as UTF-8 only when stringJson is non-empty; getOutputStream
            // connects, which is why this step comes after all headers are set.
            if (!TextUtils.isEmpty(stringJson)) {
                OutputStream os = urlConnection.getOutputStream();
                os.write(stringJson.getBytes("UTF-8"));
                os.close();
            }
            if (printHeaders) {
                Map<String, List<String>> properties = urlConnection.getRequestProperties();
                Object[] keys = properties.keySet().toArray();
                for (Object key : keys) {
                    Log.d("HEADERS", key + " - " + properties.get(key));
                }
            }
        } catch (IOException e) {
            // IOExceptions go back to the caller, while the two lookup failures below are only
            // printed, leaving a connection that may lack some headers.
            throw e;
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
        }
        return urlConnection;
    }

    /**
     * Returns null for a null URL, a non-200 response or running out of memory, and otherwise
     * whatever BitmapFactory decodes, which is itself null for data it cannot decode. The finally
     * block closes the stream and disconnects on every path.
     */
    private static Bitmap getBitmapFromUrl(Context context, String urlStr, Map<String, String> headers,
                                           String httpRequestType, boolean logHeaders) throws Exception {
        if (urlStr == null) {
            return null;
        }
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        Bitmap bitmap = null;
        try {
            urlConnection = generateConnectionToUrl(context, new URL(urlStr), headers, httpRequestType, logHeaders, false, null);
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = urlConnection.getInputStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                    return bitmap;
                } catch (OutOfMemoryError e) {
                    // If decoding runs out of memory, bitmap was never assigned, so null is
                    // returned after requesting garbage collection.
                    System.gc();
                    return bitmap;
                }
            } else {
                return null;
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            return null;
        } finally {
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1. The whole body is
     * held at once, so a large download can raise OutOfMemoryError, which the callers catch.
     */
    private static byte[] getByteArrayFromStream(Context context, InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int read;
        while ((read = is.read(buf, 0, buf.length)) != -1) {
            os.write(buf, 0, read);
        }
        return os.toByteArray();
    }

    /**
     * Same flow as the bitmap helper but returns the raw body: null for a null URL or any code
     * other than 200, and also null when reading runs out of memory, since bytes stays unset. Only
     * 200 counts as success here, whereas the string helper also accepts 201.
     */
    private static byte[] getBytesFromUrl(Context context, String urlStr, Map<String, String> headers,
                                          String httpRequestType, boolean logHeaders) throws Exception {
        if (urlStr == null) {
            return null;
        }
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        byte[] bytes = null;
        try {
            urlConnection = generateConnectionToUrl(context, new URL(urlStr), headers, httpRequestType, logHeaders, false, null);
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = urlConnection.getInputStream();
                try {
                    bytes = getByteArrayFromStream(context, in);
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            } else {
                return null;
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            return null;
        } finally {
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return bytes;
    }

    /**
     * Decodes a 200 or 201 body as UTF-8. Other codes go to the listener if there is one,
     * otherwise to throwExceptionIfNeeded, which throws only for 400 and above, so codes such as
     * 204 or 304 return null without an exception. Example: a 503 with a listener that returns
     * true triggers one repeat; the repeat has no listener, so a second 503 throws.
     */
    public static String getStringFromUrl(Context context, String urlStr, Map<String, String> headers,
                                          String httpRequestType, boolean isJsonContentType, String stringJson, boolean logHeaders,
                                          UnsuccessfulResponseListener listener) throws Exception {
        if (urlStr == null) {
            return null;
        }
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        String jsonStr = null;
        try {

            urlConnection = generateConnectionToUrl(context, new URL(urlStr), headers, httpRequestType, logHeaders, isJsonContentType, stringJson);
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                in = urlConnection.getInputStream();
                jsonStr = new String(getByteArrayFromStream(context, in), "UTF-8");
            } else if (listener != null) {
                // The listener decides whether the request is retried once without a listener
                if (listener.onEvent(responseCode)) {
                    // The repeat builds a new connection and writes any JSON body again.
                    jsonStr = getStringFromUrl(context, urlStr, headers, httpRequestType, isJsonContentType, stringJson,
                            logHeaders, null);
                } else {
                    throwExceptionIfNeeded(urlStr, responseCode);
                }
            } else {
                throwExceptionIfNeeded(urlStr, responseCode);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                // Disconnect errors are only logged, so they cannot replace the result or an
                // exception already leaving the method.
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
        return jsonStr;
    }

    /**
     * Throws for any code of 400 or above, carrying the code so makeRequest can store it in
     * mResponseCode; codes below 400 pass without effect.
     */
    public static void throwExceptionIfNeeded(String url, int responseCode) throws EspnNetworkException {
        if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
            throw new EspnNetworkException("Bad HTTP response: " + responseCode + "; for url: " + url, responseCode);
        }
    }

    /**
     * Matches by substring on the lowercased host name, so either fragment may appear anywhere in
     * it, including in subdomains.
     */
    private static boolean isEspnUrl(URL url) {
        String host = url.getHost().toLowerCase();
        return host.contains("espn") || host.contains("es.pn");
    }

    /**
     * Shows at most one error dialog at a time for requests that allow dialogs and records each
     * failed request for a later retry. While a dialog is already showing, the request is only
     * added to mErroredRequests, so one Retry press replays every failure gathered meanwhile. The
     * dialog is built from the request's own context, while the passed context starts the retry
     * batch. A request that disallows dialogs clears the list instead.
     */
    private void showNetworkError(final Context context, EspnNetRequest request) {
        // The soft reference may already have been cleared by the garbage collector, in which case
        // a new dialog is allowed.
        final Dialog errorDialog = mErrorDialogRef != null ? mErrorDialogRef.get() : null;
        if (request.mAllowDialogs && (errorDialog == null || !errorDialog.isShowing())) {
            try {
                Resources r = request.getContext().getResources();
                AlertDialog.Builder builder = new AlertDialog.Builder(request.getContext());
                builder.setTitle(r.getString(R.string.no_internet_connection));
                // Which buttons appear depends on the flags of the request that opened the dialog,
                // not on later failures added while it shows.
                if (request.mAllowDialogRetry) {
                    builder.setPositiveButton(r.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mErrorDialogRef = null;
                            // Retry replays all gathered failures as a batch, and each batch step
                            // also restarts the head of the queue.
                            EspnNetworkManager.getInstance().executeErroredRequests(context);
                        }
                    });
                }
                if (request.mAllowDialogOkay) {
                    builder.setNegativeButton(r.getString(R.string.okay), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mErrorDialogRef = null;
                            // Okay discards every gathered failure, not only the one that opened
                            // the dialog.
                            mErroredRequests.clear();
                        }
                    });
                }
                // The request is recorded only after show returns; if building or showing throws,
                // the failure is logged and the request is not kept for a retry.
                mErrorDialogRef = new SoftReference<Dialog>(builder.show());
                synchronized (mErroredRequests) {
                    mErroredRequests.add(request);
                }
            } catch (Exception e) {
                Log.d("EspnNetworkManager", "Unable to show error dialog");
            }
        } else if (request.mAllowDialogs) {
            // Reached only while an earlier error dialog is still showing; the request joins the
            // errored ones.
            synchronized (mErroredRequests) {
                mErroredRequests.add(request);
            }
        } else {
            // A failure from a request that disallows dialogs wipes the failures gathered so far.
            mErroredRequests.clear();
        }
    }
}
