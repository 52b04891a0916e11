/*
 * Wraps a JSONObject of token data (access and refresh tokens, identity strings, TTLs and ISO-8601
 * time stamps) and works out expiry and trust state from it. Each public accessor builds an
 * AspectJ join point and hands an AroundClosure subclass to
 * DIDInvocationCountAspect.weaveJoinPoint. That closure's run calls the matching static ...Body
 * method, which does the real read. The static initializer fills the join point static parts once,
 * and they must exist before any accessor runs. Setters write straight into the shared
 * backingToken, and the protected time setters derive expiry instants from the stored TTLs.
 */
package com.evtetec.id.android;

import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public final class DIDToken {

    /**
     * Log tag passed to DIDLogger whenever a JSONObject.put in one of the setters throws
     * JSONException.
     */
    private static final String TAG = DIDToken.class.getSimpleName();

    /**
     * Holds all token data as a JSONObject; the accessors in this class read and write its fields.
     */
    private JSONObject backingToken;
    static final int CUTOFF_IN_TTL_SECONDS_REMAINING_FOR_REFRESH = 600;

    /**
     * Refresh TTL in seconds that setRefreshExpires stores when the token has none. 2,990,000 s is
     * about 34.6 days. Multiplied by 1000 it is 2,990,000,000 ms, which is above Integer.MAX_VALUE
     * (2,147,483,647), so the product has to be formed with 1000L.
     */
    public static final int DEFAULT_REFRESH_TTL = 2990000;
    /**
     * Keys into backingToken, and the read type differs by key. ttl, refresh_ttl and
     * high_trust_expires_in are read as ints, and initial_grant_in_chain_time as a long. created,
     * expires, high_trust and refresh_expires are strings that DIDUtils.toUnixTime turns into
     * epoch milliseconds. The rest are plain strings.
     */
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String TTL_KEY = "ttl";
    public static final String REFRESH_TTL_KEY = "refresh_ttl";
    public static final String IGIC_KEY = "initial_grant_in_chain_time";
    public static final String SSO_KEY = "sso";
    public static final String SWID_KEY = "swid";
    public static final String TOKEN_KEY = "token";
    public static final String SCOPE_KEY = "scope";
    public static final String CREATED_KEY = "created";
    public static final String EXPIRES_KEY = "expires";
    public static final String HIGH_TRUST_KEY = "high_trust";
    public static final String HIGH_TRUST_TTL_KEY = "high_trust_expires_in";
    public static final String AUTHENTICATOR_KEY = "authenticator";
    public static final String REFRESH_TOKEN_EXPIRES_KEY = "refresh_expires";

    /**
     * Body of the constructor, reached only through DIDTokenInitClosure.run. This assignment is
     * the only place backingToken is set, so the field stays null unless that run is invoked. The
     * object is stored as given, not copied, so the caller and this token share it.
     */
    static final void initBody(DIDToken getWrapperDIDToken, JSONObject wrapperBackingToken, JoinPoint thisJoinPoint) {
        getWrapperDIDToken.backingToken = wrapperBackingToken;
    }

    /**
     * @return The JSONObject backing this token.
     */
    static final JSONObject getTokenJSONBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Returns the live backing object, so any change a caller makes to it is seen by every
        // accessor of this token and by the setters.
        JSONObject wrapperReturnTokenJSONBodyValue = getWrapperDIDToken.backingToken;
        return wrapperReturnTokenJSONBodyValue;
    }

    /**
     * @return The patron's access token (not the refresh token).
     */
    static final String getAccessTokenBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Like the other string getters below, this hands the lookup to DIDUtils.getString with a
        // key constant. What a missing key or a null backingToken yields is therefore decided by
        // that helper, not here.
        String wrapperReturnAccessTokenBodyValue = DIDUtils.getString(getWrapperDIDToken.backingToken, ACCESS_TOKEN_KEY);
        return wrapperReturnAccessTokenBodyValue;
    }

    /**
     * @return The patron's refresh token.
     */
    static final String getRefreshTokenBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        String wrapperReturnRefreshTokenBodyValue = DIDUtils.getString(getWrapperDIDToken.backingToken, REFRESH_TOKEN_KEY);
        return wrapperReturnRefreshTokenBodyValue;
    }

    /**
     * @return The patron's SSO value.
     */
    static final String getSSOBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        String wrapperReturnSSOBodyValue = DIDUtils.getString(getWrapperDIDToken.backingToken, SSO_KEY);
        return wrapperReturnSSOBodyValue;
    }

    /**
     * @return The patron's SWID.
     */
    static final String getSWIDBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        String wrapperReturnSWIDBodyValue = DIDUtils.getString(getWrapperDIDToken.backingToken, SWID_KEY);
        return wrapperReturnSWIDBodyValue;
    }

    /**
     * @return The token's specified time to live (in seconds), as given by the authentication /
     * refresh endpoints.
     */
    static final int getTTLBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Seconds as stored under ttl. setExpires multiplies this by 1000L to get the expiry
        // offset in milliseconds, so a ttl of 3600 becomes 3,600,000 ms.
        int wrapperReturnTTLBodyValue = DIDUtils.getInt(getWrapperDIDToken.backingToken, TTL_KEY);
        return wrapperReturnTTLBodyValue;
    }

    /**
     * @return The refresh token's time to live (in seconds).
     */
    static final int getRefreshTTLBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // setRefreshExpires reads this after it has stored DEFAULT_REFRESH_TTL for a missing key,
        // so there it finds either the stored value or the default.
        int wrapperReturnRefreshTTLBodyValue = DIDUtils.getInt(getWrapperDIDToken.backingToken, REFRESH_TTL_KEY);
        return wrapperReturnRefreshTTLBodyValue;
    }

    /**
     * Reads the field directly instead of going through DIDInvocationCountAspect like the public
     * getters. setHighTrust relies on it after filling in 0 when the key is absent.
     */
    @VisibleForTesting
    int getHighTrustTTL() {
        return DIDUtils.getInt(backingToken, HIGH_TRUST_TTL_KEY);
    }

    /**
     * @return The scope string, if given by the authentication / refresh endpoints.
     */
    static final String getScopeBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        String wrapperReturnScopeBodyValue = DIDUtils.getString(getWrapperDIDToken.backingToken, SCOPE_KEY);
        return wrapperReturnScopeBodyValue;
    }

    /**
     * @return The time this token was created, as Unix time in milliseconds.
     */
    static final long getCreatedBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // created is stored as an ISO-8601 string by setCreated, so this parses it back to epoch
        // milliseconds with DIDUtils.toUnixTime. The same string round trip applies to expires,
        // high_trust and refresh_expires.
        long wrapperReturnCreatedBodyValue = DIDUtils.toUnixTime(DIDUtils.getString(getWrapperDIDToken.backingToken, CREATED_KEY));
        return wrapperReturnCreatedBodyValue;
    }

    /**
     * @return The time this token expires, as Unix time in milliseconds.
     */
    static final long getExpiresBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        long wrapperReturnExpiresBodyValue = DIDUtils.toUnixTime(DIDUtils.getString(getWrapperDIDToken.backingToken, EXPIRES_KEY));
        return wrapperReturnExpiresBodyValue;
    }

    /**
     * @return The time this token stops being high trust, as Unix time in milliseconds.
     */
    static final long getHighTrustBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Reads high_trust, which setHighTrust stores as the last strong-auth time plus the
        // high-trust TTL. secondsUntilLowTrust counts down to this instant.
        long wrapperReturnHighTrustBodyValue = DIDUtils.toUnixTime(DIDUtils.getString(getWrapperDIDToken.backingToken, HIGH_TRUST_KEY));
        return wrapperReturnHighTrustBodyValue;
    }

    /**
     * @return The authenticator value of this token.
     */
    static final String getAuthenticatorBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        String wrapperReturnAuthenticatorBodyValue = DIDUtils.getString(getWrapperDIDToken.backingToken, AUTHENTICATOR_KEY);
        return wrapperReturnAuthenticatorBodyValue;
    }

    /**
     * @return The time of the initial grant in the token chain.
     */
    static final long getInitialGrantTimeBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Unlike the other time fields, initial_grant_in_chain_time is read as a raw long with
        // DIDUtils.getLong rather than parsed from an ISO-8601 string. No setter in this class
        // writes it.
        long wrapperReturnInitialGrantTimeBodyValue = DIDUtils.getLong(getWrapperDIDToken.backingToken, IGIC_KEY);
        return wrapperReturnInitialGrantTimeBodyValue;
    }

    /**
     * @return The amount of time (in seconds) remaining until this token expires.  Negative if the
     * token has already expired.
     */
    static final long secondsUntilTokenExpirationBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Converts both instants to whole seconds before subtracting, so each is truncated first.
        // Expires at 10,999 ms with now at 10,001 ms gives 10 - 10 = 0 even though 998 ms remain.
        // Expires at 9,500 ms with now at 10,400 ms gives 9 - 10 = -1. getExpires is the public
        // accessor, so this nested read also passes through the aspect.
        long wrapperReturnSecondsUntilTokenExpirationBodyValue = (getWrapperDIDToken.getExpires() / MILLISECONDS_IN_SECOND) - (System.currentTimeMillis() / MILLISECONDS_IN_SECOND);
        return wrapperReturnSecondsUntilTokenExpirationBodyValue;
    }

    /**
     * @return The amount of time (in seconds) remaining until this token stops being high trust.
     * Negative if that time has already passed.
     */
    static final long secondsUntilLowTrustBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Same whole-second arithmetic as secondsUntilTokenExpirationBody, but against the
        // high_trust instant. If the stored high-trust TTL is 0 and the strong-auth time lies in
        // the past, the result is 0 or negative straight away.
        long wrapperReturnSecondsUntilLowTrustBodyValue = (getWrapperDIDToken.getHighTrust() / MILLISECONDS_IN_SECOND) - (System.currentTimeMillis() / MILLISECONDS_IN_SECOND);
        return wrapperReturnSecondsUntilLowTrustBodyValue;
    }

    /**
     * @return Whether the token is now low trust
     */
    static final boolean getLowTrustBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // The token is low trust when any of three tests holds, checked left to right: no
        // access_token key, no high_trust key, or no whole seconds left before the high-trust
        // instant. Because of the short circuit, secondsUntilLowTrust and its parse of high_trust
        // run only when both keys exist. Example: both keys present and high_trust 30 s ahead
        // gives 30 > 0, so the result is false.
        boolean wrapperReturnLowTrustBodyValue = !getWrapperDIDToken.hasAccessToken() || !getWrapperDIDToken.hasHighTrust() || getWrapperDIDToken.secondsUntilLowTrust() <= 0;
        return wrapperReturnLowTrustBodyValue;
    }

    /**
     * Writes only when hasToken reports a non-empty backing object, so on a null or empty token
     * the call does nothing. The time is stored as an ISO-8601 string, which getCreated parses
     * back.
     */
    protected void setCreated(long createdTime) {
        if (isBackingTokenPopulated()) {
            try {
                backingToken.put(CREATED_KEY, DIDUtils.toISO8601Time(createdTime));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Needs both a non-empty token and a ttl key; otherwise expires is left unchanged. The
     * argument is the start instant in milliseconds, and ttl seconds are scaled with 1000L. A
     * start of 1,000,000 ms with ttl 3600 stores the ISO-8601 form of 4,600,000 ms.
     */
    protected void setExpires(long createdTime) {
        if (isBackingTokenPopulated() && hasTTL()) {
            long currentTime = System.currentTimeMillis();

            try {
                backingToken.put(EXPIRES_KEY, DIDUtils.toISO8601Time(createdTime + (getTTL() * 1000L)));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    @VisibleForTesting
    void setAccessToken(String accessToken) {
        try {
            backingToken.put(ACCESS_TOKEN_KEY, accessToken);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setRefreshToken(String refreshToken) {
        try {
            backingToken.put(REFRESH_TOKEN_KEY, refreshToken);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setAuthenticator(String authenticator) {
        try {
            backingToken.put(AUTHENTICATOR_KEY, authenticator);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setSSO(String sso) {
        try {
            backingToken.put(SSO_KEY, sso);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setSWID(String swid) {
        try {
            backingToken.put(SWID_KEY, swid);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Changes ttl only. expires is not recomputed until setExpires runs again, so
     * secondsUntilTokenExpiration keeps using the old instant.
     */
    @VisibleForTesting
    void setTTL(int newTTLInSeconds) {
        try {
            backingToken.put(TTL_KEY, newTTLInSeconds);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Private, and called here only by setRefreshExpires, to install DEFAULT_REFRESH_TTL when
     * refresh_ttl is missing.
     */
    private void setRefreshTTL(int refreshTTLInSeconds) {
        try {
            backingToken.put(REFRESH_TTL_KEY, refreshTTLInSeconds);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Seconds that setHighTrust adds to the strong-auth time. A new value takes effect only when
     * setHighTrust runs again.
     */
    @VisibleForTesting
    void setHighTrustTTL(int highTrustTTLInSeconds) {
        try {
            backingToken.put(HIGH_TRUST_TTL_KEY, highTrustTTLInSeconds);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setScope(String newScope) {
        try {
            backingToken.put(SCOPE_KEY, newScope);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Stores DEFAULT_REFRESH_TTL first when refresh_ttl is missing, because the expiry is computed
     * by reading it back through getRefreshTTL. Example: a start of 0 ms with the default gives
     * 2,990,000 × 1000L = 2,990,000,000 ms. Multiplied as int, that product would wrap to
     * -1,304,967,296.
     */
    protected void setRefreshExpires(long refreshExpiresTime) {
        if (isBackingTokenPopulated()) {
            if (!hasRefreshTTL()) {
                setRefreshTTL(DEFAULT_REFRESH_TTL);
            }
            try {
                backingToken.put(REFRESH_TOKEN_EXPIRES_KEY, DIDUtils.toISO8601Time(refreshExpiresTime + (getRefreshTTL() * 1000L)));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Stores 0 when high_trust_expires_in is absent, which makes the high_trust instant equal to
     * lastStrongAuthDate, so the token turns low trust once that second has passed. With a TTL of
     * 900 the stored instant is lastStrongAuthDate + 900,000 ms.
     */
    protected void setHighTrust(long lastStrongAuthDate) {
        if (isBackingTokenPopulated()) {
            if (!hasHighTrustTTL()) {
                setHighTrustTTL(0);
            }
            try {
                backingToken.put(HIGH_TRUST_KEY, DIDUtils.toISO8601Time(lastStrongAuthDate + (getHighTrustTTL() * 1000L)));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Divisor that turns epoch milliseconds into seconds in the remaining-time calculations.
     */
    private static final long MILLISECONDS_IN_SECOND = 1000L;

    /**
     * Routes through the public hasToken, so the guard in each protected time setter is itself an
     * aspect-handled call. A backing object that hasToken rejects makes those setters do nothing.
     */
    private boolean isBackingTokenPopulated() {
        return hasToken();
    }

    /**
     * @return Whether the token object contains a non-empty backing token.
     */
    static final boolean hasTokenBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Negates DIDUtils.isNullOrEmpty on the backing object. Through isBackingTokenPopulated,
        // this is the gate for setCreated, setExpires, setRefreshExpires and setHighTrust.
        boolean wrapperReturnHasTokenBodyValue = !DIDUtils.isNullOrEmpty(getWrapperDIDToken.backingToken);
        return wrapperReturnHasTokenBodyValue;
    }

    /**
     * @return Whether the token object contains an access token.
     */
    static final boolean hasAccessTokenBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Presence checks like this one ask DIDUtils.hasKey about a single key constant.
        // hasAccessToken feeds getLowTrustBody, where a false result alone makes the token low
        // trust.
        boolean wrapperReturnHasAccessTokenBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, ACCESS_TOKEN_KEY);
        return wrapperReturnHasAccessTokenBodyValue;
    }

    /**
     * @return Whether the token object contains a refresh token.
     */
    static final boolean hasRefreshTokenBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        boolean wrapperReturnHasRefreshTokenBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, REFRESH_TOKEN_KEY);
        return wrapperReturnHasRefreshTokenBodyValue;
    }

    /**
     * @return Whether the token object contains a user SSO.
     */
    static final boolean hasSSOBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        boolean wrapperReturnHasSSOBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, SSO_KEY);
        return wrapperReturnHasSSOBodyValue;
    }

    /**
     * @return Whether the token object contains a user SWID.
     */
    static final boolean hasSWIDBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        boolean wrapperReturnHasSWIDBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, SWID_KEY);
        return wrapperReturnHasSWIDBodyValue;
    }

    /**
     * @return Whether the token object contains a TTL.
     */
    static final boolean hasTTLBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // setExpires checks this before reading getTTL, so expires is only ever computed from a
        // stored ttl.
        boolean wrapperReturnHasTTLBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, TTL_KEY);
        return wrapperReturnHasTTLBodyValue;
    }

    /**
     * @return Whether the token object contains a refresh TTL.
     */
    static final boolean hasRefreshTTLBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // When this is false, setRefreshExpires stores DEFAULT_REFRESH_TTL before computing the
        // refresh expiry.
        boolean wrapperReturnHasRefreshTTLBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, REFRESH_TTL_KEY);
        return wrapperReturnHasRefreshTTLBodyValue;
    }

    /**
     * Reads the field directly, like getHighTrustTTL. When it returns false, setHighTrust writes 0
     * before computing high_trust.
     */
    private boolean hasHighTrustTTL() {
        return DIDUtils.hasKey(backingToken, HIGH_TRUST_TTL_KEY);
    }

    /**
     * @return Whether the token object contains a scope.
     */
    static final boolean hasScopeBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        boolean wrapperReturnHasScopeBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, SCOPE_KEY);
        return wrapperReturnHasScopeBodyValue;
    }

    /**
     * @return Whether the token object contains a created time.
     */
    static final boolean hasCreatedBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        boolean wrapperReturnHasCreatedBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, CREATED_KEY);
        return wrapperReturnHasCreatedBodyValue;
    }

    /**
     * @return Whether the token object contains an expires time.
     */
    static final boolean hasExpiresBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        boolean wrapperReturnHasExpiresBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, EXPIRES_KEY);
        return wrapperReturnHasExpiresBodyValue;
    }

    /**
     * @return Whether the token object contains a refresh expires time.
     */
    static final boolean hasRefreshExpiresBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // refresh_expires is written in this class only by setRefreshExpires.
        boolean wrapperReturnHasRefreshExpiresBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, REFRESH_TOKEN_EXPIRES_KEY);
        return wrapperReturnHasRefreshExpiresBodyValue;
    }

    /**
     * @return Whether the token object contains a high trust time.
     */
    static final boolean hasHighTrustBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Second test in getLowTrustBody: without a high_trust key the token counts as low trust,
        // whatever the TTL.
        boolean wrapperReturnHasHighTrustBodyValue = DIDUtils.hasKey(getWrapperDIDToken.backingToken, HIGH_TRUST_KEY);
        return wrapperReturnHasHighTrustBodyValue;
    }

    /**
     * @return The amount of time (in seconds) remaining until this token expires.  Exceptional cases are possible, due
     * to incorrect (backward in time) system settings, etc.
     */
    static final long getSecondsUntilAccessTokenExpirationBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Gives the same value as secondsUntilTokenExpiration through its public accessor. The
        // call passes through the aspect twice more: once for that method and once for getExpires
        // inside it.
        long wrapperReturnSecondsUntilAccessTokenExpirationBodyValue = getWrapperDIDToken.secondsUntilTokenExpiration();
        return wrapperReturnSecondsUntilAccessTokenExpirationBodyValue;
    }

    /**
     * @return The amount of time (in seconds) remaining until the refresh token expires.  Exceptional cases are
     * possible, due to incorrect (backward in time) system settings, etc.
     */
    static final long getSecondsUntilRefreshTokenExpirationBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Subtracts in milliseconds and then divides, unlike secondsUntilTokenExpirationBody, and
        // Java integer division truncates toward zero. refresh_expires at 9,500 ms with now at
        // 10,400 ms gives -900 / 1000 = 0 here, not -1. A refresh token up to 999 ms past expiry
        // therefore still reports 0.
        long wrapperReturnSecondsUntilRefreshTokenExpirationBodyValue = (DIDUtils.toUnixTime(DIDUtils.getString(getWrapperDIDToken.backingToken, REFRESH_TOKEN_EXPIRES_KEY)) - System.currentTimeMillis()) / MILLISECONDS_IN_SECOND;
        return wrapperReturnSecondsUntilRefreshTokenExpirationBodyValue;
    }

    static final String getRefreshTokenExpirationBody(DIDToken getWrapperDIDToken, JoinPoint thisJoinPoint) {
        // Returns the raw ISO-8601 string stored by setRefreshExpires, not epoch milliseconds as
        // the other time getters do.
        String wrapperReturnRefreshTokenExpirationBodyValue = DIDUtils.getString(getWrapperDIDToken.backingToken, REFRESH_TOKEN_EXPIRES_KEY);
        return wrapperReturnRefreshTokenExpirationBodyValue;
    }
    
    /**
     * Static parts describing each accessor's signature; every public method passes its own one to
     * Factory.makeJP. The declarations are spread through the class, but all of them are assigned
     * in initJoinPoints.
     */
    private static JoinPoint.StaticPart jpSecondsUntilLowTrust;
    private static JoinPoint.StaticPart jpSecondsUntilTokenExpiration;
    private static JoinPoint.StaticPart jpInit;
    
    /**
     * Builds one static part per public accessor plus one for the constructor. Each pairs a kind,
     * either constructor-execution or method-execution, with signature strings for the name,
     * declaring type, parameter types and names, and return type. The name must match the method
     * that uses the part, since it is what the join point handed to the aspect carries.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDToken.java", DIDToken.class);
        DIDToken.jpInit = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDToken", "org.json.JSONObject", "data", ""), 41);
        DIDToken.jpGetTokenJSON = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTokenJSON", "com.evtetec.id.android.DIDToken", "", "", "", "org.json.JSONObject"), 49);
        DIDToken.jpGetTTL = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTTL", "com.evtetec.id.android.DIDToken", "", "", "", "int"), 89);
        DIDToken.jpGetRefreshTTL = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRefreshTTL", "com.evtetec.id.android.DIDToken", "", "", "", "int"), 94);
        DIDToken.jpGetAccessToken = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccessToken", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"), 57);
        DIDToken.jpGetRefreshToken = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRefreshToken", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"), 65);
        DIDToken.jpGetSSO = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSSO", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"), 73);
        DIDToken.jpGetSWID = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSWID", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"), 81);
        DIDToken.jpGetScope = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScope", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"), 113);
        DIDToken.jpGetCreated = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreated", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 121);
        DIDToken.jpGetExpires = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpires", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 129);
        DIDToken.jpGetHighTrust = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHighTrust", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 137);
        DIDToken.jpGetAuthenticator = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAuthenticator", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"), 145);
        DIDToken.jpGetInitialGrantTime = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInitialGrantTime", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 150);
        DIDToken.jpSecondsUntilTokenExpiration = factory.makeSJP("method-execution", factory.makeMethodSig("1", "secondsUntilTokenExpiration", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 160);
        DIDToken.jpSecondsUntilLowTrust = factory.makeSJP("method-execution", factory.makeMethodSig("1", "secondsUntilLowTrust", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 170);
        DIDToken.jpGetLowTrust = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLowTrust", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 179);
        DIDToken.jpHasToken = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasToken", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 344);
        DIDToken.jpHasAccessToken = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasAccessToken", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 349);
        DIDToken.jpHasRefreshToken = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasRefreshToken", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 354);
        DIDToken.jpHasSSO = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasSSO", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 359);
        DIDToken.jpHasSWID = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasSWID", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 364);
        DIDToken.jpHasTTL = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasTTL", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 369);
        DIDToken.jpHasRefreshTTL = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasRefreshTTL", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 374);
        DIDToken.jpHasScope = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasScope", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 383);
        DIDToken.jpHasCreated = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasCreated", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 388);
        DIDToken.jpHasExpires = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasExpires", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 393);
        DIDToken.jpHasRefreshExpires = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasRefreshExpires", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 398);
        DIDToken.jpHasHighTrust = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasHighTrust", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 403);
        DIDToken.jpGetSecondsUntilAccessTokenExpiration = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecondsUntilAccessTokenExpiration", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 408);
        DIDToken.jpGetSecondsUntilRefreshTokenExpiration = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecondsUntilRefreshTokenExpiration", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 413);
        DIDToken.jpGetRefreshTokenExpiration = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRefreshTokenExpiration", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"), 420);
    }
    
    private static JoinPoint.StaticPart jpGetSWID;
    private static JoinPoint.StaticPart jpHasTTL;
    private static JoinPoint.StaticPart jpHasRefreshTTL;
    private static JoinPoint.StaticPart jpGetInitialGrantTime;
    private static JoinPoint.StaticPart jpHasScope;
    private static JoinPoint.StaticPart jpGetRefreshTokenExpiration;
    static {
        initJoinPoints();
    }
    
    private static JoinPoint.StaticPart jpHasExpires;
    private static JoinPoint.StaticPart jpHasRefreshToken;
    private static JoinPoint.StaticPart jpGetCreated;
    private static JoinPoint.StaticPart jpGetTokenJSON;
    private static JoinPoint.StaticPart jpGetTTL;
    private static JoinPoint.StaticPart jpGetSecondsUntilRefreshTokenExpiration;
    private static JoinPoint.StaticPart jpHasRefreshExpires;
    private static JoinPoint.StaticPart jpHasSSO;
    private static JoinPoint.StaticPart jpHasAccessToken;
    private static JoinPoint.StaticPart jpGetExpires;
    private static JoinPoint.StaticPart jpGetAuthenticator;
    private static JoinPoint.StaticPart jpHasToken;
    private static JoinPoint.StaticPart jpGetSSO;
    private static JoinPoint.StaticPart jpHasHighTrust;
    private static JoinPoint.StaticPart jpGetRefreshTTL;
    private static JoinPoint.StaticPart jpGetSecondsUntilAccessTokenExpiration;
    private static JoinPoint.StaticPart jpGetAccessToken;
    private static JoinPoint.StaticPart jpHasSWID;
    private static JoinPoint.StaticPart jpHasCreated;
    private static JoinPoint.StaticPart jpGetRefreshToken;
    private static JoinPoint.StaticPart jpGetScope;
    
    /**
     * Packs this, the JSON argument and a constructor-execution join point into the array that
     * DIDTokenInitClosure reads as state[0], state[1] and state[2], so the order must match.
     * backingToken is set only if that closure's run is invoked from within weaveJoinPoint.
     */
    @DIDInternalElement 
    public DIDToken(JSONObject backingToken) {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, backingToken, Factory.makeJP(DIDToken.jpInit, this, this, backingToken) };
            aspectOf.weaveJoinPoint(new DIDTokenInitClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Same pattern with two array slots, {this, join point}, which DIDTokenGetTokenJSONClosure
     * reads as state[0] and state[1]. The aspect's Object result is cast back to JSONObject.
     */
    @DIDInternalElement 
    public JSONObject getTokenJSON() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetTokenJSON, this, this) };
            return (JSONObject)aspectOf.weaveJoinPoint(new DIDTokenGetTokenJSONClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public String getAccessToken() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetAccessToken, this, this) };
            return (String)aspectOf.weaveJoinPoint(new DIDTokenGetAccessTokenClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInternalElement 
    public String getRefreshToken() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetRefreshToken, this, this) };
            return (String)aspectOf.weaveJoinPoint(new DIDTokenGetRefreshTokenClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInternalElement 
    public String getSSO() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetSSO, this, this) };
            return (String)aspectOf.weaveJoinPoint(new DIDTokenGetSSOClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public String getSWID() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetSWID, this, this) };
            return (String)aspectOf.weaveJoinPoint(new DIDTokenGetSWIDClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Primitive results come back from the aspect boxed. They are unboxed here with
     * Conversions.intValue, matching the Conversions.intObject call in DIDTokenGetTTLClosure.
     */
    @DIDInstrumented 
    public int getTTL() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetTTL, this, this) };
            return Conversions.intValue(aspectOf.weaveJoinPoint(new DIDTokenGetTTLClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInternalElement 
    public int getRefreshTTL() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetRefreshTTL, this, this) };
            return Conversions.intValue(aspectOf.weaveJoinPoint(new DIDTokenGetRefreshTTLClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public String getScope() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetScope, this, this) };
            return (String)aspectOf.weaveJoinPoint(new DIDTokenGetScopeClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Unboxed with Conversions.longValue, matching Conversions.longObject in
     * DIDTokenGetCreatedClosure. The value is the parsed created instant in epoch milliseconds.
     */
    @DIDInstrumented 
    public long getCreated() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetCreated, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenGetCreatedClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public long getExpires() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetExpires, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenGetExpiresClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public long getHighTrust() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetHighTrust, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenGetHighTrustClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public String getAuthenticator() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetAuthenticator, this, this) };
            return (String)aspectOf.weaveJoinPoint(new DIDTokenGetAuthenticatorClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInternalElement  
    public long getInitialGrantTime() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetInitialGrantTime, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenGetInitialGrantTimeClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    private static JoinPoint.StaticPart jpGetLowTrust;
    private static JoinPoint.StaticPart jpGetHighTrust;
    
    /**
     * Called both directly and by getSecondsUntilAccessTokenExpirationBody. Each call also makes
     * one aspect-handled getExpires call.
     */
    @DIDInstrumented 
    public long secondsUntilTokenExpiration() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpSecondsUntilTokenExpiration, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenSecondsUntilTokenExpirationClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * getLowTrustBody calls this only after hasAccessToken and hasHighTrust have both returned
     * true.
     */
    @DIDInstrumented 
    public long secondsUntilLowTrust() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpSecondsUntilLowTrust, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenSecondsUntilLowTrustClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * One call can pass through the aspect up to five times: here, then hasAccessToken,
     * hasHighTrust and secondsUntilLowTrust, and getHighTrust inside that last one.
     */
    @DIDInstrumented 
    public boolean getLowTrust() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetLowTrust, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenGetLowTrustClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Also reached through isBackingTokenPopulated, so each protected time setter makes one
     * aspect-handled hasToken call before it writes.
     */
    @DIDInstrumented 
    public boolean hasToken() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasToken, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasTokenClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasAccessToken() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasAccessToken, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasAccessTokenClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasRefreshToken() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasRefreshToken, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasRefreshTokenClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasSSO() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasSSO, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasSSOClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasSWID() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasSWID, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasSWIDClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasTTL() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasTTL, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasTTLClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    @DIDInternalElement 
    public boolean hasRefreshTTL() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasRefreshTTL, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasRefreshTTLClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasScope() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasScope, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasScopeClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasCreated() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasCreated, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasCreatedClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasExpires() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasExpires, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasExpiresClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInternalElement 
    public boolean hasRefreshExpires() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasRefreshExpires, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasRefreshExpiresClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @DIDInstrumented 
    public boolean hasHighTrust() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpHasHighTrust, this, this) };
            return Conversions.booleanValue(aspectOf.weaveJoinPoint(new DIDTokenHasHighTrustClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Returns the same figure as secondsUntilTokenExpiration, reached through one more
     * aspect-handled layer.
     */
    @DIDInstrumented 
    public long getSecondsUntilAccessTokenExpiration() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetSecondsUntilAccessTokenExpiration, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenGetSecondsUntilAccessTokenExpirationClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Uses subtract-then-divide rounding, so near an expiry it can differ by one second from the
     * access-token figure, which is computed the other way.
     */
    @DIDInternalElement 
    public long getSecondsUntilRefreshTokenExpiration() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetSecondsUntilRefreshTokenExpiration, this, this) };
            return Conversions.longValue(aspectOf.weaveJoinPoint(new DIDTokenGetSecondsUntilRefreshTokenExpirationClosure(array).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Returns the stored string form; what a missing key gives is decided by DIDUtils.getString.
     */
    @DIDInternalElement 
    public String getRefreshTokenExpiration() {
        try {
            DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
            Object[] array = { this, Factory.makeJP(DIDToken.jpGetRefreshTokenExpiration, this, this) };
            return (String)aspectOf.weaveJoinPoint(new DIDTokenGetRefreshTokenExpirationClosure(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable from the advice chain without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at each call site, where the result is thrown as a RuntimeException. The
        // unchecked cast is erased, so any Throwable, checked ones included, propagates unchanged.
        // The throw keyword at the call sites only tells the compiler that the path ends there.
        throw (T) thrown;
    }
}
