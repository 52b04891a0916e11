/*
 * Abstract base for an external data source. At construction it reads the adult registration
 * compliance settings, and it sends each public hook through AspectJ around-advice. Each wrapped
 * method builds a JoinPoint from a static part that the static initializer prepares once. It then
 * packs the instance, its arguments and that join point into a matching closure and hands the
 * closure to DIDInvocationCountAspect. When the closure runs, it calls a static final body method
 * here that holds the default behaviour: storing the callback or context, returning true or null,
 * or doing nothing. Any throwable from this chain reaches the caller unchanged.
 */
package com.evtetec.id.android.external;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.constants.DIDAgeBand;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
public abstract class DIDExternal {

    protected static final String NAMESPACE_PREFIX = "AM-";
    /**
     * Log tag for the messages written by isFieldRequiredInCompliance.
     */
    private static final String TAG = DIDExternal.class.getSimpleName();

    /**
     * Compliance settings for the adult age band, keyed by operation such as CREATE. If the config
     * manager returns null, every required flag below stays false.
     */
    @VisibleForTesting
    protected JSONObject complianceFields;
    /**
     * These flags are computed once, in the constructor, from the CREATE section of
     * complianceFields. Later changes to complianceFields do not update them.
     */
    protected boolean isEmailRequired;
    protected boolean isDateOfBirthRequired;
    protected boolean isGenderRequired;

    //AspectJ joinpoints
    private static JoinPoint.StaticPart setCallbackJoinPoint;
    /**
     * Static parts that describe each wrapped method's signature. All instances share them, and
     * initJoinPoints fills them. On each call, Factory.makeJP pairs one of them with the live
     * instance and arguments.
     */
    private static JoinPoint.StaticPart setContextJoinPoint;
    private static JoinPoint.StaticPart checkJoinPoint;
    private static JoinPoint.StaticPart isAvailableJoinPoint;
    private static JoinPoint.StaticPart getNamespaceJoinPoint;
    private static JoinPoint.StaticPart logoutJoinPoint;
    private static JoinPoint.StaticPart onStartJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart onStopJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static JoinPoint.StaticPart onSaveInstanceStateJoinPoint;
    private static JoinPoint.StaticPart onActivityResultJoinPoint;

    static {
        // Runs once when the class loads, so every static part is set before any instance exists
        // or any wrapped method is called.
        initJoinPoints();
    }


    /**
     * Assigned only by setContextBody and setCallbackBody. Both fields are null from construction
     * until those bodies run.
     */
    protected Context mContext;
    protected DIDExternalCallback mCallback;

    public DIDExternal() {
        // complianceFields must be assigned before the three lookups below, because
        // isFieldRequiredInCompliance reads it and returns false when it is null.
        complianceFields = DIDLocalizationAndConfigManager.getInstance().getComplianceFields(DIDAgeBand.AgeBand.ADULT);
        isEmailRequired = isFieldRequiredInCompliance("email");
        isDateOfBirthRequired = isFieldRequiredInCompliance("dateOfBirth");
        isGenderRequired = isFieldRequiredInCompliance("gender");
    }

    @DIDInternalElement
    public abstract void getExternalData();

    /**
     * Returns the perceived SDK version.
     *
     * @return A version string.
     */
    @DIDInternalElement
    public abstract String getExternalSDKVersion();

    @DIDInternalElement
    public abstract int getRequestCode();

    /**
     * The state order is this, callback, join point, and it must match the indexes
     * SetCallbackClosure.run reads. The callback is stored only when that closure's run is
     * actually invoked.
     */
    @DIDInternalElement
    public void setCallback(DIDExternalCallback callback) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setCallbackJoinPoint, this, this, callback);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new SetCallbackClosure(new Object[]{this, callback, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached only through SetCallbackClosure. Because it is static final, a subclass changes this
     * behaviour by overriding setCallback instead; the join point is not used.
     */
    static final void setCallbackBody(DIDExternal external, DIDExternalCallback callback, JoinPoint joinPoint) {
        external.mCallback = callback;
    }

    /**
     * Same pattern as setCallback, using SetContextClosure with the state order this, context,
     * join point.
     */
    @DIDInternalElement
    public void setContext(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setContextJoinPoint, this, this, context);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new SetContextClosure(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stores the context as given, so passing null clears it.
     */
    static final void setContextBody(DIDExternal external, Context context, JoinPoint joinPoint) {
        external.mContext = context;
    }

    @DIDInternalElement
    public boolean check() {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkJoinPoint, this, this);
            // The aspect's result comes back as an Object, and Conversions.booleanValue unboxes
            // it. The value that leaves the advice therefore decides what check returns.
            Object result = DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new CheckClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            return Conversions.booleanValue(result);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final boolean checkBody(DIDExternal external, JoinPoint joinPoint) {
        // By default check always passes, whatever the instance state.
        return true;
    }

    @DIDInternalElement
    public boolean isAvailable() {
        try {
            JoinPoint joinPoint = Factory.makeJP(isAvailableJoinPoint, this, this);
            // Same flow as check, through IsAvailableClosure. The default body yields true.
            Object result = DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new IsAvailableClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            return Conversions.booleanValue(result);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final boolean isAvailableBody(DIDExternal external, JoinPoint joinPoint) {
        return true;
    }

    @DIDInternalElement
    public String getNamespace() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getNamespaceJoinPoint, this, this);
            // The aspect's result is cast to String, so it must be a String or null.
            return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new GetNamespaceClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final String getNamespaceBody(DIDExternal external, JoinPoint joinPoint) {
        // The default namespace is null, so callers of getNamespace must handle a null result.
        return null;
    }

    @DIDInternalElement
    public void logout() {
        try {
            JoinPoint joinPoint = Factory.makeJP(logoutJoinPoint, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new LogoutClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This body and the lifecycle bodies below are empty. By default, these calls have only
     * whatever effect the aspect adds around them.
     */
    static final void logoutBody(DIDExternal external, JoinPoint joinPoint) {
    }

    @DIDInternalElement
    public void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onStartJoinPoint, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new OnStartClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onStartBody(DIDExternal external, JoinPoint joinPoint) {
    }

    @DIDInternalElement
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new OnResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onResumeBody(DIDExternal external, JoinPoint joinPoint) {
    }

    @DIDInternalElement
    public void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new OnPauseClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onPauseBody(DIDExternal external, JoinPoint joinPoint) {
    }

    @DIDInternalElement
    public void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onStopJoinPoint, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new OnStopClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onStopBody(DIDExternal external, JoinPoint joinPoint) {
    }

    @DIDInternalElement
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new OnDestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onDestroyBody(DIDExternal external, JoinPoint joinPoint) {
    }

    @DIDInternalElement
    public void onSaveInstanceState(Bundle outState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onSaveInstanceStateJoinPoint, this, this, outState);
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new OnSaveInstanceStateClosure(new Object[]{this, outState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * outState is left untouched by default, so nothing is saved unless a subclass overrides
     * onSaveInstanceState.
     */
    static final void onSaveInstanceStateBody(DIDExternal external, Bundle outState, JoinPoint joinPoint) {
    }

    @DIDInternalElement
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // The ints are boxed with Conversions.intObject and packed into one Object[], because
            // makeJP takes a single array once there are more than two arguments.
            JoinPoint joinPoint = Factory.makeJP(onActivityResultJoinPoint, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), intent});
            // The state order is this, requestCode, resultCode, intent, join point. It must match
            // the indexes OnActivityResultClosure.run reads and unboxes.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new OnActivityResultClosure(new Object[]{this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), intent, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The default ignores both codes and the intent; nothing here compares requestCode with
     * getRequestCode.
     */
    static final void onActivityResultBody(DIDExternal external, int requestCode, int resultCode, Intent intent, JoinPoint joinPoint) {
    }

    /**
     * Looks up CREATE, then fieldName, then required. For example, with complianceFields
     * {"CREATE":{"email":{"required":true}}}, "email" gives true, while "gender" has no entry:
     * getJSONObject throws JSONException, the lookup is logged, and the result is false.
     */
    @VisibleForTesting
    protected boolean isFieldRequiredInCompliance(String fieldName) {
        // Stays false on every failure path, so missing, malformed or null compliance data makes
        // the field optional.
        boolean isFieldRequired = false;

        if (complianceFields != null) {
            try {
                JSONObject registrationComplianceFields = complianceFields.getJSONObject("CREATE");
                isFieldRequired = registrationComplianceFields.getJSONObject(fieldName).getBoolean("required");
            } catch (JSONException e) {
                DIDLogger.i(TAG, "Field [" + fieldName + "] not found in compliance data // " + e.getMessage());
            }
        } else {
            // All three constructor lookups reach this branch when no adult compliance data was
            // returned.
            DIDLogger.wtf(TAG, "The complianceFields is null");
        }

        return isFieldRequired;
    }

    /**
     * Builds one method-execution static part for each wrapped method. Each must be assigned
     * before its method is first called.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDExternal.java", DIDExternal.class);
        // In each signature, "1" is the public modifier flag, followed by the method name, the
        // declaring type, colon-separated parameter types and names, an empty exception list, and
        // the return type.
        setCallbackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCallback", "com.evtetec.id.android.external.DIDExternal", "com.evtetec.id.android.external.DIDExternalCallback", "callback", "", "void"), 50);
        setContextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContext", "com.evtetec.id.android.external.DIDExternal", "android.content.Context", "context", "", "void"), 60);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.evtetec.id.android.external.DIDExternal", "", "", "", "void"), 163);
        onSaveInstanceStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "com.evtetec.id.android.external.DIDExternal", "android.os.Bundle", "outState", "", "void"), 172);
        onActivityResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "com.evtetec.id.android.external.DIDExternal", "int:int:android.content.Intent", "requestCode:resultCode:intent", "", "void"), 181);
        checkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "check", "com.evtetec.id.android.external.DIDExternal", "", "", "", "boolean"), 82);
        isAvailableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAvailable", "com.evtetec.id.android.external.DIDExternal", "", "", "", "boolean"), 92);
        getNamespaceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNamespace", "com.evtetec.id.android.external.DIDExternal", "", "", "", "java.lang.String"), 100);
        logoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logout", "com.evtetec.id.android.external.DIDExternal", "", "", "", "void"), 116);
        onStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "com.evtetec.id.android.external.DIDExternal", "", "", "", "void"), 127);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.evtetec.id.android.external.DIDExternal", "", "", "", "void"), 136);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.evtetec.id.android.external.DIDExternal", "", "", "", "void"), 145);
        onStopJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "com.evtetec.id.android.external.DIDExternal", "", "", "", "void"), 154);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass through undeclared.
        // The method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
