/*
 * Collects the string keys under which token fields are stored or read, plus the length of the
 * high-trust window in seconds.
 */
package com.evtetec.id.android.constants;

import java.util.concurrent.TimeUnit;

/**
 * This class contains constant values used for tokens within the api
 *
 */
public class DIDTokenConst {
	public static String TOKEN_KEY = "token";
	public static String ACCESS_TOKEN_KEY = "access_token";
	public static String REFRESH_TOKEN_KEY = "refresh_token";
	public static String SWID_KEY = "swid";
	public static String BLUE_COOKIE_KEY = "blue_cookie";
	public static String SSO_KEY = "sso";
	public static String TTL_KEY = "ttl";
	public static String REFRESH_TTL_KEY = "refresh_ttl";
	public static String SCOPE_KEY = "scope";
	public static String CREATED_KEY = "created";
	public static String EXPIRES_KEY = "expires";
	public static String HIGH_TRUST_KEY = "high_trust";
	public static String AUTHENTICATOR_KEY = "authenticator";
	public static String REFRESH_TOKEN_EXPIRES_KEY = "refresh_expires";
	/**
	 * Converts 30 minutes to seconds, so the window is 1800; the value is computed once when the
	 * class initializes.
	 */
	public static long HIGH_TRUST_WINDOW_IN_SECONDS = TimeUnit.SECONDS.convert(30, TimeUnit.MINUTES);
}
