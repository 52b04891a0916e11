/*
 * Provides the onboarding start screen as a fragment. It inflates the same layout as the activity,
 * wires the buttons through EspnOnboardingUtil with itself as the listener, and styles them from
 * the helper fetched in onCreate. It adds a progress state: a login click hides the controls and
 * shows a progress bar, and a canceled result restores them. It never finishes its host. Results
 * arrive through onActivityResult or onNestedActivityResult, which the host can call directly, and
 * successes are reported to the helper's onSignInSuccessful or onRegisterSuccess. The host sets
 * mUseSupport through setUseSupport.
 */
package com.solrotix.onboarding.espnonboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.List;

/**
 * Main container fragment for the onboarding process.
 */
public class EspnOnboardingFragment extends Fragment implements View.OnClickListener {

    private static final String KEY_USE_DID = "onboarding_use_did";

    private static final String TAG = "EspnOnboardingFragment";

    /**
     * The group of login controls, hidden while the progress bar is shown.
     */
    private View mLoginControls;
    private ProgressBar mProgressBar;
    private ImageView mLogoImage;
    private ImageView mBackground;
    private Button mSignUpButton;
    private Button mLoginButton;
    private Button mSignUpLaterButton;
    private boolean mUseSupport = false;

    /**
     * Set by setupFragmentFromHelper only when the helper returns a non-empty URL; otherwise it
     * stays null.
     */
    private String mRegisterUrl;
    private String mLoginUrl;

    private AbstractOnboardingHelper mHelper;

    /**
     * Retrieve a newly allocated instance of the fragment to handle Onboarding.
     *
     * @return  A newly allocated fragment
     */
    public static EspnOnboardingFragment createOnboardingFragment() {
        // Takes no arguments; all configuration comes later from the EspnOnboarding helper and
        // setUseSupport.
        EspnOnboardingFragment fragment = new EspnOnboardingFragment();

        return fragment;
    }

    /**
     * Basic implementation of onCreate
     *
     * @param savedInstanceState    Saved state of the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is fetched here, before onCreateView, so setupFragmentFromHelper can use it
        // when the view is built.
        mHelper = EspnOnboarding.getInstance().getListener();
    }

    /**
     * Returns the view for the login controls. All press events will be handled by the fragment.
     *
     * @param inflater              The layout inflater to create from
     * @param container             The parent container, may be null.
     * @param savedInstanceState    Saved state, may be null
     *
     * @return  The created view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the root element's layout attributes are not resolved
        // against the container; the fragment manager attaches the view itself.
        View v = inflater.inflate(R.layout.onboarding, null);

        EspnOnboardingUtil.setupButtons(v, this);

        mBackground = (ImageView) v.findViewById(R.id.did_background);
        mLogoImage = (ImageView) v.findViewById(R.id.logo);
        mLoginControls = v.findViewById(R.id.onboarding_controls);
        mProgressBar = (ProgressBar) v.findViewById(R.id.onboarding_login_progress);
        mSignUpButton = (Button) v.findViewById(R.id.btn_signup);
        mLoginButton = (Button) v.findViewById(R.id.btn_login);
        mSignUpLaterButton = (Button) v.findViewById(R.id.btn_sign_up_later);

        // Runs only after every view field is found, because the styling writes to those views.
        setupFragmentFromHelper();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mHelper != null) {
            // Lifecycle events are forwarded with the host activity rather than the fragment, so
            // the helper sees the same kind of argument as from EspnOnboardingActivity.
            mHelper.onActivityResume(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mHelper != null) {
            mHelper.onActivityPause(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mHelper != null) {
            mHelper.onActivityDestroy(getActivity());
        }
    }

    /**
     * If a helper listener is set for EspnOnboarding, styling info pulled from there can be used
     * to set up the UI. Use this method if you wish to update from helper updates.
     */
    private void setupFragmentFromHelper() {
        if(mHelper == null) {
            return;
        }

        // Without a welcome photo the background view is hidden, whether or not a colour is set
        // below.
        List<WelcomeImagePhoto> photos = mHelper.getWelcomeImagePhotos();
        if (photos != null && photos.size() > 0) {
            mBackground.setImageResource(photos.get(0).getImageResource());
        }
        else {
            mBackground.setVisibility(View.GONE);
        }

        if (mHelper.getColorResource() != 0) {
            mBackground.setBackgroundResource(mHelper.getColorResource());
        }
        if (mHelper.getLogoResource() != 0 && mLogoImage != null) {
            mLogoImage.setImageResource(mHelper.getLogoResource());
        }

        // Each URL gets a lang query parameter. A URL with no query gains "?lang=<code>", and one
        // that already has a query gains "&lang=<code>".
        if(!TextUtils.isEmpty(mHelper.getLoginUrl())) {
            mLoginUrl = EspnOnboardingUtil.appendLangToUrl(mHelper.getLoginUrl());
        }
        if(!TextUtils.isEmpty(mHelper.getRegisterUrl())) {
            mRegisterUrl = EspnOnboardingUtil.appendLangToUrl(mHelper.getRegisterUrl());
        }
        // A button label is replaced only when the helper text is non-empty, otherwise the
        // layout's own text remains. The same local variable is reused for all three labels.
        String signUpText = mHelper.getRegisterButtonText();
        if(!TextUtils.isEmpty(signUpText) && mSignUpButton != null) {
            mSignUpButton.setText(signUpText);
        }
        signUpText = mHelper.getLoginButtonText();
        if(!TextUtils.isEmpty(signUpText) && mLoginButton != null) {
            mLoginButton.setText(signUpText);
        }
        signUpText = mHelper.getSignUpLaterButtonText();
        if(!TextUtils.isEmpty(signUpText) && mSignUpLaterButton != null) {
            mSignUpLaterButton.setText(signUpText);
        }

    }

    @Override
    public void onClick(View view) {
        // Here the sign-up-later button launches the trial directly, sign-up goes to the helper's
        // get-started flow, and login starts sign-in and shows the progress bar.
        int viewId = view.getId();
        if (viewId == R.id.btn_sign_up_later) {
            launchTrial();
        }
        else if (viewId == R.id.btn_signup) {
            mHelper.onGetStartedClicked(getActivity(),mUseSupport);
        }
        else if (viewId == R.id.btn_login) {
            handleSignInBtnClick();
            showProgress();
        }
    }

    /**
     * Opens the landing screen as a returning user and marks onboarding as passed, but leaves the
     * host activity running.
     */
    private void launchTrial(){
        mHelper.onStartLandingIntent(getActivity(), false);
        EspnUserManager.getInstance(getActivity()).setPassOnboarding(true);
    }

    protected void handleSignInBtnClick() {
        EspnUserManager.getInstance(getActivity()).signIn();
    }

    protected void handleRegisterBtnClick() {
        EspnUserManager.getInstance(getActivity()).register();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Delegates so that a host activity receiving the result itself can forward it through the
        // same public method.
        onNestedActivityResult(requestCode,resultCode,data);
    }
    public void onNestedActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the same codes as the activity: 1 is login and 2 is register.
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

        // RESULT_CANCELED (0) restores the controls whatever the request code was.
        if (resultCode == Activity.RESULT_CANCELED){
            hideProgress();
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    protected void handleLoginCallback(int resultCode, Intent data) {
        // Decides first login only by whether the SWID is already recorded, without checking
        // isLoggedIn. It then opens the landing screen before reporting sign-in success.
        if (resultCode == 1) {

            if(!EspnUserManager.getInstance(getActivity()).
                    hasLoggedIn(EspnUserManager.getInstance(getActivity()).
                            getEspnCredentialSwid())){

                EspnUserManager.getInstance(getActivity()).
                        addHasLoggedInUser(EspnUserManager.
                                getInstance(getActivity()).getEspnCredentialSwid());
                mHelper.onStartLandingIntent(getActivity(), true);
            }else{
                mHelper.onStartLandingIntent(getActivity(), false);
            }

            mHelper.onSignInSuccessful(getActivity());
        }


    }

    protected void handleRegisterCallback(int resultCode) {
        // Both the landing intent and the success notice need a helper; without one, a successful
        // registration does nothing.
        if (resultCode == 1) {
            if(mHelper != null) {
                mHelper.onStartLandingIntent(getActivity(), true);
                mHelper.onRegisterSuccess(getActivity());
            }
        }
    }

    /**
     * Public so the host can restore the login controls itself.
     */
    public void hideProgress()
    {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);

        if (mLoginControls != null)
            mLoginControls.setVisibility(View.VISIBLE);
    }

    /**
     * The controls are made INVISIBLE rather than GONE, so they keep their space and the layout
     * does not shift.
     */
    private void showProgress()
    {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);

        if (mLoginControls != null)
            mLoginControls.setVisibility(View.INVISIBLE);
    }

    /**
     * The value is passed to the helper's onGetStartedClicked when the sign-up button is clicked.
     * It defaults to false.
     */
    public void setUseSupport(boolean useSupport) {
        mUseSupport = useSupport;
    }

}
