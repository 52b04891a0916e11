/*
 * Runs the onboarding screen's sign-in, registration, Facebook sign-in and trial buttons, and
 * swaps the onboarding views for the web view once a user is in. Facebook sign-in is a chain. The
 * button opens or reopens the active session with mSessionCallback, and state changes reach
 * onSessionStateChange. An open session triggers a profile request and then
 * checkForCredsAssociation, whose handler answers through mFbCallback. That callback either logs
 * in at once or starts the web login or register activity. Those activities return under
 * SIGNIN_ACTION or REGISTER_ACTION, and handleLoginCallback and handleRegisterCallback end in
 * signIn. mFinishAfterSuccess and mIsDialogOnboarding decide whether success finishes the host,
 * relaunches MainActivity, or does neither.
 */
package com.solrotix.fantasy.lm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.solrotix.data.EspnDataModule;
import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.broadcastreceiver.LoginStatusChangedBroadcastReceiver;
import com.solrotix.fantasy.lm.logging.LogHelper;
import com.solrotix.fantasy.lm.user.UserManager;
import com.solrotix.fantasy.lm.util.JavaScriptUtil;
import com.solrotix.fantasy.lm.util.NavigationUtil;
import com.solrotix.fantasy.lm.util.Utils;
import com.solrotix.fantasy.lm.view.MainWebView;
import com.solrotix.fantasy.lm.view.WelcomeImageViewSwitcher;
import com.solrotix.nativefb.EspnNativeFbCredentials;
import com.solrotix.nativefb.EspnNativeFbHandler;
import com.solrotix.nativefb.EspnNativeFbHandlerCallback;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingFormatArgumentException;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingDelegate implements View.OnClickListener {

    private static final String TAG = OnboardingDelegate.class.getSimpleName();

    private final Activity mActivity;
    private final Fragment mFragment;
    private final View mContentView;
    /**
     * When true, a successful login or registration only finishes the host activity and skips the
     * MainActivity relaunch; nothing shown here sets it, so it stays false.
     */
    private boolean mFinishAfterSuccess = false;
    /**
     * When true, the MainActivity relaunch is suppressed, and in handleRegisterCallback success
     * finishes the host activity instead.
     */
    private boolean mIsDialogOnboarding = false;

    public OnboardingDelegate(Activity activity, Fragment fragment, View contentView, Bundle savedInstanceState) {

        mActivity = activity;
        mFragment = fragment;

        mContentView = contentView;

        // The three buttons are used without null checks, so the content view must contain them;
        // the try-sports text is optional and gets its listener only when present.
        Button btnSignIn = (Button) contentView.findViewById(R.id.btn_signin);
        btnSignIn.setOnClickListener(this);
        Button btnRegister = (Button) contentView.findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(this);
        Button btnFbSignIn = (Button) contentView.findViewById(R.id.btn_fbsign);
        btnFbSignIn.setOnClickListener(this);
        TextView tvTrySports = (TextView) contentView.findViewById(R.id.tv_trysports);
        if (tvTrySports != null) {
            tvTrySports.setOnClickListener(this);
        }
    }

    // Callback that tracks changes of the facebook session state
    private final Session.StatusCallback mSessionCallback = new Session.StatusCallback() {

        // Called any time the facebook session state changes, e.g. after Session.openActiveSession()
        // or after the user has granted the app permissions.
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            OnboardingDelegate.this.onSessionStateChange(session, state, exception);
        }
    };

    /**
     * Returns the same callback instance that callFacebookSignin and checkPermissions register, so
     * all session changes funnel into onSessionStateChange.
     */
    public Session.StatusCallback getSessionCallback() {
        return mSessionCallback;
    }
    /*
     *  Handle facebook state changes
     */
    private void onSessionStateChange(Session session, SessionState state, Exception exception) {

        // Three cases are tested in order: an open session with no logged-in user, a session
        // neither open nor closed, and a state reporting closed.
        Log.d(TAG, "session.isOpened():"+session.isOpened());
        Log.d(TAG, "UserManager.getInstance().isLoggedIn():"+UserManager.getInstance().isLoggedIn());

        // If there's a valid session but the user is not logged in, we might need
        // to create or link a new account
        if (session.isOpened() && !UserManager.getInstance().isLoggedIn()) {

            // Request the profile of the facebook user, then find out whether the facebook account
            // has to be linked to an ESPN account.
            Request.newMeRequest(session, new Request.GraphUserCallback() {
                // Neither the user nor the response is read; the completed request only serves as
                // the trigger to check account association with the same session.
                @Override
                public void onCompleted(GraphUser user, Response response) {
                    // This may launch an activity to create or link an account.
                    OnboardingDelegate.this.checkForCredsAssociation(session);
                }
            }).executeAsync();
        } else if (session.isOpened() == false && session.isClosed() == false) {

            // if the session is neither open nor closed, force the login
            Log.d(TAG, "onSessionStateChange: calling checkPermissions");
            // A session that is neither open nor closed, for example one just created, is opened
            // for read with the email and birthday permissions and the same callback.
            checkPermissions();
        } else if (state.isClosed()) {
            // Wipe out our current session:
            session.closeAndClearTokenInformation();
            // The cleared session is replaced by a fresh one for this activity. A later
            // callFacebookSignin then finds it neither open nor closed and goes through
            // checkPermissions.
            Session newSession = new Session(mActivity);
            Session.setActiveSession(newSession);
        }
    }

    /*
     * Checks if the user has ESPN credentials associated with their facebook account.  If so, we attempt
     * to log in immediately.  If not, we launch ESPN sign in or registration so the user can log in and we can associate
     * them together.
     *
     * The session passed in provides the facebook access token.
     */
    private void checkForCredsAssociation(final Session session) {
    	Log.d(TAG, "checkForCredsAssociation");
    	String connectUrlString = null;
        try {
            connectUrlString = ESPNFantasyLMApplication.FACEBOOK_CONNECT_URL;

            // The connect URL goes on only when it holds the "%@" placeholder, together with the
            // session's access token; otherwise a warning is logged and the flow stops without any
            // callback.
            if(connectUrlString != null && connectUrlString.indexOf("%@") >= 0) {
                EspnNativeFbHandler.getInstance().determinFbActionWithUrl(mActivity, connectUrlString, session.getAccessToken(),
                        mFbCallback);
            } else {
                LogHelper.w(TAG, "ZZZ onCompleted connectUri.toString() returned null ");
            }
        } catch (MissingFormatArgumentException e) {
            // The format exception is caught so a malformed connect URL only logs and leaves the
            // onboarding screen in place.
            LogHelper.w(TAG, "ZZZ onCompleted: " + connectUrlString);
        }
    }

    /**
     * Maps the handler's verdict to one step: log in directly, open registration, or open sign-in.
     * An Error verdict only logs and leaves the user on onboarding.
     */
    private final EspnNativeFbHandlerCallback mFbCallback = new EspnNativeFbHandlerCallback() {
        @Override
        public void handleCallback(EspnNativeFbHandler.EspnFbHandlerResponseType type, String url, EspnNativeFbCredentials creds) {

        	Log.d(TAG, "EspnNativeFbHandlerCallback");
            switch(type){
                // user has logged in to espn, login in just the 'normal' means.
                case LoggedIn:
                    LogHelper.i(TAG, "FB reports user is already logged in.");
                    doLoginFromFB(creds);
                    break;
                // user has not created an ESPN account so send them to registration
                case NeedsCreateAccount:
                    LogHelper.i(TAG, "FB reports user must create ESPN account at "+ url);
                    // The registration page URL comes from the handler, and the extra marks the
                    // flow as Facebook-started; the result returns under REGISTER_ACTION.
                    Intent register_activity = new Intent(mActivity, WebLoginRegisterActivity.class);
                    register_activity.putExtra("browser_url", url);
                    register_activity.putExtra("extra_fb_reg", true);
                    NavigationUtil.startActivityWithDefaultAnimationForResult(mActivity, mFragment, register_activity, REGISTER_ACTION);
                    break;

                // user has espn account but does not have a facebook-link, so login via espn site layer
                case NeedsSignIn:
                    LogHelper.i(TAG, "FB reports user must log in with ESPN password at "+ url);
                    // Sign-in links an existing account to Facebook; the result returns under
                    // SIGNIN_ACTION and is handled by handleLoginCallback.
                    Intent signin_activity = new Intent(mActivity, WebLoginRegisterActivity.class);
                    signin_activity.putExtra("browser_url", url);
                    signin_activity.putExtra("extra_fb_signin", true);
                    NavigationUtil.startActivityWithDefaultAnimationForResult(mActivity, mFragment, signin_activity, SIGNIN_ACTION);
                    break;

                case Error:
                    LogHelper.i(TAG, "FB reports error logging in with FB.");
                    break;
            }
        }
    };

    // Stores the facebook login credentials and logs the user in like any other login
    private void doLoginFromFB(EspnNativeFbCredentials loginCreds) {
        // All four credential values are stored and the user is flagged as a Facebook user before
        // the logged-in broadcast is sent.
        EspnDataModule.getInstance().setSwid(mActivity, loginCreds.getSwid());
        EspnDataModule.getInstance().setBlueCookie(mActivity, loginCreds.getBlue());
        EspnDataModule.getInstance().setRedCookie(mActivity, loginCreds.getRed());
        EspnDataModule.getInstance().setEspnAuth(mActivity, loginCreds.getEspnAuth());
        UserManager.getInstance().setIsFacebookUser(true);
        LoginStatusChangedBroadcastReceiver.sendLoginStatusChangedEvent(LoginStatusChangedBroadcastReceiver.LoginState.LOGGED_IN);
        Intent mainIntent;

        // A first-time SWID is recorded as having logged in. Both branches then relaunch
        // MainActivity only when there is no fragment and this is not dialog onboarding.
        if(mFinishAfterSuccess) {
            mActivity.finish();
        }
        else if (!UserManager.getInstance().hasLoggedIn(UserManager.getInstance().getEspnCredentialSwid())) {
        	UserManager.getInstance().addHasLoggedInUser(UserManager.getInstance().getEspnCredentialSwid());
			if (mFragment==null && !mIsDialogOnboarding) {
				mainIntent = new Intent(mActivity, MainActivity.class);
				// SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity in the task and drops
				// the activities above it, rather than stacking a new copy.
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.putExtra("extra_signed_in_from_onboarding", true);
				mainIntent.putExtra(Utils.SHOW_NAV_DRAWER, true);
				NavigationUtil.startActivityWithDefaultAnimation(mActivity, mainIntent);
			}
		} else {
			if (mFragment==null && !mIsDialogOnboarding) {
				mainIntent = new Intent(mActivity, MainActivity.class);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.putExtra("extra_signed_in_from_onboarding", true);
				mainIntent.putExtra(Utils.SHOW_NAV_DRAWER, true);
				NavigationUtil.startActivityWithDefaultAnimation(mActivity, mainIntent);
			}
		}

		// The credentials are written as cookies into the shared WebView cookie store and then
		// synced, so pages in web views load as the signed-in user.
		CookieManager manager = CookieManager.getInstance();
		if (manager != null) {
			manager.setCookie(".go.com", "BLUE=" + UserManager.getInstance().getEspnCredentialBlue());
			manager.setCookie(".go.com", "RED=" + UserManager.getInstance().getEspnCredentialRed());
			manager.setCookie(".go.com", "SWID=" + UserManager.getInstance().getEspnCredentialSwid());
			manager.setCookie(".go.com", "espnAuth=" + UserManager.getInstance().getEspnCredentialEspnAuth());
		}

		if (CookieSyncManager.getInstance() != null) {
			CookieSyncManager.getInstance().sync();
		}

        // signIn runs even when mFinishAfterSuccess has already finished the activity.
        signIn();

		// With no fragment, the host is the onboarding activity itself and closes after sign-in; a
		// fragment host stays open showing its web view.
		if(mFragment==null) {
			mActivity.finish();
		}

    }

    /**
     * Request codes for the started login and register activities; the Facebook flow reuses them,
     * so its results come back through the same handlers.
     */
    private static final int REGISTER_ACTION = 2;
    private static final int SIGNIN_ACTION = 1;

	@Override
	public void onClick(View v){
		// Click targets that match none of these ids are ignored.
		switch (v.getId()){
		case R.id.btn_fbsign:
			callFacebookSignin();
			break;
		case R.id.btn_register:
			callRegistration();
			break;
		case R.id.btn_signin:
			callSignin();
			break;
		case R.id.tv_trysports:
			launchTrialTC();
			break;
		}	
	}
	
	/**
	 * Without a fragment the activity starts sign-in through the animated helper; with one, the
	 * fragment does, so the fragment receives the result.
	 */
	public void callSignin() {
		Intent signin_activity = new Intent(mActivity, WebLoginRegisterActivity.class);
		signin_activity.putExtra("browser_url", ESPNFantasyLMApplication.LOGIN_WEBVIEW_URL);
		signin_activity.putExtra("extra_is_login", true);
		if (mFragment==null) {
			NavigationUtil.startActivityWithDefaultAnimationForResult(mActivity, signin_activity, SIGNIN_ACTION);
		} else {
			mFragment.startActivityForResult(signin_activity, SIGNIN_ACTION);
		}
	}
	
	/**
	 * Follows callSignin but opens the registration page and returns under REGISTER_ACTION.
	 */
	public void callRegistration() {
		Intent register_activity = new Intent(mActivity, WebLoginRegisterActivity.class);
		register_activity.putExtra("browser_url", ESPNFantasyLMApplication.REGISTRATION_WEBVIEW_URL);
		register_activity.putExtra("extra_is_register", true);
		if (mFragment==null) {
			NavigationUtil.startActivityWithDefaultAnimationForResult(mActivity, register_activity, REGISTER_ACTION);
		} else {
			mFragment.startActivityForResult(register_activity, REGISTER_ACTION);
		}
	}

	public void callFacebookSignin() {
		Session session = Session.getActiveSession();
		// A missing, open or closed session gets a fresh active session opened with login UI
		// allowed. Only a session neither open nor closed is reopened through checkPermissions.
		if (session==null || session.isOpened() || session.isClosed()) {
			Log.d(TAG, "calling openActiveSession");
			Session.openActiveSession(mActivity, true, mSessionCallback);
		} else {
			Log.d(TAG, "onClick: calling checkPermissions");
			checkPermissions();
		}
	}

	/**
	 * Trial mode broadcasts the TRIAL state and clears the first-run flag. It then shows the web
	 * view without storing any credentials.
	 */
	private void launchTrialTC() {
        LoginStatusChangedBroadcastReceiver.sendLoginStatusChangedEvent(LoginStatusChangedBroadcastReceiver.LoginState.TRIAL);
		UserManager.getInstance().setFirstRun(false);
		signIn();
	}

	private void checkPermissions() {
		Session session = Session.getActiveSession();
		// The open request is built on mFragment, and the active session is used without a null
		// check; callFacebookSignin calls this only when a session exists.
		Session.OpenRequest open = new Session.OpenRequest(mFragment).setCallback(mSessionCallback);

		List<String> permission = new ArrayList<String>();
		permission.add("email");
		permission.add("user_birthday");

		open.setPermissions(permission);

		session.openForRead(open); // <- this starts the login process
	}
	
	protected void handleLoginCallback(int result, Intent data) {
	    Log.i(TAG, "handleLoginCallback: result = " + result);
		// Only result code 1 counts as success; any other code leaves the onboarding screen as it
		// is.
		if (result==1) {

			UserManager userManager = UserManager.getInstance();
			// Setting this flag makes signIn report a Facebook user as "Facebook-SignIn" rather
			// than plain "Facebook".
			userManager.setUserDidSignIn(true);
			if(mFinishAfterSuccess) {
				mActivity.finish();
			}
			else if (!userManager.hasLoggedIn(userManager.getEspnCredentialSwid())) {
				Log.i(TAG, "first time user logged in");
				userManager.addHasLoggedInUser(userManager.getEspnCredentialSwid());
				if (mFragment==null && !mIsDialogOnboarding) {
					Log.i(TAG, "about to restart MainActivity");
					Intent mainIntent = new Intent(mActivity, MainActivity.class);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mainIntent.putExtra("extra_signed_in_from_onboarding", true);
					// Unlike the Facebook path in doLoginFromFB, this intent also marks the launch
					// as coming from sign-in.
					mainIntent.putExtra("extra_launch_from_sign_in", true);
					mainIntent.putExtra(Utils.SHOW_NAV_DRAWER, true);
					NavigationUtil.startActivityWithDefaultAnimation(mActivity, mainIntent);
				}
			} else {
				if (mFragment==null && !mIsDialogOnboarding) {
					Intent mainIntent = new Intent(mActivity, MainActivity.class);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mainIntent.putExtra("extra_signed_in_from_onboarding", true);
					mainIntent.putExtra("extra_launch_from_sign_in", true);
					mainIntent.putExtra(Utils.SHOW_NAV_DRAWER, true);
					NavigationUtil.startActivityWithDefaultAnimation(mActivity, mainIntent);
				}
			}

			signIn();
			if(mFragment==null) {
				mActivity.finish();
			}
		}
	}
	
	protected void handleRegisterCallback(int result, Intent data) {
		// Success handling mirrors handleLoginCallback but skips the first-time SWID record. It
		// passes false for signed-in-from-onboarding and, without a fragment, does not finish the
		// host here.
		if (result==1) {
			if(mFinishAfterSuccess) {
				mActivity.finish();
			}
			else if (mFragment==null && !mIsDialogOnboarding) {
				Intent mainIntent = new Intent(mActivity, MainActivity.class);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.putExtra(Utils.SHOW_NAV_DRAWER, true);
				mainIntent.putExtra("extra_signed_in_from_onboarding", false);
				mainIntent.putExtra("extra_launch_from_sign_in", true);
				NavigationUtil.startActivityWithDefaultAnimation(mActivity, mainIntent);
			} else {
				// A dialog onboarding host is finished, while a fragment host stays and only
				// switches to its web view.
				if (mIsDialogOnboarding) {
					mActivity.finish();
				}
			}

			signIn();
		}
	}

	/**
	 * The method label comes from the first matching test. A Facebook user who did not register
	 * but did sign in yields {"method":"Facebook-SignIn"}, which is published to the page as a
	 * registrationSuccess event.
	 */
	protected void signIn() {
        Log.d(TAG, "signing in");
        UserManager userManager = UserManager.getInstance();
        String method = "ESPN";
        if (userManager.isFacebookUser() && userManager.userDidRegister()) {
            method = "Facebook-Register";
        } else if (userManager.isFacebookUser() && userManager.userDidSignIn()) {
            method = "Facebook-SignIn";
        } else if (userManager.isFacebookUser())  {
            method = "Facebook";
        } else if (userManager.userDidRegister())  {
            method = "Register-ESPN";
        }
        // If building the JSON throws, the event is published with no method argument.
        String methodString = "";
        try {
            JSONObject methodJSON = new JSONObject();
            methodJSON.put("method",method);
            methodString = methodJSON.toString();
        } catch (JSONException exception) {}
        // The web view, image switcher and controls are looked up without null checks, so the
        // content view must contain all three.
        MainWebView webView = (MainWebView) mContentView.findViewById(R.id.webview);
        JavaScriptUtil.injectJavaScript("AppWrap.publish(\"registrationSuccess\","+methodString+")",webView);

        WelcomeImageViewSwitcher welcomeImageViewSwitcher = (WelcomeImageViewSwitcher) mContentView.findViewById(R.id.onboarding_welcomeImageViewFlipper);
        LinearLayout onboardingControls = (LinearLayout) mContentView.findViewById(R.id.onboarding_controls);

        // Set user identifier for crash reports
        Crashlytics.setUserIdentifier(UserManager.getInstance().getEspnCredentialSwid());

        // hide the onboarding views and show the web view
        welcomeImageViewSwitcher.setVisibility(View.INVISIBLE);
        // The welcome image switcher is stopped as well as hidden.
        welcomeImageViewSwitcher.stop();
        onboardingControls.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.VISIBLE);
	}
}
