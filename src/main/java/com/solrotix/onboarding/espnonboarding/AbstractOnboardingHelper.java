/*
 * Base delegate for a DID session that turns its login, registration, logout and token callbacks
 * into local broadcasts. On login it also copies the signed-in guest's identity into
 * EspnDataModule and the WebView cookies. Subclasses supply branding, URLs and tracking through
 * the abstract getters and may override the no-op lifecycle and pending-action hooks. The flag set
 * by onCreate is read by the next onLogin, which uses it to choose between a registration result
 * and a sign-in result. Every broadcast and data write takes its context from the EspnOnboarding
 * singleton, so EspnOnboarding.initialize must run before any callback fires.
 */
package com.solrotix.onboarding.espnonboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegate;
import com.solrotix.data.EspnDataModule;

import java.util.List;

public abstract class AbstractOnboardingHelper implements DIDSessionDelegate {
    /**
     * These are sent as Intent actions, so receivers match the string values. For
     * CLOSE_ONBOARDING_ACTION and UPDATE_SUCCESSFUL_ACTION, that value differs from the constant
     * name.
     */
    public static final String LOGIN_SUCCESSFUL_ACTION = "LOGIN_SUCCESSFUL";
    public static final String REGISTER_SUCCESSFUL_ACTION = "REGISTER_SUCCESSFUL";
    public static final String LOGOUT_SUCCESSFUL_ACTION = "LOGOUT_SUCCESSFUL";
    public static final String CLOSE_ONBOARDING_ACTION = "FINISH_ONBOARDING_ACTION";
    public static final String UPDATE_SUCCESSFUL_ACTION = "UPDATE_SUCCESSFUL_INTENT";
    public static final String START_LANDING_INTENT = "START_LANDING_INTENT";

    /**
     * Set by onCreate and cleared by the onLogin that consumes it, so one registration yields one
     * REGISTER_SUCCESSFUL broadcast and later logins report as sign-ins.
     */
    private boolean mWasRegistration;

    public abstract List<WelcomeImagePhoto> getWelcomeImagePhotos();

    public abstract String getProductFlavor();

    public abstract int getColorResource();

    public abstract int getLogoResource();

    public abstract String getLoginButtonText();

    public abstract String getRegisterButtonText();

    public abstract String getSignUpLaterButtonText();

    public abstract Uri getFacebookConnectUrl();

    public abstract String getLoginUrl();

    public abstract String getRegisterUrl();

    public abstract void onTrackPage(String trackingId);

    public abstract void setDebugModeUi(View rootView);

    public void onActivityResume(Context context) {
    }

    public void onActivityPause(Context context) {
    }

    public void onActivityDestroy(Context context) {
    }

    /**
     * Would return true if default implementation of this method is not overriden.
     */
    public boolean shouldUseLaterText() {
        return true;
    }

    /**
     * Register with user manager
     */
    public void onGetStartedClicked(Context context, boolean fromWebView) {
        EspnUserManager.getInstance(EspnOnboarding.getInstance().getApplicationContext()).register();
    }

    public void onSignInSuccessful(Context context) {
        sendLocalBroadcast(LOGIN_SUCCESSFUL_ACTION);
    }

    public void onSignOutSuccessful(Context context) {
        sendLocalBroadcast(LOGOUT_SUCCESSFUL_ACTION);
    }

    public void onNewSignInRegistration(Context context) {
    }

    public void onRegisterSuccess(Context context) {
        sendLocalBroadcast(REGISTER_SUCCESSFUL_ACTION);
    }

    /**
     * These are no-op defaults. EspnOnboarding.setPendingAction forwards its action and listener
     * here, so a subclass must override them to act on either.
     */
    public void setPendingAction(int pendingAction) {
    }

    public void setPendingListener(OnboardingPendingListener listener) {
    }

    public void onStartLandingIntent(Context context, boolean isLoggedIn) {
        onStartLandingIntent(context, isLoggedIn, false);
    }
    /**
     * Broadcasts START_LANDING_INTENT unless the caller says a session source was already set.
     * Then it finishes the calling screen, but only when the context is an Activity; an
     * application context finishes nothing.
     */
    public void onStartLandingIntent(final Context context, final boolean isLoggedIn, final boolean sessionSourceSet) {
        if (!sessionSourceSet) {
            sendLocalBroadcast(START_LANDING_INTENT);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public String getDisneyIDClientID(Context context) {
        return context.getString(R.string.CLIENT_ID);
    }

    public String getDisneyIDCSS(Context context) {
        return context.getString(R.string.css_override);
    }

    public EspnOnboarding.LightBoxEnv getDisneyIDEnv() {
        // override this value to be QA/DEV for those environments
        return EspnOnboarding.LightBoxEnv.PROD;
    }

    /**
     * Guest data is copied before any broadcast is sent. It then sends REGISTER_SUCCESSFUL if
     * onCreate came first, otherwise LOGIN_SUCCESSFUL, and always CLOSE_ONBOARDING_ACTION last.
     * The method is final, so subclasses customise it only through onRegisterSuccess and
     * onSignInSuccessful.
     */
    @Override
    public final void onLogin() {
        log("onLogin called");
        // get did guest and set the info here
        addGuestToUserManager();
        if (mWasRegistration) {
            onRegisterSuccess(EspnOnboarding.getInstance().getApplicationContext());
            mWasRegistration = false;
        } else {
            onSignInSuccessful(EspnOnboarding.getInstance().getApplicationContext());
        }
        // remove light box activity from the stack
        sendLocalBroadcast(CLOSE_ONBOARDING_ACTION);
    }

    /**
     * Only marks the next login as completing a registration; no broadcast is sent here.
     */
    @Override
    public final void onCreate() {
        log("onCreate called");
        mWasRegistration = true;
    }
    
    @Override
    public final void onLogout() {
        log("onLogout called");
        onSignOutSuccessful(EspnOnboarding.getInstance().getApplicationContext());
    }

    @Override
    public void onLowTrust() {
        log("onLowTrust called");
    }

    @Override
    public void onReauth() {
        log("on reauth called");
    }

    @Override
    public void onRefresh() {
        log("on refresh called");
    }

    @Override
    public void onUpdate(String msg) {
        log(msg);
    }

    @Override
    public void onOptIn(String msg) {
        log(msg);
    }

    @Override
    public void onForceTokenRefreshSuccess() {
        // A forced token refresh is reported as a sign-in, so LOGIN_SUCCESSFUL is broadcast again
        // without copying any guest data.
        onSignInSuccessful(EspnOnboarding.getInstance().getApplicationContext());
    }

    @Override
    public void onForceTokenRefreshFailure(DIDException exception) {
        log(exception);
    }

    @Override
    public void onRefreshGuestDataSuccess() {
        log("guest data refreshed");
    }

    @Override
    public void onRefreshGuestDataFailure(DIDException exception) {
        log(exception);
    }
    
    /**
     * Copies guest data the same way as onLogin, but always reports a sign-in, leaves the
     * registration flag alone and sends no CLOSE_ONBOARDING_ACTION.
     */
    @Override
    public final void onLoginBlueSuccess() {
        // get did guest and set the info here
        addGuestToUserManager();
        
        onSignInSuccessful(EspnOnboarding.getInstance().getApplicationContext());
    }

    @Override
    public void onLoginBlueFailure(DIDException e) {
        EspnUserManager.getInstance().logoutAndClearData();
        log("onLoginBlueFailure called");
        log(e);
    }

    @Override
    public void onClose() {
        log("onClose called");
    }

    @Override
    public void onError(DIDException e) {
        log(e);
    }

    /**
     * Writes to logcat under the DID tag only when the DID environment is DEV, STG or QA. PROD
     * produces no output, and so does any unrecognised environment string, which getEnvironment
     * maps to PROD. Null or empty messages are dropped.
     */
    private void log(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            final EspnOnboarding.LightBoxEnv env = EspnOnboarding.LightBoxEnv.getEnvironment(DIDSessionConfig.getEnv());
            switch(env) {
                case DEV:
                case STG:
                case QA:
                    Log.d("DID", msg);
                    break;
            }
        }
    }

    /**
     * Stores the guest's SWID and S2 token, clears the stored blue cookie, and then rewrites the
     * WebView cookies. Gender, birth date (passed with the pattern yyyy-MM-dd), username and email
     * are copied only when the guest has a profile; otherwise those module values are not touched.
     */
    private void addGuestToUserManager() {
        final EspnDataModule dataModule = EspnDataModule.getInstance();
        final DIDGuest guest = DIDGuest.getInstance();
        final Context context = EspnOnboarding.getInstance().getApplicationContext();
        final String swid = guest.getToken().getSWID();
        final String s2 = guest.getS2();
        dataModule.setSwid(context, swid);
        dataModule.setAuthToken(context, s2);
        
        dataModule.setBlueCookie(context, null);
        
        if(guest.hasProfile()) {
            dataModule.setUserGenderByNumber(context, guest.getProfile().getGender());
            dataModule.setUserAge(context, guest.getProfile().getDateOfBirth(), "yyyy-MM-dd");
            dataModule.setUsername(context, guest.getProfile().getUsername());
            dataModule.setUserEmailId(context, guest.getProfile().getEmail());
        }

        // Every WebView cookie is removed before espn_s2 and SWID are written, because
        // updateDIDCookies clears first.
        EspnCookieManager.updateDIDCookies(context);
    }

    /**
     * Ignores a null exception or one without a message. Otherwise it prints the message and stack
     * trace only outside PROD.
     */
    protected void log(Exception ex) {
        if(ex != null && !TextUtils.isEmpty(ex.getMessage())) {
            final EspnOnboarding.LightBoxEnv env = EspnOnboarding.LightBoxEnv.getEnvironment(DIDSessionConfig.getEnv());
            switch(env) {
                case DEV:
                case STG:
                case QA:
                    Log.e("DID", ex.getMessage());
                    ex.printStackTrace();
                    break;


            }
        }
    }

    /**
     * LocalBroadcastManager delivers only within this app process, and the intent carries no
     * extras.
     */
    protected void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(EspnOnboarding.getInstance().getApplicationContext()).sendBroadcast(intent);
    }
}
