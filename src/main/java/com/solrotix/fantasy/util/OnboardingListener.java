/*
 * Supplies the onboarding library with this app's settings and reacts to its account events. The
 * library calls the getters for branding, button text, the sign-in client id and CSS override, and
 * the environment, which is fixed to PROD. Sign-in, sign-out, registration and forced token
 * refresh each refresh the session held by WatchFlavorUtils. A caller can park an
 * OnboardingPendingListener with setPendingListener; it runs once after a successful sign-in or
 * registration and is then dropped.
 */
package com.solrotix.fantasy.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.lm.R;
import com.solrotix.onboarding.espnonboarding.AbstractOnboardingHelper;
import com.solrotix.onboarding.espnonboarding.EspnOnboarding;
import com.solrotix.onboarding.espnonboarding.OnboardingPendingListener;
import com.solrotix.onboarding.espnonboarding.WelcomeImagePhoto;
import com.solrotix.utilities.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class OnboardingListener extends AbstractOnboardingHelper {

    private static String TAG = "OnboardingListener";
    /**
     * Created lazily without synchronization.
     */
    private static OnboardingListener mInstance = null;
    /**
     * Static, so every instance shares one pending task.
     */
    private static OnboardingPendingListener mPendingListener;

    public static OnboardingListener getInstance() {

        if (mInstance == null) {
            mInstance = new OnboardingListener();
        }
        return mInstance;
    }

    @Override
    public void onActivityDestroy(Context context) {

        Intent landingIntent = new Intent("START_LANDING_INTENT");
        LocalBroadcastManager.getInstance(EspnOnboarding.getInstance().getApplicationContext()).sendBroadcast(landingIntent);
    }

    @Override
    public boolean shouldUseLaterText() {

        return true;
    }

    @Override
    public String getProductFlavor() {

        return "fantasy";
    }

    @Override
    public List<WelcomeImagePhoto> getWelcomeImagePhotos() {

        ArrayList<WelcomeImagePhoto> photoGallery = new ArrayList<>();
        // The gallery holds a single entry made from the app_bg colour resource.
        photoGallery.add(new WelcomeImagePhoto(R.color.app_bg));
        return photoGallery;
    }

    @Override
    public String getRegisterUrl() {

        return null;
    }

    @Override
    public String getLoginUrl() {

        return null;
    }

    @Override
    public int getLogoResource() {

        return R.drawable.splash_logo;
    }

    @Override
    public String getDisneyIDClientID(Context context) {

        return ESPNFantasyApplication.getSingleton().getOneIdClientId();
    }

    @Override
    public String getDisneyIDCSS(Context context) {

        return ESPNFantasyApplication.getSingleton().getOneIdCSSOverrideUrl();
    }

    @Override
    public int getColorResource() {

        return 0;
    }

    @Override
    public Uri getFacebookConnectUrl() {

        return null;
    }

    @Override
    public void onTrackPage(String pageName) {

    }

    @Override
    public void onOptIn(String screenName) {

    }

    @Override
    public void onActivityPause(Context context) {

    }

    @Override
    public void onActivityResume(Context context) {
    }

    @Override
    public String getRegisterButtonText() {

        return ESPNFantasyApplication.getSingleton().getResourceString(R.string.sign_up);
    }

    @Override
    public String getLoginButtonText() {

        return ESPNFantasyApplication.getSingleton().getResourceString(R.string.log_in);
    }

    @Override
    public String getSignUpLaterButtonText() {

        return ESPNFantasyApplication.getSingleton().getResourceString(R.string.sign_up_later);
    }

    @Override
    public void onGetStartedClicked(Context context, boolean anythingSelected) {

        // anythingSelected is ignored; every click sends FINISH_ONBOARDING_ACTION through the
        // inherited sendLocalBroadcast.
        sendLocalBroadcast("FINISH_ONBOARDING_ACTION");
    }

    @Override
    public void onSignInSuccessful(Context context) {
        // The session is refreshed before the base class handles sign-in, and the pending task
        // runs last, after both.
        WatchFlavorUtils.INSTANCE.refreshBamSession();
        super.onSignInSuccessful(context);
        performPendingTask();
    }

    @Override
    public void onSignOutSuccessful(Context context) {
        WatchFlavorUtils.INSTANCE.refreshBamSession();
        super.onSignOutSuccessful(context);
    }

    @Override
    public void onForceTokenRefreshSuccess() {
        LogHelper.d(TAG, "onForceTokenRefreshSuccess");
        // Unlike the other account events, this one makes no call to the base class.
        WatchFlavorUtils.INSTANCE.refreshBamSession();
    }

    @Override
    public void onRegisterSuccess(Context context) {
        WatchFlavorUtils.INSTANCE.refreshBamSession();
        super.onRegisterSuccess(context);
        // Registration ends the same way as sign-in, so a task parked before either one runs after
        // whichever succeeds first.
        performPendingTask();
    }

    @Override
    public void setDebugModeUi(View debugView) {

    }

    @Override
    public EspnOnboarding.LightBoxEnv getDisneyIDEnv() {

        return EspnOnboarding.LightBoxEnv.PROD;
    }

    @Override
    public void setPendingListener(OnboardingPendingListener pendingListener) {

        // Replaces any earlier pending listener, so only the latest one runs.
        mPendingListener = pendingListener;
    }

    /**
     * Runs the parked listener with a null argument and then clears it, so each pending task runs
     * at most once; with no listener it only clears.
     */
    private void performPendingTask() {

        if (mPendingListener != null) {
            mPendingListener.performPendingTask(null);
        }
        resetPendingActionAndListener();
    }

    private void resetPendingActionAndListener() {

        mPendingListener = null;
    }
}
