/*
 * Probes a fixed status URL off the main thread and turns the outcome into a stored flag and, on
 * failure, a blocking error dialog. testNetworkStatus wraps the URL in a NetTestRequest and hands
 * it to makeRequest. makeRequest runs an AsyncTask whose background step calls
 * getConnectionResultFromUrl, which uses generateConnectionToUrl and getByteArrayFromStream.
 * onPostExecute maps the result code to a dialog message through showNetworkError and writes
 * NETWORK_TEST_SUCCESS or NETWORK_TEST_FAILED into the PREF_NETWORK_TEST_STATUS preferences.
 * Requests that cannot be started are queued and retried when a later task finishes.
 */
package com.solrotix.fantasy.lm.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.activity.MainFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * This class is responsible for testing server connectivity before the
 * application is loaded.
 * 
 * The result of the test is stored in SharedPrefs and is available to be
 * validated later.
 * 
 */
public class NetworkStatusCheck {
	private static final String TAG = NetworkStatusCheck.class.getSimpleName();
	/**
	 * Lazily created single instance; getInstance builds it on the first call and returns the same
	 * object afterwards.
	 */
	private static NetworkStatusCheck sInstance;

	/**
	 * Key under which the test outcome is stored in the PREF_NETWORK_TEST_STATUS preferences file;
	 * its value is one of the NETWORK_TEST_* codes below.
	 */
	public static final String NETWORK_STATUS = "networkStatus";
	public static final String JAVASCRIPT_LOADED = "javascriptLoaded";

	public static final int NETWORK_TEST_SUCCESS = 0; /* network test passed */
	public static final int NETWORK_TEST_PENDING = 1; /* network test currently running */
	public static final int NETWORK_TEST_FAILED = 2; /* network test failed */

	/**
	 * Internal outcome of one HTTP probe, set in doInBackground; onPostExecute turns TIMEOUT into
	 * network_error_p1 and every other non-zero code into network_error_p4.
	 */
	private static final int TEST_RESULT_SUCCESSFUL = 0;
	private static final int TEST_RESULT_TIMEOUT = 1;
	private static final int TEST_RESULT_BAD_DATA = 2;
	private static final int TEST_RESULT_GENERAL_FAILURE = 4;

	private SoftReference<Dialog> mErrorDialogRef;

	/**
	 * Tasks started and not yet finished; a task is added right after executeOnExecutor and
	 * removes itself in onPostExecute, with the list's own monitor guarding both.
	 */
	private final ArrayList<AsyncTask<NetTestRequest, Object, NetTestRequest>> mRunningTasks = new ArrayList<AsyncTask<NetTestRequest, Object, NetTestRequest>>();
	/**
	 * Requests whose executeOnExecutor call threw; the head is retried each time a running task
	 * completes.
	 */
	private final ArrayList<NetTestRequest> mQueuedRequests = new ArrayList<NetTestRequest>();

	private ArrayList<NetTestRequest> mErroredRequests = new ArrayList<NetTestRequest>();

	private static final int HTTP_STATUS_OK = 200;

	private NetworkStatusCheck() {
	}

	public static NetworkStatusCheck getInstance() {
		if (sInstance == null)
			sInstance = new NetworkStatusCheck();
		return sInstance;
	}

	/*
	 * Network Status
	 * Calls the status API endpoint and stores the outcome of the test.
	 */
	public void testNetworkStatus(Context context) {
		String PROD_URL = "http://fantasy-league.example/ffl/api/v2/status";
		NetTestRequest netTestESPNRequest = new NetTestRequest(context,
				PROD_URL);
		makeRequest(context, netTestESPNRequest);
	}

	private void makeRequest(final Context context,
			final NetTestRequest netTest) {
		// Removing first keeps a request that onPostExecute takes from the queue from also staying
		// queued while it runs; NetTestRequest has no equals, so only the same instance matches.
		if (mQueuedRequests.contains(netTest)) {
			mQueuedRequests.remove(netTest);
		}
		AsyncTask<NetTestRequest, Object, NetTestRequest> asyncTestTask = new AsyncTask<NetTestRequest, Object, NetTestRequest>() {
			@Override
			protected NetTestRequest doInBackground(NetTestRequest... request) {
				// A cancelled task returns null, which onPostExecute treats as no result, so
				// nothing is written.
				if (isCancelled()) {
					return null;
				} else {
					try {
						request[0].mResult = getConnectionResultFromUrl(context,
								request[0].mUrl);
					} catch (Exception e) {

						// Any exception from the probe, including a malformed URL or a socket
						// timeout, becomes the general failure code, so a socket timeout shows
						// network_error_p4; TEST_RESULT_TIMEOUT comes only from HTTP 408 or 504.
						request[0].mResult = TEST_RESULT_GENERAL_FAILURE;
					}
				}

				return request[0];
			}

			@Override
			protected void onPostExecute(NetTestRequest requestStatus) {
				// Runs on the main thread; the task removes itself first so mRunningTasks holds
				// only unfinished work.
				synchronized (mRunningTasks) {
					mRunningTasks.remove(this);
				}
				if (!isCancelled()) {
					// check requestStatus to see if error happened and react
					if (requestStatus != null) {
						// A failure both shows the dialog and stores NETWORK_TEST_FAILED; a
						// success only stores NETWORK_TEST_SUCCESS.
						if (requestStatus.mResult != TEST_RESULT_SUCCESSFUL) {
							switch (requestStatus.mResult) {
							case TEST_RESULT_TIMEOUT: {
								showNetworkError(context,
										R.string.network_error_p1);
								break;
							}
							case TEST_RESULT_BAD_DATA: {
								showNetworkError(context,
										R.string.network_error_p4);
								break;
							}
							default: {
								showNetworkError(context,
										R.string.network_error_p4);
								break;
							}
							}

							SharedPreferenceHelper.putValueSharedPrefs(context
									.getApplicationContext(),
									SharedPreferenceHelper.PREF_NETWORK_TEST_STATUS,
									NETWORK_STATUS, NETWORK_TEST_FAILED);
						} else {
							SharedPreferenceHelper.putValueSharedPrefs(context
									.getApplicationContext(),
									SharedPreferenceHelper.PREF_NETWORK_TEST_STATUS,
									NETWORK_STATUS, NETWORK_TEST_SUCCESS);
						}
					}

					// check if an additional queued request needs to be run,
					// taking the next item from the queue under its lock
					synchronized (mQueuedRequests) {
						if (mQueuedRequests.size() > 0) {
							// The head is read, not removed: makeRequest removes it when starting
							// it, and puts it back at the end if starting fails again.
							NetTestRequest nextRequest = mQueuedRequests.get(0);
							if (nextRequest != null) {
								makeRequest(context, nextRequest);
							}
						}
					}
				}
			}
		};

		try {
			// THREAD_POOL_EXECUTOR lets the probe run alongside other AsyncTasks instead of
			// waiting behind them in the default serial executor.
			asyncTestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, netTest);
			synchronized (mRunningTasks) {
				mRunningTasks.add(asyncTestTask);
			}
		} catch (Exception e) {
			// could not excecute at the moment leave in queue and be run later
			synchronized (mQueuedRequests) {
				// executeOnExecutor can throw, for example RejectedExecutionException when the
				// pool cannot accept more work.
				mQueuedRequests.add(netTest);
			}
		}
	}

	/**
	 * Calls showSplashPage on MainFragment's web interface, then shows a dialog whose only button
	 * calls doReload there; ErrorMessage is a string resource id.
	 */
	public static void showNetworkError(Context context, int ErrorMessage) {
		
		MainFragment.getWebAppInterface().showSplashPage();

		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle("Network Error");
		alert.setMessage(context.getString(ErrorMessage));
		alert.setNeutralButton("Try Again",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int btn) {
						MainFragment.getWebAppInterface().doReload();
						dialog.dismiss();
					}
				});
		// With cancelable off, the back key cannot dismiss the dialog, so Try Again is the only
		// way out.
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * Opening does not yet send the request; it goes out when getResponseCode is first called.
	 */
	private static HttpURLConnection generateConnectionToUrl(URL url)
			throws IOException {

		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			// Both limits are in milliseconds; exceeding either throws SocketTimeoutException,
			// which doInBackground records as a general failure.
			int READ_TIMEOUT_MILI = 5000;
			int TIMEOUT_MILI = 5000;
			
			urlConnection.setReadTimeout(READ_TIMEOUT_MILI);
			urlConnection.setConnectTimeout(TIMEOUT_MILI);
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
		} catch (IOException e) {
			throw e;
		}  catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return urlConnection;
	}

	/**
	 * Copies the stream to memory in reads of up to 1024 bytes until read returns -1; a 2500-byte
	 * body might arrive as 1024, 1024 and 452 bytes.
	 */
	private static byte[] getByteArrayFromStream(Context context,
			InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
		int SKIP_SIZE = 1024;
		byte[] buffer = new byte[SKIP_SIZE];
		int bytesRead = 0;
		int offset = 0;
		while ((bytesRead = inputStream.read(buffer, 0, SKIP_SIZE)) != -1) {
			byteOutput.write(buffer, offset, bytesRead);
		}
		return byteOutput.toByteArray();
	}

	/**
	 * Returns TEST_RESULT_SUCCESSFUL for a 200 whose body reads fully, TEST_RESULT_TIMEOUT for 408
	 * or 504, and TEST_RESULT_GENERAL_FAILURE for other statuses; exceptions propagate to
	 * doInBackground.
	 */
	private static int getConnectionResultFromUrl(Context context, String url)
			throws Exception {
		InputStream responseStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL urlToConnect = new URL(url);
			urlConnection = generateConnectionToUrl(urlToConnect);

			int statusCode = urlConnection.getResponseCode();

			if (statusCode == HTTP_STATUS_OK) {
				responseStream = urlConnection.getInputStream();
				String buffer = new String(getByteArrayFromStream(context,
						responseStream), "UTF-8");
				return (buffer != null) ? TEST_RESULT_SUCCESSFUL
						: TEST_RESULT_BAD_DATA;
			} else if (statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT
					|| statusCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
				return TEST_RESULT_TIMEOUT;
			} else {
				return TEST_RESULT_GENERAL_FAILURE;
			}
		} catch (OutOfMemoryError memoryError) {
			// An OutOfMemoryError while buffering is caught, a collection is requested, and
			// control falls through to the general failure return below.
			System.gc();
		} catch (Exception ex) {
			throw ex;
		} finally {
			// The finally block runs on every exit, including the returns above, so stream and
			// connection are released each time.
			if (responseStream != null) {
				responseStream.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		return TEST_RESULT_GENERAL_FAILURE;
	}
	
	/**
	 * Carries the URL into the task and the result code back out; mResult starts at 0, the same
	 * value as TEST_RESULT_SUCCESSFUL, so doInBackground assigns it on every path that returns the
	 * request.
	 */
	private class NetTestRequest {
	    private final Context mContext;
	    public String mUrl;
	    public int mResult;

	    public NetTestRequest(Context context, String url) {
	        mContext = context;
	        mUrl = url;
	    }
	}
}
