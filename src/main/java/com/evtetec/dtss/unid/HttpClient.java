package com.evtetec.dtss.unid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** A client that is responsible for managing the HTTP layer */
@Instrumented
public class HttpClient {
    /**
     * Log tag shared by every message from this client.
     */
    public static final String TAG = "UNID-ClientWS";

	/**
	 * The HostnameVerifer is responsible for validating host name / cert is matched when connected to a server 
	 */
	public static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
		@Override
		public boolean verify(final String hostname, final SSLSession sslSession) {
			// Delegates to the platform default verifier, so host and certificate matching follow
			// the standard HTTPS rules.
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
		}
	};
	
	/** Connection timeout in milliseconds */
	private static final int CONNECT_TIMEOUT_MS = 300;

	/** Read timeout in milliseconds */
	private static final int READ_TIMEOUT_MS = 3000;

	/** The paths for the different platforms */
	public String FIRE_TV_PATH = "/v4/hit/fire-tv";
	public String ANDROID_TV_PATH = "/v4/hit/android-tv";
	public String ANDROID_PATH = "/v4/hit/android";

    /**
     * UNID Production Host
     */
    public static String UNID_PROD_HOST = "ids.example";
    /**
     * UNID Staging Host
     */
	public static String UNID_STG_HOST = "staging.ids.example";
	/**
	 * Scheme for UNID
	 */
	public static String URL_SCHEME = "https://";
	
	// Private Methods ------------------------------------------------------------------------------------------------/

    /**
     * Create an HTTP Connection from the URL provided.
     * 
     * @param url The URL that we connect to
     * @return {@link HttpURLConnection}
     */
    private HttpURLConnection createHttpConnection(final URL url) {
        HttpURLConnection connection = null;
        
        try {
			// The connection is wrapped for instrumentation before any settings are applied, so
			// the timeouts below land on the wrapped object.
			URLConnection connectionURL = URLConnectionInstrumentation.openConnection(url.openConnection());
			
            if (connectionURL instanceof HttpURLConnection) {
                // Set timeouts to fail fast
                connectionURL.setConnectTimeout(CONNECT_TIMEOUT_MS);
                // Connect fails after 300 ms and reads after 3000 ms. Either timeout surfaces as
                // an IOException that the caller catches.
                connectionURL.setReadTimeout(READ_TIMEOUT_MS);

                // Use the default hostname verifier if this is an HTTPS call
                if (connectionURL instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connectionURL).setHostnameVerifier(HOSTNAME_VERIFIER);
                }
                
                try {
                    connection = (HttpURLConnection) connectionURL;
                } catch(ClassCastException e) {
                    Log.e(TAG, "Invalid URL [" + url.toString() + "] - cannot cast to HTTP/S connection");
                    // Nothing to clean up
                    connection = null;
                }
            } else {
                Log.e(TAG, "Connection was not an HTTP/S connection!");
            }
        } catch(IOException e) {
        	Log.e(TAG, "Failed to establish connection to server: " + e.toString());
            // Nothing to clean up
            connection = null;
        }
                
        // Null means the URL did not yield an HTTP/S connection or opening it failed. Callers must
        // check for null.
        return connection;
    }

	/**
	 * Gets the current user agent as determined by the following format
	 * 
	 * 		{@code UNID/{Version};Android/{Platform Version}-{Code Name};{Device Model}}
	 * 
	 * 	@return {@link String} NULL if the context is null
	 */
	public static String getUserAgent(Context context) {
		// Make sure context is there.  Otherwise user-agent can't be calculated
		if (context == null) {
			// Without a context no user agent is built. The header is then put with a null value.
			return null;
		}
		// Use this device's details
		DeviceDetails details = new DeviceDetails();
		StringBuilder sb = new StringBuilder();
		// This gives a result like "UNID/<lib version>;Android/9-REL;<model>".
		sb.append("UNID").append("/").append(Util.getLibVersionName()).append(";");
		sb.append("Android").append("/").append(details.getRelease()).append("-").append(details.getCodeName()).append(";");
		sb.append(details.getModel());

		return sb.toString();
	}
	
	/**
	 * Returns whether or not the device is currently connected to some type of network
	 * 
	 * @return True if the device is currently connected to a network; false otherwise
	 */
	private boolean isNetworkConnected(final Context context) {
		boolean isConnected = false;
		
		if (context != null) {
			// Only an active network that reports itself connected counts. Being in the middle of
			// connecting returns false.
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				isConnected = true;
			}
		}
		return isConnected;
	}
	

	/**
	 * Make an HTTP Post and include UnauthenticatedId information in the JSON body
	 * 
	 * @param body The body to be used for the HTTP request
	 * @param headers The headers to be used for the HTTP request
	 * @param environment The environment that selects the service host
	 * @param context The context used to pick the service path
	 * @return {@link UnidResult} with the success flag and the unid returned by the service
	 */
	private UnidResult post(final String body, final Map<String, String> headers, final String environment, Context context) {
		// Early out if body was not populated
		if (TextUtils.isEmpty(body)) {
			Log.w(TAG, "Nothing to send over HTTP - payload to post is empty.");
			// Empty or null bodies return a failed result without touching the network.
			return new UnidResult(false, null);
		}

		boolean wasSuccessful = false;
		String unid = null;
        
        // Get the service end point URL
		String urlString = getUNIDMobileURL(environment, context);
		URL url = null;

        try {
			url = new URL(urlString);
		} catch (MalformedURLException mue) {
			Log.e(TAG, "Malformed URL: " + urlString);
		}
		
		if (url == null) {
            Log.e(TAG, "UNID Mobile WS URL is empty - unable to send request.");
			// A malformed URL leaves url null, so both failure paths end here.
			return new UnidResult(false, null);
        }
        
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        BufferedReader bufferedReader = null;

        try {
            // Attempt to establish connection
            connection = createHttpConnection(url);
            
            if (connection == null) {
                return new UnidResult(false, null);
            }

			// Custom Headers to be passed in
			if (headers != null && !headers.isEmpty()) {
				Iterator<Map.Entry<String, String>> headerIterator = headers.entrySet().iterator();
				while (headerIterator.hasNext()) {
					Map.Entry<String, String> pairs = headerIterator.next();
					connection.setRequestProperty(pairs.getKey(), pairs.getValue());
				}
			}
            // Headers are applied before the method and streaming mode are set, and everything is
            // configured before connect(), because these settings cannot be changed once
            // connected.
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(true);
			// Set Fixed length in streaming mode
			connection.setFixedLengthStreamingMode(body.getBytes("UTF-8").length);

            // Open connection and get outputStream
            connection.connect();
            
            // Enable data output stream
            outputStream = new DataOutputStream(connection.getOutputStream());

			// Write the request to service
			outputStream.write(body.getBytes("UTF-8"));
            
            // getResponseCode blocks until the server replies, and the read timeout applies here.
            int statusCode = connection.getResponseCode();
            // Only 200 counts as success. Any other status, including other 2xx codes, returns a
            // failed result with a null unid.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                // Mark success
                wasSuccessful = true;

				// extract the json reply
				bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

				// Pinch just the unid value
                Map<?, ?> mapResponse = GsonInstrumentation.fromJson(new Gson(), bufferedReader, Map.class);
				// Only the "unid" key of the response object is kept. Its value is turned into a
				// string with toString.
				unid = (mapResponse != null && mapResponse.get("unid") != null) ? mapResponse.get("unid").toString() : null;
            } else {
                Log.e(TAG, "Failed to send UNID payload to service resulted in HTTP status code " + statusCode);
				Log.d(TAG, "Endpoint: " + url + " and payload " + body);
            }
        } catch(IOException e) {
			// IO errors are logged rather than rethrown, and the result then reflects whatever was
			// set before the failure.
			Log.w(TAG, e.getMessage());
        } finally {
			// Close the output stream
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ioe) {
					Log.e(TAG, "Failed to close HTTP Post stream: " + ioe.getMessage());
				}
			}
            // No need to hold the connection open if we're doing one-off posts
            if (connection != null) {
                // Disconnect always runs, so no connection is reused between posts. This matches
                // the "Connection: close" header.
                connection.disconnect();
            }
        }

		return new UnidResult(wasSuccessful, unid);
    }

	/**
	 * Converts data to curl format
	 *
	 * @param conn The connection whose method, headers and URL are used
	 * @param data The request body, may be null
	 * @return {@link String} curl tokenized requests
	 */
	private String toCurlRequest(final HttpURLConnection conn, byte[] data) {
		if ( conn == null )
			return null;

		StringBuilder sb = new StringBuilder();
		sb.append("curl -v ");
		sb.append("-X ").append(conn.getRequestMethod()).append(" \\\n  ");
		for ( Map.Entry<String, List<String>> header : conn.getRequestProperties().entrySet() ) {
			sb.append("-H \"").append(header.getKey()).append(":");
			for ( String value : header.getValue() ) {
				sb.append(" ").append(value);
			}
			sb.append("\" \\\n  ");
		}
		if ( data != null )
			sb.append("-d '").append(new String(data)).append("' \\\n  ");
		sb.append("\"").append(conn.getURL()).append("\"");

		return sb.toString();
	}

	// Public Methods -------------------------------------------------------------------------------------------------/

	/**
	 * Send UnauthenticatedId information to the Web Service
	 *
	 * @param	context
	 * @param	unid		The {@link UnauthenticatedId} object to send information to the web service
	 * @param 	environment	The environment that this information will be sent
	 *
	 * @return {@link UnidResult}
	 */
	public UnidResult execute(final Context context, final UnauthenticatedId unid, final String environment)
			throws IOException {
		// Early out if nothing needs to be sent
		// Make sure the context and the UnauthenticatedId is populated
		if (context == null || unid == null) {
			return new UnidResult(false, null);
		}

		// Locking on this instance means posts from the same client run one at a time.
		synchronized (this) {
			// Check to see if the device is even connected to the network
			if (isNetworkConnected(context)) {
				// Serialize the UNID into a JSON string
				String payload = unid.toJson();
				// Null or empty means there is nothing to send
				if (TextUtils.isEmpty(payload)) {
					Log.e(TAG, "Failed to get JSON payload from UNID: "+unid);
					return new UnidResult(false, null);
				}
				Map<String, String> headers = new HashMap<>();
				headers.put("User-Agent", getUserAgent(context));
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				headers.put("Accept-Charset", "UTF-8");
				headers.put("Accept-Language", "en-US");
				headers.put("Date", Util.getDateRFC1123());
				// The server is asked to close the socket after each one-off post.
				headers.put("Connection", "close");
				return post(payload, headers, environment, context);
			} else {
				Log.w(TAG, "Unable to submit UNID to web service - network is not connected");
			}
		}

		// We only reach this point when the context or unid was null or not connected to the network
		return new UnidResult(false, null);
	}

	/** Helper method for creating unidmobile service based on platform and environment
	 *
	 * @param	environment	The environment that this information will be sent
	 * @param	context
	 *
	 * @return String
	 */
	public String getUNIDMobileURL(String environment, Context context) {
		String UNIDMobilePath, UNIDMobileURL, UNIDMobileHost = UNID_PROD_HOST;

		// Determine if we're in prod or staging
        if (environment != null && (environment.equals("STG") || environment.equals("QA"))) {
            UNIDMobileHost = UNID_STG_HOST;
        }
		// Determine if we're using STB paths or not
		if (Util.isFireTV(context)) {
			UNIDMobilePath = FIRE_TV_PATH;
		} else if (Util.isTV(context)) {
			UNIDMobilePath = ANDROID_TV_PATH;
		} else {
			UNIDMobilePath = ANDROID_PATH;
		}
		UNIDMobileURL = URL_SCHEME + UNIDMobileHost + UNIDMobilePath;
		Log.d(TAG, UNIDMobileURL);
		return UNIDMobileURL;
	}
}
