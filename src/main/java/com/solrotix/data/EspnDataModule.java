/*
 * Keeps the signed-in user's identity and session values in one process-wide instance, caching
 * each in a field and persisting it in one private SharedPreferences file under the key constants
 * below. Setters update the field first and then write through, most with a synchronous commit and
 * setUnid with an asynchronous apply. Getters return the cached field and reread the file only
 * when the field is empty (some also when it is "{}"), so values survive a restart without an
 * explicit load step. The class also forwards JSON conversion to the JsonParser singleton and can
 * show a generic parse-error dialog.
 */
package com.solrotix.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.solrotix.sharedcomponents.R;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EspnDataModule {

    /**
     * Name of the single preference file; every key constant below is stored in it.
     */
    protected static final String SHARED_PREFS = "com.solrotix.data.DataModule.SHARED_PREFS";
    protected static final String USER_EMAIL_ID = "com.solrotix.data.DataModule.USER_EMAIL_ID";
    protected static final String USERNAME = "com.solrotix.data.DataModule.USERNAME";
    protected static final String USER_GENDER = "com.solrotix.data.DataModule.USER_GENDER";
    protected static final String USER_AGE = "com.solrotix.data.DataModule.USER_AGE";
    protected static final String AUTH_TOKEN = "com.solrotix.data.DataModule.AUTH_TOKEN";
    protected static final String BLUE_COOKIE = "com.solrotix.data.DataModule.BLUE_COOKIE";
    protected static final String ESPN_AUTH = "com.solrotix.data.DataModule.ESPN_AUTH";
    protected static final String RED_COOKIE = "com.solrotix.data.DataModule.RED_COOKIE";
    protected static final String SWID = "com.solrotix.data.DataModule.SWID";
    protected static final String INSIDER_COOKIE  = "com.solrotix.data.DataModule.INSIDER_COOKIE";
    protected static final String UNID  = "com.solrotix.data.DataModule.UNID";

    protected String mUserEmailId;

    protected String mAuthToken;
    protected String mBlueCookie;
    protected String mEspnAuth;
    protected String mRedCookie;
    protected String mSwid;
    protected String mInsiderCookie;
    protected String mUnid;


    protected String mUsername;
    /**
     * -1 means unknown; getUserAge rereads the file while the value is negative, and the file's
     * default is also -1.
     */
    protected int mUserAge = -1;
    protected String mUserGender;
    protected static EspnDataModule sDataModule = null;

    protected EspnDataModule() {
    }

    /**
     * Creates the instance on first call; the null check is repeated inside the class lock so two
     * threads that pass the first check together still create only one instance.
     */
    public static EspnDataModule getInstance() {
        if (sDataModule == null) {
            synchronized (EspnDataModule.class) {
                if (sDataModule == null) {
                    sDataModule = new EspnDataModule();
                }
            }
        }
        return sDataModule;
    }

    // -------- Converting json to objects and vice versa ---------- //

    public Object jsonStringToObject(Context context, String jsonString, Class<?> classToCreate)
            throws JsonParseException, JsonMappingException, IOException {
        // Delegates to the JsonParser String overload; malformed input surfaces as the declared
        // Jackson exceptions.
        return JsonParser.getInstance().jsonStringToObject(jsonString, classToCreate);
    }

    public String objectToJsonString(Context context, Object object)
            throws JsonGenerationException, JsonMappingException, IOException {
        // The shared mapper is set to omit null fields, so a null property does not appear in the
        // output at all.
        return JsonParser.getInstance().objectToJsonString(object);
    }

    public String objectToJsonString(Object object,
                                     String filterName,
                                     String ... filteredProperties)
            throws IOException {
        SimpleFilterProvider filterProvider = null;
        // With an empty filter name or no property names, no provider is built and JsonParser
        // keeps whatever filters an earlier call installed on the shared mapper.
        if(!TextUtils.isEmpty(filterName) && filteredProperties.length != 0) {
            filterProvider =
                    new SimpleFilterProvider().addFilter(filterName,
                                                         SimpleBeanPropertyFilter
                                                                 .serializeAllExcept(filteredProperties));
        }
        return JsonParser.getInstance().objectToJsonString(object, filterProvider);
    }

    // --------- Info that needs to be set and saved ----------- //

    public void setUserEmailId(Context context, String emailId) {
        // Cache first, then commit, which writes the file before returning and so blocks the
        // caller.
        mUserEmailId = emailId;
        SharedPreferences.Editor editor =
                context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(USER_EMAIL_ID, emailId);
        editor.commit();
    }

    public void setUsername(Context context, String username) {
        mUsername = username;
        SharedPreferences.Editor editor =
                context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(USERNAME, username);
        editor.commit();
    }

    public void setBlueCookie(Context applicationContext, String cookieValue) {
        // An empty or "{}" value is stored as "", which the getters treat as not set and so they
        // fall back to the file.
        if(TextUtils.isEmpty(cookieValue) || cookieValue.equals("{}")) {
            cookieValue = "";
        }
        mBlueCookie = cookieValue;
        SharedPreferences.Editor editor =
                applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(BLUE_COOKIE, cookieValue);
        editor.commit();
    }

    public void setInsiderCookie(Context applicationContext, String cookieValue) {
        // Unlike the other cookie setters there is no "{}" normalization, so "{}" is cached and
        // stored as given.
        mInsiderCookie = cookieValue;
        // Mode 0 equals Context.MODE_PRIVATE.
        SharedPreferences.Editor editor =
                applicationContext.getSharedPreferences(SHARED_PREFS, 0).edit();
        editor.putString(INSIDER_COOKIE, cookieValue);
        editor.commit();
    }

    public void setRedCookie(Context applicationContext, String cookieValue) {
        if(TextUtils.isEmpty(cookieValue) || cookieValue.equals("{}")) {
            cookieValue = "";
        }
        mRedCookie = cookieValue;
        SharedPreferences.Editor editor =
                applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(RED_COOKIE, cookieValue);
        editor.commit();
    }

    public void setEspnAuth(Context applicationContext, String cookieValue) {
        if(TextUtils.isEmpty(cookieValue) || cookieValue.equals("{}")) {
            cookieValue = "";
        }
        mEspnAuth = cookieValue;
        SharedPreferences.Editor editor =
                applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(ESPN_AUTH, cookieValue);
        editor.commit();
    }

    public void setSwid(Context context, String swid) {
        if(TextUtils.isEmpty(swid) || swid.equals("{}")) {
            swid = "";
        }
        // Only the cached value is uppercased; the file keeps the original case, so after a
        // restart getSwid returns the stored casing.
        mSwid = swid.toUpperCase();
        SharedPreferences.Editor editor =
                context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(SWID, swid);
        editor.commit();
    }

    public void setUnid(Context context, String unid) {
        // A null context or empty unid is ignored and the previous value stays; apply writes in
        // the background, unlike the other setters.
        if(context != null && !TextUtils.isEmpty(unid)) {
            mUnid = unid;
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
            editor.putString(UNID, unid);
            editor.apply();
        }
    }

    public void setAuthToken(Context applicationContext, String authToken) {
        // Normalized the same way as the cookies, so an empty token is stored as "" and the key
        // then exists in the file.
        if(TextUtils.isEmpty(authToken) || authToken.equals("{}")) {
            authToken = "";
        }
        mAuthToken = authToken;
        SharedPreferences.Editor editor =
                applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(AUTH_TOKEN, authToken);
        editor.commit();
    }

    public void setUserAge(Context context, int age) {
        // No range check; a negative age makes getUserAge reread the file on every call.
        mUserAge = age;
        SharedPreferences.Editor editor =
                context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(USER_AGE, age);
        editor.commit();
    }

    /**
     * Derives whole years from a date of birth parsed with the given pattern and stores them; if
     * either argument is empty nothing changes.
     */
    public void setUserAge(Context context, String dobString, String format) {

        if (TextUtils.isEmpty(dobString) || TextUtils.isEmpty(format)) {
            return;
        }

        // SimpleDateFormat uses the default locale, so month or day names in the pattern must
        // match it.
        final SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            final Date dob = formatter.parse(dobString);
            final Calendar date = Calendar.getInstance(Locale.getDefault());
            date.setTime(dob);
            int age;
            final Calendar today = Calendar.getInstance(Locale.getDefault());
            // Starts from the difference in calendar years and corrects it below.
            age = today.get(Calendar.YEAR) - date.get(Calendar.YEAR);
            // Birthday not reached yet this year
            if (date.get(Calendar.MONTH) > today.get(Calendar.MONTH)
                    || (date.get(Calendar.MONTH) == today.get(Calendar.MONTH) && date
                    .get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))) {
                // If today is the day before the birthday in the birth month, the year difference
                // is one too high and is reduced; on the birthday itself it is kept.
                age--;
            }
            // Persists through the int overload so the cache and file stay in step.
            setUserAge(context, age);
        } catch (ParseException e) {
            e.printStackTrace();

            // A date that does not match the pattern leaves the stored age unchanged.
            Log.d(EspnDataModule.class.getSimpleName(), "Failed to parse date of birth");
        }

    }

    public void setUserGender(Context context, String genderAbbrev) {
        // Anything other than M or F in either case becomes U; a null argument throws from
        // equalsIgnoreCase.
        if(!genderAbbrev.equalsIgnoreCase("M") && !genderAbbrev.equalsIgnoreCase("F")) {
            genderAbbrev = "U";
            Log.d(EspnDataModule.class.getSimpleName(), "Gender not defined using U for gender");
        }
        // The cache is uppercased but the file keeps the given case, so "m" is cached as "M" yet
        // read back as "m" after a restart.
        mUserGender = genderAbbrev.toUpperCase();
        SharedPreferences.Editor editor =
                context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(USER_GENDER, genderAbbrev);
        editor.commit();
    }

    public void setUserGenderByNumber(Context context, String genderNumber) {
        try {
            // Maps 1 to M, 2 to F and any other integer to U; non-numeric or null input raises
            // NumberFormatException, rethrown as IllegalStateException.
            int gender = Integer.parseInt(genderNumber);
            switch(gender) {
                case 1:
                    genderNumber = "M";
                    break;
                case 2:
                    genderNumber = "F";
                    break;
                default:
                    genderNumber = "U";
                    break;
            }
        } catch (NumberFormatException e) {
            throw new IllegalStateException("Invalid value passed for genderAbbrev. "
                                                    + "Must be \"M\" or \"F\"");
        }

        setUserGender(context, genderNumber);
    }

    /**
     * Shows a titled dialog whose single button just dismisses it; any exception while building or
     * showing is swallowed, so callers never see a failure here.
     */
    protected static void showParseError(Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            Resources r = context.getResources();
            builder.setTitle(r.getString(R.string.failure_to_process_feed));
            builder.setNegativeButton(r.getString(R.string.okay),
                                      new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(DialogInterface dialog, int which) {
                                              dialog.dismiss();
                                          }
                                      });
            builder.show();
        } catch (Exception e) {
        }
    }

    // -------------- Info that needs to be retrieved ---------------- //

    public boolean isUserLoggedIn(Context context) {
        // The blue cookie stands in for a missing auth token. When the cached SWID and token are
        // both present this returns true at once without the "{}" check.
        String authToken = mAuthToken;
        if(TextUtils.isEmpty(authToken)){
            authToken = mBlueCookie;
        }
        if(TextUtils.isEmpty(mSwid) || TextUtils.isEmpty(authToken)){
            // Reloads SWID and token from the file, overwriting the cache, including the uppercase
            // SWID, with the stored values.
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
            mSwid = sharedPreferences.getString(SWID, "");
            mAuthToken = sharedPreferences.getString(AUTH_TOKEN, "");
            authToken = mAuthToken;

            if (TextUtils.isEmpty(authToken)) {
                mBlueCookie = sharedPreferences.getString(BLUE_COOKIE, "");
                authToken = mBlueCookie;
            }
            // Logged in only if both the SWID and the token (or blue cookie) are non-empty and not
            // "{}".
            if (TextUtils.isEmpty(mSwid) || mSwid.equalsIgnoreCase("{}") ||
                    TextUtils.isEmpty(authToken) || authToken.equalsIgnoreCase("{}")) {
                return false;
            }
        }
        return true;
    }

    public String getSwid(Context context) {
        // Reloads when empty or "{}"; a value read from the file is returned in its stored case.
        if (TextUtils.isEmpty(mSwid) || mSwid.equalsIgnoreCase("{}")) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
            mSwid = sharedPreferences.getString(SWID, "");
        }
        return mSwid;
    }

    public String getUnid(Context context) {
        // With a null context nothing is read, and the cached value, possibly null, is returned.
        if (context != null && TextUtils.isEmpty(mUnid)) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
            mUnid = sharedPreferences.getString(UNID, "");
        }
        return mUnid;
    }

    public String getBlueCookie(Context applicationContext) {
        // Returns "" when nothing was ever stored.
        if (TextUtils.isEmpty(mBlueCookie) || mBlueCookie.equalsIgnoreCase("{}")) {
            mBlueCookie = applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
                    .getString(BLUE_COOKIE, "");
        }
        return mBlueCookie;
    }

    public String getInsiderCookie(Context applicationContext) {

        // Only an empty value triggers a reload; a cached "{}" is returned as is.
        if(TextUtils.isEmpty(mInsiderCookie)) {
            mInsiderCookie = applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, 0)
                    .getString(INSIDER_COOKIE, "");
        }
        return mInsiderCookie;
    }

    public String getRedCookie(Context applicationContext) {
        if (TextUtils.isEmpty(mRedCookie) || mRedCookie.equalsIgnoreCase("{}")) {
            mRedCookie = applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
                    .getString(RED_COOKIE, "");
        }
        return mRedCookie;
    }

    public String getEspnAuth(Context applicationContext) {
        if (TextUtils.isEmpty(mEspnAuth) || mEspnAuth.equalsIgnoreCase("{}")) {
            mEspnAuth = applicationContext.getApplicationContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
                    .getString(ESPN_AUTH, "");
        }
        return mEspnAuth;
    }

    /**
     * If the key exists, its stored value is used even when it is "", which means an empty token
     * is reread on every call.
     */
    public String getAuthToken(Context applicationContext) {
        if (TextUtils.isEmpty(mAuthToken)) {
            final SharedPreferences prefs = applicationContext.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
            if(prefs.contains(AUTH_TOKEN)) {
                mAuthToken = prefs.getString(AUTH_TOKEN, "");
            } else {
                // When no token key exists yet, the blue cookie becomes the token and is saved, so
                // later calls read AUTH_TOKEN directly.
                mAuthToken = getBlueCookie(applicationContext);
                setAuthToken(applicationContext, mAuthToken);
            }
        }
        return mAuthToken;
    }

    public int getUserAge(Context context) {
        // Still -1 after the reload when no age was ever stored.
        if (mUserAge < 0) {
            mUserAge =
                    context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
                            .getInt(USER_AGE, -1);
        }
        return mUserAge;
    }

    public String getUserGender(Context context) {
        // Returns "" when no gender was stored; a stored value may be lowercase, see
        // setUserGender.
        if (TextUtils.isEmpty(mUserGender)) {
            mUserGender = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
                    .getString(USER_GENDER, "");
        }
        return mUserGender;
    }

    public String getUsername(Context context) {
        // Returns "" when never set, so callers cannot tell unset from an empty name.
        if (TextUtils.isEmpty(mUsername)) {
            mUsername = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
                    .getString(USERNAME, "");
        }
        return mUsername;
    }

    public String getUserEmailId(Context context) {
        // Same lazy reload; "" when never set.
        if(TextUtils.isEmpty(mUserEmailId)) {
            mUserEmailId = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
                    .getString(USER_EMAIL_ID, "");
        }
        return mUserEmailId;
    }



}
