/*
 * Loads guest data by first running a default strategy, then reconciling the loaded guest with
 * single-sign-on properties read from account-manager-based storage. Based on the comparison it
 * logs out, logs in with a refresh token, logs in instantly, or copies the profile. The public
 * getInstance and loadGuest methods only build a join point and an around closure and hand them to
 * the invocation count aspect. The closures then call getInstanceBody and loadGuestBody, which do
 * the real work. One static instance shares the context, storage, default strategy and login
 * manager.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDToken;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.localdata.sso.DIDAccountManagerBasedSSOStorage;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManager;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManagerDelegate;
import com.evtetec.id.android.localdata.sso.DIDSSOProperties;
import com.evtetec.id.android.localdata.sso.DIDSSOStorage;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
class DIDSSOGuestDataInitializationStrategy implements DIDGuestDataInitializationStrategy {

    /**
     * SharedPreferences file read by isSSOLoggedIn.
     */
    private static final String SHARED_PREF_KEY = "did_sso_data";
    /**
     * Boolean key in that file; a missing key reads as false.
     */
    private static final String SSO_LOGGED_IN = "did_sso_login_flag";

    /**
     * Both static parts are filled by the static block, which must run before getInstance or
     * loadGuest builds a join point from them.
     */
    private static JoinPoint.StaticPart getInstanceJoinPoint = null;
    private static JoinPoint.StaticPart loadGuestJoinPoint = null;

    /**
     * Created on the first getInstanceBody call; the context and default strategy passed on later
     * calls are ignored.
     */
    private static DIDSSOGuestDataInitializationStrategy instance;

    private DIDSSOStorage DIDSSOStorage;
    private DIDGuestDataInitializationStrategy defaultStrategy;
    private Context mContext;
    private DIDSSOLoginManagerDelegate didSSOLoginManagerDelegate;

    static {
        initJoinPoints();
        instance = null;
    }

    // Static join point descriptions used by the invocation count aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDSSOGuestDataInitializationStrategy.java",
                DIDSSOGuestDataInitializationStrategy.class);
        getInstanceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                        "com.evtetec.id.android.localdata.DIDSSOGuestDataInitializationStrategy",
                        "android.content.Context:com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategy",
                        "context:defaultStrategy", "", "com.evtetec.id.android.localdata.DIDSSOGuestDataInitializationStrategy"),
                42);
        loadGuestJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loadGuest",
                        "com.evtetec.id.android.localdata.DIDSSOGuestDataInitializationStrategy",
                        "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy", "guestDataStorageStrategy", "", "void"),
                52);
    }

    /**
     * Storage and login manager are both built from the same context, which is also kept for
     * SharedPreferences access.
     */
    private DIDSSOGuestDataInitializationStrategy(Context context, final DIDGuestDataInitializationStrategy guestDataInitializationStrategy) {
        this.defaultStrategy = guestDataInitializationStrategy;
        this.DIDSSOStorage = new DIDAccountManagerBasedSSOStorage(context);
        mContext = context;
        didSSOLoginManagerDelegate = new DIDSSOLoginManager(mContext);
    }

    @DIDInternalElement
    public static DIDSSOGuestDataInitializationStrategy getInstance(Context context, final DIDGuestDataInitializationStrategy defaultStrategy) {
        try {
            JoinPoint point = Factory.makeJP(getInstanceJoinPoint, null, null, context, defaultStrategy);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {context, defaultStrategy, point};
            // The args order (context, strategy, join point) must match the indices the closure's
            // run method reads.
            return (DIDSSOGuestDataInitializationStrategy) aspect.weaveJoinPoint(new DIDSSOGuestDataInitializationStrategy_GetInstanceClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves this method unchanged and
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    static final DIDSSOGuestDataInitializationStrategy getInstanceBody(Context context, DIDGuestDataInitializationStrategy defaultStrategy, JoinPoint point) {
        if (instance == null) {
            instance = new DIDSSOGuestDataInitializationStrategy(context, defaultStrategy);
        }

        return instance;
    }

    static final void loadGuestBody(DIDSSOGuestDataInitializationStrategy self, final DIDGuestDataStorageStrategy guestDataStorageStrategy, JoinPoint point) {

        // Load DIDGuest
        self.defaultStrategy.loadGuest(guestDataStorageStrategy);

        // Null means no SSO account data is stored; each branch below handles that case
        // separately.
        DIDSSOProperties ssoProperties = self.DIDSSOStorage.retrieve();

        DIDGuest guest = DIDGuest.getInstance();
        boolean guestLoggedIn = guest.isLoggedIn();

        if (guestLoggedIn) {

            if (ssoProperties != null) {

                DIDToken token = guest.getTokenInternal();
                String guestSWID = token.getSWID();

                // Case-insensitive SWID match; a logged-in guest's token must have a non-null
                // SWID, or this call throws.
                if (!guestSWID.equalsIgnoreCase(ssoProperties.getSwid())) {
                    //we will clear session data if the user is logged in to another account
                    guestDataStorageStrategy.clearSessionData();

                    // An expired refresh token leads to logout. Otherwise the choice depends on
                    // the stored user data: without it, login uses the refresh token; with it,
                    // instant login uses the stored data.
                    if (self.isRefreshDataExpired(ssoProperties.getRefreshTokenExpires())) {
                        //sso account is invalid - logout

                        self.didSSOLoginManagerDelegate.ssoLogout();
                    } else if (ssoProperties.getUserData() == null) {
                        //if we do not have user data -> login using refresh token

                        self.didSSOLoginManagerDelegate.ssoLoginWithRefreshToken(ssoProperties, false);
                    } else {
                        //if we have user data -> instant login with the stored sso data
                        self.didSSOLoginManagerDelegate.ssoInstantLogin(ssoProperties, guestDataStorageStrategy, false);
                    }
                } else {
                    //same swid, but a different initial grant time

                    if (token.getInitialGrantTime() != ssoProperties.getInitialGrantTime()) {
                        // Same account but a new grant triggers instant login with the last flag
                        // true. Equal grant times only sync the profile.
                        self.didSSOLoginManagerDelegate.ssoInstantLogin(ssoProperties, guestDataStorageStrategy, true);
                    }else{
                        //copy user data from account to app
                        self.copyProfileDataFromAccountToApp(ssoProperties);
                    }
                }

            } else {

                // With no SSO data stored, a cleared SSO login flag means the app session stands
                // alone, so its guest JSON is persisted. A set flag means the account data
                // disappeared, so the SSO session is logged out.
                boolean ssoLoggedIn = self.isSSOLoggedIn();

                if (!ssoLoggedIn) {
                    guestDataStorageStrategy.setGuestData(guest.getGuestJSON().toString());
                } else {
                    self.didSSOLoginManagerDelegate.ssoLogout();
                }
            }
        } else {

            // A guest who is not logged in is signed in from stored SSO data when it exists;
            // otherwise nothing happens beyond the default load.
            if (ssoProperties != null) {
                if (ssoProperties.getUserData() == null) {
                    self.didSSOLoginManagerDelegate.ssoLoginWithRefreshToken(ssoProperties, false);
                } else {
                    self.didSSOLoginManagerDelegate.ssoInstantLogin(ssoProperties, guestDataStorageStrategy, false);
                }
            }
        }
    }

    @Override
    @DIDInternalElement
    public void loadGuest(final DIDGuestDataStorageStrategy guestDataStorageStrategy) {
        try {
            // The instance is passed as both this and target of the join point.
            JoinPoint point = Factory.makeJP(loadGuestJoinPoint, this, this, guestDataStorageStrategy);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, guestDataStorageStrategy, point};
            aspect.weaveJoinPoint(new DIDSSOGuestDataInitializationStrategy_LoadGuestClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This method checks if the refresh token is expired
     *
     * @param unixTime the refresh token expiry date as stored in the sso properties
     * @return true if the expiry time lies in the past
     */
    private boolean isRefreshDataExpired(String unixTime) {
        // Both values are in milliseconds, assuming toUnixTime returns milliseconds, since the
        // difference is divided by 1000.
        long nowTime = System.currentTimeMillis();
        long expiresTime = DIDUtils.toUnixTime(unixTime);


        long diffTime = expiresTime - nowTime;
        // Integer division truncates toward zero. If the expiry was 500 ms ago, diffTime is -500
        // and diffSec is 0, so the token is not yet expired. At -1000 ms, diffSec is -1 and the
        // token counts as expired.
        long diffSec = diffTime / 1000;

        //if the diffence between expire time and current time is negative - the token has been expired
        return diffSec < 0;
    }

    private boolean isSSOLoggedIn() {
        // MODE_PRIVATE keeps this preference file private to the app.
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
        return preferences.getBoolean(SSO_LOGGED_IN, false);
    }

    /**
     * The method updates the app's guest profile data with SSO profile data
     *
     * @param DIDSSOProperties the stored sso properties
     */
    private void copyProfileDataFromAccountToApp(DIDSSOProperties DIDSSOProperties) {
        // Without SSO user data there is no profile to copy, so the guest stays as loaded.
        if (DIDSSOProperties.getUserData() == null) {
            return;
        }

        try {
            JSONObject appJSONbject = DIDGuest.getInstance().getGuestJSON();
            // A malformed user data string throws JSONException here, before the guest is touched.
            JSONObject accountJSONbject = new JSONObject(DIDSSOProperties.getUserData());

            // Only the profile entry is replaced; all other fields of the app guest JSON are kept.
            if (DIDUtils.hasKey(accountJSONbject, "profile")) {
                //get account profile data
                JSONObject accountProfile = accountJSONbject.getJSONObject("profile");

                //set it to the app guest
                appJSONbject.put("profile", accountProfile);
                //update the app guest with sso profile data
                DIDGuest.getInstance().update(appJSONbject);
            }

        } catch (JSONException | DIDGuest.GuestException e) {
            // Parse and update failures are only printed, and loadGuest carries on with the guest
            // as it was.
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does not check the type at runtime, so the original
        // throwable propagates. The RuntimeException return type lets callers write throw
        // rethrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}
