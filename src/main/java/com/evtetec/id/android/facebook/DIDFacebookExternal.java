/*
 * Runs the Facebook login flow and turns the logged-in user's profile into a DIDFacebookData for
 * the shared external-login callback. getExternalData builds fresh state, registers a login
 * callback with the LoginManager singleton and starts login on the context activity. The host must
 * then pass activity results to onActivityResult so the callback manager can deliver the login
 * outcome. A successful login triggers an asynchronous Graph request for the user's own profile,
 * whose response is parsed and reported through mCallback. The requested permissions and the Graph
 * fields both follow the same required-field flags, so they stay in step.
 */
package com.evtetec.id.android.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.external.DIDExternal;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class DIDFacebookExternal extends DIDExternal {

    // Namespace or socialType for Facebook.
    static final String FACEBOOK_NAMESPACE = "AM-FACEBOOK";

    private static final String TAG = DIDFacebookExternal.class.getSimpleName();

    /**
     * Replaced on every getExternalData call, so each login fills a new object.
     */
    private DIDFacebookData data;
    private CallbackManager callbackManager;
    private AccessToken accessToken;

    @Override
    public String getNamespace() {
        return FACEBOOK_NAMESPACE;
    }

    @Override
    public int getRequestCode() {
        return 0x300;
    }

    @Override
    public String getExternalSDKVersion() {
        return getFacebookSDKVersion();
    }

    @Override
    public void logout() {
        // Clears the SDK login session; the data, token and callback manager held here are left as
        // they are.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Works only after getExternalData has created callbackManager; before that call it is
        // null.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getExternalData() {
        Log.d(TAG, "getExternalData() called");

        // All three fields are reset here, so calling getExternalData again discards the previous
        // login's data and callback manager.
        this.data = new DIDFacebookData();
        callbackManager = CallbackManager.Factory.create();
        accessToken = AccessToken.getCurrentAccessToken();

        // Register the User with the Login manager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "onSuccess() ");
                // A null result reports nothing to mCallback.
                if(loginResult != null) {
                    // Prefers the token from this login and falls back to the SDK's current token.
                    accessToken = (loginResult.getAccessToken() != null) ? loginResult.getAccessToken(): AccessToken.getCurrentAccessToken();

                    // Check that we got the access token.
                    if( accessToken == null ) {
                        mCallback.onError(new DIDException());
                        return;
                    }

                    // Token and id come from the access token; parseSocialData later sets the id
                    // again from the profile's id key.
                    data.setExternalToken(accessToken.getToken());
                    data.setExternalId(accessToken.getUserId());

                    // Facebook API call to request the external user data based on the requested fields.
                    Bundle params = new Bundle();
                    params.putString("fields", buildFacebookFields());
                    // Runs asynchronously: onExternalData is called when the response has JSON,
                    // otherwise onError with the Graph error message if there is one, otherwise a
                    // bare onError.
                    new GraphRequest(accessToken, "me", params, HttpMethod.GET, new GraphRequest.Callback() {
                        public void onCompleted(GraphResponse response) {
                            if(response.getJSONObject() != null) {
                                data.parseSocialData(response.getJSONObject());
                                mCallback.onExternalData(data);
                            } else if(response.getError() != null) {
                                Log.e(TAG, "Facebook error: " + response.getError().getErrorMessage());
                                mCallback.onError(new DIDException(response.getError().getErrorMessage()));
                            } else {
                                mCallback.onError(new DIDException());
                            }
                        }
                    }).executeAsync();

                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel() ");
                // A user cancellation is passed on as a cancel, not as an error.
                mCallback.onCancel();
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d(TAG, "onError() exception: " + exception);
                // The SDK exception is reduced to its localized message.
                mCallback.onError(new DIDException(exception.getLocalizedMessage()));
            }
        });

        // Set the login behavior first.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        // Login the user with the requested permissions.
        LoginManager.getInstance().logInWithReadPermissions((Activity)mContext, buildRequestedPermissions());
    }

    /*
    * Here's some reflection to get the Facebook SDK revision from the Facebook SDK class.
    */
    private String getFacebookSDKVersion() {
        String version = null;
        ClassLoader theLoader = this.getClass().getClassLoader();
        // BUILD is a static field, so get takes null for the instance; any failure leaves version
        // null, and getExternalSDKVersion then returns null.
        try {
            // Reflect into the FacebookSdkVersion class to get the BUILD field for the version.
            version = String.valueOf(theLoader.loadClass("com.facebook.FacebookSdkVersion")
                    .getField("BUILD").get(null));
        } catch (Exception e) {
            Log.d(TAG, DIDUtils.stackTrace(e));
        }

        return version;
    }

    /*
    * Decide which permissions to request access to based on what custom fields the client has set.
    */
    private List<String> buildRequestedPermissions() {
        // public_profile is always requested, and each required-field flag adds its matching
        // permission; with only email required the list is public_profile, email.
        List<String> requestedPermissions = new ArrayList<String>();
        requestedPermissions.add("public_profile");
        if(isEmailRequired) {
            requestedPermissions.add("email");
        }
        if(isDateOfBirthRequired) {
            requestedPermissions.add("user_birthday");
        }
        if(isGenderRequired) {
            requestedPermissions.add("user_gender");
        }
        return requestedPermissions;
    }

    /*
    * Set the necessary fields to pull.
    */
    private String buildFacebookFields() {
        // Builds a comma-separated Graph field list matching the permissions from
        // buildRequestedPermissions; with email and gender required it is "id, name, first_name,
        // last_name, email, gender".
        StringBuilder fields = new StringBuilder();
        fields.append("id, name, first_name, last_name");
        if(isEmailRequired) {
            fields.append(", email");
        }
        if(isDateOfBirthRequired){
            fields.append(", birthday");
        }
        if(isGenderRequired) {
            fields.append(", gender");
        }
        return fields.toString();
    }

}
