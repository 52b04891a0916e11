/*
 * Wraps one Controller behind a lazily created singleton and acts as that Controller's listener.
 * setConfig must come first: it stores the tracker and builds the Controller with this object as
 * listener. Until then setGuest does nothing, and getUnid and getUnidReason return null.
 * Controller callbacks go to an optional listener set through setUnidListener, and onInit also
 * logs an instant tracker event. Each public method routes its Impl body through
 * DIDInvocationCountAspect with a matching AjcClosure and rethrows any failure unchanged.
 */
package com.evtetec.id.android;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.dtss.unid.Controller;
import com.evtetec.dtss.unid.UnauthenticatedId;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class DIDUnidController implements Controller.Listener {
    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static DIDUnidController instance;
    /**
     * Set in setConfigImpl; onInit reads it without a null check, so it must be set before the
     * Controller calls back.
     */
    private DIDTracker didTracker;
    /**
     * Null until setConfig; every Impl method tests it before delegating.
     */
    private Controller unidController;
    /**
     * Optional downstream listener; while null, callbacks stop here after onInit's logging.
     */
    private Controller.Listener unidListener;

    @DIDInternalElement
    @NonNull
    public static DIDUnidController getInstance() {
        try {
            // The join point has no this or target; the aspect's result is cast back to the
            // singleton.
            return (DIDUnidController) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDUnidController$AjcClosure1(new Object[]{Factory.makeJP(getInstanceJoinPoint, (Object) null, (Object) null)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final DIDUnidController getInstanceImpl(JoinPoint xjp) {
        // Creates the instance only the first time; later calls return the same object.
        if (instance == null) {
            instance = new DIDUnidController();
        }
        return instance;
    }

    public void setUnidListener(Controller.Listener listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        this.unidListener = listener;
    }

    @DIDInternalElement
    public void setConfig(@NonNull String clientId, @NonNull String env, @NonNull String languagePref, @NonNull Context context) {
        try {
            // The join point carries this as both this and target, plus the four arguments. The
            // closure state repeats them in the order setConfigImpl expects.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDUnidController$AjcClosure3(new Object[]{this, clientId, env, languagePref, context, Factory.makeJP(setConfigJoinPoint, this, this, new Object[]{clientId, env, languagePref, context})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setConfigImpl(DIDUnidController xthis, String clientId, String env, String languagePref, Context context, JoinPoint xjp) {
        xthis.didTracker = DIDTracker.getInstance(context);
        // Passing xthis makes this object the new Controller's listener; calling setConfig again
        // replaces the previous Controller.
        xthis.unidController = new Controller(clientId, env, languagePref, context, xthis);
    }

    @DIDInternalElement
    public void setGuest(@Nullable JSONObject guest, @NonNull Context context) {
        try {
            // Same wrapping pattern, with guest and context as join point arguments and as closure
            // slots 1 and 2.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDUnidController$AjcClosure5(new Object[]{this, guest, context, Factory.makeJP(setGuestJoinPoint, this, this, guest, context)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void setGuestImpl(DIDUnidController xthis, JSONObject guest, Context context, JoinPoint xjp) {
        // Before setConfig the guest is ignored rather than kept for later.
        if (xthis.unidController != null) {
            xthis.unidController.setGuest(guest, context);
        }
    }

    @DIDInternalElement
    @Nullable
    public String getUnid() {
        try {
            return (String)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDUnidController$AjcClosure7(new Object[]{this, Factory.makeJP(getUnidJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getUnidImpl(DIDUnidController xthis, JoinPoint xjp) {
        // Null both before setConfig and whenever the Controller itself returns null.
        String unid = null;
        if (xthis.unidController != null) {
            unid = xthis.unidController.getUnid();
        }
        return unid;
    }

    @DIDInternalElement
    @Nullable
    String getUnidReason() {
        try {
            return (String)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDUnidController$AjcClosure9(new Object[]{this, Factory.makeJP(getUnidReasonJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final String getUnidReasonImpl(DIDUnidController xthis, JoinPoint xjp) {
        // Like getUnidImpl, this stays null until setConfig has created the Controller.
        String unidReason = null;
        if (xthis.unidController != null) {
            unidReason = xthis.unidController.getReason();
        }
        return unidReason;
    }

    @Override
    public void onInit(boolean unidEnabled) {
        // Logs the flag as enabled(true) or enabled(false) before forwarding it.
        this.didTracker.logInstantEvent("log:unid:init", String.format("enabled(%s)", new Object[]{unidEnabled ? "true" : "false"}), null, true);

        if (this.unidListener != null) {
            this.unidListener.onInit(unidEnabled);
        }
    }

    @Override
    public void onSendSuccess(UnauthenticatedId unid) {
        // Forwarded only when a listener is set; otherwise the result is dropped.
        if (this.unidListener != null) {
            this.unidListener.onSendSuccess(unid);
        }
    }

    @Override
    public void onSendFailure(String errorDescription) {
        // Same forwarding rule as onSendSuccess.
        if (this.unidListener != null) {
            this.unidListener.onSendFailure(errorDescription);
        }
    }

    private static JoinPoint.StaticPart getInstanceJoinPoint;

    private static JoinPoint.StaticPart setConfigJoinPoint;

    private static JoinPoint.StaticPart setGuestJoinPoint;

    private static JoinPoint.StaticPart getUnidJoinPoint;

    private static JoinPoint.StaticPart getUnidReasonJoinPoint;

    static {
        // Fills all five static parts at class load, before any wrapper can read them.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("DIDUnidController.java", DIDUnidController.class);
        getInstanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.DIDUnidController", "", "", "", "com.evtetec.id.android.DIDUnidController"), 37);
        setConfigJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setConfig", "com.evtetec.id.android.DIDUnidController", "java.lang.String:java.lang.String:java.lang.String:android.content.Context", "clientId:env:languagePref:context", "", "void"), 61);
        setGuestJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGuest", "com.evtetec.id.android.DIDUnidController", "org.json.JSONObject:android.content.Context", "guest:context", "", "void"), 72);
        getUnidJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUnid", "com.evtetec.id.android.DIDUnidController", "", "", "", "java.lang.String"), 83);
        getUnidReasonJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getUnidReason", "com.evtetec.id.android.DIDUnidController", "", "", "", "java.lang.String"), 95);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t), so the wrapper needs no return after the catch, and
        // T is inferred as an unchecked type there.
        throw (T) thrown;
    }
}
