/*
 * Runs the onboarding start screen as a standalone activity. onCreate reads two intent flags,
 * inflates the shared onboarding layout, takes the helper from the EspnOnboarding singleton, wires
 * the buttons through EspnOnboardingUtil, styles the screen from the helper and registers a local
 * broadcast receiver. Lifecycle callbacks are forwarded to the helper when one exists. Clicks go
 * to EspnUserManager sign-in or register, or to the helper's get-started flow. Results return
 * through onActivityResult with request code 1 for login and 2 for register, and a result code of
 * 1 opens the landing screen and finishes. The receiver registered in onCreate is unregistered in
 * onDestroy, so the two must stay paired.
 */
package com.solrotix.onboarding.espnonboarding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;
import java.util.Locale;

public class EspnOnboardingActivity extends Activity implements View.OnClickListener {

    /**
     * Read in onCreate into mUseSupport, which is later passed to the helper's
     * onGetStartedClicked.
     */
    public static final String KEY_USE_APPCOMPAT = "onboarding_use_appcompat";
    public static final String KEY_USE_DID = "onboarding_use_did";
    /**
     * Reported to the helper's onTrackPage on every onStart, so it is sent again each time the
     * screen becomes visible.
     */
    public static final String PAGE_NAME = "Start Screen";

    private boolean mUseSupport = false;
    /**
     * Read in onCreate into goToLastScreen and forwarded to onStartLandingIntent after a
     * successful login.
     */
    public static final String GO_TO_LAST_SCREEN = "go_to_last_screen";
    private boolean goToLastScreen = false;

    private Button mSignUpButton;
    private Button mLoginButton;
    private Button mSignUpLaterButton;
    private ImageView mBackground;
    private ImageView mLogoImage;
    private View mDebugViewContainer;
    /**
     * Stays null when EspnOnboarding.getInstance() returns null at creation. The lifecycle methods
     * and setupActivityFromHelper check for null before using it.
     */
    private AbstractOnboardingHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActionBar returns null for themes without an action bar, hence the guard before
        // hiding it.
        if (this.getActionBar() != null) {
            this.getActionBar().hide();
        }
        mUseSupport = getIntent().getBooleanExtra(KEY_USE_APPCOMPAT, false);
        goToLastScreen = getIntent().getBooleanExtra(GO_TO_LAST_SCREEN, false);
        setContentView(R.layout.onboarding);

        EspnOnboarding onboarding = EspnOnboarding.getInstance();
        if (onboarding != null) {
            mHelper = onboarding.getListener();
            onboarding.updateToUseDID(Locale.getDefault(), false);
        }

        // Must run after setContentView so the decor view already holds the buttons. It sets no
        // listeners at all when the EspnOnboarding singleton is null.
        EspnOnboardingUtil.setupButtons(getWindow().getDecorView(), this);

        mBackground = (ImageView) findViewById(R.id.did_background);
        mLogoImage = (ImageView) findViewById(R.id.logo);
        mSignUpButton = (Button) findViewById(R.id.btn_signup);
        mLoginButton = (Button) findViewById(R.id.btn_login);
        mSignUpLaterButton = (Button) findViewById(R.id.btn_sign_up_later);
        mDebugViewContainer = findViewById(R.id.debug_view_container);

        // The logo is forced visible before the helper styling runs; the helper may only swap its
        // image, never hide it.
        mLogoImage.setVisibility(View.VISIBLE);
        setupActivityFromHelper();

        // Receives local "FINISH_ONBOARDING_ACTION" broadcasts sent from inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mCloseOnboardingReceiver,
                new IntentFilter("FINISH_ONBOARDING_ACTION"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mHelper != null) {
            mHelper.onTrackPage(PAGE_NAME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHelper != null) {
            mHelper.onActivityResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHelper != null) {
            mHelper.onActivityPause(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-applies the helper styling on return from the stopped state, so helper changes made
        // meanwhile show up.
        setupActivityFromHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            mHelper.onActivityDestroy(this);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCloseOnboardingReceiver);
    }

    /**
     * If a helper listener is set for EspnOnboarding, styling info pulled from there can be used
     * to set up the UI. Use this method if you wish to update from helper updates.
     */
    private void setupActivityFromHelper() {
        if(mHelper == null) {
            return;
        }

        // Background choice: the first welcome photo if the list is non-empty, else the helper
        // colour, else the view is hidden. Only element 0 of the photo list is ever used.
        List<WelcomeImagePhoto> photos = mHelper.getWelcomeImagePhotos();
        if (photos != null && photos.size() > 0) {
            mBackground.setImageResource(photos.get(0).getImageResource());
        }
        else if (mHelper.getColorResource() != 0) {
            mBackground.setBackgroundResource(mHelper.getColorResource());
        }
        else {
            mBackground.setVisibility(View.GONE);
        }

        // The colour is set again as the view background even when a photo was chosen, so the
        // photo draws on top of the colour.
        if (mHelper.getColorResource() != 0) {
            mBackground.setBackgroundResource(mHelper.getColorResource());
        }
        if (mHelper.getLogoResource() != 0 && mLogoImage != null) {
            mLogoImage.setImageResource(mHelper.getLogoResource());
        }

        // The labels always come from fixed string resources here, not from the helper.
        mSignUpButton.setText(R.string.new_top_text);
        mLoginButton.setText(R.string.new_middle_text);
        mSignUpLaterButton.setText(R.string.new_bottom_text);

        mHelper.setDebugModeUi(mDebugViewContainer);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. The sign-up-later button maps to the get-started flow, and ids
        // that match no button are ignored.
        int viewId = view.getId();
        if (viewId == R.id.btn_sign_up_later) {
            handleGetStartedClicked();
        }
        else if (viewId == R.id.btn_login) {
            handleLogInBtnClick();
        }
        else if (viewId == R.id.btn_signup) {
            handleSignUpBtnClick();
        }
    }

    private void launchTrial(){
        mHelper.onStartLandingIntent(this, false);
        EspnUserManager.getInstance(this).setPassOnboarding(true);
        finish();
    }

    protected void handleLogInBtnClick() {
        EspnUserManager.getInstance(this).signIn();
    }

    protected void handleSignUpBtnClick() {
        EspnUserManager.getInstance(this).register();
    }

    protected void handleGetStartedClicked() {
        mHelper.onGetStartedClicked(this, mUseSupport);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login flow and 2 is the register flow; any other code is ignored.
        switch (requestCode) {
            case 1:
                handleLoginCallback(resultCode, data);
                break;
            case 2:
                handleRegisterCallback(resultCode);
                break;
            default:
                break;
        }
    }

    protected void handleLoginCallback(int resultCode, Intent data) {
        // Only result code 1 counts as success. On success the activity reports RESULT_FIRST_USER
        // + 2 (1 + 2 = 3) to its caller before finishing.
        if (resultCode == 1) {
            launchStartingIntent();
            setResult(RESULT_FIRST_USER + 2);
            finish();
        }

    }

    protected void handleRegisterCallback(int resultCode) {
        // On success the landing screen opens with the flag set to true, and the activity finishes
        // even when no helper is set.
        if (resultCode == 1) {
            if(mHelper != null) {
                mHelper.onStartLandingIntent(this, true);
            }
            finish();
        }
    }

    /**
     * If we're using a SWID for the first time, we should show the trial.
     * If we have a logged in SWID our credentials will be set.
     * If we chose trial on a guest account, we'll have a SWID,
     * And EspnUserManager will still report as logged in.
     */
    private void launchStartingIntent() {
        // The flag is true only when a user is logged in and that SWID was not yet recorded; the
        // SWID is recorded first so later logins pass false. For example, the first login with
        // SWID A records A and passes true, and the next login with A passes false.
        if (EspnUserManager.getInstance().isLoggedIn() &&
                    !EspnUserManager.getInstance(this).
                            hasLoggedIn(EspnUserManager.getInstance(this).
                                    getEspnCredentialSwid())) {

            EspnUserManager.getInstance(this).
                    addHasLoggedInUser(EspnUserManager.
                            getInstance(this).getEspnCredentialSwid());
            mHelper.onStartLandingIntent(this, true,
                    goToLastScreen);
        } else {
            mHelper.onStartLandingIntent(this, false,
                    goToLastScreen);
        }
    }

    /**
     * A finish broadcast is ignored while the activity is already finishing, so a login callback
     * that already finished it does not launch the landing screen a second time. Otherwise it
     * launches only when a helper exists, then finishes either way.
     */
    BroadcastReceiver mCloseOnboardingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) {
                return;
            }
            if (mHelper != null) {
                launchStartingIntent();
            }
            finish();
        }
    };


}
