package com.evtetec.id.android;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.constants.DIDGuestConst;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents DIDGuest JSON.
 */
public class DIDGuest implements DIDGuestConst {
    private static final String S2_COOKIE_ENCODING_CHAR_SET = "UTF-8";
    // Class members reference to the content.
    private JSONObject guest;

    private static final String TAG = DIDGuest.class.getSimpleName();
    private static DIDGuest instance = null;

    /**
     * Singleton; use {@link #getInstance()}.
     */
    protected DIDGuest() {
    }

    /**
     * This lazy initialization has no synchronization, so the first calls should not race across
     * threads.
     */
    @DIDInstrumented
    public static DIDGuest getInstance() {
        if (instance == null) {
            instance = new DIDGuest();
        }
        return instance;
    }

    /**
     * Updates DIDGuest with JSON object without resetting token expirations.
     * <p>
     * The {@code newGuest} argument may contain only some values; if some values aren't
     * set or are JSON null, then the old values of DIDGuest will be used for them.
     *
     * @param newGuest JSON with DIDGuest data
     * @throws GuestException if the result of merging this and the current DIDGuest aren't valid DIDGuest
     */
    @DIDTrace
    @DIDInstrumented
    public void update(JSONObject newGuest) throws GuestException {
        update(newGuest, false);
    }

    /**
     * Updates DIDGuest with JSON object; a null or empty object clears the guest.
     * <p>
     * The {@code newGuest} argument may contain only some values; if some values aren't
     * set or are JSON null, then the old values of DIDGuest will be used for them.
     *
     * @param newGuest              JSON with DIDGuest data
     * @param resetTokenExpirations
     *                             Reset token expiration timestamps to the current time if true; do not reset
     *                             if false.
     * @throws GuestException if the result of merging this and the current DIDGuest aren't valid DIDGuest
     */
    @DIDTrace
    @DIDInstrumented
    public void update(JSONObject newGuest, boolean resetTokenExpirations) throws GuestException {
        if (DIDUtils.isNullOrEmpty(newGuest)) {
            this.guest = null;
        } else {
            try {
                if (hasGuest()) {
                    JSONObject oldGuest = getGuestJSON();
                    @SuppressWarnings("unchecked")
                    Iterator<String> it = newGuest.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // The new guest's keys are checked first, so a key sent as JSON null keeps
                        // the old value instead of clearing it.
                        if (newGuest.isNull(key) && !oldGuest.isNull(key)) {
                            newGuest.put(key, oldGuest.get(key));
                        }
                    }

                    // A second pass over the old guest's keys copies over every key the new object
                    // omits entirely, since isNull is also true for absent keys; an update can
                    // therefore add or replace keys but never remove one.
                    @SuppressWarnings("unchecked")
                    Iterator<String> it2 = oldGuest.keys();
                    while (it2.hasNext()) {
                        String key = it2.next();
                        if (newGuest.isNull(key) && !oldGuest.isNull(key)) {
                            newGuest.put(key, oldGuest.get(key));
                        }
                    }
                }

                // If the current token has high trust and the incoming token has no high_trust
                // field, the old timestamp is carried over as ISO 8601 text so a refresh doesn't
                // drop high trust. This must run before setTokenTimestamps, which would otherwise
                // stamp high_trust with the current time.
                if (hasToken() && getTokenInternal().hasHighTrust() && DIDUtils.hasKey(newGuest, "token") && !DIDUtils.hasKey(newGuest.getJSONObject("token"),
                        "high_trust")) {
                    newGuest.getJSONObject("token").put("high_trust", DIDUtils.toISO8601Time(getTokenInternal().getHighTrust()));
                }

                // Timestamps are filled in only when the merged guest has a token; a guest without
                // one fails validGuestJSON just below.
                if (DIDUtils.hasKey(newGuest, "token")) {
                    newGuest.put("token", setTokenTimestamps(newGuest.getJSONObject("token"), resetTokenExpirations));
                }
            } catch (JSONException e) {
                // A JSON error here is only logged, so the partly merged object still goes on to
                // validation and may be stored.
                DIDLogger.logException(TAG, e);
            }

            // Validation runs on the merged result, so a partial update with no token is accepted
            // as long as the current guest already has one.
            if (!validGuestJSON(newGuest)) {
                throw new GuestException();
            }

            // The guest is replaced only after validation passes; a GuestException leaves the
            // previous guest in place.
            this.guest = guaranteeS2EncodingSafety(newGuest);
        }
    }

    /**
     * Makes sure the {@code s2} value of the guest is URL-encoded.
     *
     * @param guestJsonObject object to be safety encoded
     * @return encoded JSONObject
     */
    @NonNull
    @VisibleForTesting
    protected JSONObject guaranteeS2EncodingSafety(final JSONObject guestJsonObject) {
        // optString yields an empty string when s2 is absent; an empty string decodes to itself,
        // so it counts as not encoded and is encoded and written back as an empty s2.
        String encodedCookie = guestJsonObject.optString("s2");
        // A value that already differs from its decoded form is left alone, so an already encoded
        // cookie is not encoded twice.
        if (isURLEncoded(encodedCookie)) {
            return guestJsonObject;
        }

        try {
            guestJsonObject.put("s2", URLEncoder.encode(encodedCookie, S2_COOKIE_ENCODING_CHAR_SET));
        } catch (JSONException e) {
            DIDLogger.d(TAG, "Could not add encoded s2 cookie back into guest object!", e);
        } catch (UnsupportedEncodingException uee) {
            DIDLogger.d(TAG, "Something went wrong encoding the s2 cookie. Is"
                    + " the charset correct?", uee);
        }
        return guestJsonObject;
    }

    private boolean isURLEncoded(final String encodedCookie) {
        String decodedString = null;
        try {
            // Decoding turns '+' into a space; switching spaces back to '+' keeps a value made of
            // plain base64-like text, such as "a+b", from being taken as encoded just because it
            // contains '+'.
            decodedString = URLDecoder.decode(encodedCookie, S2_COOKIE_ENCODING_CHAR_SET).replace(' ', '+');
        } catch (UnsupportedEncodingException uee) {
            DIDLogger.d(TAG, "Something went wrong decoding the s2 cookie. Is"
                    + " the charset correct?", uee);
        }
        // If decoding failed, decodedString stays null and the value counts as encoded, so it is
        // stored unchanged.
        return !encodedCookie.equals(decodedString);
    }

    private JSONObject setTokenTimestamps(JSONObject token, boolean resetTokenExpirations) {
        // The token is rebuilt only when it lacks a created time, or when a reset is requested and
        // at least one of expires, refresh_expires or high_trust is missing. A reset request on a
        // token that already has all three fields leaves it untouched.
        if (!DIDUtils.hasKey(token, "created") || (resetTokenExpirations && !(DIDUtils.hasKey(token, "expires")
                && DIDUtils.hasKey(token, "refresh_expires") && DIDUtils.hasKey(token, "high_trust")))) {
            DIDToken _token;
            _token = new DIDToken(token);
            // The same instant is passed to every setter so created, expires, refresh_expires and
            // high_trust share one base time.
            long currentTime = System.currentTimeMillis();

            if (!DIDUtils.hasKey(token, "created")) {
                _token.setCreated(currentTime);
            }

            if (resetTokenExpirations || !DIDUtils.hasKey(token, "expires")) {
                _token.setExpires(currentTime);
            }

            if (resetTokenExpirations || !DIDUtils.hasKey(token, "refresh_expires")) {
                _token.setRefreshExpires(currentTime);
            }

            if (resetTokenExpirations || !DIDUtils.hasKey(token, "high_trust")) {
                _token.setHighTrust(currentTime);
            }

            token = _token.getTokenJSON();
        }

        return token;
    }

    /**
     * Provides the underlying DIDGuest JSON.
     */
    @DIDInstrumented
    public JSONObject getGuestJSON() {
        return guest;
    }

    /**
     * Returns the remaining valid seconds of the access token.<br />
     * <br />
     * If the value returned is negative, the difference indicates the number of seconds
     * since the access token expired.
     *
     * @return seconds until the access token expires
     */
    @DIDInstrumented
    public long secondsUntilTokenExpiration() {
        // With no guest or token this reports 0, which isAccessTokenExpired treats as not expired.
        long seconds = 0;
        if (hasGuest() && hasToken()) {
            seconds = getTokenInternal().secondsUntilTokenExpiration();
        }
        return seconds;
    }

    /**
     * Returns the remaining valid seconds of the refresh token.<br />
     * <br />
     * If the value returned is negative, the difference indicates the number of seconds
     * since the refresh token expired.
     *
     * @return seconds until the refresh token expires
     */
    @DIDInstrumented
    public long secondsUntilRefreshTokenExpiration() {
        // There is no hasGuest/hasToken check here, unlike the access token variant; the DIDToken
        // is built from a null token JSON when there is no token.
        return getTokenInternal().getSecondsUntilRefreshTokenExpiration();
    }

    /**
     * A boolean representation of access token expiration
     *
     * @return  {@code true} if the access token is past expiration, {@code false} otherwise
     */
    @DIDInstrumented
    public boolean isAccessTokenExpired() {
        return secondsUntilTokenExpiration() < 0;
    }

    /**
     * A boolean representation of refresh token expiration
     *
     * @return  {@code true} if the refresh token is past expiration, {@code false} otherwise
     */
    @DIDInstrumented
    public boolean isRefreshTokenExpired() {
        return secondsUntilRefreshTokenExpiration() < 0;
    }

    /**
     * Returns the remaining valid seconds of high trust.
     *
     * @return seconds until the user is no longer high-trust
     */
    @DIDInstrumented
    public long secondsUntilLowTrust() {
        // Returns 0 when there is no guest or token, the same as a high trust that ends right now.
        long seconds = 0;
        if (hasGuest() && hasToken()) {
            seconds = getTokenInternal().secondsUntilLowTrust();
        }
        return seconds;
    }

    /**
     * Provides DIDGuest #token JSON.
     *
     * @return {@link JSONObject} representing #token
     */
    @DIDInstrumented
    public JSONObject getTokenJSON() {
        if (hasToken()) {
            try {
                return guest.getJSONObject("token");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Provides DIDtoken from #token.
     * <p>
     * Note that this method is not suggested for use. Simply use getTokenJSON
     * instead.
     *
     * @return {@link DIDToken} representing #token
     * @deprecated use {@link #getTokenJSON()} instead
     */
    @Deprecated
    @DIDInstrumented
    public DIDToken getToken() {
        // Each call builds a new DIDToken, so changes to it are not written back into the guest.
        return new DIDToken(getTokenJSON());
    }

    /**
     * Provides DIDToken from #token for internal use.
     *
     * @return {@link DIDToken} representing #token
     */
    @DIDInternalElement
    public DIDToken getTokenInternal() {
        return new DIDToken(getTokenJSON());
    }

    /**
     * Provides DIDGuest #profile JSON.
     *
     * @return {@link JSONObject} representing #profile
     */
    @DIDInstrumented
    public JSONObject getProfileJSON() {
        if (hasProfile()) {
            try {
                return guest.getJSONObject("profile");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Provides DIDProfile from #profile.
     *
     * @return {@link DIDProfile} representing #profile
     */
    @DIDInstrumented
    public DIDProfile getProfile() {
        return new DIDProfile(getProfileJSON());
    }

    /**
     * Provides the profile fields of the guest that can be edited, with those that are required, as
     * the site configuration sets them; {@code null} when there is no profile to read them from.
     */
    public JSONObject getEditableItemsJSON() {
        try {
            JSONObject profileJSON = getProfileJSON();
            return new DIDGuestProfile(profileJSON.getString("swid"), getEtag(), getDisplayNameJSON(), profileJSON,
                    DIDLocalizationAndConfigManager.getInstance().getSiteConfigData()).toClientJSON();
        } catch (Exception e) {
            DIDLogger.logException(TAG, e);
            return null;
        }
    }

    /**
     * Provides DIDGuest #s2 value.
     *
     * @return the #s2 value or {@code null}
     */
    @DIDInstrumented
    public String getS2() {
        if (hasS2()) {
            try {
                return guest.getString("s2");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Provides DIDGuest #entitlements JSONArray.
     *
     * @return {@link JSONArray} representing #entitlements
     */
    @DIDInstrumented
    public JSONArray getEntitlementsJSONArray() {
        if (hasEntitlements()) {
            try {
                return guest.getJSONArray("entitlements");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Provides the {@link DIDEntitlements} from #entitlements.
     *
     * @return {@link DIDEntitlements} representing #entitlements
     */
    @DIDInstrumented
    public DIDEntitlements getEntitlements() {
        return new DIDEntitlements(getEntitlementsJSONArray());
    }

    /**
     * Provides the {@link DIDDisplayName} scope from the guest.
     *
     * @return {@link DIDDisplayName} built from the guest
     */
    @DIDInstrumented
    public DIDDisplayName getDisplayName() {
        // Built from the whole guest object, not just its displayName entry, and guest may be null
        // here.
        return new DIDDisplayName(guest);
    }

    /**
     * Provides DIDGuest #displayName JSONObject. If the guest does not have a displayName,
     * {@code null} is returned.
     *
     * @return {@link JSONObject} representing #displayName
     */
    @DIDInstrumented
    public JSONObject getDisplayNameJSON() {
        if (hasDisplayName()) {
            try {
                return guest.getJSONObject("displayName");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Provides DIDGuest #etag value.
     *
     * @return value
     */
    @DIDInstrumented
    public String getEtag() {
        if (hasEtag()) {
            try {
                return guest.getString("etag");
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return null;
            }
        } else {
            return null;
        }
    }

    /*
      Helper methods to identify missing key components
    */

    /**
     * Identifies presence of a non-empty guest object.
     *
     * @return true if there is a non-empty DIDGuest, false otherwise
     */
    @DIDInstrumented
    public boolean hasGuest() {
        // Null and empty both count as no guest, matching update, which stores null for an empty
        // input.
        return !DIDUtils.isNullOrEmpty(guest);
    }

    /**
     * Identifies presence of {@code token} in the object.
     *
     * @return true if there is a token, false otherwise
     */
    @DIDInstrumented
    public boolean hasToken() {
        return DIDUtils.hasKey(guest, "token");
    }

    /**
     * Identifies presence of {@code profile} in the object.
     *
     * @return true if there is a profile, false otherwise
     */
    @DIDInstrumented
    public boolean hasProfile() {
        return DIDUtils.hasKey(guest, "profile");
    }

    /**
     * Identifies presence of a {@code displayName} scope in the DIDGuest
     * @return {@code true} if the scope is found, {@code false} otherwise
     */
    @DIDInstrumented
    public boolean hasDisplayName() {
            return DIDUtils.hasKey(guest, "displayName");
    }

    /**
     * Identifies presence of {@code s2} in the object.
     *
     * @return true if there is an s2 value, false otherwise
     */
    @DIDInstrumented
    public boolean hasS2() {
        return DIDUtils.hasKey(guest, "s2");
    }

    /**
     * Identifies presence of non-empty {@code entitlements} in the object.
     *
     * @return true if there are entitlements, false otherwise
     */
    @DIDInstrumented
    public boolean hasEntitlements() {
        try {
            // A present but empty array counts as no entitlements; a value that is not an array is
            // logged and reported as false.
            return DIDUtils.hasKey(guest, "entitlements") && guest.getJSONArray("entitlements").length() > 0;
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
            return false;
        }
    }

    /**
     * Identifies if the {@code guest JSONObject} is a valid semantic representation
     * of a DIDGuest object.
     *
     * @param guest the prospective DIDGuest object to be validated
     * @return true if the {@code guest JSONObject} is a valid semantic representation of DIDGuest
     */
    @DIDInstrumented
    static boolean validGuestJSON(final JSONObject guest) {
        // Only the presence of a token is required; profile, s2 and the other fields are optional.
        return (!DIDUtils.isNullOrEmpty(guest) && DIDUtils.hasKey(guest, "token"));
    }

    /**
     * Identifies presence of {@code etag} in the object.
     *
     * @return true if there is an etag, false otherwise.
     */
    @DIDInstrumented
    public boolean hasEtag() {
        return DIDUtils.hasKey(guest, "etag");
    }

    /**
     * Denotes whether a guest is logged in or not.
     *
     * @return {@code true} if the guest is logged in,
     * {@code false} otherwise
     */
    @DIDInstrumented
    public boolean isLoggedIn() {
        // Being logged in depends only on having a token, not on whether it has expired.
        return hasToken();
    }

    /**
     * This is an inner class, not a static one, so creating it outside DIDGuest requires a
     * DIDGuest instance.
     */
    @DIDInstrumented
    public class GuestException extends Exception {
        private static final long serialVersionUID = 1L;
        private static final String DEFAULT_MESSAGE = "Invalid DIDGuest object";

        public GuestException() {
            super(DEFAULT_MESSAGE);
        }
    }
}
