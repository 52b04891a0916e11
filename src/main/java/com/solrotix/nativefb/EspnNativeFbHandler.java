package com.solrotix.nativefb;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solrotix.network.EspnNetListener;
import com.solrotix.network.EspnNetRequest;
import com.solrotix.network.EspnNetworkManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * This handler is used to determine which action needs to be performed for a given Facebook signin
 * by calling a workflow endpoint which will respond with an action for us to perform.
 * NOTE: This is a singleton class because it should only ever need one instance.
 */

public class EspnNativeFbHandler implements EspnNetListener {

  /**
   * Handles the workflow endpoint response for a Facebook sign-in and reports one of four outcomes
   * to the caller.
   */
  private static final String TAG = "EspnNativeFbHandler";
  private static EspnNativeFbHandler sEspnNativeFbHandler;
  /**
   * Only the latest callback is kept, so overlapping requests report to whichever caller started
   * last.
   */
  private EspnNativeFbHandlerCallback mCallback;

  public enum EspnFbHandlerResponseType {
    Error,
    LoggedIn,
    NeedsSignIn,
    NeedsCreateAccount
  }

  private EspnNativeFbHandler() { }

  /**
   * The url may hold a "%@" placeholder; it is converted to "%s" so String.format can insert the
   * access token.
   */
  public void determinFbActionWithUrl(Context context, String url, String accessToken,
                               EspnNativeFbHandlerCallback callback) {
    mCallback = callback;

    // Delegate server calls to EspnNetworkManager
    url = url.replace("%@", "%s");
    // Any other format specifier in the url would also be read by String.format and can throw.
    url = String.format(url, accessToken);
    EspnNetRequest request = new EspnNetRequest(context, this, url);
    EspnNetworkManager.getInstance().makeRequest(context, request);
  }

  /**
   * Double-checked lazy creation; the field is not volatile.
   */
  public static EspnNativeFbHandler getInstance() {
    if (sEspnNativeFbHandler == null) {
      synchronized (EspnNativeFbHandler.class) {
        if (sEspnNativeFbHandler == null) {
          sEspnNativeFbHandler = new EspnNativeFbHandler();
        }
      }
    }
    return sEspnNativeFbHandler;
  }

  @Override
  public void onNetworkResponse(EspnNetRequest request) {
    // Without a callback there is no one to report to, so the response is ignored.
    if (mCallback == null) {
      return;
    }
    if (request.mSuccess && !TextUtils.isEmpty(request.mResponse)) {
      try {
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode root = objectMapper.readTree(request.mResponse);
        final JsonNode typeNode = root.get("type");
        if (typeNode != null) {
          String type = typeNode.asText();
          if (type.equalsIgnoreCase("login")) { // expecting the user to sign in, open a web view for them with "webViewUrl"
            // A missing "webViewUrl" makes get() return null, and the resulting exception is
            // caught below and reported as Error.
            mCallback.handleCallback(EspnFbHandlerResponseType.NeedsSignIn, root.get("webViewUrl").asText(), null);
            return;
          } else if (type.equalsIgnoreCase("createAccount")) {  // expecting the user to create an account, open a web view for them with "webViewUrl"
            mCallback.handleCallback(EspnFbHandlerResponseType.NeedsCreateAccount, root.get("webViewUrl").asText(), null);
            return;
          } else if (type.equalsIgnoreCase("complete")) {
            // Build the credentials from the response
            if (hasImportantCreds(root, "BLUE", "swid", "espnAuth")) {
              EspnNativeFbCredentials creds = new EspnNativeFbCredentials();
              creds.setBlue(root.get("BLUE").asText());
              creds.setSwid(root.get("swid").asText());
              creds.setEspnAuth(root.get("espnAuth").asText());
              // RED is optional and is set only when present.
              if (root.hasNonNull("RED")) {
                creds.setRed(root.get("RED").asText());
              }
              mCallback.handleCallback(EspnFbHandlerResponseType.LoggedIn, null, creds);
            } else {
              Log.e(TAG, "NativeFb received incomplete user auth credentials");
              mCallback.handleCallback(EspnFbHandlerResponseType.Error, null, null);
            }
            return;
          } else {
            Log.e(TAG, "NativeFb found unknown response type: " + type);
            mCallback.handleCallback(EspnFbHandlerResponseType.Error, null, null);
            return;
          }
        }
        // Reached only when the JSON has no "type" field.
        Log.e(TAG, "NativeFb found no response type in JSON response: " + request.mResponse);
        mCallback.handleCallback(EspnFbHandlerResponseType.Error, null, null);
      } catch (Exception e) {
        Log.e(TAG, "NativeFb failed to parse server response.", e);
        mCallback.handleCallback(EspnFbHandlerResponseType.Error, null, null);
      }
    } else {
      Log.w(TAG, "Facebook login request was unsuccessful.");
      mCallback.handleCallback(EspnFbHandlerResponseType.Error, null, null);
    }
  }

  /**
   * Returns true only when every named field is present and non-null; with no names given it
   * returns true.
   */
  private boolean hasImportantCreds(JsonNode root, String... fieldNames) {
    if (root == null) {
      return false;
    }
    int countToFind = 0;
    for (String fieldName : fieldNames) {
      if (root.hasNonNull(fieldName)) {
        countToFind++;
      }
    }
    return countToFind == fieldNames.length;
  }
}
