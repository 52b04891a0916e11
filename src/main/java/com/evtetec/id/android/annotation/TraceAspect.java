/*
 * Times methods and constructors annotated with DIDTrace and writes their durations to the debug
 * log, but only when the host app's BuildConfig.DEBUG is true. weaveJoinPoint either times a
 * single call, or, when traceUntilMethod is set, starts a StopWatch and parks it in stopWatchMap
 * under the target name. A later traced call with that name then removes it, stops it and logs the
 * whole span. The map and the cached enabled flag are shared by every call through the one
 * instance returned by aspectOf. Timers left unclaimed for 20 seconds are dropped on a later pass.
 */
package com.evtetec.id.android.annotation;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class TraceAspect {
    private static final String POINTCUT_METHOD =
            "execution(@com.evtetec.id.android.annotation.DIDTrace * *(..))";

    private static final String POINTCUT_CONSTRUCTOR =
            "execution(@com.evtetec.id.android.annotation.DIDTrace *.new(..))";

    /**
     * Age in milliseconds (20 s) at which removeStaleTimers discards an unclaimed timer.
     */
    private static final long MAX_STOPWATCH_TIME = 20000L;
    /**
     * Cached result of isDebugBuild. It is null until the first call and is then reused for every
     * later call.
     */
    private static Boolean enabled;

    /**
     * Pending timers keyed by the traceUntilMethod name they wait for. Each StopWatch's origin is
     * the call that started it.
     */
    private Map<String,StopWatch> stopWatchMap = new HashMap<>();

    /**
     * The aspect is a singleton: the woven call sites reach it through {@link #aspectOf()}.
     */
    private static final TraceAspect INSTANCE = new TraceAspect();

    public static TraceAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Pointcut(POINTCUT_METHOD)
    public void methodAnnotatedWithDIDTrace() {}

    @Pointcut(POINTCUT_CONSTRUCTOR)
    public void constructorAnnotatedWithDIDTrace() {}

    /**
     * A single advice serves both pointcuts. Methods are keyed by their bare name and constructors
     * by their simple class name.
     */
    @Around("methodAnnotatedWithDIDTrace() || constructorAnnotatedWithDIDTrace()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // In non-debug builds the call runs untouched, with no timer and no map access.
        if (!isDebugBuild()) {
            return joinPoint.proceed();
        }

        Signature signature = joinPoint.getSignature();
        String classAndMethodName = getClassName(signature);
        String thisTrace = "";
        StopWatch stopWatch;
        Object listener;
        String traceUntil = "";
        // The key is the bare method name, so overloads and same-named methods in other classes
        // share one key.
        if (signature instanceof MethodSignature) {
            Method method = ((MethodSignature) signature).getMethod();
            thisTrace = method.getName();
            DIDTrace didTrace = method.getAnnotation(DIDTrace.class);
            if (didTrace != null) {
                traceUntil = didTrace.traceUntilMethod();
            }
        } else if (signature instanceof ConstructorSignature) {
            DIDTrace didTrace = (DIDTrace) ((ConstructorSignature) signature).getConstructor().getAnnotation(DIDTrace.class);

            if (didTrace != null) {
                traceUntil = didTrace.traceUntilMethod();
            }
            // A traceUntilMethod that names a simple class name therefore ends at that class's
            // traced constructor.
            thisTrace = classAndMethodName;
        }

        // Only calls without their own traceUntilMethod can end a pending span. A call that sets
        // one always starts a new timer.
        if (traceUntil.isEmpty()) {
            // Uses remove rather than get, so each pending timer is claimed once. A second call
            // with the same name times itself instead.
            stopWatch = stopWatchMap.remove(thisTrace);

            if (stopWatch != null) {
                // The span ends after this call returns, so its own time is included. If proceed
                // throws, the timer is already gone and nothing is logged.
                listener = joinPoint.proceed();
                stopWatch.stop();

                if (thisTrace != null) {
                    // Example: origin onCreate, this call onResume, 120 ms gives "TRACE --> total
                    // time from onCreate --> onResume --> [120ms]".
                    Log.d("OneID:" + classAndMethodName, buildLogMessage(stopWatch.getOrigin(), thisTrace, stopWatch.getTotalTimeMillis()));
                }

                return listener;
            }
        }

        // The start is taken before proceeding, so the call's own run time counts in both the
        // single and the chained case.
        stopWatch = new StopWatch(thisTrace);

        listener = joinPoint.proceed();

        if (!traceUntil.isEmpty()) {
            // Putting the same traceUntil again replaces the earlier pending timer, so the span
            // restarts from the newer call.
            stopWatchMap.put(traceUntil, stopWatch);
        } else {
            stopWatch.stop();
            if (thisTrace != null) {
                Log.d("OneID:" + classAndMethodName, buildLogMessage(stopWatch.getOrigin(), thisTrace, stopWatch.getTotalTimeMillis()));
            }
        }

        // Reached only on this path. The early return after claiming a timer skips the cleanup.
        removeStaleTimers();
        return listener;
    }

    private void removeStaleTimers() {
        Iterator iterator = stopWatchMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            StopWatch w = (StopWatch) entry.getValue();
            // Age comes from the live clock. A timer started 20000 ms ago or more is removed even
            // if its target never ran.
            if (w.getElapsedTimeMillis() >= MAX_STOPWATCH_TIME) {
                iterator.remove();
            }
        }
    }

    private String buildLogMessage(String origin, String thisMethod, long timeMillis) {
        StringBuilder message = new StringBuilder();
        message.append("TRACE --> ");

        // The names are compared ignoring case. Equal names mean a single-call timing, logged as
        // "TRACE --> name --> [Nms]".
        if (!origin.equalsIgnoreCase(thisMethod)) {
            message.append("total time from ");
            message.append(origin);
            message.append(" --> ");
            message.append(thisMethod);
        } else {
            message.append(thisMethod);
        }

        message.append(" --> [");
        message.append(timeMillis);
        message.append("ms]");

        return message.toString();
    }

    /**
     * Strips the package, so com.example.Foo becomes Foo. A nested class keeps its $ form, such as
     * Outer$Inner.
     */
    private String getClassName(Signature signature) {
        String className = signature.getDeclaringType().getName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }

        return className;
    }

    /**
     * Gets the running package name through ActivityThread.currentPackageName by reflection, then
     * reads DEBUG from that package's BuildConfig. The class is found only when BuildConfig's
     * package equals that name. Any failure caches false, which keeps tracing off.
     */
    private static boolean isDebugBuild() {

        if (enabled == null) {
            try {
                String applicationId;
                Class<?> appThread = Class.forName("android.app.ActivityThread");
                Method appMethod = appThread.getMethod("currentPackageName");
                applicationId = (String) appMethod.invoke(null, (Object[]) null);
                Class<?> BuildConfig = Class.forName(applicationId + ".BuildConfig");
                Field debug = BuildConfig.getField("DEBUG");
                debug.setAccessible(true);
                enabled = debug.getBoolean(null);
            } catch (Throwable t) {
                Log.i("OneID:TraceAspect", "Unable to determine DEBUG state, assuming false", t);
                enabled = false;
            }
        }

        return enabled;
    }
}
