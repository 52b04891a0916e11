package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Keys and names used to persist SSO-related data.
 */
@DIDInternalElement
public class DIDSSOStorageConstants {

	/**
	 * The key of the SSO namespace.
	 */
	public static final String SSO_NAMESPACE = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_NAMESPACE";

	/**
	 * The key of persisted data used to save whether a guest logged in via DID.
	 */
	public static final String SSO_LOGIN_FLAG_KEY = "did_sso_login_flag";

	/**
	 * The key of persisted data used to save the refresh token.
	 */
	public static final String REFRESH_TOKEN = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_TOKEN";

	/**
	 * The key of persisted data used to save the time the initial grant token
	 * was issued.
	 */
	public static final String INITIAL_GRANT_TIME = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.INITIAL_GRANT_IN_CHAIN_TIME";

	/**
	 * The key of persisted data used to save the expiration time of the refresh token.
	 */
	public static final String REFRESH_EXPIRES = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_EXPIRES";

	/**
	 * The key of persisted data used to save the guest's user data.
	 */
	public static final String USER_DATA = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.USER_DATA";

	/*
	 * The key used to pass around the SWID value.
	 */
	public static final String SWID = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SWID";

	/*
	 * The app package name
	 */
	public static final String SSO_APP_PACKAGE_NAME = "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_APP_PACKAGE_NAME";

	/**
	 * The key of persisted data used to save whether a sso login is in progress. The value is a boolean.
	 */
	public static final String SSO_LOGIN_IN_PROGRESS_KEY = "did_sso_request_flag";

	/**
	 * The name of the preferences file
	 */
	public static final String DID_SSO_DATA_PREF = "did_sso_data";

	/**
	 * Private constructor: this class only holds constants and is never instantiated.
	 */
	private DIDSSOStorageConstants() {}
}
