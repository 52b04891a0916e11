/*
 * Signs a user in with Google through Play services and collects their profile, birthday and
 * gender into a DIDGoogleUserProfileData that is handed to the callback. getExternalData reads the
 * OAuth client ID from manifest meta-data, builds a GoogleApiClient and connects; once connected,
 * the sign-in intent is launched and its result arrives in onActivityResult. A successful result
 * copies the account fields into data, then a background task trades the account email for an
 * access token and calls the People endpoint. Back on the main thread, it parses birthday and
 * gender before calling onExternalData. mContext is cast to Activity throughout, so it must be
 * one.
 */
package com.evtetec.id.android.google;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.external.DIDExternal;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * googleApiClient and data are replaced on each getExternalData call, while connectionResult
 * carries over between calls.
 */
public class DIDGoogleSignInExternal extends DIDExternal {
    private static final String TAG = DIDGoogleSignInExternal.class.getSimpleName();

    // Google integration service name: AM-GOOGLE
    static final String GOOGLE_NAMESPACE = "AM-GOOGLE";
    // Google external type: GOOGLE
    static final String GOOGLE_EXTERNAL_TYPE = "GOOGLE";
    // Used to request birthday permissions from Google
    private static final String SCOPE_READ_BIRTHDAY = "https://www.googleapis.com/auth/user.birthday.read";
    // Used to request user profile
    private static final String SCOPE_USER_PROFILE = "https://www.googleapis.com/auth/userinfo.profile";
    //Use for http request URL
    private static final String GOOGLE_PLUS_PEOPLE_URL = "https://people.googleapis.com/v1/people/me?fields=birthdays%2Cgenders&access_token=";
    // Name of the element designating the OAuth Id for Google
    private static final String META_DATA_KEY_GOOGLE_CLIENT = "com.evtetec.id.google.client.id";
    // Account type
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    // JSON response keys from /people/me
    private static final String BIRTHDAY_KEY = "birthdays";
    private static final String GENDERS_KEY = "genders";
    private static final String DATE_KEY = "date";
    private static final String YEAR_KEY = "year";
    private static final String MONTH_KEY = "month";
    private static final String DAY_KEY = "day";
    private static final String VALUE_KEY = "value";

    // Activity onResult request codes
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    /**
     * Request code for the sign-in intent started in onConnected; onActivityResult matches it
     * together with RESULT_OK.
     */
    private static final int RC_SIGN_IN = 9005;

    /**
     * Last connection failure; while non-null, the next getExternalData starts its resolution
     * instead of a plain connect, and a resolved error clears it.
     */
    private ConnectionResult connectionResult;

    // Used for Google login
    private GoogleApiClient googleApiClient;
    // Profile data collected from Google
    private DIDGoogleUserProfileData data;

    //Sets up the listeners
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Dismissing the Play services error dialog shown by check() ends the flow as a
            // cancel.
            mCallback.onCancel();
        }
    };

    /**
     * Both callbacks cast mContext to Activity, so a connection made from any other context fails
     * once it succeeds.
     */
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            // Fires on every successful connection, including reconnects after a suspension or a
            // resolved error, and each one launches the sign-in screen again.
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            ((Activity) mContext).startActivityForResult(signInIntent, RC_SIGN_IN);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // Reconnecting leads back to onConnected, which starts sign-in again.
            googleApiClient.connect();
        }
    };

    private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result) {
            String resultString = result != null ? result.toString() : null;
            Log.d(TAG, "onConnectionFailed " + resultString);

            // Only failures that carry a resolution start any UI; others are just stored.
            if (result.hasResolution()) {
                try {
                    result.startResolutionForResult((Activity) mContext, REQUEST_CODE_RESOLVE_ERR);
                } catch (IntentSender.SendIntentException e) {
                    // There was an error with the resolution intent. Try again.
                    connectionResult = null;
                    googleApiClient.connect();
                }
            }
            // Runs on every path, so the failure is recorded even after its resolution was
            // started.
            connectionResult = result;
        }
    };

    @Override
    public boolean check() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(mContext);

        if (result == ConnectionResult.SUCCESS) {
            return true;
        }

        // Only these three codes get an error dialog; any other failure returns false with no UI.
        switch (result) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                // The dialog reports back under getRequestCode(), and cancelling it goes through
                // cancelListener to onCancel.
                apiAvailability.getErrorDialog((Activity) mContext, result, DIDGoogleSignInExternal.this.getRequestCode(), cancelListener).show();
                break;
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        // Same availability test as check(), but it never shows a dialog.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
    }

    @Override
    public void getExternalData() {
        String clientId = getGoogleClientId();

        // Covers both a null from getGoogleClientId (no meta-data or no key) and an empty value.
        if (TextUtils.isEmpty(clientId)) {
            String errorMessage = "No Google Client ID found.  Google Client ID must be provided as meta-data in the manifest.";
            Log.e(TAG, errorMessage);
            mCallback.onError(new DIDException(errorMessage));
            return;
        }

        // Configure sign-in to request the user's ID, email address, basic profile,
        // and birthday.  ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(clientId)
                .requestScopes(new Scope(SCOPE_READ_BIRTHDAY))
                .requestScopes(new Scope(SCOPE_USER_PROFILE))
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        googleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener).build();

        // A fresh profile object per sign-in; onActivityResult and the background task fill it,
        // and onExternalData hands it out.
        data = new DIDGoogleUserProfileData();

        if (!googleApiClient.isConnected()) {
            // A failure recorded by an earlier attempt is resolved first; if its intent cannot be
            // sent, it is dropped and a plain connect is tried.
            if (connectionResult == null) {
                googleApiClient.connect();
            } else {
                try {
                    connectionResult.startResolutionForResult((Activity) mContext, REQUEST_CODE_RESOLVE_ERR);
                } catch (IntentSender.SendIntentException e) {
                    connectionResult = null;
                    googleApiClient.connect();
                }
            }
        } else {
            // Clears the default account and reconnects; the reconnect reaches onConnected, which
            // launches sign-in again.
            googleApiClient.clearDefaultAccountAndReconnect();
        }
    }

    /**
     * Returns null when the package lookup fails, when the manifest has no meta-data, or when the
     * key is absent; Bundle.getString also gives null if the value is stored as a non-string.
     */
    private String getGoogleClientId() {
        ApplicationInfo appInfo;
        String googleClientId;

        try {
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.wtf(TAG, "Unable to get current application package manager");
            return null;
        }

        // metaData is null when the manifest declares no meta-data at all
        if (appInfo.metaData == null) {
            return null;
        }

        googleClientId =  appInfo.metaData.getString(META_DATA_KEY_GOOGLE_CLIENT);
        return googleClientId;
    }

    @Override
    public String getExternalSDKVersion() {
        String gmsVersion = null;

        try {
            // Reports the version of the installed Play services app, not of the client library;
            // it stays null if that package is not installed.
            gmsVersion = mContext.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, DIDUtils.stackTrace(e));
        }

        return gmsVersion;
    }

    @Override
    public int getRequestCode() {
        // Request code given to the Play services error dialog in check().
        return 0x301;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from Auth.GoogleSignInApi.getSignInIntent(...)
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Signed in successfully
                GoogleSignInAccount acct = result.getSignInAccount();

                if (acct != null) {
                    final String idToken = acct.getIdToken();
                    // An ID token is expected because requestIdToken was set in getExternalData;
                    // without it the flow stops with onError.
                    if (!TextUtils.isEmpty(idToken)) {
                        // Must run before the task starts, because fetchAccessToken builds its
                        // Account from the email this sets.
                        this.data.parseSocialData(acct);
                        // The token exchange and the HTTP call block, so they run off the main
                        // thread, and the result is delivered from onPostExecute.
                        new SetIdTokenAndFetchUsersProfileData((Activity) this.mContext, idToken).execute();
                    } else {
                        Log.e(TAG, "Google Sign In // account was found but no ID token provided");
                        mCallback.onError(new DIDException("Google Sign In // account was found but no ID token provided"));
                    }
                } else {
                    Log.wtf(TAG, "Google Sign In // result was success but account is null");
                    mCallback.onError(new DIDException("Google Sign In // result was success but account is null"));
                }
            } else {
                Log.e(TAG, "Google Sign In // sign-in failed: " + result.getStatus());
                mCallback.onError(new DIDException("Google Sign In // sign-in failed: " + result.getStatus()));
            }
        } else if (requestCode == REQUEST_CODE_RESOLVE_ERR && resultCode == Activity.RESULT_OK) {
            // Resolution succeeded: forget the stored failure so later calls connect directly, and
            // connect now unless already connected or connecting.
            if (googleApiClient != null) {
                connectionResult = null;
                if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
                    googleApiClient.connect();
                }
            }
        }
    }

    @Override
    public void logout() {
        // Sign-out needs a connected client; when not connected, nothing is done.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient);
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        // Same teardown as logout, run when the host is destroyed.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient);
            googleApiClient.disconnect();
        }
    }

    /**
     * Performs a blocking GET of the People endpoint with the access token appended to the query.
     * It returns the body, or null on a bad URL or any I/O error; an HTTP error status also ends
     * here, because getInputStream throws for it.
     */
    private String fetchUserProfile(String token) {
        StringBuilder result = new StringBuilder();
        BufferedReader reader = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;

        URL url;
        try {
            url = new URL(GOOGLE_PLUS_PEOPLE_URL + token);
        } catch (MalformedURLException e) {
            DIDLogger.logException(TAG, e);
            return null;
        }

        try {
            URLConnection conn = url.openConnection();
            inputStream = conn.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);

            String line;

            // readLine strips line terminators, so the JSON is joined into one line; parsing is
            // unaffected.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            Log.d("*******Response", result.toString());

        } catch (IOException e) {
            DIDLogger.logException(TAG, e);
            // A null result tells the caller to skip parsing.
            result = null;

        } finally {
            // Each layer is closed on its own and close errors are only logged, so one failing
            // close does not skip the others.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    DIDLogger.logException(TAG, e);
                }
            }

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    DIDLogger.logException(TAG, e);
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DIDLogger.logException(TAG, e);
                }
            }
        }

        return (result != null) ? result.toString() : null;
    }

    /**
     * Runs the token exchange and profile fetch in doInBackground, then parses and delivers on the
     * main thread, reading and writing the outer data field.
     */
    private class SetIdTokenAndFetchUsersProfileData extends AsyncTask<Void, Void, Void> {
        Activity mActivity;
        String accessTokenScope;
        private final String idToken;
        String response;
        IOException error;

        SetIdTokenAndFetchUsersProfileData(Activity activity, String idToken) {
            mActivity = activity;
            this.idToken = idToken;
            // The oauth2: prefix followed by space-separated scopes is the scope string
            // GoogleAuthUtil.getToken takes, here oauth2:<profile scope> <birthday scope>.
            accessTokenScope = "oauth2:" + SCOPE_USER_PROFILE + " " + SCOPE_READ_BIRTHDAY;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null token (from GoogleAuthException) skips the fetch, so the data is still
                // delivered, just without birthday or gender.
                String accessToken = fetchAccessToken();
                if (accessToken != null) {
                    // The stored external token is the sign-in ID token, not the access token, and
                    // it is set only once an access token was obtained.
                    data.setExternalToken(idToken);
                    response = fetchUserProfile(accessToken);
                }
            } catch (IOException e) {
                Log.e(TAG, "Error retrieving user profile", e);
                error = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only an IOException from getToken aborts with onError; a failed HTTP call returns
            // null and goes unreported.
            if (error != null) {
                mCallback.onError(new DIDException("Error retrieving user profile: " + error.getMessage()));
                return;
            }
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    parseResponseData(jsonObject);
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing profile data", e);
                }
            }
            // The only construction passes a non-empty token, so delivery is the branch taken.
            if (idToken != null) {
                mCallback.onExternalData(data);
            } else {
                googleApiClient.connect();
            }
        }

        // Retrieve the access token of the logged in user
        private String fetchAccessToken() throws IOException {
            try {
                Account account = new Account(data.getEmail(), GOOGLE_ACCOUNT_TYPE);
                // getToken blocks and must stay off the main thread; a GoogleAuthException is
                // turned into a null return.
                return GoogleAuthUtil.getToken(mActivity, account, accessTokenScope);
            } catch (GoogleAuthException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Takes the first birthdays entry with a date object and the first genders entry with a value;
     * each part has its own try, so a bad birthday does not block the gender. Example:
     * {"birthdays":[{"date":{"year":1990,"month":7,"day":4}}],"genders":[{"value":"male"}]} sets
     * date of birth 1990-07-04 and gender 1.
     */
    private void parseResponseData(JSONObject jsonResponse) {
        String personBirthdayDate;
        String personGender;
        JSONArray birthdays;
        JSONArray genders;

        if (!DIDUtils.isNullOrEmpty(jsonResponse)) {
            try {
                if (jsonResponse.has(BIRTHDAY_KEY)) {
                    birthdays = jsonResponse.getJSONArray(BIRTHDAY_KEY);
                    int bLength = birthdays.length();

                    for (int j = 0; j < bLength; j++) {
                        JSONObject birthdayObj = (JSONObject) birthdays.get(j);
                        if (!DIDUtils.isNullOrEmpty(birthdayObj) && birthdayObj.has(DATE_KEY)) {
                            JSONObject dateObj = birthdayObj.getJSONObject(DATE_KEY);
                            // getString turns numeric JSON values into text for formatBirthday; a
                            // missing year, month or day throws JSONException and skips the
                            // birthday.
                            personBirthdayDate = formatBirthday(dateObj.getString(YEAR_KEY), dateObj.getString(MONTH_KEY), dateObj.getString(DAY_KEY));
                            Log.d("***BIRTHDAY", personBirthdayDate);
                            data.setPersonBirthday(personBirthdayDate);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonResponse.has(GENDERS_KEY)) {
                    genders = jsonResponse.getJSONArray(GENDERS_KEY);
                    int gLength = genders.length();

                    for (int k = 0; k < gLength; k++) {
                        JSONObject genderObj = (JSONObject) genders.get(k);
                        if (!DIDUtils.isNullOrEmpty(genderObj) && genderObj.has(VALUE_KEY)) {
                            personGender = genderObj.getString(VALUE_KEY);
                            Log.d("***GENDER", personGender);
                            data.setPersonGender(personGender);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calendar months start at 0, hence mm - 1: 1990, 7, 4 becomes cal.set(1990, 6, 4) and
     * "1990-07-04". The calendar is lenient, so out-of-range parts roll over: 2021, 2, 30 gives
     * "2021-03-02". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    private String formatBirthday(String year, String month, String day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        int yyyy = Integer.parseInt(year);
        int mm = Integer.parseInt(month);
        int dd = Integer.parseInt(day);

        cal.set(yyyy, mm - 1, dd);
        return formatter.format(cal.getTime());
    }

    @Override
    public String getNamespace() {
        // Same value that each DIDGoogleUserProfileData gets in its constructor.
        return GOOGLE_NAMESPACE;
    }
}
