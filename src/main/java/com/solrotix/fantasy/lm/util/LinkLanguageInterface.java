/*
 * Bridges a WebView page to the app: methods marked @JavascriptInterface can be called from page
 * script once the object is added to a WebView. A JSON message whose command is "loginSuccess"
 * opens MainActivity and closes the current screen.
 */
package com.solrotix.fantasy.lm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.solrotix.fantasy.lm.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkLanguageInterface {
    
    private static String TAG = "LinkLanguageInterface";
    Context mContext;
    
    /**
     * The context must be an Activity, because sendJSONMessage casts it to start and finish
     * activities.
     */
    public LinkLanguageInterface(Context c) {
        mContext = c;
    }
    
    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
    
    @JavascriptInterface
    public void sendJSONMessage(String message) {
        Log.i(TAG, "sendJSONMessage: " + message);
        if (message != null) {
            try {
                JSONObject response = new JSONObject(message);
                RegisterResponse registerResponse = new RegisterResponse(response);
                // The command name is compared ignoring case, so "LoginSuccess" also triggers the
                // switch; any other command, or invalid JSON, does nothing.
                if (registerResponse != null && registerResponse.commandName != null && registerResponse.commandName.equalsIgnoreCase("loginSuccess")) {
                    Intent intent = new Intent((Activity) mContext, MainActivity.class);
                    ((Activity) mContext).startActivity(intent);
                    ((Activity) mContext).finish();
                }
            } catch (JSONException e) {
                Log.d(TAG, "Exception thrown creating JSONObject", e);
            }
        }
    }

}
