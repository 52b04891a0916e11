/*
 * Routes the SDK's log calls to android.util.Log under a prefixed tag, filtered by a session log
 * level. Each public method (e, d, i, w, v, wtf, logException) packs its arguments and a prebuilt
 * AspectJ join-point description into an AroundClosure and passes it to DIDInvocationCountAspect.
 * The matching print method runs only when the aspect calls that closure's run. Most print methods
 * compare the DIDSessionConfig level with a per-severity threshold, while the wtf and exception
 * paths print whenever they run. tag() builds the final tag, adding caller class, method and line
 * when the host app's BuildConfig.DEBUG is true; that flag is read by reflection once and cached
 * in sDebug.
 */
package com.evtetec.id.android;

import android.util.Log;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.reflect.Field;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;

public class DIDLogger {
  /**
   * Cached result of isDebugBuild. It stays null until the first lookup and is then fixed for the
   * life of the process; the boxed type is what lets null mean not yet computed.
   */
  private static Boolean sDebug;

  /**
   * Finds the host app's package through the static ActivityThread.currentPackageName method,
   * loads that package's BuildConfig class and reads its public static DEBUG field.
   */
  private static boolean isDebugBuild() {
    if (sDebug == null) {
      try {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        // The method is static, so the receiver passed to invoke is null.
        String applicationPackage = (String)activityThread.getMethod("currentPackageName").invoke(null, (Object[]) null);
        // BuildConfig must sit at the root of the app package; if it does not, forName throws and
        // the catch below records false.
        Class<?> buildConfig = Class.forName(applicationPackage + ".BuildConfig");

        Field debug = buildConfig.getField("DEBUG");
        debug.setAccessible(true);
        sDebug = debug.getBoolean(null);
      } catch (Throwable t) {
        // This logs straight to android.util.Log instead of through this class. tag() calls back
        // into isDebugBuild while sDebug is still null, so using this class's own i here would
        // re-enter this lookup.
        Log.i("OneID:DIDLogger", "Unable to determine DEBUG state, assuming false", t);
        // Any failure, from a missing class to a reflection error, settles on false, so the lookup
        // is not retried on later calls.
        sDebug = Boolean.FALSE;
      }
    }

    return sDebug;
  }

  /**
   * In release builds this only adds a prefix, so "Net" becomes "OneID:Net". In debug builds it
   * names the caller found on the current stack and keeps the original tag as a suffix, unless
   * that tag starts with "did" in any letter case.
   */
  public static String tag( final String originalTag ) {
    if ( !isDebugBuild() ) {
      return "OneID:" + originalTag;
    } else {
      // Skips the logger's own frames to reach the method that asked for the log line
      final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      final StackTraceElement stackTraceElement = stackTrace[6];
      String className = stackTraceElement.getClassName();
      // lastIndexOf returns -1 for a class with no package, so substring(0) keeps the whole name.
      // Otherwise only the text after the last dot is kept, so com.a.Foo becomes Foo.
      final int packageIndex = className.lastIndexOf(".");
      className = className.substring( packageIndex + 1 );
      final String methodName = stackTraceElement.getMethodName();
      final int lineNumber = stackTraceElement.getLineNumber();
      return "OneID:" + className + "." + methodName + "()@" + lineNumber + ( ( originalTag.toLowerCase(Locale.US).startsWith("did") ) ? "" : " :" + originalTag );
    }
  }

  /**
   * Substituted for a null message, so the platform Log calls always receive a non-null string.
   */
  private static final String NULL_STRING = "null";

  /**
   * Packs tag, message and a join point built from ERROR_STATIC_PART into the closure state in
   * that order. run reads them back by index, so the array order and the casts in run must change
   * together.
   */
  @DIDInternalElement
  public static void e(final String tag, final String message) {
    try {
      // printError runs only if the aspect invokes this closure's run method; the closure returns
      // null because the logging method is void.
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, org.aspectj.runtime.reflect.Factory.makeJP(ERROR_STATIC_PART, (Object)null, (Object)null, tag, message)}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printError((java.lang.String)this_state[0], (java.lang.String)this_state[1], (org.aspectj.lang.JoinPoint)this_state[2]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      // Anything thrown by the aspect or the print method, checked or not, leaves through rethrow
      // unchanged and is not wrapped.
      throw rethrow(undeclared);
    }
  }

  static final void printError(final String tag, final String message, final JoinPoint joinPoint){
    // Prints only when the session level's value is at least the ERROR value, so a higher
    // configured value lets more severities through.
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_ERROR.getValue()) {
      Log.e( tag( tag ), ( message == null ) ? NULL_STRING : message );
    }
  }

  /**
   * Same closure pattern as the two-argument e, but the state holds tag, message and throwable,
   * with the join point at index 3. Three arguments go to makeJP as an Object array.
   */
  @DIDInternalElement
  public static void e(final String tag, final String message, final Throwable throwable) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, throwable, org.aspectj.runtime.reflect.Factory.makeJP(ERROR_THROWABLE_STATIC_PART, (Object)null, (Object)null, new Object[]{tag, message, throwable})}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printErrorWithThrowable((java.lang.String)this_state[0], (java.lang.String)this_state[1], (java.lang.Throwable)this_state[2], (org.aspectj.lang.JoinPoint)this_state[3]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printErrorWithThrowable(final String tag, final String message, final Throwable throwable, final JoinPoint joinPoint){
    // Same ERROR threshold as printError; the throwable is handed to Log.e along with the message.
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_ERROR.getValue()) {
      Log.e( tag( tag ), ( message == null ) ? NULL_STRING : message, throwable );
    }
  }

  /**
   * Same closure pattern as e(tag, message), with DEBUG_STATIC_PART and printDebug.
   */
  @DIDInternalElement
  public static void d(final String tag, final String message) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, org.aspectj.runtime.reflect.Factory.makeJP(DEBUG_STATIC_PART, (Object)null, (Object)null, tag, message)}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printDebug((java.lang.String)this_state[0], (java.lang.String)this_state[1], (org.aspectj.lang.JoinPoint)this_state[2]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printDebug(final String tag, final String message, final JoinPoint joinPoint){
    // The DEBUG threshold lets these lines through only when the configured level's value reaches
    // the DEBUG value.
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue()) {
      Log.d( tag( tag ), ( message == null ) ? NULL_STRING : message );
    }
  }

  /**
   * Four-slot state as in the three-argument e: tag, message, throwable, then the join point.
   */
  @DIDInternalElement
  public static void d(final String tag, final String message, final Throwable throwable) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, throwable, org.aspectj.runtime.reflect.Factory.makeJP(DEBUG_THROWABLE_STATIC_PART, (Object)null, (Object)null, new Object[]{tag, message, throwable})}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printDebugWithThrowable((java.lang.String)this_state[0], (java.lang.String)this_state[1], (java.lang.Throwable)this_state[2], (org.aspectj.lang.JoinPoint)this_state[3]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printDebugWithThrowable(final String tag, final String message, final Throwable throwable, final JoinPoint joinPoint){
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue()) {
      Log.d( tag( tag ), ( message == null ) ? NULL_STRING : message, throwable );
    }
  }

  /**
   * Same closure pattern as e(tag, message), with INFO_STATIC_PART and printInfo.
   */
  @DIDInternalElement
  public static void i(final String tag, final String message) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, org.aspectj.runtime.reflect.Factory.makeJP(INFO_STATIC_PART, (Object)null, (Object)null, tag, message)}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printInfo((java.lang.String)this_state[0], (java.lang.String)this_state[1], (org.aspectj.lang.JoinPoint)this_state[2]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printInfo(final String tag, final String message, final JoinPoint joinPoint){
    // Gated at the INFO value of the session level.
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_INFO.getValue()) {
      Log.i( tag( tag ), ( message == null ) ? NULL_STRING : message );
    }
  }

  /**
   * Four-slot state as in the three-argument e, routed to printInfoWithThrowable.
   */
  @DIDInternalElement
  public static void i(final String tag, final String message, final Throwable throwable) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, throwable, org.aspectj.runtime.reflect.Factory.makeJP(INFO_THROWABLE_STATIC_PART, (Object)null, (Object)null, new Object[]{tag, message, throwable})}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printInfoWithThrowable((java.lang.String)this_state[0], (java.lang.String)this_state[1], (java.lang.Throwable)this_state[2], (org.aspectj.lang.JoinPoint)this_state[3]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printInfoWithThrowable(final String tag, final String message, final Throwable throwable, final JoinPoint joinPoint){
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_INFO.getValue()) {
      Log.i( tag( tag ), ( message == null ) ? NULL_STRING : message, throwable );
    }
  }

  /**
   * Same closure pattern as e(tag, message), with WARN_STATIC_PART and printWarn.
   */
  @DIDInternalElement
  public static void w(final String tag, final String message) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, org.aspectj.runtime.reflect.Factory.makeJP(WARN_STATIC_PART, (Object)null, (Object)null, tag, message)}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printWarn((java.lang.String)this_state[0], (java.lang.String)this_state[1], (org.aspectj.lang.JoinPoint)this_state[2]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printWarn(final String tag, final String message, final JoinPoint joinPoint){
    // Gated at the WARN value of the session level.
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_WARN.getValue()) {
      Log.w( tag( tag ), ( message == null ) ? NULL_STRING : message );
    }
  }

  /**
   * Same closure pattern as e(tag, message), with VERBOSE_STATIC_PART and printVerbose.
   */
  @DIDInternalElement
  public static void v(final String tag, final String message) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, org.aspectj.runtime.reflect.Factory.makeJP(VERBOSE_STATIC_PART, (Object)null, (Object)null, tag, message)}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printVerbose((java.lang.String)this_state[0], (java.lang.String)this_state[1], (org.aspectj.lang.JoinPoint)this_state[2]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printVerbose(final String tag, final String message, final JoinPoint joinPoint){
    // Verbose output uses the TRACE threshold.
    if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_TRACE.getValue()) {
      Log.v( tag( tag ), ( message == null ) ? NULL_STRING : message );
    }
  }

  /**
   * Four-slot state as in the three-argument e, routed to printWtfWithThrowable.
   */
  @DIDInternalElement
  public static void wtf(final String tag, final String message, final Throwable throwable) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, throwable, org.aspectj.runtime.reflect.Factory.makeJP(WTF_THROWABLE_STATIC_PART, (Object)null, (Object)null, new Object[]{tag, message, throwable})}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printWtfWithThrowable((java.lang.String)this_state[0], (java.lang.String)this_state[1], (java.lang.Throwable)this_state[2], (org.aspectj.lang.JoinPoint)this_state[3]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printWtfWithThrowable(final String tag, final String message, final Throwable throwable, final JoinPoint joinPoint){
    // Has no log-level check: wtf output is printed whenever the aspect runs this method.
    Log.wtf( tag( tag ), ( message == null ) ? NULL_STRING : message, throwable );
  }

  /**
   * Same closure pattern as e(tag, message), with WTF_STATIC_PART and printWtf.
   */
  @DIDInternalElement
  public static void wtf(final String tag, final String message) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, org.aspectj.runtime.reflect.Factory.makeJP(WTF_STATIC_PART, (Object)null, (Object)null, tag, message)}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printWtf((java.lang.String)this_state[0], (java.lang.String)this_state[1], (org.aspectj.lang.JoinPoint)this_state[2]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printWtf(final String tag, final String message, final JoinPoint joinPoint){
    Log.wtf( tag( tag ), ( message == null ) ? NULL_STRING : message );
  }

  /**
   * The state holds tag and the exception, with the join point at index 2.
   */
  @DIDInstrumented
  public static void logException(final String tag, final Exception ex) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, ex, org.aspectj.runtime.reflect.Factory.makeJP(EXCEPTION_STATIC_PART, (Object)null, (Object)null, tag, ex)}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printExceptionLog((java.lang.String)this_state[0], (java.lang.Exception)this_state[1], (org.aspectj.lang.JoinPoint)this_state[2]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printExceptionLog(final String tag, final Exception ex, final JoinPoint joinPoint){
    // Always printed at wtf severity, regardless of the log level. The text from
    // DIDUtils.stackTrace follows a fixed heading line.
    Log.wtf( tag( tag ), String.format( "Unexpected exception:\n%s", DIDUtils.stackTrace( ex ) ) );
  }

  /**
   * The state holds tag, message and exception, with the join point at index 3.
   */
  @DIDInstrumented
  public static void logException(final String tag, final String message, final Exception ex) {
    try {
      DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new org.aspectj.runtime.internal.AroundClosure(new Object[]{tag, message, ex, org.aspectj.runtime.reflect.Factory.makeJP(EXCEPTION_MESSAGE_STATIC_PART, (Object)null, (Object)null, new Object[]{tag, message, ex})}){
          public Object run(Object[] args){
            Object[] this_state = this.state;
            com.evtetec.id.android.DIDLogger.printExceptionLogWithMessage((java.lang.String)this_state[0], (java.lang.String)this_state[1], (java.lang.Exception)this_state[2], (org.aspectj.lang.JoinPoint)this_state[3]);
            return null;
          }
        }.linkClosureAndJoinPoint(65536));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void printExceptionLogWithMessage(final String tag, final String message, final Exception ex, final JoinPoint joinPoint){
    // The message, or "null", goes on the first line, and the stack trace text follows after a
    // newline.
    Log.wtf( tag( tag ), String.format( "%s\n%s", ( message == null ) ? NULL_STRING : message, DIDUtils.stackTrace( ex ) ) );
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so no checked exception needs
    // declaring, while the original throwable is what actually propagates. The RuntimeException
    // return type lets callers write throw rethrow(x), so the compiler treats the catch block as
    // ending there.
    throw (T) thrown;
  }

  /**
   * One static description for each public logging method. Each is assigned in the static block,
   * and that block completes before any static method of the class runs, so makeJP in the public
   * methods never receives a null static part.
   */
  private static final JoinPoint.StaticPart ERROR_STATIC_PART;
  private static final JoinPoint.StaticPart ERROR_THROWABLE_STATIC_PART;
  private static final JoinPoint.StaticPart EXCEPTION_STATIC_PART;
  private static final JoinPoint.StaticPart EXCEPTION_MESSAGE_STATIC_PART;
  private static final JoinPoint.StaticPart DEBUG_STATIC_PART;
  private static final JoinPoint.StaticPart DEBUG_THROWABLE_STATIC_PART;
  private static final JoinPoint.StaticPart INFO_STATIC_PART;
  private static final JoinPoint.StaticPart INFO_THROWABLE_STATIC_PART;
  private static final JoinPoint.StaticPart WARN_STATIC_PART;
  private static final JoinPoint.StaticPart VERBOSE_STATIC_PART;
  private static final JoinPoint.StaticPart WTF_THROWABLE_STATIC_PART;
  private static final JoinPoint.StaticPart WTF_STATIC_PART;

  static{
    // The Factory is tied to this class and its source file name. Each makeSJP call below records
    // a method-execution join point carrying the public method's name, declaring class, parameter
    // types and names, and void return type.
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DIDLogger.java", DIDLogger.class);
    // Every field must describe the method that uses it. For example, ERROR_THROWABLE_STATIC_PART
    // below lists three parameter types because it belongs to e(tag, message, throwable).
    ERROR_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "e", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String", "logTag:message", "", "void"), 67);
    ERROR_THROWABLE_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "e", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String:java.lang.Throwable", "logTag:message:throwable", "", "void"), 74);
    EXCEPTION_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "logException", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.Exception", "logTag:ex", "", "void"), 133);
    EXCEPTION_MESSAGE_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "logException", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String:java.lang.Exception", "logTag:message:ex", "", "void"), 138);
    DEBUG_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "d", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String", "logTag:message", "", "void"), 81);
    DEBUG_THROWABLE_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "d", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String:java.lang.Throwable", "logTag:message:throwable", "", "void"), 88);
    INFO_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "i", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String", "logTag:message", "", "void"), 95);
    INFO_THROWABLE_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "i", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String:java.lang.Throwable", "logTag:message:throwable", "", "void"), 102);
    WARN_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "w", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String", "logTag:message", "", "void"), 109);
    VERBOSE_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "v", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String", "logTag:message", "", "void"), 116);
    WTF_THROWABLE_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "wtf", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String:java.lang.Throwable", "logTag:message:throwable", "", "void"), 123);
    WTF_STATIC_PART=factory.makeSJP("method-execution", factory.makeMethodSig("9", "wtf", "com.evtetec.id.android.DIDLogger", "java.lang.String:java.lang.String", "logTag:message", "", "void"), 128);
  }

}
