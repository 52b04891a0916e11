package com.evtetec.id.android.localdata.sso;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDAuthenticatorUtils;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDSessionManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SSO Login Manager
 * Defines common functionality to handle the success or failure of an SSO login attempt.
 */
@DIDInternalElement
public class DIDSSOLoginManager implements DIDSSOLoginManagerDelegate, DIDEventParams {

	/**
	 * Static join point descriptors, filled once by the static initializer below and shared by
	 * every instance; each wrapper passes its own one to the invocation counting aspect.
	 */
	private static JoinPoint.StaticPart constructorJoinPoint = null;
	private static JoinPoint.StaticPart onSuccessfulSSOLoginJoinPoint = null;
	private static JoinPoint.StaticPart onFailureSSOLoginJoinPoint = null;
	private static JoinPoint.StaticPart showWelcomeMessageJoinPoint = null;
	private static JoinPoint.StaticPart sendSuccessfulSSOLoginResponseJoinPoint = null;
	private static JoinPoint.StaticPart sendSuccessfulSSOLogoutResponseJoinPoint = null;

	/**
	 * Set once the first manager of this process has cleared an in-progress flag left by an
	 * earlier process.
	 */
	private static boolean staleLoginFlagCleared = false;

	private Context mContext;
	private SharedPreferences mSharedPreferences;

	static {
		// Must run before any constructor or wrapped method, since each of them reads one of these
		// descriptors.
		initJoinPointStaticParts();
	}

	@DIDInternalElement
	public DIDSSOLoginManager(Context context) {
		try {
			JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, context);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, context, point};
			// The body runs through the invocation counting aspect.
			aspect.weaveJoinPoint(new DIDSSOLoginManagerConstructorClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Real constructor body, run by the aspect through its closure; until it runs, mContext and
	 * mSharedPreferences are null.
	 */
	static final void constructorBody(DIDSSOLoginManager manager, Context context, JoinPoint point) {
		manager.mContext = context;
		manager.mSharedPreferences = context.getSharedPreferences(DIDSSOStorageConstants.DID_SSO_DATA_PREF, Context.MODE_PRIVATE);
		// No login outlives the process that started it, so a flag still set by a killed process
		// is cleared once, before this process can start a login of its own.
		if (!staleLoginFlagCleared) {
			staleLoginFlagCleared = true;
			manager.setSSOLoginInProgress(false);
		}
	}

	/**
	 * Clears the guest with null before storing the new guest data; a GuestException is only
	 * printed, so storing still goes ahead.
	 */
	static final void onSuccessfulSSOLoginBody(DIDSSOLoginManager manager, DIDGuestDataStorageStrategy guestDataStorageStrategy, JSONObject data, JoinPoint point) {
		DIDGuest guest = DIDGuest.getInstance();
		try {
			guest.update(null);
		} catch (DIDGuest.GuestException GE) {
			GE.printStackTrace();
		}
		// Guest data is stored before the authenticator data, and both are stored before the
		// lightbox is synchronized.
		guestDataStorageStrategy.setGuestData(data.toString());
		guestDataStorageStrategy.setData(manager.mContext, DIDAuthenticatorUtils.createAuthenticatorData());
		// Synchronize the lightbox now that guest data is stored.
		DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().handleNativeSynchronization();
	}

	/**
	 * Each public wrapper builds a join point and hands the real body to the aspect; anything
	 * thrown inside is rethrown unchanged, even checked exceptions.
	 */
	@DIDInternalElement
	@Override
	public void onSuccessfulSSOLogin(DIDGuestDataStorageStrategy guestDataStorageStrategy, JSONObject data) {
		try {
			JoinPoint point = Factory.makeJP(onSuccessfulSSOLoginJoinPoint, this, this, guestDataStorageStrategy, data);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, guestDataStorageStrategy, data, point};
			aspect.weaveJoinPoint(new DIDSSOLoginManagerOnSuccessfulSSOLoginClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Only clears the in-progress flag, so that a later refresh-token login is no longer blocked.
	 */
	static final void onFailureSSOLoginBody(DIDSSOLoginManager manager, JoinPoint point) {
		manager.setSSOLoginInProgress(false);
	}

	@DIDInternalElement
	@Override
	public void onFailureSSOLogin() {
		try {
			JoinPoint point = Factory.makeJP(onFailureSSOLoginJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			aspect.weaveJoinPoint(new DIDSSOLoginManagerOnFailureSSOLoginClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Shows nothing when the current guest has no profile.
	 */
	static final void showWelcomeMessageBody(DIDSSOLoginManager manager, JoinPoint point) {
		DIDGuest guest = DIDGuest.getInstance();
		if (guest.hasProfile()) {
			DIDSSOWelcomeView welcomeView = new DIDSSOWelcomeView(manager.mContext, guest.getProfile());
			welcomeView.showWelcomeMessage();
		}
	}

	@DIDInternalElement
	@Override
	public void showWelcomeMessage() {
		try {
			JoinPoint point = Factory.makeJP(showWelcomeMessageJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			aspect.weaveJoinPoint(new DIDSSOLoginManagerShowWelcomeMessageClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Sends the login response first and only then clears the in-progress flag.
	 */
	static final void sendSuccessfulSSOLoginResponseBody(DIDSSOLoginManager manager, JoinPoint point) {
		DIDRequest request = new DIDRequest(518);
		DIDResponse response = new DIDResponse(3, request);
		DIDSessionDelegateManager.getInstance().sendResponse(manager.mContext, response);
		manager.setSSOLoginInProgress(false);
	}

	@DIDInternalElement
	@Override
	public void sendSuccessfulSSOLoginResponse() {
		try {
			JoinPoint point = Factory.makeJP(sendSuccessfulSSOLoginResponseJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			aspect.weaveJoinPoint(new DIDSSOLoginManagerSendSuccessfulSSOLoginResponseClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Unlike the login response, this leaves the in-progress flag untouched.
	 */
	static final void sendSuccessfulSSOLogoutResponseBody(DIDSSOLoginManager manager, JoinPoint point) {
		DIDRequest request = new DIDRequest(-1);
		DIDResponse response = new DIDResponse(34, request);
		DIDSessionDelegateManager.getInstance().sendResponse(manager.mContext, response);
	}

	@DIDInternalElement
	@Override
	public void sendSuccessfulSSOLogoutResponse() {
		try {
			JoinPoint point = Factory.makeJP(sendSuccessfulSSOLogoutResponseJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			aspect.weaveJoinPoint(new DIDSSOLoginManagerSendSuccessfulSSOLogoutResponseClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void ssoLogout() {
		// The SWID is read before logout, while the guest profile is still there; with no profile
		// this call would fail on null.
		ssoLogoutEventLogger(DIDGuest.getInstance().getProfile().getSWID());
		DIDSessionManager.sharedInstance(mContext).logout();
		sendSuccessfulSSOLogoutResponse();
	}

	/**
	 * @param ssoProperties The 'SSOProperties' object with a refresh token, sso application's package name, and swid
	 * @param isFromInstantLogin True if this instant login flag for the event:login:sso event, false otherwise
	 */
	@Override
	public void ssoLoginWithRefreshToken(DIDSSOProperties ssoProperties, boolean isFromInstantLogin) {
		// Returns without doing anything if the token or SWID is null or empty, or if a login is
		// already in progress, so two logins never overlap.
		if(ssoProperties == null || DIDUtils.isNullOrEmpty(ssoProperties.getRefreshToken()) || DIDUtils.isNullOrEmpty(ssoProperties.getSwid()) || isSSOLoginInProgress()) {
			return;
		}

		// Set before the login starts; it is cleared by the success response or the failure
		// callback, or by the first manager of a later process.
		setSSOLoginInProgress(true);
		// Instant logins log their own event with instant(true), so only non-instant logins log
		// one here.
		if(!isFromInstantLogin) {
			String category = "event:login:sso";
			String action = "from_app(" + mContext.getPackageName() + "), instant(false)";
			DIDTracker.getInstance(mContext).logInstantEvent(category, action, ssoProperties.getSwid(), false);
		}
		DIDSessionManager.sharedInstance(mContext).loginSSO(ssoProperties.getRefreshToken(), ssoProperties.getSSOAppPackageName(), isFromInstantLogin);
	}

	/**
	 * @param ssoProperties The 'SSOProperties' object with userData, sso application's package name, and swid
	 * @param storageStrategy The storage strategy to persist the user data
	 * @param skipWelcome True if you do not want to display the welcome message, false otherwise
	 */
	@Override
	public void ssoInstantLogin(DIDSSOProperties ssoProperties, DIDGuestDataStorageStrategy storageStrategy, boolean skipWelcome) {
		// Returns early with no user data, and the in-progress flag stays unchanged.
		if(ssoProperties == null || DIDUtils.isNullOrEmpty(ssoProperties.getUserData())) {
			return;
		}

		// Set before parsing; if the JSON is bad, the catch below clears it again.
		setSSOLoginInProgress(true);
		try {
			onSuccessfulSSOLogin(storageStrategy, new JSONObject(ssoProperties.getUserData()));
			sendSuccessfulSSOLoginResponse();
			String category = "event:login:sso";
			String action = "from_app(" + mContext.getPackageName() + "), instant(true)";
			DIDTracker.getInstance(mContext).logInstantEvent(category, action, ssoProperties.getSwid(), false);
			if(!skipWelcome && DIDSessionConfig.getShowSSOWelcomeView()) {
				showWelcomeMessage();
			}
			// Log in with the refresh token as well; the event was already logged above.
			ssoLoginWithRefreshToken(ssoProperties, true);
		} catch (JSONException JE) {
			JE.printStackTrace();
			// Reset the flag immediately if there was an error.
			setSSOLoginInProgress(false);
		}
	}

	/**
	 * The flag lives in shared preferences, but the first manager of each process clears it, so a
	 * login cut off by the process ending blocks no later one; it defaults to false when the key is
	 * missing.
	 */
	private boolean isSSOLoginInProgress() {
		return mSharedPreferences.getBoolean(DIDSSOStorageConstants.SSO_LOGIN_IN_PROGRESS_KEY, false);
	}

	private void setSSOLoginInProgress(boolean flag) {
		SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
		prefsEditor.putBoolean(DIDSSOStorageConstants.SSO_LOGIN_IN_PROGRESS_KEY, flag);
		// apply() writes to disk in the background, but later reads in this process already see
		// the new value.
		prefsEditor.apply();
	}

	private void ssoLogoutEventLogger(String swid) {
		String category = "event:logout:sso";
		String action = "from_app(" + mContext.getPackageName() + ")";
		DIDTracker.getInstance(mContext).logInstantEvent(category, action, swid, false);
	}

	/**
	 * The final number on each line is a source line that the aspect runtime reports for that join
	 * point.
	 */
	private static void initJoinPointStaticParts() {
		Factory factory = new Factory("DIDSSOLoginManager.java", DIDSSOLoginManager.class);
		constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "android.content.Context", "mContext", ""), 36);
		onSuccessfulSSOLoginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccessfulSSOLogin", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy:org.json.JSONObject", "guestDataStorageStrategy:data", "", "void"), 44);
		onFailureSSOLoginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailureSSOLogin", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "", "", "", "void"), 60);
		showWelcomeMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showWelcomeMessage", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "", "", "", "void"), 66);
		sendSuccessfulSSOLoginResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendSuccessfulSSOLoginResponse", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "", "", "", "void"), 76);
		sendSuccessfulSSOLogoutResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendSuccessfulSSOLogoutResponse", "com.evtetec.id.android.localdata.sso.DIDSSOLoginManager", "", "", "", "void"), 88);
	}

	// Rethrows any throwable unchanged, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
