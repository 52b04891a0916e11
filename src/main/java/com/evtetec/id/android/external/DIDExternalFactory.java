package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This is a helper class for creating the appropriate DIDExternal instance by id.
 * 
 */
@DIDInternalElement
public final class DIDExternalFactory {
    
    // class names for external support
    private static final String GOOGLE_SIGN_IN_EXTERNAL = "com.evtetec.id.android.google.DIDGoogleSignInExternal";
    /**
     * The request codes map to these names in getNameOfClass, and isExternalBody must accept the
     * same codes, otherwise isExternal and createExternal disagree.
     */
    private static final String FACEBOOK_EXTERNAL = "com.evtetec.id.android.facebook.DIDFacebookExternal";
    
    private static final String TAG = DIDExternalFactory.class.getSimpleName();
    
    private DIDExternalFactory() {
        // prevent instantiation
    }
    
    /**
     * Returns an instance of a DIDExternal class based on namespace.
     * 
     * @param namespace The namespace name of the third party authentication service.
     * @return An instance of a class that implements DIDExternal, or null if none could be created.
     */
    protected static DIDExternal createExternal(String namespace) {
        // An unknown or null namespace yields 0, which getNameOfClass rejects, so this path
        // returns null rather than throwing.
        int requestCode = DIDExternalUtils.getRequestCode(namespace);
        return createExternal(requestCode);
    }
    
    /**
     * Returns an instance of a DIDExternal class based on request code. For example, 768 (Facebook)
     * results in a forNameClass of "com.evtetec.id.android.facebook.DIDFacebookExternal".
     * 
     * @param requestCode The request code of the third party authentication service.
     * @return An instance of a class that implements DIDExternal, or null if none could be created.
     */
    @DIDInternalElement
    public static DIDExternal createExternal(int requestCode) {
        try {
            // The aspect runs around the closure, and the closure calls createExternalBody with
            // the request code boxed into state slot 0 and the join point in slot 1.
            return (DIDExternal) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(
                    new CreateExternalClosure(new Object[] { Conversions.intObject(requestCode), Factory
                            .makeJP(createExternalJoinPoint, null, null, Conversions.intObject(requestCode)) })
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            // Whatever the body or aspect throws reaches the caller unchanged, including checked
            // exceptions, since rethrow hides them from the compiler.
            throw rethrow(t);
        }
    }
    
    /**
     * Filled in by initJoinPoints from the static initializer, so it is set before any public
     * method can build a join point from it.
     */
    private static JoinPoint.StaticPart createExternalJoinPoint;
    
    // join points for the invocation count aspect
    static {
        initJoinPoints();
    }
    
    /**
     * Returns the requested DIDExternal class instance.
     * @param requestCode The request code for the associated external to create.
     * @return The appropriate DIDExternal, or null if an error occurs during creation.
     */
    static final DIDExternal createExternalBody(int requestCode, JoinPoint tjp) {
        // A null class name means the code is neither 768 nor 769; this is logged as an error,
        // unlike a missing class below.
        String forNameClass = getNameOfClass(requestCode);
        if(forNameClass == null) {
            DIDLogger.e(TAG, "External ID not supported [External ID: " + requestCode + "]");
            return null;
        }
        
        DIDExternal external = null;
        
        try {
            // The provider class is loaded by name so this package needs no compile-time
            // dependency on it; if it is absent the external is simply unsupported.
            Class<?> clazz = Class.forName(forNameClass);
            try {
                // The class needs a public no-argument constructor; any failure here is logged and
                // null is returned.
                external = (DIDExternal) clazz.newInstance();
            }
            catch (Exception e) {
                DIDLogger.logException(TAG, e);
            }
        }
        catch(ClassNotFoundException cnfe) {
            // The class is not on the classpath, so the external is not supported
        }
        
        return external;
    }
    
    /**
     * Returns true if the request code is supported.
     * @param requestCode The request code to check for support.
     * @return true if the supported, false otherwise.
     */
    @DIDInternalElement
    public static boolean isExternal(int requestCode) {
        try {
            return Conversions.booleanValue(DIDInvocationCountAspect.aspectOf().weaveJoinPoint(
                    new IsExternalClosure(new Object[] { Conversions.intObject(requestCode), Factory
                            .makeJP(isExternalJoinPoint, null, null, Conversions.intObject(requestCode)) })
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    private static JoinPoint.StaticPart isExternalJoinPoint;
    
    /**
     * Checks if the specified requestCode is supported.
     * @param requestCode The requestCode to check.
     * @return true if the requestCode is supported by the SDK, false otherwise.
     */
    static final boolean isExternalBody(int requestCode, JoinPoint tjp) {
        // Must list the same codes as getNameOfClass, so a code reported as supported can also be
        // resolved to a class.
        return requestCode == 768 || requestCode == 769;
    }

	/**
	 * Get the fully qualified class name for the specified request code.
	 * @param requestCode The request code.
	 * @return a string with the fully qualified class name or null if none found.
	 */
	private static String getNameOfClass(int requestCode) {
		switch(requestCode) {
	        case 769:
	            return GOOGLE_SIGN_IN_EXTERNAL;
	        case 768:
	            return FACEBOOK_EXTERNAL;
	    }
	    
	    return null;
	}

	private static void initJoinPoints() {
        Factory factory = new Factory("DIDExternalFactory.java", DIDExternalFactory.class);
        
        createExternalJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createExternal", "com.evtetec.id.android.external.DIDExternalFactory",
                        "int", "requestCode", "", "com.evtetec.id.android.external.DIDExternal"), 42);
        
        isExternalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isExternal", "com.evtetec.id.android.external.DIDExternalFactory",
                        "int", "requestCode", "", "boolean"), 83);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the
        // declared return type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
