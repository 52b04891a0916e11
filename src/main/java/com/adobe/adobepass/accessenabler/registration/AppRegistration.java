/*
 * Registers the app as an OAuth client and gets client-credentials access tokens, blocking the
 * caller on tasks run by context.executorService. getClientApplication records the device info,
 * reuses a client cached in storageManager under the software statement, and otherwise posts to
 * baseURL/o/client/register, caching the result on success. getAccessCode depends on that earlier
 * call to set deviceInfo and clientapp. It returns a stored token while it is valid, and otherwise
 * posts the client id and secret to baseURL/o/client/token, saving the raw reply. Both POSTs go
 * through executeHttpsCall, which turns the HTTP status into an ("ok" or "error", body) pair.
 */
package com.adobe.adobepass.accessenabler.registration;

import android.util.Pair;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.OauthError;
import com.adobe.adobepass.accessenabler.models.PassApplication;
import com.adobe.adobepass.accessenabler.network.HttpConnector;
import com.adobe.adobepass.accessenabler.utils.Log;
import com.adobe.adobepass.accessenabler.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRegistration {

    private static final String LOG_TAG = "AE:Registration";

    private static final String O_BASE = "o";
    private static final String O_CLIENT = "client";
    private static final String O_REGISTER = "register";
    private static final String O_TOKEN = "token";

    static final String CODE_SOFTWARE_STATEMENT = "software_statement";
    static final String CODE_VERSION = "platform_version";
    static final String CODE_DEVICE_ID = "platform_device_id";
    static final String CODE_CLIENT_ID = "client_id";
    static final String CODE_CLIENT_SECRET = "client_secret";
    static final String CODE_GRANT_TYPE = "grant_type";
    static final String CODE_REDIRECT_URI = "redirect_uri";
    static final String CODE_PLATFORM = "platform";

    static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    static final String GRANT_TYPE_CREDENTIALS = "client_credentials";
    static final String GRANT_TYPE_REFRESH = "refresh";

    /**
     * Body returned after every retry ends on a status other than 400 or 201, so callers can still
     * parse it as an OAuth error.
     */
    private static final String NETWORK_ERROR = "{\"error\":\"network error\"}";

    private final AccessEnablerContext context;
    private String redirectUri = null;
    private String baseURL = "sp.auth.adobe.com";
    private PassApplication clientapp = null;
    private AccessCode accessToken = null;
    private String deviceInfo = null;
    private String softwareStatement;
    /**
     * Limits both the POST attempts in executeHttpsCall and the token attempts in getAccessCode.
     */
    private int MAX_RETRY = 3;


    /**
     * A null baseUrl keeps the default host. When Utils.decodeJWT returns null for the software
     * statement, construction fails with IllegalArgumentException.
     */
    public AppRegistration(AccessEnablerContext aContext  , String baseUrl, String sw_statement, String uri)
    {
        context = aContext;
        softwareStatement = sw_statement;
        redirectUri= uri;
        if(baseUrl!=null)
            baseURL = baseUrl;
        if(Utils.decodeJWT(softwareStatement)== null)
            throw new IllegalArgumentException("Invalid Software Statement");
    }

    public String getRedirectUri() {
        return this.redirectUri;
    }

    /**
     * Tries the POST up to MAX_RETRY times. Example: replies of 500, 500, 500 end the loop and
     * give ("error", NETWORK_ERROR), while a first reply of 201 returns ("ok", body) at once.
     */
    Pair<String, String> executeHttpsCall(String url, List<NameValuePair> query, List<NameValuePair> postHeaders, Object contentData){
        int rc = MAX_RETRY;
        while (rc > 0) {
            HttpConnector request = new HttpConnector();
            HttpResponse response = request.post(url , query, postHeaders, contentData, true);
            // A null response ends the call with null instead of retrying, so callers must handle
            // null as well as the two pair forms.
            if (response == null) {
                Log.d(LOG_TAG, "No response from server.");
                return null;
            }
            switch (response.getStatusLine().getStatusCode()) {
                // A 400 reply is returned as an error at once; only an IOException while reading
                // the body falls through to another attempt.
                case HttpStatus.SC_BAD_REQUEST:
                    try {

                        Pair<String, String> error = new Pair<>("error", EntityUtils.toString(response.getEntity()));
                        Log.d(LOG_TAG, "400 : " + EntityUtils.toString(response.getEntity()));

                        return error;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // Only 201 counts as success; any other status, or a failed read of the body, uses
                // up one attempt.
                case HttpStatus.SC_CREATED:
                    try {
                        return new Pair<String, String>("ok", EntityUtils.toString(response.getEntity()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            rc--;
        }
        Log.d(LOG_TAG, "Failed to retrieve clientId");
        return new Pair<String, String>("error", NETWORK_ERROR);
    }

    private void setDeviceInfo(final String dev_info)
    {
        deviceInfo = dev_info;
    }

    /**
     * Blocks until the registration task ends. It returns the cached or newly registered client,
     * or null when registration failed or the wait was interrupted.
     */
    public PassApplication getClientApplication(final String dev_info)
    {
        setDeviceInfo(dev_info);
        // Reloaded on every call, so a client cleared from storage by getAccessCode forces a new
        // registration here.
        clientapp = context.storageManager.getClientInfo(softwareStatement);
        if(clientapp == null){
            FutureTask<PassApplication> registerTask = new FutureTask<>(new Callable<PassApplication>() {
                @Override
                public PassApplication call() {
                    PassApplication app = null;
                    String url = baseURL + '/' + O_BASE + '/' + O_CLIENT + '/' + O_REGISTER;
                    // Create the request object
                    JSONObject jsonRequest = new JSONObject();

                    try {
                        jsonRequest.put(CODE_SOFTWARE_STATEMENT, softwareStatement);
                        if(redirectUri!=null)
                            jsonRequest.put(CODE_REDIRECT_URI, "adobepass://"+redirectUri);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    List<NameValuePair> postHeaders = new ArrayList<>();
                    postHeaders.add(new BasicNameValuePair("X-Device-Info" , dev_info));
                    postHeaders.add(new BasicNameValuePair("User-Agent", AccessEnabler.USER_AGENT));
                    postHeaders.add(new BasicNameValuePair("Content-Type", "application/json"));
                    Pair<String, String> response = executeHttpsCall(url, null, postHeaders, jsonRequest);
                    if (response != null) {
                        // matches() with the literal "error" is a full match, so only the status
                        // value "error" takes this branch.
                        if(response.first.matches("error")){
                            OauthError oError = OauthError.getResponseContent(response.second);
                            Log.d(LOG_TAG, "error: "+oError.getError());
                        } else {
                            app = PassApplication.getResponseContent(response.second);
                        }
                    }
                    return app ;
                }
            });
            context.executorService.execute(registerTask);
            try {
                // Only a non-null client is written to storage, so a failed registration is
                // retried on the next call.
                clientapp = registerTask.get();
                if(clientapp!=null){
                    context.storageManager.setClientInfo(softwareStatement, clientapp);

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        return clientapp;
    }

    public void invalidateAccessCode()
    {
        accessToken = null;
        context.storageManager.deleteAccessToken();
    }

    /**
     * Loads the stored token once and then loops up to MAX_RETRY times. Each pass returns the
     * token if it is valid, or else requests a new one.
     */
    public String getAccessCode(){

        int rc = MAX_RETRY;
        accessToken = AccessCode.getResponseContent(context.storageManager.getAccessToken());
        while (rc > 0)
        {
            // deviceInfo is set only by getClientApplication, so calling this first returns null.
            if (deviceInfo == null)
            {
                Log.d(LOG_TAG,"Cannot get AccessCode, invalid deviceInfo");
                return null;
            }
            // Registration goes through context.appRegistration, and the next check reads this
            // object's clientapp field, so the loop continues only if that call updated this
            // instance.
            if(clientapp==null) {
                context.appRegistration.getClientApplication(deviceInfo);
            }
            if(clientapp == null){
                Log.d(LOG_TAG, "Cannot get AccessCode, Registration flow failed");
                return null;
            }
            if(accessToken != null && accessToken.isValid()){
                Log.d(LOG_TAG, "Access token still valid");
                return accessToken.getAccess_token();
            }
            // The task reads clientapp inside call(). If it clears the field, the next pass sees
            // null and registers again before asking for another token.
            FutureTask<AccessCode> accessCodeTask = new FutureTask<AccessCode>(new Callable<AccessCode>() {
                @Override
                public AccessCode call() {
                    String url = baseURL + '/' + O_BASE + '/' + O_CLIENT + '/' + O_TOKEN;
                    List<NameValuePair> body = new ArrayList<NameValuePair>();
                    body.add(new BasicNameValuePair(CODE_CLIENT_ID, clientapp.getClient_id()));
                    body.add(new BasicNameValuePair(CODE_CLIENT_SECRET, clientapp.getClient_secret()));
                    body.add(new BasicNameValuePair(CODE_GRANT_TYPE, GRANT_TYPE_CREDENTIALS));
                    Pair<String, String> response = executeHttpsCall(url, null, null, body);
                    if(response!=null){
                        if (!response.first.matches("error")) {
                            AccessCode accessObj = AccessCode.getResponseContent(response.second);
                            // The raw JSON reply is stored, and the next getAccessCode call parses
                            // it again with AccessCode.getResponseContent.
                            context.storageManager.saveAccessToken(response.second);
                            return accessObj;
                        } else {
                            OauthError oError = OauthError.getResponseContent(response.second);
                            Log.d(LOG_TAG, "error: "+oError.getError());
                            // Only these two error codes drop the cached client; any other error
                            // just uses up one attempt with the same client.
                            switch(oError.getError()){
                                case "invalid_client":
                                case "unauthorized_client":
                                    if(clientapp!=null) {
                                        context.storageManager.clearClientInfo(softwareStatement);
                                    }
                                    clientapp=null;
                                    break;
                            }
                        }
                    }
                    Log.d(LOG_TAG, "Invalid AccessCode response from server");
                    return null;
                }
            });
            context.executorService.execute(accessCodeTask);
            try {
                // A null result leaves accessToken null, so the next pass requests a token again
                // rather than reusing a stale one.
                accessToken = accessCodeTask.get();
                if(accessToken!=null)
                    Log.d(LOG_TAG, "Access token received");
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // Example: three failed token requests in a row exhaust rc and the method returns
            // null.
            rc--;
        }
        Log.d(LOG_TAG, "Invalid AccessCode response from server");
        return null;
    }

}
