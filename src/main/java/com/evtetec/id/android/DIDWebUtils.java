package com.evtetec.id.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.evtetec.id.android.constants.DIDErrorCode;
import com.evtetec.id.android.constants.DIDRequestCode;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Static helpers for network state, request and result codes, and external URLs.
 */
public final class DIDWebUtils {

	/**
	 * The query parameter that marks a URL to be opened outside the app; externalTargetUrlImpl
	 * strips it before launching.
	 */
	private static final String DIDTARGET_EXTERNAL = "didtarget=external";

	// Join point descriptors used by the invocation-count aspect.
	private static JoinPoint.StaticPart getVersionPart;
	private static JoinPoint.StaticPart getVersionCodePart;
	private static JoinPoint.StaticPart getResultCodeStrPart;
	private static JoinPoint.StaticPart getRequestCodeStrPart;
	private static JoinPoint.StaticPart isConnectedManagerPart;
	private static JoinPoint.StaticPart isConnectedContextPart;
	private static JoinPoint.StaticPart determineManagerPart;
	private static JoinPoint.StaticPart determineContextPart;
	private static JoinPoint.StaticPart isSilentRequestPart;
	private static JoinPoint.StaticPart isAuthRequiredPart;
	private static JoinPoint.StaticPart externalTargetUrlPart;
	private static JoinPoint.StaticPart reportNetworkErrorPart;

	private static final String TAG;
	private static final Map<Integer, String> resultCodeMap;
	private static final Map<Integer, String> requestCodeMap;
	
	static {
		// Must run first: the join point parts are read by every public method, and the later map
		// builders run in the same initializer.
		initJoinPoints();
		TAG = DIDWebUtils.class.getSimpleName();
		// Response and error codes share one map, so a value declared in both classes keeps the
		// name from the class listed last.
		resultCodeMap = getMapByPropertyReflection(new Class<?>[] {DIDResponseCode.class, DIDErrorCode.class});
		// Built once at class load and never changed; an unknown code falls back to its decimal
		// string in getRequestCodeStrImpl.
		requestCodeMap = getMapByPropertyReflection(new Class<?>[] {DIDRequestCode.class});
	}

	/**
	 * Each part records the method signature and a source line for the aspect; the order of
	 * parameter types and names must match the public method.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("DIDWebUtils.java", DIDWebUtils.class);
		getVersionPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getVersion", "com.evtetec.id.android.DIDWebUtils", "", "", "",
				"java.lang.String"), 80);
		getVersionCodePart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getVersionCode", "com.evtetec.id.android.DIDWebUtils", "", "", "", "int"),
				91);
		getResultCodeStrPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getResultCodeStr", "com.evtetec.id.android.DIDWebUtils", "int", "resultCode",
				"", "java.lang.String"), 238);
		getRequestCodeStrPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getRequestCodeStr", "com.evtetec.id.android.DIDWebUtils", "int",
				"requestCode", "", "java.lang.String"), 250);
		isConnectedManagerPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "isConnected", "com.evtetec.id.android.DIDWebUtils",
				"android.net.ConnectivityManager", "cm", "", "boolean"), 97);
		isConnectedContextPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "isConnected", "com.evtetec.id.android.DIDWebUtils",
				"android.content.Context", "context", "", "boolean"), 116);
		determineManagerPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "determineConnectionType", "com.evtetec.id.android.DIDWebUtils",
				"android.net.ConnectivityManager", "cm", "", "java.lang.String"), 128);
		determineContextPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "determineConnectionType", "com.evtetec.id.android.DIDWebUtils",
				"android.content.Context", "context", "", "java.lang.String"), 160);
		isSilentRequestPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "isSilentRequest", "com.evtetec.id.android.DIDWebUtils", "int", "requestCode",
				"", "boolean"), 172);
		isAuthRequiredPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "isAuthRequired", "com.evtetec.id.android.DIDWebUtils", "int", "requestCode",
				"", "boolean"), 183);
		externalTargetUrlPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "externalTargetUrl", "com.evtetec.id.android.DIDWebUtils",
				"android.content.Context:java.lang.String", "context:url", "", "boolean"), 200);
		reportNetworkErrorPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "reportNetworkError", "com.evtetec.id.android.DIDWebUtils",
				"android.content.Context:com.evtetec.id.android.DIDRequest", "context:request", "", "void"), 223);
	}
	
	/**
	 * Maps each int constant's value to its field name, so duplicate values keep the last field
	 * seen, and fields whose value can't be read as an int are skipped.
	 */
	private static Map<Integer, String> getMapByPropertyReflection(Class<?>[] classes) {
        Map<Integer, String> map = new HashMap<Integer, String>();
        for (Class<?> _class : classes) {
            for (Field field : _class.getDeclaredFields()) {
                try {
                    // A null target reads the field statically; instance fields throw here and are
                    // dropped by the empty catch.
                    map.put(field.getInt(null), field.getName());
                } catch (Exception e) {
                    // ignore it
                }
            }
        }
        // Read-only so the shared lookup table cannot be changed after class load.
        return Collections.unmodifiableMap(map);
    }

	/**
	 * Get the library version as a string.
	 *
	 * @return the String value of the library version.
	 */
	@DIDInstrumented
	public static String getVersion() {
		try {
			// Static methods have no this or target, hence the two nulls.
			JoinPoint point = Factory.makeJP(getVersionPart, null, null);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {point};
			// Every public method follows this shape: build the join point, pack the arguments
			// plus the join point into a closure, and let the aspect decide whether to run the
			// Impl body.
			return (String) aspect.weaveJoinPoint(new GetVersionClosure(args).linkClosureAndJoinPoint(65536));
		} catch (Throwable thrown) {
			// Anything thrown by the aspect or the body passes through unchanged rather than being
			// wrapped.
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Get the library version as an int.
	 *
	 * @return the int value of the library version code.
	 */
	@DIDInstrumented
    public static int getVersionCode() {
		try {
			JoinPoint point = Factory.makeJP(getVersionCodePart, null, null);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {point};
			// The aspect returns an Object, so the boxed int is unboxed here.
			return Conversions.intValue(aspect.weaveJoinPoint(new GetVersionCodeClosure(args)
					.linkClosureAndJoinPoint(65536)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }
    
    /**
     * Determine if a ConnectivityManager is valid and has an active network connection.
     *
     * @param cm the ConnectivityManager.
     * @return true if a ConnectivityManager is valid and has an active network connection, otherwise false.
     */
	@DIDInstrumented
    public static boolean isConnected(final ConnectivityManager cm) {
		try {
			JoinPoint point = Factory.makeJP(isConnectedManagerPart, null, null, cm);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			// The join point is always the last element; the closure reads it at the matching
			// index.
			Object[] args = {cm, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new IsConnectedManagerClosure(args)
					.linkClosureAndJoinPoint(65536)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }
    
    /**
     * Determine if an application Context is valid and has an active network connection.
     *
     * @param context the application Context.
     * @return true if application Context is valid and has an active network connection, otherwise false.
     */
	@DIDInstrumented
    public static boolean isConnected(final Context context) {
		try {
			JoinPoint point = Factory.makeJP(isConnectedContextPart, null, null, context);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {context, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new IsConnectedContextClosure(args)
					.linkClosureAndJoinPoint(65536)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }

    /**
     * Get a String value of the connection type using a ConnectivityManager and the NetworkInfo.getTypeName() method.
     *
     *
     * @param cm the ConnectivityManager.
     * @return the String value of the connection type using a ConnectivityManager and the NetworkInfo.getTypeName() method.
     */
    @DIDInstrumented
	public static String determineConnectionType(final ConnectivityManager cm) {
		try {
			JoinPoint point = Factory.makeJP(determineManagerPart, null, null, cm);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {cm, point};
			return (String) aspect.weaveJoinPoint(new DetermineManagerClosure(args).linkClosureAndJoinPoint(65536));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Get a String value of the connection type using an application Context.
	 *
	 *
	 * @param context the application Context.
	 * @return the String value of the connection type using an application Context.
	 */
    @DIDInstrumented
    public static String determineConnectionType(final Context context) {
		try {
			JoinPoint point = Factory.makeJP(determineContextPart, null, null, context);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {context, point};
			return (String) aspect.weaveJoinPoint(new DetermineContextClosure(args).linkClosureAndJoinPoint(65536));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }
	
	/**
	 * Determine if request is the given requestCode represents a "silent" request.
	 *
	 *
	 * @param requestCode the requestCode to check.
	 * @return true if the requestCode represents a "silent" request, otherwise false.
	 */
    @DIDInstrumented
	public static boolean isSilentRequest(final int requestCode) {
		try {
			// The primitive is boxed for the join point's argument list and again for the closure
			// state.
			JoinPoint point = Factory.makeJP(isSilentRequestPart, null, null, Conversions.intObject(requestCode));
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {Conversions.intObject(requestCode), point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new IsSilentRequestClosure(args)
					.linkClosureAndJoinPoint(65536)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Determine if request is the given requestCode represents an authenticated request.
	 *
	 *
	 * @param requestCode the requestCode to check.
	 * @return true if the requestCode represents a authenticated request, otherwise false.
	 */
    @DIDInstrumented
	public static boolean isAuthRequired(final int requestCode) {
		try {
			JoinPoint point = Factory.makeJP(isAuthRequiredPart, null, null, Conversions.intObject(requestCode));
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {Conversions.intObject(requestCode), point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new IsAuthRequiredClosure(args)
					.linkClosureAndJoinPoint(65536)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Determine if targetUrl has a "didtarget=external" parameter in the query string.
	 *
	 *
	 * @param context the application Context.
	 * @param targetUrl the URL to check.
	 * @return true if the URL was opened in an external activity, otherwise false.
	 */
    @DIDInstrumented
	public static boolean externalTargetUrl(final Context context, final String targetUrl) {
		try {
			JoinPoint point = Factory.makeJP(externalTargetUrlPart, null, null, context, targetUrl);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {context, targetUrl, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new ExternalTargetUrlClosure(args)
					.linkClosureAndJoinPoint(65536)));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Builds a network error DIDResponse for the request and sends it using the DIDSessionDelegateManager.
	 *
	 *
	 * @param context the application Context.
	 * @param request the DIDRequest the error response belongs to.
	 */
    @DIDInstrumented
	public static void reportNetworkError(final Context context, final DIDRequest request) {
		try {
			JoinPoint point = Factory.makeJP(reportNetworkErrorPart, null, null, context, request);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {context, request, point};
			aspect.weaveJoinPoint(new ReportNetworkErrorClosure(args).linkClosureAndJoinPoint(65536));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Returns a String representation of the resultCode and returns String.valueOf(resultCode) if unknown
	 *
	 *
	 * @param resultCode the resultCode to check.
	 * @return a String representation of the resultCode and returns String.valueOf(resultCode) if unknown
	 */
	@DIDInstrumented
	public static String getResultCodeStr(final int resultCode) {
		try {
			JoinPoint point = Factory.makeJP(getResultCodeStrPart, null, null, Conversions.intObject(resultCode));
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {Conversions.intObject(resultCode), point};
			return (String) aspect.weaveJoinPoint(new GetResultCodeStrClosure(args).linkClosureAndJoinPoint(65536));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

    /**
     * Returns a String representation of the requestCode and returns String.valueOf(requestCode) if unknown
     *
     *
     * @param requestCode the requestCode to check.
     * @return a String representation of the requestCode and returns String.valueOf(requestCode) if unknown
     */
	@DIDInstrumented
	public static String getRequestCodeStr(final int requestCode) {
		try {
			JoinPoint point = Factory.makeJP(getRequestCodeStrPart, null, null, Conversions.intObject(requestCode));
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] args = {Conversions.intObject(requestCode), point};
			return (String) aspect.weaveJoinPoint(new GetRequestCodeStrClosure(args).linkClosureAndJoinPoint(65536));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Method bodies, run by the invocation-count aspect through the closures.

	static final String getVersionImpl(JoinPoint point) {
		// Kept as a literal; changing it changes what callers report as the library version.
		return "3.24.2";
	}

	static final int getVersionCodeImpl(JoinPoint point) {
		return 190582101;
	}

	static final boolean isConnectedManagerImpl(final ConnectivityManager cm, JoinPoint point) {
        // A null manager counts as offline rather than failing.
        if (cm == null) {
        	return false;
        }
        
        // A missing active network also counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
	}

	static final boolean isConnectedContextImpl(final Context context, JoinPoint point) {
        // A null context counts as offline.
        if (context == null) {
        	return false;
        }
        
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls the public overload, so this call is counted by the aspect as well.
        return isConnected(cm);
	}

	static final String determineManagerImpl(final ConnectivityManager cm, JoinPoint point) {
		// Returned unchanged when the manager is null or there is no active network.
		String connType = "none";
		if (cm != null) {
			final NetworkInfo ni = cm.getActiveNetworkInfo();		
			if (ni != null) {
				connType = ni.getTypeName();
				if (connType == null) {
					connType = "unknown";
				} else {
				    // Locale.US keeps lowercasing stable on devices whose default locale maps
				    // letters differently.
				    connType = connType.toLowerCase(Locale.US);	
				}
				// A network that is present but not connected gets a suffix, for example "wifi
				// (connecting)" or "mobile (disconnected)".
				if (!ni.isConnected()) {
					if (ni.isConnectedOrConnecting()) {
						connType += " (connecting)";
					} else {
						connType += " (disconnected)"; 
					}
				}
			}
		} 

		return connType; 
	}

	static final String determineContextImpl(final Context context, JoinPoint point) {
		// Unlike the manager overload there is no null check, so a null context throws here.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return determineConnectionType(cm);
	}

	static final boolean isSilentRequestImpl(final int requestCode, JoinPoint point) {
		// Only this one code is treated as silent.
		if (requestCode == 513) {
			return true;
		}
		return false;
	}

	static final boolean isAuthRequiredImpl(final int requestCode, JoinPoint point) {
		// Exactly these three codes need authentication; every other code returns false.
		if (258 == requestCode || 262 == requestCode || 516 == requestCode) {
			return true;
		}
		return false;
	}

	static final boolean externalTargetUrlImpl(final Context context, final String targetUrl, JoinPoint point) {
		
		// Null or empty URLs never launch anything.
		if (DIDUtils.isNullOrEmpty(targetUrl)) {
			return false;
		}
		
		// Matches the marker with a leading ampersand before another ampersand or the end, or the
		// bare marker with its trailing ampersand or at the end. For
		// "a?x=1&didtarget=external&y=2" the first match is "&didtarget=external", leaving
		// "a?x=1&y=2". The "?" after the marker only makes its final letter optional.
		Pattern pattern = Pattern.compile("&" + DIDTARGET_EXTERNAL + "?(?=&|$)|" + DIDTARGET_EXTERNAL + "?(&|$)");
		Matcher matcher = pattern.matcher(targetUrl);
		if (matcher.find()) {
			// Only the first occurrence is removed; later copies stay in the launched URL.
			String newUrl = matcher.replaceFirst("");
			
			Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
			browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				// The returned true reflects that an activity was started, not only that the
				// marker was found.
				context.startActivity(browser);
				return true;
			} catch (ActivityNotFoundException e) {
				// With no activity to handle the URL, the failure is logged and false is returned.
				DIDLogger.logException(TAG, e);
			}
		}
		
		return false;
	}

	static final void reportNetworkErrorImpl(final Context context, final DIDRequest request, JoinPoint point) {
		// The same code is used for both the response and its exception so listeners see one
		// consistent error.
		DIDResponse response = new DIDResponse(7, request, new DIDException(7));
		// The error is delivered through the shared delegate manager rather than returned to the
		// caller.
		DIDSessionDelegateManager.getInstance().sendResponse(context, response);
	}

	static final String getResultCodeStrImpl(final int resultCode, JoinPoint point) {
		String exactMatch = resultCodeMap.get(resultCode);
		// Unknown codes fall back to the number itself, so the result is never null.
		if (exactMatch == null) {
		    exactMatch = String.valueOf(resultCode);
		}
		
		return exactMatch;
	}

	static final String getRequestCodeStrImpl(final int requestCode, JoinPoint point) {
	    String exactMatch = requestCodeMap.get(requestCode);
	    // Unknown codes fall back to the number itself, so the result is never null.
	    if (exactMatch == null) {
	        exactMatch = String.valueOf(requestCode);
	    }
	    
	    return exactMatch;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets checked throwables escape methods that declare none; the
		// declared return type only lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}
	
}
