/*
 * Wraps a default guest data storage strategy in one shared instance. Whenever guest data is
 * saved, it also copies the guest's token and the rest of the guest JSON into an
 * account-manager-based SSO storage and sets a login flag in the "did_sso_data" preferences. Each
 * public method builds an AspectJ join point, packs its arguments into a state array and hands a
 * closure to DIDInvocationCountAspect; the closure calls the matching static ...Body method, which
 * does the real work. Reads and partial clears go straight to the default strategy.
 * clearDataAndLogout first purges the SSO storage and empties the SSO preferences, then delegates.
 * getInstance is the only way to obtain an instance, because the constructor is private.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDToken;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.localdata.sso.DIDAccountManagerBasedSSOStorage;
import com.evtetec.id.android.localdata.sso.DIDSSOProperties;
import com.evtetec.id.android.localdata.sso.DIDSSOStorage;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DIDSSOGuestDataStorageStrategy is implementation of {@link DIDGuestDataStorageStrategy} with decorated for Single Sign-on
 */
@DIDInternalElement
class DIDSSOGuestDataStorageStrategy implements DIDGuestDataStorageStrategy {

    // Join point descriptors used by the invocation count aspect
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    static {
        // The join point descriptors must exist before any public method runs, because each public
        // method passes its descriptor to Factory.makeJP.
        ajc$preClinit();
    }

    private static final String TAG = DIDSSOGuestDataStorageStrategy.class.getSimpleName();

    /**
     * Shared singleton, created lazily by getInstanceBody and never reset in this class, so the
     * first context and default strategy stay in use for the life of the process.
     */
    private static DIDSSOGuestDataStorageStrategy instance = null;

    /**
     * Every read and clear is delegated here; SSO mirroring only adds to the writes.
     */
    private final DIDGuestDataStorageStrategy defaultStrategy;
    /**
     * The field is named like its type; it holds the account-manager-based SSO storage that
     * setProfileAndTokenData writes and removeAccountCacheBody purges.
     */
    private final DIDSSOStorage DIDSSOStorage;
    /**
     * Private preferences file "did_sso_data" that holds the SSO login flag; clearSSOFlags empties
     * the whole file, not just that flag.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Written into every SSO entry as the SSO app package name.
     */
    private final String packageName; //package name of the app using SDK

    /**
     * Builds one static join point descriptor per public method from its name, owner, parameter
     * types and names, and return type; each ajc$tjp field belongs to exactly one public method's
     * makeJP call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDSSOGuestDataStorageStrategy.java", DIDSSOGuestDataStorageStrategy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy",
                "android.content.Context:com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy",
                "context:defaultStrategy", "", "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy"), 52);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setData", "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy",
                "android.content.Context:com.evtetec.id.android.localdata.DIDLocalData", "context:data", "", "void"), 64);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getData", "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy",
                "com.evtetec.id.android.localdata.DIDLocalData", "data", "",
                "com.evtetec.id.android.localdata.DIDLocalData"), 92);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clearData",
                "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy",
                "com.evtetec.id.android.localdata.DIDLocalData", "data", "", "void"), 98);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clearSessionData",
                "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy", "", "", "", "void"), 104);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getGuestData",
                "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy", "", "", "", "org.json.JSONObject"),
                110);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setGuestData",
                "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy", "java.lang.String", "guest", "",
                "void"), 119);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clearDataAndLogout",
                "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy", "", "", "", "void"), 133);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "removeAccountCache",
                "com.evtetec.id.android.localdata.DIDSSOGuestDataStorageStrategy", "", "", "", "void"), 141);
    }

    /**
     * Gets the singleton instance
     * @param context - The application context
     * @return The singleton instance of DIDSSOGuestDataStorageStrategy
     */
    @DIDInternalElement
    public static DIDSSOGuestDataStorageStrategy getInstance(Context context, DIDGuestDataStorageStrategy defaultStrategy) {
        // this and target are passed as null because the method is static; the state order
        // {context, defaultStrategy, point} must match the casts in AjcClosure1.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context, defaultStrategy);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {context, defaultStrategy, point};
            return (DIDSSOGuestDataStorageStrategy) aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure1(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through rethrow$, so callers see the
            // body's own exception.
            throw rethrow$(undeclared);
        }
    }

    static final DIDSSOGuestDataStorageStrategy getInstanceBody(Context context,
            DIDGuestDataStorageStrategy defaultStrategy, JoinPoint point) {
        // Only the first call constructs the instance; later calls return the existing one and
        // ignore their context and defaultStrategy arguments.
        if (instance == null) {
            instance = new DIDSSOGuestDataStorageStrategy(context, defaultStrategy);
        }
        return instance;
    }

    //constructor should be private since is a singleton
    private DIDSSOGuestDataStorageStrategy(Context context, DIDGuestDataStorageStrategy defaultStrategy) {
        // The package name is read once and reused for every SSO entry written later.
        packageName = context.getPackageName();
        this.defaultStrategy = defaultStrategy;
        DIDSSOStorage = new DIDAccountManagerBasedSSOStorage(context);
        sharedPreferences = context.getSharedPreferences("did_sso_data", Context.MODE_PRIVATE);
    }

    @Override
    @DIDInternalElement
    public void setData(Context context, DIDLocalData data) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, context, data);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // State order {this, context, data, point} must match the casts in AjcClosure3, or run
            // would fail with a ClassCastException.
            Object[] state = {this, context, data, point};
            aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void setDataBody(DIDSSOGuestDataStorageStrategy strategy, Context context, DIDLocalData data,
            JoinPoint point) {
        // The default strategy stores first, so SSO mirroring only runs after the local write has
        // returned normally.
        strategy.defaultStrategy.setData(context, data);
        JSONObject localData = data.getData();
        // Only the keys of the written data are inspected; data that lacks the guest key leaves
        // SSO storage and the login flag untouched.
        if (!DIDUtils.isNullOrEmpty(localData)) {
            // The guest key is the client id plus ".guest"; for example, client id "abc" gives
            // "abc.guest".
            String guestDataKey = strategy.getGuestDataKey();
            Iterator<String> keys = localData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Guest data was stored, mirror it into the SSO storage
                    if (key.equals(guestDataKey)) {
                        // The mirrored JSON comes from the DIDGuest singleton, not from the value
                        // stored under the key, so it reflects the guest currently held in memory.
                        strategy.setProfileAndTokenData(DIDGuest.getInstance().getGuestJSON());
                        strategy.setSSOLoginFlag();
                        // Returning after the first match means the SSO write and the flag happen
                        // at most once per call.
                        return;
                    }
                } catch (Exception e) {
                    // A failure while mirroring is logged and the loop moves on to the next key,
                    // so setData does not fail because of SSO problems.
                    DIDLogger.logException(TAG, e);
                }
            }
        }
    }

    @Override
    @DIDInternalElement
    public DIDLocalData getData(DIDLocalData data) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, data);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, data, point};
            return (DIDLocalData) aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final DIDLocalData getDataBody(DIDSSOGuestDataStorageStrategy strategy, DIDLocalData data,
            JoinPoint point) {
        // Reads bypass SSO storage entirely.
        return strategy.defaultStrategy.getData(data);
    }

    @Override
    @DIDInternalElement
    public void clearData(final DIDLocalData data) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, data);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, data, point};
            aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void clearDataBody(DIDSSOGuestDataStorageStrategy strategy, DIDLocalData data, JoinPoint point) {
        // Clearing a single entry leaves SSO storage and the login flag as they are.
        strategy.defaultStrategy.clearData(data);
    }

    @Override
    @DIDInternalElement
    public void clearSessionData() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void clearSessionDataBody(DIDSSOGuestDataStorageStrategy strategy, JoinPoint point) {
        // Clearing the session also leaves SSO storage and preferences alone; only
        // clearDataAndLogout and removeAccountCache purge them.
        strategy.defaultStrategy.clearSessionData();
    }

    @Override
    @DIDInternalElement
    public JSONObject getGuestData() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (JSONObject) aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure11(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final JSONObject getGuestDataBody(DIDSSOGuestDataStorageStrategy strategy, JoinPoint point) {
        // Guest data is read only from the default strategy, never from SSO storage.
        return strategy.defaultStrategy.getGuestData();
    }

    @Override
    @DIDInternalElement
    public void setGuestData(String guest) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, guest);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, guest, point};
            aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void setGuestDataBody(DIDSSOGuestDataStorageStrategy strategy, String guest, JoinPoint point) {
        // The raw guest string is stored locally first; the SSO copy then takes DIDGuest's JSON
        // and is written only when hasGuest reports a guest.
        strategy.defaultStrategy.setGuestData(guest);
        DIDGuest didGuest = DIDGuest.getInstance();
        if (didGuest.hasGuest()) {
            strategy.setProfileAndTokenData(didGuest.getGuestJSON());
            strategy.setSSOLoginFlag();
        }
    }

    @Override
    @DIDInternalElement
    public void clearDataAndLogout() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure15(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void clearDataAndLogoutBody(DIDSSOGuestDataStorageStrategy strategy, JoinPoint point) {
        // SSO cleanup runs before the default logout and goes through the public
        // removeAccountCache, so it also passes the aspect; if it throws, the default
        // clearDataAndLogout does not run.
        strategy.removeAccountCache();
        strategy.defaultStrategy.clearDataAndLogout();
    }

    @Override
    @DIDInternalElement
    public void removeAccountCache() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new DIDSSOGuestDataStorageStrategy$AjcClosure17(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static final void removeAccountCacheBody(DIDSSOGuestDataStorageStrategy strategy, JoinPoint point) {
        // The SSO storage is purged first, and only then are the preferences emptied.
        strategy.DIDSSOStorage.purge();
        strategy.clearSSOFlags();
    }

    private String getGuestDataKey() {
        return DIDSessionConfig.getClientId() + ".guest";
    }

    /**
     * Writes profile and token data to DIDSSOStorage
     * @param guestJSON - Guest JSON from a DIDGuest instance
     */
    private void setProfileAndTokenData(JSONObject guestJSON) {
        // Starts as null so that a parse failure leaves no copy to write.
        JSONObject guestAndProfileJSON = null;
        try {
            // Re-parsing the serialized string yields a separate JSONObject, so blanking the token
            // fields below does not change the guest's own JSON.
            guestAndProfileJSON = new JSONObject(guestJSON.toString());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
        // Only a copy that contains a "token" entry is written; without one, SSO storage keeps
        // whatever it held before.
        if (!DIDUtils.isNullOrEmpty(guestAndProfileJSON) && DIDUtils.hasKey(guestAndProfileJSON, "token")) {
            try {
                // The builder takes the grant time, refresh token, SWID and refresh expiry from
                // the parsed token, plus the session's SSO namespace and this app's package name.
                DIDToken token = new DIDToken(guestAndProfileJSON.getJSONObject("token"));
                DIDSSOProperties.SSOPropertiesBuilder builder = new DIDSSOProperties.SSOPropertiesBuilder()
                        .initialGrantTime(token.getInitialGrantTime())
                        .refreshToken(token.getRefreshToken())
                        .swid(token.getSWID())
                        .ssoNamespace(DIDSessionConfig.getSSONamespace())
                        .refreshTokenExpires(token.getRefreshTokenExpiration())
                        .ssoAppPackageName(packageName);
                // Access token and ttl are blanked before the user data is stored
                JSONObject tokenJSON = guestAndProfileJSON.getJSONObject("token");
                tokenJSON.put("access_token", "");
                tokenJSON.put("ttl", "");
                // The user data is the whole copy serialized after blanking, so the rest of the
                // guest JSON is stored alongside the refresh token.
                builder.userData(guestAndProfileJSON.toString());
                DIDSSOStorage.write(builder.build());
            } catch (JSONException e) {
                // A JSONException is logged and swallowed, so callers such as setDataBody carry on
                // as if the write had been skipped.
                DIDLogger.logException(TAG, e);
            }
        }
    }

    private void setSSOLoginFlag() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply writes asynchronously, so the flag may not be on disk yet when the method returns,
        // though later reads through these preferences see it.
        editor.putBoolean("did_sso_login_flag", true);
        editor.apply();
    }

    private void clearSSOFlags() {
        // getAll returns every key in the did_sso_data file and each one is removed; when the file
        // is already empty, no editor is opened.
        Map<String, ?> allPreferences = sharedPreferences.getAll();
        if (!allPreferences.isEmpty()) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (String key : allPreferences.keySet()) {
                editor.remove(key);
            }
            editor.apply();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is, without
        // wrapping; the RuntimeException return type lets each catch block end with throw
        // rethrow$(...).
        throw (T) thrown;
    }
}
